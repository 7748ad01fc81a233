/*
 * Connects the one-time code dialog's views to typed fields: a card root, an image, a retry label,
 * a countdown label, a title, the code entry field and a confirm button. The constructor maps
 * seven slots, clears the card's tag and marks the binding dirty. The remaining methods keep one
 * pending flag under this object's lock and accept no variables or field changes.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.bridatix.naslno.Components.CustomButtonLoading;
import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.R;

public class DialogCodeOtpBinding extends android.databinding.ViewDataBinding {
    public final CustomEditText codeEdt;
    public final AppCompatImageView codeImgv;
    public final CustomButtonLoading confirmACBtn;
    public final TextView countDownTv;
    /**
     * Slot 0, the mapped root; private, and its tag is cleared after mapping.
     */
    private final CardView rootCard;
    public final TextView titleTv;
    public final TextView tryAgainTv;
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public DialogCodeOtpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots with no includes; slot order follows viewsWithIds, not field order, so
        // codeEdt is slot 5 and tryAgainTv slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.codeEdt = (CustomEditText) bindings[5];
        this.codeImgv = (AppCompatImageView) bindings[1];
        this.confirmACBtn = (CustomButtonLoading) bindings[6];
        this.countDownTv = (TextView) bindings[3];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleTv = (TextView) bindings[4];
        this.tryAgainTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.codeImgv, 1);
        viewsWithIds.put(R.id.tryAgainTv, 2);
        viewsWithIds.put(R.id.countDownTv, 3);
        viewsWithIds.put(R.id.titleTv, 4);
        viewsWithIds.put(R.id.codeEdt, 5);
        viewsWithIds.put(R.id.confirmACBtn, 6);
    }

    /**
     * Any nonzero value means dirty, because hasPendingBindings() only compares against 0.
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
     * Clears the flags under the same lock that hasPendingBindings() reads.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here; every change notification returns false.
        return false;
    }

    public static DialogCodeOtpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for dialog_code_otp is accepted; for example an untagged view throws
        // with "null" in the message.
        if ("layout/dialog_code_otp_0".equals(view.getTag())) {
            return new DialogCodeOtpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
