/*
 * Binds the item_content card. It holds an image, a title block with title and subtitle, a delete
 * image button, and a content-type area made of a SkeletonView, a LinearLayout and a TextView.
 * mapBindings walks the card once into ten slots, and the constructor unpacks slot 0 as the
 * private root card and slots 1 to 9 as the public fields. No variables are declared, so the only
 * runtime state is the dirty flag that invalidateAll raises and executeBindings clears under the
 * instance lock.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.brivenia.skeleton.SkeletonView;

import ir.bridatix.naslno.R;

public class ItemContentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView contentImgv;
    public final RelativeLayout contentRly;
    public final LinearLayout contentTypeLy;
    public final SkeletonView contentTypeSV;
    public final TextView contentTypeTv;
    public final AppCompatImageButton deleteImgBtn;
    private final CardView rootCard;
    public final TextView subTitleTv;
    public final RelativeLayout titleHolderLy;
    public final TextView titleTv;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the listing order here, from contentRly at 1 through contentTypeTv at 9;
        // each cast below must use the same number.
        sViewsWithIds.put(R.id.contentRly, 1);
        sViewsWithIds.put(R.id.contentImgv, 2);
        sViewsWithIds.put(R.id.titleHolderLy, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.subTitleTv, 5);
        sViewsWithIds.put(R.id.deleteImgBtn, 6);
        sViewsWithIds.put(R.id.contentTypeSV, 7);
        sViewsWithIds.put(R.id.contentTypeLy, 8);
        sViewsWithIds.put(R.id.contentTypeTv, 9);
    }

    public ItemContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten is slot 0 plus the nine mapped IDs.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentImgv = (AppCompatImageView) bindings[2];
        this.contentRly = (RelativeLayout) bindings[1];
        this.contentTypeLy = (LinearLayout) bindings[8];
        // contentTypeSV is typed as SkeletonView; if the layout changes that view's class, this
        // cast throws ClassCastException at construction.
        this.contentTypeSV = (SkeletonView) bindings[7];
        this.contentTypeTv = (TextView) bindings[9];
        this.deleteImgBtn = (AppCompatImageButton) bindings[6];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.subTitleTv = (TextView) bindings[5];
        this.titleHolderLy = (RelativeLayout) bindings[3];
        this.titleTv = (TextView) bindings[4];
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
        // Schedules executeBindings instead of calling it, so a burst of invalidations yields one
        // pass.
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

    public static ItemContentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_content_0".equals(view.getTag())) {
            // Builds a fresh binding for a view whose tag still names item_content; every other
            // tag throws.
            return new ItemContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
