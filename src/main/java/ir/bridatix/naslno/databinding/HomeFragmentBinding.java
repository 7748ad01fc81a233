/*
 * Exposes the banner list, the homeViewLy layout and the skeleton root of the fragment_home layout
 * as final fields. Construction maps the tree once through mapBindings and then schedules a first
 * rebind; later calls to invalidateAll schedule it again. Dirty state lives in one long guarded by
 * the instance monitor. No variables or observed fields are bound, so executeBindings just
 * consumes the flag.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import io.brivenia.skeleton.SkeletonGroup;

import ir.bridatix.naslno.R;

public class HomeFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView bannerRv;
    public final LinearLayout homeViewLy;
    public final SkeletonGroup skeletonRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerRv, 1);
        // Slot 1 is bannerRv and slot 2 is homeViewLy; the constructor casts by these same
        // numbers, so both places must change together.
        sViewsWithIds.put(R.id.homeViewLy, 2);
    }

    public HomeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bannerRv = (RecyclerView) bindings[1];
        this.homeViewLy = (LinearLayout) bindings[2];
        this.skeletonRoot = (SkeletonGroup) bindings[0];
        // skeletonRoot is slot 0, the root view, so clearing its tag removes the layout marker
        // that bind() matched on.
        this.skeletonRoot.setTag(null);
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
        // The flag is read and reset in one synchronized step, so an invalidateAll from another
        // thread cannot slip in between the two and be lost.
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

    public static HomeFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new HomeFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
