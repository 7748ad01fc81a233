/*
 * Gives typed references to the login layout's views: a scroll root, a logo image, a mobile-number
 * field and a loading button. The constructor walks the inflated tree once with mapBindings, casts
 * each slot to its view type and attaches itself to the root, and bind() checks the root's layout
 * tag before taking that path. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a dirty flag.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import ir.bridatix.naslno.Components.CustomButtonLoading;
import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.R;

public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots of the mapBindings result; slot 0 is the root, so these ids take 1 to
     * 3 and the constructor's casts must use the same numbers.
     */
    private static final SparseIntArray viewsWithIds;
    public final CustomButtonLoading loginBtn;
    public final AppCompatImageView logoImgv;
    public final CustomEditText mobileEdt;
    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView rootScroll;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logoImgv, 1);
        viewsWithIds.put(R.id.mobileEdt, 2);
        viewsWithIds.put(R.id.loginBtn, 3);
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


    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.loginBtn = (CustomButtonLoading) bindings[3];
        this.logoImgv = (AppCompatImageView) bindings[1];
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.mobileEdt = (CustomEditText) bindings[2];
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
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        // Calling equals on the constant makes a null tag fail the check rather than throw; a root
        // already bound has had its tag cleared and fails as well.
        if (!"layout/activity_login_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ActivityLoginBinding(component,view);
        }
    }
}
