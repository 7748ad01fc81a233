/*
 * Maps the views of the dialog_general layout into typed fields in one pass, for code that
 * inflates that layout and wires its buttons and title. bind() accepts only a root tagged for this
 * layout. The constructor fills the fields from mapBindings and attaches itself to the root. The
 * dirty-flag methods only track one pending rebind, because no variables or observables are bound.
 */
package ir.solrovan;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.bridatix.naslno.R;

public class DialogGeneralBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to a slot in the bindings array. Slot 0 is the tagged root, so these
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.secondBtn, 2);
        sViewsWithIds.put(R.id.firstBtn, 3);
    }

    public final AppCompatButton firstBtn;
    private final CardView rootCard;
    public final AppCompatButton secondBtn;
    public final AppCompatTextView titleText;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    public DialogGeneralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root plus the three ids above. A cast below throws
        // ClassCastException if the layout's view type differs from the field's.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.firstBtn = (AppCompatButton) bindings[3];
        this.rootCard = (CardView) bindings[0];
        // Clears the layout tag, so passing this root to bind() again fails the tag check and
        // throws.
        this.rootCard.setTag(null);
        this.secondBtn = (AppCompatButton) bindings[2];
        this.titleText = (AppCompatTextView) bindings[1];
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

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
        // Returns false for every id, telling callers this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DialogGeneralBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_general_0".equals(view.getTag())) {
            return new DialogGeneralBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
