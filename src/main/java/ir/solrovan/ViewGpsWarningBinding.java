/*
 * Exposes the two buttons of the view_gps_warning layout as typed fields, with no data bound to
 * them. The constructor maps three slots, the root plus two buttons, marks the root with this
 * binding and flags one rebind. executeBindings then just clears that flag.
 */
package ir.solrovan;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.bridatix.naslno.R;

public class ViewGpsWarningBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * cancelACBtn maps to slot 1 and confirmACBtn to slot 2, the indexes the constructor reads for
     * cancelBtn and confirmBtn.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelACBtn, 1);
        sViewsWithIds.put(R.id.confirmACBtn, 2);
    }

    public final AppCompatButton cancelBtn;
    public final AppCompatButton confirmBtn;
    private final CardView rootCard;
    /**
     * -1 leaves hasPendingBindings() true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1;

    public ViewGpsWarningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two buttons.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cancelBtn = (AppCompatButton) bindings[1];
        this.confirmBtn = (AppCompatButton) bindings[2];
        this.rootCard = (CardView) bindings[0];
        // The cleared tag makes a repeat bind() on this root throw.
        this.rootCard.setTag(null);
        // Ties this binding to the root view so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this class uses; any nonzero value reads as pending.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound, so only the dirty flags are reset
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so this returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewGpsWarningBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is bound. Anything else, null included,
        // throws with the found tag in the message.
        if ("layout/view_gps_warning_0".equals(view.getTag())) {
            return new ViewGpsWarningBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
