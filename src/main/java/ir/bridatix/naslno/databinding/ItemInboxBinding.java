/*
 * Gives typed access to the item_inbox card: titleTv, bodyTv and timeTv texts, the inboxImgv
 * image, and a View named colorCode. One mapBindings pass fills six slots, which the constructor
 * casts into fields, keeping the root card private. The dirty flag in mDirtyFlags is the sole
 * mutable state, and the three rebind methods read and write it under the instance lock.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ItemInboxBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView bodyTv;
    public final View colorCode;
    public final AppCompatImageView inboxImgv;
    private final CardView rootCard;
    public final TextView timeTv;
    public final TextView titleTv;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.bodyTv, 2);
        sViewsWithIds.put(R.id.timeTv, 3);
        sViewsWithIds.put(R.id.inboxImgv, 4);
        // Slot numbers differ from the assignment order below: titleTv 1, bodyTv 2, timeTv 3,
        // inboxImgv 4, colorCode 5.
        sViewsWithIds.put(R.id.colorCode, 5);
    }

    public ItemInboxBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six slots: the root card at 0 and the five mapped IDs.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bodyTv = (TextView) bindings[2];
        this.colorCode = (View) bindings[5];
        this.inboxImgv = (AppCompatImageView) bindings[4];
        this.rootCard = (CardView) bindings[0];
        // With the layout tag removed, a second bind() on this view throws instead of building
        // another binding.
        this.rootCard.setTag(null);
        this.timeTv = (TextView) bindings[3];
        this.titleTv = (TextView) bindings[1];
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
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one synchronized block keeps an invalidateAll from another
            // thread from being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemInboxBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_inbox_0".equals(view.getTag())) {
            return new ItemInboxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
