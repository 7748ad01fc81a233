/*
 * Connects the loading button layout to typed fields: a frame root, an inner linear layout, an
 * icon, a label and a loading indicator. The constructor maps five slots and marks the binding
 * dirty. The pending-state methods track one flag under this object's lock, and no variables or
 * observed fields are handled.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.bridatix.naslno.R;

public class CustomButtonLoadingBinding extends android.databinding.ViewDataBinding {
    public final AppCompatImageView buttonIcon;
    public final AVLoadingIndicatorView buttonLoading;
    public final LinearLayout buttonLy;
    public final TextView buttonTv;
    /**
     * The root frame, slot 0, is public, and its tag is cleared after mapping.
     */
    public final FrameLayout rootLayout;
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, then the constructor's invalidateAll sets 1; both count as pending.
     */
    private long dirtyFlags = -1;

    public CustomButtonLoadingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 root frame, 1 button layout, 2 icon, 3 label, 4 loading indicator.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonIcon = (AppCompatImageView) bindings[2];
        this.buttonLoading = (AVLoadingIndicatorView) bindings[4];
        this.buttonLy = (LinearLayout) bindings[1];
        this.buttonTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.buttonLy, 1);
        // The id buttonIconImgv fills slot 2, which the constructor stores as buttonIcon.
        viewsWithIds.put(R.id.buttonIconImgv, 2);
        viewsWithIds.put(R.id.buttonTv, 3);
        viewsWithIds.put(R.id.buttonLoading, 4);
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
        // No variable id is recognised, so every setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static CustomButtonLoadingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for custom_button_loading is accepted; otherwise the tag is reported
        // in the exception.
        if ("layout/custom_button_loading_0".equals(view.getTag())) {
            return new CustomButtonLoadingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
