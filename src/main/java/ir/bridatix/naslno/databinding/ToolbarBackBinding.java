/*
 * Exposes the views of a toolbar with a back button and a title text, with the Toolbar root itself
 * public. The constructor fills the fields from one mapBindings pass, clears the root's marker tag
 * and attaches itself; bind() accepts only a view tagged with this layout's name. The dirty-flag
 * methods track a single flag and run no expressions.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ToolbarBackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final AppCompatImageButton backImgBtn;
    public final TextView titleTv;
    private long mDirtyFlags = -1L;
    /**
     * Public, so callers can reach the Toolbar root without casting getRoot().
     */
    public final Toolbar rootToolbar;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backImgBtn, 1);
        viewsWithIds.put(R.id.titleTv, 2);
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


    public ToolbarBackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the Toolbar at 0, backImgBtn at 1 and titleTv at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.backImgBtn = (AppCompatImageButton) bindings[1];
        this.titleTv = (TextView) bindings[2];
        this.rootToolbar = (Toolbar) bindings[0];
        this.rootToolbar.setTag(null);
        setRootTag(root);
        // Leaves the binding pending and schedules its first rebind through requestRebind.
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

    public static ToolbarBackBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        // A mismatched or missing tag ends in RuntimeException instead of a binding cast over the
        // wrong views.
        if (!"layout/toolbar_back_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ToolbarBackBinding(component,view);
        }
    }
}
