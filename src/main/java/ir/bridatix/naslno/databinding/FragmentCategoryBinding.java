/*
 * Connects the category page to typed fields: a skeleton group root, a swipe-refresh container, a
 * list, an empty-state label and a filter button. The constructor maps five slots, clears the
 * skeleton group's tag and marks the binding dirty. The pending-state methods share one flag under
 * this object's lock, and no variables or observed fields are handled.
 */
package ir.bridatix.naslno.databinding;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.brivenia.skeleton.SkeletonGroup;

import ir.bridatix.naslno.Components.CSwipeRefresh;
import ir.bridatix.naslno.R;

public class FragmentCategoryBinding extends android.databinding.ViewDataBinding {
    public final FloatingActionButton categoryFilterFab;
    public final RecyclerView categoryTypeRv;
    public final TextView noValueTv;
    /**
     * Slot 0 and the mapped root, exposed publicly.
     */
    public final SkeletonGroup rootSkeleton;
    public final CSwipeRefresh swipeRefresh;
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Begins at -1 and becomes 1 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public FragmentCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots with no includes: 0 skeleton root, 1 swipe refresh, 2 list, 3 empty label, 4
        // filter button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.categoryFilterFab = (FloatingActionButton) bindings[4];
        this.categoryTypeRv = (RecyclerView) bindings[2];
        this.noValueTv = (TextView) bindings[3];
        this.rootSkeleton = (SkeletonGroup) bindings[0];
        this.rootSkeleton.setTag(null);
        this.swipeRefresh = (CSwipeRefresh) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.swipeRefresh, 1);
        viewsWithIds.put(R.id.categoryTypeRv, 2);
        viewsWithIds.put(R.id.noValueTv, 3);
        viewsWithIds.put(R.id.categoryFilterFab, 4);
    }

    /**
     * Any nonzero value means dirty, because hasPendingBindings() only compares against 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the flags under the same lock that hasPendingBindings() reads.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here; every change notification returns false.
        return false;
    }

    public static FragmentCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged fragment_category is bound; any other tag, null included, throws.
        if ("layout/fragment_category_0".equals(view.getTag())) {
            return new FragmentCategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
