/*
 * Binds the fragment_inbox layout: a skeleton root holding the inboxRv RecyclerView and the
 * noValueTv TextView. mapBindings fills a three-slot array with the root first, then the
 * constructor casts each slot to its field and requests a rebind. hasPendingBindings and
 * executeBindings share mDirtyFlags under the same lock. With no variables declared, setVariable
 * and onFieldChange refuse everything.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.brivenia.skeleton.SkeletonGroup;

import ir.bridatix.naslno.R;

public class InboxFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView inboxRv;
    public final TextView noValueTv;
    public final SkeletonGroup skeletonRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inboxRv, 1);
        // inboxRv sits at slot 1 and noValueTv at slot 2 of the array built in the constructor.
        sViewsWithIds.put(R.id.noValueTv, 2);
    }

    public InboxFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inboxRv = (RecyclerView) bindings[1];
        this.noValueTv = (TextView) bindings[2];
        this.skeletonRoot = (SkeletonGroup) bindings[0];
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
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next pass collapse into one.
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
        // Returns false for every variableId, telling the caller that this layout has no variable
        // with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static InboxFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_inbox_0".equals(view.getTag())) {
            return new InboxFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
