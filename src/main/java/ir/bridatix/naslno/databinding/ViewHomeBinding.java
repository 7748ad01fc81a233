/*
 * Holds typed references to a home section's views: a RelativeLayout, a title text, a show-full
 * text and a RecyclerView, under a LinearLayout root. The constructor maps the inflated tree once,
 * casts slots 1 to 4, clears the root's marker tag and attaches itself, and bind() checks the
 * layout tag before calling it. Because there are no variables or observed fields, the dirty-flag
 * cycle changes no view.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ViewHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout fullRly;
    public final RecyclerView homeRv;
    public final TextView showFullBtn;
    public final TextView titleTv;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fullRly, 1);
        viewsWithIds.put(R.id.titleTv, 2);
        viewsWithIds.put(R.id.showFullBtn, 3);
        // homeRv takes slot 4, after the three ids before it; the constructor's casts use these
        // numbers.
        viewsWithIds.put(R.id.homeRv, 4);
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


    public ViewHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the ids at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.fullRly = (RelativeLayout) bindings[1];
        this.homeRv = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout marker once mapping has consumed it.
        this.rootLayout.setTag(null);
        this.showFullBtn = (TextView) bindings[3];
        this.titleTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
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

    public static ViewHomeBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        // Rejects a null or foreign tag with RuntimeException instead of casting over the wrong
        // tree.
        if (!"layout/view_home_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ViewHomeBinding(component,view);
        }
    }
}
