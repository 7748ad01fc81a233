/*
 * Gives typed handles on an item_category row: an image, titleTv and descTv inside a CardView
 * root. One mapBindings pass yields a four-slot array, which the constructor unpacks by index. The
 * root card stays private, so callers reach it through getRoot() rather than a field. Rebind state
 * is a single synchronized long that executeBindings clears.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ItemCategoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView categoryImgv;
    public final TextView descTv;
    private final CardView rootCard;
    public final TextView titleTv;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryImgv, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
        // titleTv is slot 2 and descTv slot 3, even though descTv is assigned first in the
        // constructor; only the slot numbers matter, not the order of assignment.
        sViewsWithIds.put(R.id.descTv, 3);
    }

    public ItemCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the root card, then the three IDs above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.categoryImgv = (AppCompatImageView) bindings[1];
        this.descTv = (TextView) bindings[3];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleTv = (TextView) bindings[2];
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose layout tag is still present passes; once a binding is built, its
        // root's tag is cleared.
        if ("layout/item_category_0".equals(view.getTag())) {
            return new ItemCategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
