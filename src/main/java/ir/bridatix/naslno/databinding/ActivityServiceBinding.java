/*
 * Connects the service list screen's view tree to typed fields: a skeleton group at the root, a
 * layout holding the back toolbar include, a swipe-refresh container, a list and an empty-state
 * label. The constructor maps six slots, casts them and registers the toolbar binding as a child.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty long under this object's
 * lock and pass each call on to the toolbar.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.brivenia.skeleton.SkeletonGroup;

import ir.bridatix.naslno.Components.CSwipeRefresh;
import ir.bridatix.naslno.R;

public class ActivityServiceBinding extends android.databinding.ViewDataBinding {
    /**
     * Six slots: 0 is the SkeletonGroup root, 1 the RelativeLayout inside it that includes
     * toolbar_back at slot 2, and 3 to 5 come from viewsWithIds.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;
    public final TextView noValueTv;
    public final RecyclerView serviceRv;
    public final SkeletonGroup skeletonGroup;
    public final CSwipeRefresh swipeRefresh;
    public final ToolbarBackBinding toolbarBack;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ActivityServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        // The RelativeLayout at slot 1 and the root skeleton group at slot 0 both have their tags
        // cleared once the array is filled.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.noValueTv = (TextView) bindings[5];
        this.serviceRv = (RecyclerView) bindings[4];
        this.skeletonGroup = (SkeletonGroup) bindings[0];
        this.skeletonGroup.setTag(null);
        this.swipeRefresh = (CSwipeRefresh) bindings[3];
        this.toolbarBack = (ToolbarBackBinding) bindings[2];
        // Registered as a child binding; the methods below still call it explicitly for
        // invalidation, pending checks and execution.
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes.setIncludes(1, new String[] {"toolbar_back"}, new int[] {2}, new int[] {R.layout.toolbar_back});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipeRefresh, 3);
        viewsWithIds.put(R.id.serviceRv, 4);
        viewsWithIds.put(R.id.noValueTv, 5);
    }

    /**
     * 2 is a nonzero flag. The included toolbar is marked too, so hasPendingBindings() stays true until both are
     * cleared.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar is checked outside the lock
        return this.toolbarBack.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing before executeBindingsOn runs means an invalidateAll arriving during the
            // toolbar pass sets 2 again instead of being wiped out.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBack);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityServiceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws with the
        // tag in the message.
        if ("layout/activity_service_0".equals(view.getTag())) {
            return new ActivityServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
