/*
 * Exposes the item_home_part card's image, title text, description text and a content-type view as
 * final fields. The constructor maps the tree into five slots, clears the root card's tag and
 * flags a pending rebind. Since nothing is bound to variables, executeBindings only sets the dirty
 * flag to zero.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ItemHomePartBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView contentDescTv;
    public final AppCompatImageView contentImgv;
    public final TextView contentTitleTv;
    public final View contentTypeTv;
    private final CardView rootCard;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentImgv, 1);
        sViewsWithIds.put(R.id.contentTitleTv, 2);
        sViewsWithIds.put(R.id.contentDescTv, 3);
        // Slot 4 belongs to contentTypeTv, which the constructor holds as a plain View, so only
        // View methods are reachable without a further cast.
        sViewsWithIds.put(R.id.contentTypeTv, 4);
    }

    public ItemHomePartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots: the root card plus four mapped IDs.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentDescTv = (TextView) bindings[3];
        this.contentImgv = (AppCompatImageView) bindings[1];
        this.contentTitleTv = (TextView) bindings[2];
        // A cast to View succeeds for any widget, so this slot gets no narrower type check.
        this.contentTypeTv = (View) bindings[4];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the -1 set by the constructor and the 1 set by invalidateAll count as pending.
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
        // Returns false for every field id; the super call registered 0 observed fields.
        return false;
    }

    public static ItemHomePartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails the equals test and throws, with null in the message.
        if ("layout/item_home_part_0".equals(view.getTag())) {
            return new ItemHomePartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
