/*
 * Adds 12 dp of space on both sides and above each item of a RecyclerView, and below the last item
 * only; HomeFragment uses it on the banner strip.
 */
package ir.bridatix.naslno.UI.Fragments.Home.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.bridatix.naslno.Utils.DimensionUtils;

class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * dpToPx converts once, when the decoration is built.
     */
    private int verticalSpacing = DimensionUtils.dpToPx(12f);
    private int horizontalSpacing = DimensionUtils.dpToPx(12f);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call leaves outRect at zero, so the += lines below set the offsets.
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        outRect.right += horizontalSpacing;
        outRect.left += horizontalSpacing;
        outRect.top += verticalSpacing;
        // Example: with four items, only position 3 gets the bottom space.
        if (pos == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom += verticalSpacing;
        }
    }
}
