/*
 * Binds the fragment_support layout: a ScrollView root holding four CustomEditText fields,
 * fullNameEdt, emailEdt, mobileEdt and descEdt. The constructor walks the tree once with
 * mapBindings into five slots and casts each one. A single dirty flag, guarded by the instance
 * monitor, is raised by invalidateAll and consumed by executeBindings. setVariable and
 * onFieldChange refuse all input because nothing is bound.
 */
package ir.bridatix.naslno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.R;

public class SupportFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CustomEditText descEdt;
    public final CustomEditText emailEdt;
    public final CustomEditText fullNameEdt;
    public final CustomEditText mobileEdt;
    private final ScrollView scrollRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fullNameEdt, 1);
        sViewsWithIds.put(R.id.emailEdt, 2);
        sViewsWithIds.put(R.id.mobileEdt, 3);
        // Slots 1 to 4 run fullNameEdt, emailEdt, mobileEdt, descEdt; the casts below index by
        // these numbers, not by assignment order.
        sViewsWithIds.put(R.id.descEdt, 4);
    }

    public SupportFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots, with the root ScrollView first.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.descEdt = (CustomEditText) bindings[4];
        this.emailEdt = (CustomEditText) bindings[2];
        this.fullNameEdt = (CustomEditText) bindings[1];
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the layout tag on the root ScrollView, so bind() will not accept this view again.
        this.scrollRoot.setTag(null);
        this.mobileEdt = (CustomEditText) bindings[3];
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
        // Queues the rebind rather than running it inline.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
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

    public static SupportFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view tagged for another layout throws a RuntimeException that names its actual tag.
        if ("layout/fragment_support_0".equals(view.getTag())) {
            return new SupportFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
