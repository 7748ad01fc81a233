/*
 * Connects the main screen's view tree to typed fields. The constructor has mapBindings fill a
 * five-slot array from the root, casts each slot into a field and registers the included toolbar
 * as a child binding. Pending work is one long guarded by this object's monitor. invalidateAll
 * sets it and passes the call to the toolbar, hasPendingBindings reports true if either is dirty,
 * and executeBindings clears it before running the toolbar's own bindings. No variables or
 * observable fields are accepted.
 */
package ir.bridatix.naslno.databinding;

import android.support.design.widget.BottomNavigationView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ir.bridatix.naslno.R;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {
    /**
     * Slot 0, the root layout, contains one include, toolbar_main, whose binding lands in slot 1;
     * the five here matches the array size passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    /**
     * Filled in the static block with view ids for slots 2 to 4; slots 0 and 1 are placed through
     * the root and the include instead.
     */
    private static final SparseIntArray viewsWithIds;
    public final FrameLayout container;
    public final View mainSeparator;
    public final BottomNavigationView navBar;
    public final ToolbarMainBinding toolbarMain;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.mainSeparator = (View) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navBar = (BottomNavigationView) bindings[4];
        this.toolbarMain = (ToolbarMainBinding) bindings[1];
        // The toolbar is registered as a child; invalidateAll, hasPendingBindings and
        // executeBindings below each still reach it explicitly.
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first pass also runs the toolbar's
        // bindings.
        invalidateAll();
    }

    static {
        includes.setIncludes(0, new String[] {"toolbar_main"}, new int[] {1}, new int[] {R.layout.toolbar_main});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.mainSeparator, 3);
        viewsWithIds.put(R.id.navBar, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.toolbarMain.invalidateAll();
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
        return this.toolbarMain.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarMain);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag or another layout's tag fails this check; with a null tag the
        // exception message ends in "null".
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
