/*
 * Connects the about page, a scroll view holding a logo and a description label, to typed fields.
 * The constructor maps three slots, clears the scroll view's tag and marks the binding dirty;
 * executeBindings only resets that flag.
 */
package ir.bridatix.naslno.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import ir.bridatix.naslno.R;

public class FragmentAboutBinding extends android.databinding.ViewDataBinding {
    public final TextView descTv;
    public final AppCompatImageView logoImgv;
    /**
     * Slot 0, the mapped root, kept private.
     */
    private final ScrollView rootScroll;
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 at creation; the constructor's invalidateAll then sets 1.
     */
    private long dirtyFlags = -1;

    public FragmentAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 scroll root, 1 logo, 2 description; no includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        // descTv comes from slot 2 and logoImgv from slot 1, as placed by the static block.
        this.descTv = (TextView) bindings[2];
        this.logoImgv = (AppCompatImageView) bindings[1];
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.logoImgv, 1);
        viewsWithIds.put(R.id.descTv, 2);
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
        // Any variable id is refused, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static FragmentAboutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root lacking the fragment_about tag throws instead of being bound.
        if ("layout/fragment_about_0".equals(view.getTag())) {
            return new FragmentAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
