/*
 * Holds typed references to the view_item_picker layout: a list and two buttons, none bound to
 * data. bind() validates the root tag, and the constructor maps four slots, root first. The
 * remaining methods only track one pending-rebind flag under the instance lock.
 */
package ir.solrovan;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import ir.bridatix.naslno.R;

public class ViewItemPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * itemRv, chooseItemBtn and cancelBtn take slots 1 to 3, matching the indexes read for
     * itemList, chooseItemBtn and cancelBtn in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemRv, 1);
        sViewsWithIds.put(R.id.chooseItemBtn, 2);
        sViewsWithIds.put(R.id.cancelBtn, 3);
    }

    public final AppCompatButton cancelBtn;
    public final AppCompatButton chooseItemBtn;
    public final RecyclerView itemList;
    private final CardView rootCard;
    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1;

    public ViewItemPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelBtn = (AppCompatButton) bindings[3];
        this.chooseItemBtn = (AppCompatButton) bindings[2];
        this.itemList = (RecyclerView) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // The cleared tag makes bind() on this root throw afterwards.
        this.rootCard.setTag(null);
        // Registers this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the one pending rebind; requestRebind schedules executeBindings to clear it.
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
            // The snapshot and the reset happen together under the lock, so an invalidateAll()
            // that runs after this block sets the flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound, so only the dirty flags are reset
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variables are handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewItemPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_item_picker_0".equals(view.getTag())) {
            return new ViewItemPickerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
