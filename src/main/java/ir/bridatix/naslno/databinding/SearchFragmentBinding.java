/*
 * Binds the fragment_search layout: a tab LinearLayout with a service group and a video group,
 * each made of a layout, a frame, an image and a count text, plus a service panel and a video
 * panel, each with a RecyclerView and a TextView. mapBindings resolves all fifteen IDs and the
 * root in one pass into sixteen slots, and the constructor casts every slot to its field. Several
 * fields carry names other than their resource IDs, so the slot number, not the name, links an ID
 * to a field. mDirtyFlags under the instance lock is the only state, and no variables are bound.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class SearchFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView noValueServiceTv;
    public final TextView noValueVideoTv;
    private final RelativeLayout rootView;
    public final RecyclerView searchServiceRv;
    public final RecyclerView searchVideoRv;
    public final TextView serviceCountTv;
    public final FrameLayout serviceFrame;
    public final AppCompatImageView serviceImageButton;
    public final LinearLayout serviceLayout;
    public final RelativeLayout serviceRelativeLayout;
    public final LinearLayout tabLayout;
    public final TextView videoCountTv;
    public final FrameLayout videoFrame;
    public final AppCompatImageView videoImageButton;
    public final LinearLayout videoLayout;
    public final RelativeLayout videoRelativeLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Field names differ from IDs: R.id.tabLy goes to slot 1 and is read into tabLayout, and
        // R.id.serviceFl goes to slot 3 and is read into serviceFrame.
        sViewsWithIds.put(R.id.tabLy, 1);
        sViewsWithIds.put(R.id.serviceLy, 2);
        sViewsWithIds.put(R.id.serviceFl, 3);
        sViewsWithIds.put(R.id.serviceImgBtn, 4);
        sViewsWithIds.put(R.id.serviceCountTv, 5);
        sViewsWithIds.put(R.id.videoLy, 6);
        sViewsWithIds.put(R.id.videoFl, 7);
        sViewsWithIds.put(R.id.videoImgBtn, 8);
        sViewsWithIds.put(R.id.videoCountTv, 9);
        // videoRly is slot 10 and serviceRly is 13, so the video panel's slots come before the
        // service panel's.
        sViewsWithIds.put(R.id.videoRly, 10);
        sViewsWithIds.put(R.id.searchVideoRv, 11);
        sViewsWithIds.put(R.id.noValueVideoTv, 12);
        sViewsWithIds.put(R.id.serviceRly, 13);
        sViewsWithIds.put(R.id.searchServiceRv, 14);
        sViewsWithIds.put(R.id.noValueServiceTv, 15);
    }

    public SearchFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Sixteen slots: the root plus the fifteen mapped IDs; the highest index used below is 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.noValueServiceTv = (TextView) bindings[15];
        this.noValueVideoTv = (TextView) bindings[12];
        this.searchServiceRv = (RecyclerView) bindings[14];
        this.searchVideoRv = (RecyclerView) bindings[11];
        this.serviceCountTv = (TextView) bindings[5];
        this.serviceFrame = (FrameLayout) bindings[3];
        // serviceImageButton is typed AppCompatImageView, matching the view found at slot 4.
        this.serviceImageButton = (AppCompatImageView) bindings[4];
        this.serviceLayout = (LinearLayout) bindings[2];
        // Slot 13 is R.id.serviceRly; renaming either the ID or this field means updating both the
        // map and this index.
        this.serviceRelativeLayout = (RelativeLayout) bindings[13];
        this.tabLayout = (LinearLayout) bindings[1];
        this.videoCountTv = (TextView) bindings[9];
        this.videoFrame = (FrameLayout) bindings[7];
        this.videoImageButton = (AppCompatImageView) bindings[8];
        this.videoLayout = (LinearLayout) bindings[6];
        this.videoRelativeLayout = (RelativeLayout) bindings[10];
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
            // The swap to 0 cannot interleave with invalidateAll; nothing else runs here because
            // the layout has no expressions.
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

    public static SearchFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for fragment_search passes; other tags throw before any cast can
        // fail.
        if ("layout/fragment_search_0".equals(view.getTag())) {
            return new SearchFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
