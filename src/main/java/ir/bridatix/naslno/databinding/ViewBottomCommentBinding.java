/*
 * Exposes the views of a comment panel: a comment input field, a loading confirm button, a
 * TextView and a RecyclerView, under a LinearLayout root. One mapBindings pass in the constructor
 * fills the fields by slot number, after which the root's marker tag is cleared and the binding is
 * attached to it; bind() validates the tag before constructing. With no variables or observed
 * fields, the dirty-flag methods only flag and clear pending work.
 */
package ir.bridatix.naslno.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.bridatix.naslno.Components.CustomButtonLoading;
import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.R;

public class ViewBottomCommentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final CustomEditText commentEdt;
    public final RecyclerView commentRv;
    public final CustomButtonLoading confirmCommentBtn;
    public final TextView yourCommentTv;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.commentEdt, 1);
        viewsWithIds.put(R.id.confirmCommentBtn, 2);
        viewsWithIds.put(R.id.yourCommentTv, 3);
        // Ids get slots 1 to 4 in this order, and the constructor's casts must mirror it; a
        // mismatch would show up as ClassCastException or as a field pointing at the wrong view.
        viewsWithIds.put(R.id.commentRv, 4);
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


    public ViewBottomCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.commentEdt = (CustomEditText) bindings[1];
        this.commentRv = (RecyclerView) bindings[4];
        this.confirmCommentBtn = (CustomButtonLoading) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yourCommentTv = (TextView) bindings[3];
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
        // False for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ViewBottomCommentBinding bind(View view, DataBindingComponent component) {
        Object tag = view.getTag();
        if (!"layout/view_bottom_comment_0".equals(tag)) {
            // A null tag or any other tag is refused with a RuntimeException that carries the tag.
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            return new ViewBottomCommentBinding(component,view);
        }
    }
}
