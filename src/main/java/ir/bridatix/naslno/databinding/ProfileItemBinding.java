/*
 * Gives typed access to a profile row's title and icon views, found once by id when the binding is
 * built, and tracks a pending rebind in one dirty-flag word. executeBindings only clears that
 * word, since setVariable accepts no variable id.
 */
package ir.bridatix.naslno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.bridatix.naslno.R;

/**
 * Profile menu item binding: the row's title and icon.
 */
public class ProfileItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView icon;
    private final ViewGroup rootLayout;
    public final TextView title;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the array mapBindings returns; slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }

    public ProfileItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Non-zero so the binding counts as pending until its first executeBindings, even before
        // invalidateAll sets the flag to 1.
        this.mDirtyFlags = -1;
        // Three slots: root 0, title 1, icon 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[2];
        this.rootLayout = (ViewGroup) bindings[0];
        // Clears the layout-name tag that bind matched, before setRootTag ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ProfileItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws, so only a view inflated from the item_profile
        // layout can be bound.
        if ("layout/item_profile_0".equals(view.getTag())) {
            return new ProfileItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
