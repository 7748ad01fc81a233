/*
 * Holds typed references to a service card's views: an image plus title and description texts,
 * inside a CardView root. The constructor maps the tree once with mapBindings, casts slots 1 to 3
 * to their types, clears the root's marker tag and attaches itself to the root; bind() validates
 * the layout tag before calling it. No variables or observed fields exist, so the dirty-flag
 * methods only mark and unmark pending work.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class ItemServiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView descTv;
    public final AppCompatImageView serviceImgv;
    public final TextView titleTv;
    private long mDirtyFlags = -1L;
    private final CardView rootCard;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.serviceImgv, 1);
        viewsWithIds.put(R.id.titleTv, 2);
        viewsWithIds.put(R.id.descTv, 3);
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


    public ItemServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the CardView root, the rest come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.descTv = (TextView) bindings[3];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.serviceImgv = (AppCompatImageView) bindings[1];
        this.titleTv = (TextView) bindings[2];
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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

    public static ItemServiceBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/item_service_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ItemServiceBinding(component,view);
        }
    }
}
