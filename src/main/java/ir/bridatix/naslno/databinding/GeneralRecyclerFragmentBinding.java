/*
 * Gives typed access to the views of the fragment_general_recycler layout. The constructor has
 * mapBindings walk the inflated tree once, putting the root in slot 0 and each ID from
 * sViewsWithIds in its own slot, then casts those slots into final fields. The mDirtyFlags word,
 * read and written under this, tracks whether a rebind is pending. The layout binds no variables,
 * so a rebind only clears that flag.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.brivenia.skeleton.SkeletonGroup;

import ir.bridatix.naslno.Components.CSwipeRefresh;
import ir.bridatix.naslno.R;

public class GeneralRecyclerFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView generalRv;
    public final TextView noValueTv;
    public final SkeletonGroup skeletonRoot;
    public final CSwipeRefresh swipeRefresh;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor: swipeRefresh 1, generalRv 2,
        // noValueTv 3.
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.generalRv, 2);
        sViewsWithIds.put(R.id.noValueTv, 3);
    }

    public GeneralRecyclerFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets all 64 bits, so hasPendingBindings reports true from the first moment;
        // invalidateAll below then narrows the flag to 1.
        this.mDirtyFlags = -1;
        // Length 4 covers slot 0 for the root plus the three mapped IDs; skeletonRoot needs no
        // sViewsWithIds entry because it is slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.generalRv = (RecyclerView) bindings[2];
        this.noValueTv = (TextView) bindings[3];
        this.skeletonRoot = (SkeletonGroup) bindings[0];
        this.skeletonRoot.setTag(null);
        this.swipeRefresh = (CSwipeRefresh) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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

    public static GeneralRecyclerFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag also fails this test, and the exception message then shows null.
        if ("layout/fragment_general_recycler_0".equals(view.getTag())) {
            return new GeneralRecyclerFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
