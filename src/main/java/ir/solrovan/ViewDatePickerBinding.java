/*
 * Holds typed references to the view_date_picker layout's views: a container, two lists and two
 * buttons. bind() checks the root's layout tag before building, and the constructor reads six
 * slots from mapBindings. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock. executeBindings only clears the flag, because no data is bound.
 */
package ir.solrovan;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ir.bridatix.naslno.R;

public class ViewDatePickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // fragmentContainer gets slot 1. The constructor's indexes must follow this table, with
        // slot 0 left for the root.
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.dateRv, 2);
        sViewsWithIds.put(R.id.hourRv, 3);
        sViewsWithIds.put(R.id.chooseTimeBtn, 4);
        sViewsWithIds.put(R.id.cancelBtn, 5);
    }

    public final AppCompatButton cancelBtn;
    public final AppCompatButton chooseTimeBtn;
    public final RecyclerView dateList;
    public final LinearLayout fragmentContainer;
    public final RecyclerView hourList;
    private final CardView rootCard;
    /**
     * Starts fully dirty (-1), so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public ViewDatePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root and the five ids above; each entry is cast to its field's type.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancelBtn = (AppCompatButton) bindings[5];
        this.chooseTimeBtn = (AppCompatButton) bindings[4];
        this.dateList = (RecyclerView) bindings[2];
        this.fragmentContainer = (LinearLayout) bindings[1];
        this.hourList = (RecyclerView) bindings[3];
        this.rootCard = (CardView) bindings[0];
        // With the tag cleared, bind() on this root would throw.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending flag; requestRebind then schedules executeBindings to clear
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read shares the lock with executeBindings and invalidateAll, so it sees the
            // latest flag value.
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
        // Returns false for every id, since no variable is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewDatePickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including one already bound, throws instead of
        // building a second binding.
        if ("layout/view_date_picker_0".equals(view.getTag())) {
            return new ViewDatePickerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
