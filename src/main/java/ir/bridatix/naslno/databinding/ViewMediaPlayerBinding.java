/*
 * Gives typed references to the fifteen views of a media player layout, among them a surface
 * container, a thumbnail, a seek bar, time texts, two progress indicators and several image
 * buttons, under a RelativeLayout root. The constructor fills every field from a single
 * mapBindings pass over sixteen slots, clears the root's marker tag and attaches itself; bind()
 * checks the layout tag first. No variables or observed fields exist, so rebinding only resets the
 * dirty flag.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.bridatix.naslno.R;

public class ViewMediaPlayerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final AppCompatImageButton backImgBtn;
    public final RelativeLayout controllerRly;
    public final TextView currentTimeTv;
    public final AppCompatImageButton fullScreenImgBtn;
    public final TextView fullTimeTv;
    public final AppCompatImageButton playerControllerImgBtn;
    public final ProgressBar progressBarBottom;
    public final AVLoadingIndicatorView progressBarLoading;
    public final AppCompatImageButton qualityInsideImgBtn;
    public final SeekBar seekBar;
    public final AppCompatImageButton startImgBtn;
    public final FrameLayout surfaceContainer;
    public final AppCompatImageView thumbImgv;
    public final TextView titleVideoTv;
    public final RelativeLayout topContainerRly;
    /**
     * -1 marks every bit dirty, so the binding reads as pending from construction.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.surfaceContainer, 1);
        viewsWithIds.put(R.id.thumbImgv, 2);
        viewsWithIds.put(R.id.controllerRly, 3);
        viewsWithIds.put(R.id.playerControllerImgBtn, 4);
        viewsWithIds.put(R.id.currentTimeTv, 5);
        viewsWithIds.put(R.id.seekBar, 6);
        viewsWithIds.put(R.id.fullTimeTv, 7);
        viewsWithIds.put(R.id.fullScreenImgBtn, 8);
        viewsWithIds.put(R.id.progressBarBottom, 9);
        viewsWithIds.put(R.id.topContainerRly, 10);
        viewsWithIds.put(R.id.backImgBtn, 11);
        viewsWithIds.put(R.id.titleVideoTv, 12);
        viewsWithIds.put(R.id.qualityInsideImgBtn, 13);
        viewsWithIds.put(R.id.progressBarLoading, 14);
        // Slots 1 to 15 follow this order, with the root at 0; the constructor assigns fields in a
        // different order, but each cast must use the slot given here, for example backImgBtn at
        // 11.
        viewsWithIds.put(R.id.startImgBtn, 15);
    }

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


    public ViewMediaPlayerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 slots: the root plus fifteen id-mapped views, so the largest index used is 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.backImgBtn = (AppCompatImageButton) bindings[11];
        this.controllerRly = (RelativeLayout) bindings[3];
        this.currentTimeTv = (TextView) bindings[5];
        this.fullScreenImgBtn = (AppCompatImageButton) bindings[8];
        this.fullTimeTv = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerControllerImgBtn = (AppCompatImageButton) bindings[4];
        // progressBarBottom is a platform ProgressBar, while progressBarLoading at slot 14 is an
        // AVLoadingIndicatorView; the two casts are not interchangeable.
        this.progressBarBottom = (ProgressBar) bindings[9];
        this.progressBarLoading = (AVLoadingIndicatorView) bindings[14];
        this.qualityInsideImgBtn = (AppCompatImageButton) bindings[13];
        this.seekBar = (SeekBar) bindings[6];
        this.startImgBtn = (AppCompatImageButton) bindings[15];
        this.surfaceContainer = (FrameLayout) bindings[1];
        this.thumbImgv = (AppCompatImageView) bindings[2];
        this.titleVideoTv = (TextView) bindings[12];
        this.topContainerRly = (RelativeLayout) bindings[10];
        // Attaches the binding to the root only after every view field has been assigned.
        setRootTag(root);
        // Queues the first rebind, which only clears the flag set here.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewMediaPlayerBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        // A view inflated from another layout, or one whose tag is already cleared, fails this
        // check and throws.
        if (!"layout/view_media_player_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ViewMediaPlayerBinding(component,view);
        }
    }
}
