/*
 * Gives typed references to a video screen's toolbar: a title bar layout, a close button, a
 * loading indicator and a service title, under a public Toolbar root. The constructor fills the
 * fields from one mapBindings pass, clears the root's marker tag and attaches itself; bind()
 * guards that path with a layout-tag check. No variables or observed fields exist, so a rebind
 * only clears the dirty flag.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.bridatix.naslno.R;

public class ToolbarVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final AppCompatImageButton closeImgBtn;
    public final AVLoadingIndicatorView progressView;
    public final TextView serviceTitleTv;
    public final RelativeLayout titleBar;
    private long mDirtyFlags = -1L;
    public final Toolbar rootToolbar;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 4 go to these ids in turn, the numbering the constructor's casts assume.
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.closeImgBtn, 2);
        viewsWithIds.put(R.id.progressView, 3);
        viewsWithIds.put(R.id.serviceTitleTv, 4);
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


    public ToolbarVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the Toolbar root at 0 and four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.closeImgBtn = (AppCompatImageButton) bindings[2];
        this.progressView = (AVLoadingIndicatorView) bindings[3];
        this.serviceTitleTv = (TextView) bindings[4];
        this.titleBar = (RelativeLayout) bindings[1];
        this.rootToolbar = (Toolbar) bindings[0];
        this.rootToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen under one lock, pairing with the locked write in
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ToolbarVideoBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        // A null or foreign tag throws a RuntimeException that reports the tag value.
        if (!"layout/toolbar_video_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ToolbarVideoBinding(component,view);
        }
    }
}
