/*
 * Gives typed access to the view_number_picker layout: two image buttons, a number text and a
 * title text. The constructor maps five slots with the root first, clears the root's layout tag
 * and attaches itself to the root. invalidateAll then flags one rebind, which executeBindings only
 * clears, since nothing is bound.
 */
package ir.solrovan;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ViewNumberPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // plusImgBtn takes slot 1, numberTv 2, minusImgBtn 3 and titleTv 4. The constructor reads
        // plusBtn, numberText, minusBtn and titleText from those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plusImgBtn, 1);
        sViewsWithIds.put(R.id.numberTv, 2);
        sViewsWithIds.put(R.id.minusImgBtn, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
    }

    public final AppCompatImageButton minusBtn;
    public final TextView numberText;
    public final AppCompatImageButton plusBtn;
    private final LinearLayout rootLayout;
    public final TextView titleText;
    /**
     * -1 marks every bit, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public ViewNumberPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared after mapping, so a second bind() on this root throws.
        this.rootLayout.setTag(null);
        this.minusBtn = (AppCompatImageButton) bindings[3];
        this.numberText = (TextView) bindings[2];
        this.plusBtn = (AppCompatImageButton) bindings[1];
        this.titleText = (TextView) bindings[4];
        // Stores this binding on the root view so it can be found from there later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag ever set; hasPendingBindings() tests for any nonzero value.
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
            // Reads and clears the flags under the lock, leaving hasPendingBindings() false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound, so only the dirty flags are reset
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false; there are none to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change triggers a rebind.
        return false;
    }

    public static ViewNumberPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws. A root already passed through the
        // constructor has no tag left.
        if ("layout/view_number_picker_0".equals(view.getTag())) {
            return new ViewNumberPickerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
