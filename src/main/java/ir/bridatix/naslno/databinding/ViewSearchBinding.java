/*
 * Holds typed references to a search bar's views: a search button, a loading indicator, a text
 * field and a clear button, inside a RelativeLayout root. ToolbarMainBinding includes this layout,
 * keeps one of these as viewSearch and routes invalidation, pending checks and rebinds into it.
 * The constructor maps the tree once, casts each slot and attaches itself to the root; bind()
 * checks the layout tag first.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.wang.avi.AVLoadingIndicatorView;

import ir.bridatix.naslno.R;

public class ViewSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final AppCompatImageButton clearSearchImgBtn;
    public final AppCompatImageButton searchImgBtn;
    public final AVLoadingIndicatorView searchLoading;
    public final AppCompatEditText searchTextEdt;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.searchImgBtn, 1);
        viewsWithIds.put(R.id.searchLoading, 2);
        viewsWithIds.put(R.id.searchTextEdt, 3);
        // Ids take slots 1 to 4 with the root at 0, matching the constructor's casts.
        viewsWithIds.put(R.id.clearSearchImgBtn, 4);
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


    public ViewSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.clearSearchImgBtn = (AppCompatImageButton) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchImgBtn = (AppCompatImageButton) bindings[1];
        this.searchLoading = (AVLoadingIndicatorView) bindings[2];
        this.searchTextEdt = (AppCompatEditText) bindings[3];
        setRootTag(root);
        // Sets the flag and requests a rebind; when this binding sits inside ToolbarMainBinding,
        // that parent's own invalidateAll dirties it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag lets ToolbarMainBinding's hasPendingBindings return false once
            // both bindings are clean.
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

    public static ViewSearchBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/view_search_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ViewSearchBinding(component,view);
        }
    }
}
