/*
 * Binds a main toolbar holding a back button, a loading indicator, a title, a confirm button and
 * an included search layout that has its own ViewSearchBinding. The constructor fills all fields
 * from one mapBindings pass and registers the nested binding as contained. After that,
 * invalidateAll, hasPendingBindings and executeBindings each pass through to viewSearch, so the
 * pair is dirtied, tested and rebound together. bind() checks the root's layout tag first.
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

public class ToolbarMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 1, its binding takes slot 2 and it is inflated
        // from view_search; IncludedLayouts is sized to the seven slots.
        includes.setIncludes(1, new String[]{"view_search"}, new int[]{2}, new int[]{R.layout.view_search});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backImgBtn, 3);
        viewsWithIds.put(R.id.mainLoading, 4);
        viewsWithIds.put(R.id.mainTitleTv, 5);
        viewsWithIds.put(R.id.confirmImgBtn, 6);
    }

    public final AppCompatImageButton backImgBtn;
    public final AppCompatImageButton confirmImgBtn;
    public final AVLoadingIndicatorView mainLoading;
    public final TextView mainTitleTv;
    public final ViewSearchBinding viewSearch;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final Toolbar rootToolbar;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }

        // Dirties the included search binding too, so a full invalidation reaches its views as
        // well.
        viewSearch.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flag is
        // clear.
        if (viewSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    public ToolbarMainBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable-field slot; onFieldChange still ignores every
        // change.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.backImgBtn = (AppCompatImageButton) bindings[3];
        this.confirmImgBtn = (AppCompatImageButton) bindings[6];
        this.mainLoading = (AVLoadingIndicatorView) bindings[4];
        this.mainTitleTv = (TextView) bindings[5];
        // Slot 1 is absent from viewsWithIds, so mapBindings finds this layout by its tag, which
        // is cleared next.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.viewSearch = (ViewSearchBinding) bindings[2];
        // Makes this binding the container of viewSearch, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.viewSearch);
        this.rootToolbar = (Toolbar) bindings[0];
        this.rootToolbar.setTag(null);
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
        // Runs the child's pending bindings inside this rebind, after this binding's own flags are
        // cleared.
        executeBindingsOn(viewSearch);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ToolbarMainBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/toolbar_main_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ToolbarMainBinding(component,view);
        }
    }
}
