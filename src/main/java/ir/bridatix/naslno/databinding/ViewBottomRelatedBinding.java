/*
 * Wraps a layout whose root is itself a RecyclerView and exposes it as relatedRecycler. With no
 * id-mapped views, viewsWithIds is null and mapBindings fills a single slot, the root. bind()
 * checks the layout tag before constructing, and the dirty-flag methods only set and clear a flag.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class ViewBottomRelatedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // No view needs lookup by id, so the map stays null.
        viewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public final RecyclerView relatedRecycler;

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


    public ViewBottomRelatedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot only: index 0 holds the root RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.relatedRecycler = (RecyclerView) bindings[0];
        // The root's marker tag is cleared after mapping, so calling bind() on this view again
        // would fail its tag check.
        this.relatedRecycler.setTag(null);
        setRootTag(root);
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
        // Accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewBottomRelatedBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/view_bottom_related_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ViewBottomRelatedBinding(component,view);
        }
    }
}
