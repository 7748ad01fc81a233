/*
 * Binds the portrait video screen. The public constructor maps an eleven-slot array and hands it
 * to a private constructor, which passes the typed views up to ActivityVideoBindingBase and clears
 * the tags on the three layout slots. Two includes, the video player and the toolbar, are treated
 * as children: invalidateAll, hasPendingBindings and executeBindings each visit the player first,
 * then the toolbar, around this binding's own dirty long.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.brivenia.skeleton.SkeletonGroup;

import ir.bridatix.naslno.Components.CustomButtonLoading;
import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.R;

public class ActivityVideoBindingImpl extends ActivityVideoBindingBase {
    /**
     * Eleven slots: 0 skeleton root, 1 root layout holding toolbar_video at slot 4, 2 content
     * layout holding view_video_player at slot 3, and 5 to 10 from viewsWithIds.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout contentLayout;
    private final RelativeLayout rootLayout;
    /**
     * Not initialized here; the private constructor sets -1 after the superclass constructor
     * returns, and invalidateAll then sets 4.
     */
    private long dirtyFlags;

    public ActivityVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The mapping runs as an argument to this(...) because the superclass constructor already
        // needs the mapped views and must be the first call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    static {
        includes.setIncludes(2, new String[] {"view_video_player"}, new int[] {3}, new int[] {R.layout.view_video_player});
        includes.setIncludes(1, new String[] {"toolbar_video"}, new int[] {4}, new int[] {R.layout.toolbar_video});
        viewsWithIds = new SparseIntArray();
        // Slot 5 is passed up as pageScroll.
        viewsWithIds.put(R.id.pageSV, 5);
        viewsWithIds.put(R.id.relatedContentRv, 6);
        viewsWithIds.put(R.id.commentEdt, 7);
        viewsWithIds.put(R.id.confirmCommentBtn, 8);
        viewsWithIds.put(R.id.yourCommentTv, 9);
        viewsWithIds.put(R.id.commentRv, 10);
    }

    /**
     * Sets this binding's flag and resets the player include to its own nonzero flag, so hasPendingBindings()
     * reports dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.videoPlayerLayout.invalidateAll();
        this.toolbarVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included layouts are checked outside the lock
        return this.videoPlayerLayout.hasPendingBindings() || this.toolbarVideo.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Player before toolbar, the same order invalidateAll and hasPendingBindings use.
        executeBindingsOn(this.videoPlayerLayout);
        executeBindingsOn(this.toolbarVideo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ActivityVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, not slot order: for example slot 7 is
        // the comment edit text and slot 10 the comment list.
        super(bindingComponent, root, 2, (CustomEditText) bindings[7], (RecyclerView) bindings[10], (CustomButtonLoading) bindings[8], (View) bindings[5], (ViewVideoPlayerBinding) bindings[3], (RecyclerView) bindings[6], (SkeletonGroup) bindings[0], (ToolbarVideoBinding) bindings[4], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        // rootSkeleton is slot 0, the mapped root, already stored by the superclass; its tag is
        // cleared here along with the two layouts.
        this.rootSkeleton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
