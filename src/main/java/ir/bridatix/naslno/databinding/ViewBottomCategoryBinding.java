/*
 * Holds typed references to a category panel: four LinearLayouts, beautyLy, healthLy, nutritionLy
 * and trickLy, plus the TextView CTextViewSans, all inside a LinearLayout root. The constructor
 * maps the tree once, casts each slot, clears the root's marker tag and attaches itself, and
 * bind() checks the layout tag beforehand. The layout carries no variables or observed fields, so
 * the dirty flag is the only state the rebind cycle touches.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ViewBottomCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView CTextViewSans;
    public final LinearLayout beautyLy;
    public final LinearLayout healthLy;
    public final LinearLayout nutritionLy;
    public final LinearLayout trickLy;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.beautyLy, 1);
        viewsWithIds.put(R.id.healthLy, 2);
        viewsWithIds.put(R.id.nutritionLy, 3);
        // CTextViewSans sits at slot 4, between nutritionLy and trickLy, and the constructor's
        // cast uses that same index.
        viewsWithIds.put(R.id.CTextViewSans, 4);
        viewsWithIds.put(R.id.trickLy, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public ViewBottomCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.CTextViewSans = (TextView) bindings[4];
        this.beautyLy = (LinearLayout) bindings[1];
        this.healthLy = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nutritionLy = (LinearLayout) bindings[3];
        this.trickLy = (LinearLayout) bindings[5];
        setRootTag(root);
        // The first rebind is requested here, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewBottomCategoryBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/view_bottom_category_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ViewBottomCategoryBinding(component,view);
        }
    }
}
