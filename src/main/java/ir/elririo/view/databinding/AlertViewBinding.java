/*
 * Gives typed access to an alert's icon and message views, found once by id when the binding is
 * built, and keeps one dirty-flag word that tells whether a rebind is pending. The constructor
 * maps the views, swaps the root's tag and invalidates, in that order; executeBindings reads and
 * clears the word under the lock and sets no view, since setVariable accepts no id.
 */
package ir.elririo.view.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.bridatix.naslno.R;

/**
 * Alert view binding: the icon and the message text.
 */
public class AlertViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView iconImage;
    public final TextView messageText;
    private final ViewGroup rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.messageText, 2);
    }

    public AlertViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Three slots: root 0, iconImage 1, messageText 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[1];
        this.messageText = (TextView) bindings[2];
        this.rootLayout = (ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 from the constructor and 1 from invalidateAll count as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // Marks the binding dirty under the lock, then asks for executeBindings to run;
        // hasPendingBindings reports true until that run clears the word.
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

    public static AlertViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must name the view_alert_view layout; a missing or other tag throws with that
        // tag in the message.
        if ("layout/view_alert_view_0".equals(view.getTag())) {
            return new AlertViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
