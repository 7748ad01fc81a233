/*
 * Connects the splash screen's three views, a root layout, an icon and a retry button, to typed
 * fields with no includes, variables or observed fields. The constructor maps three slots and
 * marks the binding dirty; executeBindings only resets that flag, so a rebind pass has no view
 * updates to apply.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ir.bridatix.naslno.Components.CustomButtonLoading;
import ir.bridatix.naslno.R;

public class ActivitySplashBinding extends android.databinding.ViewDataBinding {
    public final AppCompatImageView iconImg;
    private final RelativeLayout rootLayout;
    public final CustomButtonLoading tryAgainBtn;
    /**
     * No includes, so mapBindings places views only through viewsWithIds and the root.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 1 before any rebind, and both
     * count as pending.
     */
    private long dirtyFlags = -1;

    public ActivitySplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root layout, 1 icon, 2 retry button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.iconImg = (AppCompatImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tryAgainBtn = (CustomButtonLoading) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.iconImg, 1);
        viewsWithIds.put(R.id.tryAgainBtn, 2);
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
     * Clears the flags under the lock that hasPendingBindings() uses, so hasPendingBindings() then returns false.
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
        // false signals that no variable id is known to this layout, whatever value is passed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivitySplashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the splash layout; a missing or foreign tag throws.
        if ("layout/activity_splash_0".equals(view.getTag())) {
            return new ActivitySplashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
