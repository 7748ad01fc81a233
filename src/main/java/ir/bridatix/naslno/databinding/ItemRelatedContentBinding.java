/*
 * Holds typed references to the views of one related-content item: an image, title and subtitle
 * texts, a title holder, a content-type view and a separator, under a RelativeLayout root. The
 * constructor runs mapBindings over the inflated item once, casts each slot and attaches itself to
 * the root, and the static bind() checks the layout tag before constructing. No variables or
 * observed fields exist, so a rebind only clears the dirty flag.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ItemRelatedContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final AppCompatImageView contentImgv;
    public final RelativeLayout contentRly;
    public final View contentTypeLy;
    public final View separator;
    public final TextView subTitleTv;
    public final RelativeLayout titleHolderLy;
    public final TextView titleTv;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // Slot numbers follow the ids in this map, 1 to 7, with the root fixed at 0; the
        // constructor's casts rely on this numbering.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentRly, 1);
        viewsWithIds.put(R.id.contentImgv, 2);
        viewsWithIds.put(R.id.titleHolderLy, 3);
        viewsWithIds.put(R.id.titleTv, 4);
        viewsWithIds.put(R.id.subTitleTv, 5);
        viewsWithIds.put(R.id.contentTypeLy, 6);
        viewsWithIds.put(R.id.separator, 7);
    }

    @Override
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


    public ItemRelatedContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.contentImgv = (AppCompatImageView) bindings[2];
        this.contentRly = (RelativeLayout) bindings[1];
        // contentTypeLy and separator are held as plain View, so whatever view type the layout
        // uses for them passes the cast.
        this.contentTypeLy = (View) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separator = (View) bindings[7];
        this.subTitleTv = (TextView) bindings[5];
        this.titleHolderLy = (RelativeLayout) bindings[3];
        this.titleTv = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under one lock, so an invalidateAll cannot slip in between
        // the two; nothing else runs, so no view changes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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

    public static ItemRelatedContentBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        // Any tag other than this exact string, null included, throws RuntimeException naming the
        // tag found.
        if (!"layout/item_related_content_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ItemRelatedContentBinding(component,view);
        }
    }
}
