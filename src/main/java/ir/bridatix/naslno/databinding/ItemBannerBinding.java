/*
 * Holds the two views of the item_banner row: its CardView root and the banner image inside it.
 * The constructor resolves both with one mapBindings pass into a two-slot array and leaves the
 * binding flagged for a rebind. Because the layout binds nothing, the dirty flag is the only
 * state, and executeBindings just resets it.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.bridatix.naslno.R;

public class ItemBannerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView bannerImgv;
    public final CardView rootCard;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image needs an ID entry; the CardView is reached as slot 0.
        sViewsWithIds.put(R.id.bannerImgv, 1);
    }

    public ItemBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Length 2: slot 0 is the root card and slot 1 is bannerImgv.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bannerImgv = (AppCompatImageView) bindings[1];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction; false once executeBindings has run and until the next
            // invalidateAll.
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
        return false;
    }

    public static ItemBannerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The string must be the exact root tag of item_banner; a view from any other layout, or
        // an untagged one, throws.
        if ("layout/item_banner_0".equals(view.getTag())) {
            return new ItemBannerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
