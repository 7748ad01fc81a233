/*
 * Gives typed access to the two buttons of the view_internet_warning layout, which
 * InternetWarningDialog inflates and wires. The constructor fills three slots from mapBindings,
 * root first, then registers itself on the root and requests one rebind. The dirty-flag methods
 * share a lock and carry no data, because nothing is bound.
 */
package ir.solrovan;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.bridatix.naslno.R;

public class ViewInternetWarningBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Keys are the ids InternetWarningDialog.onClick tests. Values are the slots the
        // constructor reads: gprsACBtn goes into gprsBtn at slot 1, and wifiACBtn into wifiBtn at
        // slot 2.
        sViewsWithIds.put(R.id.gprsACBtn, 1);
        sViewsWithIds.put(R.id.wifiACBtn, 2);
    }

    public final AppCompatButton gprsBtn;
    private final CardView rootCard;
    public final AppCompatButton wifiBtn;
    /**
     * Starts at -1, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public ViewInternetWarningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus two buttons.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gprsBtn = (AppCompatButton) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // After this, bind() on the same root fails the tag check.
        this.rootCard.setTag(null);
        this.wifiBtn = (AppCompatButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag used, so hasPendingBindings() returns true until the scheduled
            // rebind clears it.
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
            // Reads and clears the flags under the lock shared with invalidateAll() and hasPendingBindings().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound, so only the dirty flags are reset
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    public static ViewInternetWarningBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if ("layout/view_internet_warning_0".equals(view.getTag())) {
            return new ViewInternetWarningBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
