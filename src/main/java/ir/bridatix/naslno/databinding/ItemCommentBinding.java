/*
 * Maps the item_comment row to final fields: a RelativeLayout root holding commentLy, senderTv,
 * commentTv and a separator. mapBindings resolves all five views in one walk, and the constructor
 * casts each slot. The separator is kept as a plain View. The only state is mDirtyFlags, which
 * hasPendingBindings, invalidateAll and executeBindings share under the instance lock.
 */
package ir.bridatix.naslno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ItemCommentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout commentLy;
    public final TextView commentTv;
    private final RelativeLayout rootLayout;
    public final TextView senderTv;
    public final View separator;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentLy, 1);
        sViewsWithIds.put(R.id.senderTv, 2);
        sViewsWithIds.put(R.id.commentTv, 3);
        // separator takes slot 4, the last one, so the array must have length 5.
        sViewsWithIds.put(R.id.separator, 4);
    }

    public ItemCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.commentLy = (LinearLayout) bindings[1];
        this.commentTv = (TextView) bindings[3];
        // rootLayout is private and only its tag is touched here; outside code uses getRoot().
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.senderTv = (TextView) bindings[2];
        this.separator = (View) bindings[4];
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
            // Any nonzero value marks a pending rebind; 1 is enough here because this binding
            // keeps only one flag bit.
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
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    public static ItemCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_comment_0".equals(view.getTag())) {
            return new ItemCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
