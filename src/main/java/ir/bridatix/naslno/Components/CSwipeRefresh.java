/*
 * Swipe-to-refresh layout that, from either constructor, sets a primary-color spinner on a white
 * background.
 */
package ir.bridatix.naslno.Components;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import ir.bridatix.naslno.R;

public class CSwipeRefresh extends SwipeRefreshLayout {
    public CSwipeRefresh(Context context) {
        super(context);
        initView();
    }


    public CSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public boolean isInEditMode() {
        // Always reports edit mode, so any code checking isInEditMode treats this view as being in
        // a layout editor, even at runtime.
        return true;
    }

    public void initView() {

        // Clears any touch listener; the pull gesture itself is handled by SwipeRefreshLayout's
        // own touch handling, not by a listener.
        this.setOnTouchListener(null);

        this.setColorSchemeResources(R.color.primaryColor);
        this.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));

    }
}
