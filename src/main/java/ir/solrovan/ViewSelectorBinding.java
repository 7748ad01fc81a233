/*
 * Holds typed references to the view_selector layout: two images, an inner layout, a text and a
 * loading indicator, with no data bound. bind() checks the root's layout tag, and the constructor
 * maps six slots, root first, and attaches itself to the root. The dirty-flag methods track a
 * single pending rebind under the instance lock.
 */
package ir.solrovan;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.bridatix.naslno.R;

public class ViewSelectorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order is iconImgv 1, selectorRly 2, textViewDialogSelector 3, loadingDialogSelector
        // 4 and selectorImgv 5; selectorImgv fills arrowImage in the constructor.
        sViewsWithIds.put(R.id.iconImgv, 1);
        sViewsWithIds.put(R.id.selectorRly, 2);
        sViewsWithIds.put(R.id.textViewDialogSelector, 3);
        sViewsWithIds.put(R.id.loadingDialogSelector, 4);
        sViewsWithIds.put(R.id.selectorImgv, 5);
    }

    public final AppCompatImageView arrowImage;
    public final AppCompatImageView iconImage;
    /**
     * A view from the com.wang.avi library; the constructor's cast fails if the layout uses
     * another class at that id.
     */
    public final AVLoadingIndicatorView loadingIndicator;
    private final RelativeLayout rootLayout;
    public final RelativeLayout selectorLayout;
    public final TextView textView;
    /**
     * Starts at -1 so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    public ViewSelectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and five ids.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.loadingIndicator = (AVLoadingIndicatorView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the tag gone, bind() on this root throws.
        this.rootLayout.setTag(null);
        this.arrowImage = (AppCompatImageView) bindings[5];
        this.selectorLayout = (RelativeLayout) bindings[2];
        this.textView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is the only bit this class sets.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No variables are bound, so only the dirty flags are reset
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because no variables are handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewSelectorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Otherwise, including when it was already
        // bound and its tag cleared, this throws with the tag it found.
        if ("layout/view_selector_0".equals(view.getTag())) {
            return new ViewSelectorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
