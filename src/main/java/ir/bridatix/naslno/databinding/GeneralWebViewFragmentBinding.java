/*
 * Wraps a fragment_general_web_view layout whose root is the WebView itself and exposes it as a
 * typed field. With no included layouts and no ID map, mapBindings returns a single slot holding
 * the root. A rebind only sets the dirty flag back to zero under the instance lock, since the
 * layout carries no variables.
 */
package ir.bridatix.naslno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

public class GeneralWebViewFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    public final WebView webView;

    static {
        sIncludes = null;
        // A null map means no child view is captured; only the root appears, at slot 0.
        sViewsWithIds = null;
    }

    public GeneralWebViewFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.webView = (WebView) bindings[0];
        // Clears the layout tag that bind() checks; setRootTag then records this binding on the
        // view instead.
        this.webView.setTag(null);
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

    /**
     * Throws unless the view carries the fragment_general_web_view tag, so a view from another
     * layout is never cast into the WebView field.
     */
    public static GeneralWebViewFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_general_web_view_0".equals(view.getTag())) {
            return new GeneralWebViewFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
