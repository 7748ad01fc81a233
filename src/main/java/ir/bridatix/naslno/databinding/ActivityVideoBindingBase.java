/*
 * Holds the public view and include fields shared by the two video screen bindings. Each subclass
 * maps its own view tree, casts the slots and passes the views to the protected constructor, which
 * stores them and registers the player and toolbar includes as child bindings.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.brivenia.skeleton.SkeletonGroup;

import ir.bridatix.naslno.Components.CustomButtonLoading;
import ir.bridatix.naslno.Components.CustomEditText;

public abstract class ActivityVideoBindingBase extends android.databinding.ViewDataBinding {
    public final CustomEditText commentEdt;
    public final RecyclerView commentRv;
    public final CustomButtonLoading confirmCommentBtn;
    public final View pageScroll;
    public final RecyclerView relatedContentRv;
    public final SkeletonGroup rootSkeleton;
    public final ToolbarVideoBinding toolbarVideo;
    public final ViewVideoPlayerBinding videoPlayerLayout;
    public final TextView yourCommentTv;

    /**
     * Arguments arrive already cast from the subclass's mapped array, in an order that differs
     * from slot order; localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected ActivityVideoBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, CustomEditText commentEdt, RecyclerView commentRv, CustomButtonLoading confirmCommentBtn, View pageScroll, ViewVideoPlayerBinding videoPlayerLayout, RecyclerView relatedContentRv, SkeletonGroup rootSkeleton, ToolbarVideoBinding toolbarVideo, TextView yourCommentTv) {
        super(bindingComponent, root, localFieldCount);
        this.commentEdt = commentEdt;
        this.commentRv = commentRv;
        this.confirmCommentBtn = confirmCommentBtn;
        this.pageScroll = pageScroll;
        this.videoPlayerLayout = videoPlayerLayout;
        // The player and toolbar are both registered as children here; the subclasses still drive
        // them explicitly in their own methods.
        setContainedBinding(this.videoPlayerLayout);
        this.relatedContentRv = relatedContentRv;
        this.rootSkeleton = rootSkeleton;
        this.toolbarVideo = toolbarVideo;
        setContainedBinding(this.toolbarVideo);
        this.yourCommentTv = yourCommentTv;
    }
}
