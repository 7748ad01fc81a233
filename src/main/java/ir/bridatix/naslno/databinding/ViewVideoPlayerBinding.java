/*
 * Connects the video player panel to typed fields: a linear root holding a video frame and player,
 * a lock icon, title, description and time labels, bookmark and share buttons, and a rating bar.
 * The video screen bindings use it as an include and call its invalidateAll, hasPendingBindings
 * and executeBindings from their own methods. Pending state is one flag under this object's lock;
 * executeBindings only clears it, and no variables or observed fields exist.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import ir.bridatix.naslno.PKVideoPlayer.PKVideoPlayerSimple;
import ir.bridatix.naslno.R;

public class ViewVideoPlayerBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final AppCompatImageButton bookMarkImgBtn;
    public final TextView descTv;
    public final AppCompatImageView lockImgv;
    public final FrameLayout videoFl;
    public final RatingBar videoRateRb;
    public final PKVideoPlayerSimple videoPlayer;
    /**
     * Slot 0 and the mapped root; kept private.
     */
    private final LinearLayout rootLayout;
    public final AppCompatImageButton shareImgBtn;
    public final TextView timeTv;
    public final TextView titleTv;
    /**
     * Starts at -1L; the constructor's invalidateAll sets 1, and each invalidateAll from a parent
     * binding sets 1 again.
     */
    private long dirtyFlags = -1L;

    public ViewVideoPlayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots with no includes; slot 0 is the root, and 1 to 9 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.bookMarkImgBtn = (AppCompatImageButton) bindings[7];
        this.descTv = (TextView) bindings[5];
        this.lockImgv = (AppCompatImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareImgBtn = (AppCompatImageButton) bindings[8];
        this.timeTv = (TextView) bindings[6];
        this.titleTv = (TextView) bindings[4];
        this.videoFl = (FrameLayout) bindings[1];
        this.videoRateRb = (RatingBar) bindings[9];
        // The view at slot 2 must be a PKVideoPlayerSimple, or this cast throws.
        this.videoPlayer = (PKVideoPlayerSimple) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.videoFl, 1);
        // The id videoV fills slot 2, stored as videoPlayer.
        viewsWithIds.put(R.id.videoV, 2);
        viewsWithIds.put(R.id.lockImgv, 3);
        viewsWithIds.put(R.id.titleTv, 4);
        viewsWithIds.put(R.id.descTv, 5);
        viewsWithIds.put(R.id.timeTv, 6);
        viewsWithIds.put(R.id.bookMarkImgBtn, 7);
        viewsWithIds.put(R.id.shareImgBtn, 8);
        viewsWithIds.put(R.id.videoRateRb, 9);
    }

    /**
     * Any nonzero value marks the binding as dirty, because hasPendingBindings() only tests for nonzero.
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
     * Clears the flags under the same lock that hasPendingBindings() reads, so hasPendingBindings() reports false until
     * invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewVideoPlayerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged view_video_player; anything else throws with the tag in the
        // message.
        if ("layout/view_video_player_0".equals(view.getTag())) {
            return new ViewVideoPlayerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
