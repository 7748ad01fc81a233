/*
 * Draws one grey rounded rectangle over its whole area. It uses the same colour and corner
 * constants that SkeletonGroup reads, so standalone placeholders match the group's shapes.
 */
package io.brivenia.skeleton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * One grey placeholder shape: a rounded rectangle filling the view's bounds.
 */
public class SkeletonView extends View {

    /**
     * A fully opaque ARGB colour, package-private so SkeletonGroup can share it.
     */
    static final int SHAPE_COLOR = 0xFFE0E0E0;
    /**
     * In dp; each view multiplies it by the screen density to get pixels.
     */
    static final float CORNER_DP = 4f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();
    private final float radius;

    public SkeletonView(Context context) {
        this(context, null);
    }

    public SkeletonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(SHAPE_COLOR);
        radius = CORNER_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are set on every draw, so a size change needs no separate handling.
        shape.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(shape, radius, radius, paint);
    }
}
