/*
 * Connects the custom edit text layout, a linear root holding an edit field and a label, to typed
 * fields. The constructor maps three slots and marks the binding dirty; executeBindings only
 * clears that flag, and no variables or observed fields exist.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class CustomEditTextBinding extends android.databinding.ViewDataBinding {
    public final AppCompatEditText editText;
    /**
     * Slot 0; kept private, and its tag is cleared once mapping is done.
     */
    private final LinearLayout rootLayout;
    public final TextView textView;
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Begins at -1 and becomes 1 in the constructor, so a rebind is pending from creation.
     */
    private long dirtyFlags = -1;

    public CustomEditTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root layout, 1 edit field, 2 label; no includes, so only viewsWithIds
        // places the children.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.editText = (AppCompatEditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.editText, 1);
        viewsWithIds.put(R.id.textView, 2);
    }

    /**
     * Any nonzero value means dirty, because hasPendingBindings() only compares against 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Clears the flags under the same lock that hasPendingBindings() reads.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static CustomEditTextBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign root tag throws with that tag in the message.
        if ("layout/custom_edit_text_0".equals(view.getTag())) {
            return new CustomEditTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
