/*
 * Gives typed access to the views of the view_check_box layout: a container holding two images,
 * and a title text. The static id table and mapBindings fill five slots, root first. The
 * constructor then clears the root's layout tag and tags the root with this binding. The remaining
 * methods only keep a single dirty flag, since nothing is bound to data.
 */
package ir.solrovan;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ViewCheckBoxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers match the bindings[] indexes read in the constructor; for example, doneImgV
     * takes slot 3, which becomes doneImage.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconRly, 1);
        sViewsWithIds.put(R.id.addImgV, 2);
        sViewsWithIds.put(R.id.doneImgV, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
    }

    public final AppCompatImageView addImage;
    public final AppCompatImageView doneImage;
    public final RelativeLayout iconLayout;
    private final RelativeLayout rootLayout;
    public final TextView titleText;
    /**
     * -1 marks every bit dirty, so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    public ViewCheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped ids.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addImage = (AppCompatImageView) bindings[2];
        this.doneImage = (AppCompatImageView) bindings[3];
        this.iconLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag means a later bind() on this root throws.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, and 1 is the only value this class ever sets.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags to zero under the lock, so hasPendingBindings() turns false until the next
            // invalidateAll().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound, so only the dirty flags are reset
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every variableId is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }

    public static ViewCheckBoxBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout marker exactly; any other tag, including null,
        // reaches the throw.
        if ("layout/view_check_box_0".equals(view.getTag())) {
            return new ViewCheckBoxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
