/*
 * Adds vertical spacing of 12dp above and below each profile row, except below the last one.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ir.bridatix.naslno.Utils.DimensionUtils;

class ProfileItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing = DimensionUtils.dpToPx(12.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        outRect.top += spacing;
        outRect.bottom += spacing;
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // With 8 rows and 12dp spacing, rows 0 to 6 get 12dp at top and bottom, so neighbouring
        // rows sit 24dp apart, and row 7 ends with 0 at the bottom.
        if (position == adapter.getItemCount() - 1)//last item
            outRect.bottom -= spacing;

    }
}
