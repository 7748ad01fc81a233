/*
 * Draws grey placeholder shapes over a FrameLayout's content while showSkeleton is true.
 * dispatchDraw lets the children draw first, then walks the view tree and paints a rounded
 * rectangle over each visible leaf. One ValueAnimator changes the shared paint's alpha between 255
 * and 110 and back, so every shape fades together. The animator runs only while the group is both
 * attached and showing the skeleton: it starts on attach or on setShowSkeleton(true) and is
 * cancelled on detach or on setShowSkeleton(false). Colour and corner size come from
 * SkeletonView's constants, so the two kinds of placeholder look alike.
 */
package io.brivenia.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.brivenia.skeleton.log.SkeletonLog;

/**
 * While loading, covers each innermost visible child (a view that holds no other views) with a
 * grey rounded shape that slowly pulses. Once the skeleton is switched off the children show as
 * they are.
 */
public class SkeletonGroup extends FrameLayout {

    /**
     * Shared by every shape drawn in a pass, so an alpha change from the pulse reaches all shapes
     * at once.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for each leaf, so the draw loop allocates nothing.
     */
    private final RectF shape = new RectF();
    /**
     * The corner radius in pixels is CORNER_DP times the display density, for example 4 × 2.0 = 8
     * px on a density-2 screen.
     */
    private final float radius;
    /**
     * Starts true, so a new group shows shapes until it is switched off.
     */
    private boolean showSkeleton = true;
    /**
     * Null whenever no pulse runs; startPulse relies on this to avoid starting a second animator.
     */
    private ValueAnimator pulse;

    public SkeletonGroup(Context context) {
        this(context, null);
    }

    public SkeletonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(SkeletonView.SHAPE_COLOR);
        radius = SkeletonView.CORNER_DP * getResources().getDisplayMetrics().density;
    }

    public void setShowSkeleton(boolean showSkeleton) {
        this.showSkeleton = showSkeleton;
        if (showSkeleton) {
            startPulse();
        } else {
            stopPulse();
        }
        // Redraws even when no pulse is running, which is the case right after switching off, so
        // the shapes disappear at once.
        invalidate();
    }

    /**
     * Stops the pulse and the skeleton, so the children show.
     */
    public void finishAnimation() {
        setShowSkeleton(false);
        SkeletonLog.log("skeleton finished");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // startPulse refuses to run while the group is detached, so a group that was shown before
        // attaching starts pulsing here.
        if (showSkeleton) {
            startPulse();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the animator from invalidating an off-screen view;
        // onAttachedToWindow starts a new one if the group comes back.
        stopPulse();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the shapes land on top of them and hide them.
        super.dispatchDraw(canvas);
        if (showSkeleton) {
            drawShapes(canvas, this, 0, 0);
        }
    }

    /**
     * left and top are where the parent's content starts, in this group's coordinates.
     */
    private void drawShapes(Canvas canvas, ViewGroup parent, float left, float top) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Invisible and gone views get no shape, and neither does anything inside them.
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float childLeft = left + child.getLeft();
            float childTop = top + child.getTop();
            // A group that has children is descended into instead of covered, so only leaves get
            // shapes. An empty ViewGroup counts as a leaf and is covered.
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                // A child's left and top are in its parent's scrolled content, so the parent's
                // scroll is subtracted. For example, a list scrolled down 100 px moves its items'
                // shapes up 100 px.
                drawShapes(canvas, (ViewGroup) child, childLeft - child.getScrollX(), childTop - child.getScrollY());
            } else {
                shape.set(childLeft, childTop, childLeft + child.getWidth(), childTop + child.getHeight());
                canvas.drawRoundRect(shape, radius, radius, paint);
            }
        }
    }

    private void startPulse() {
        // Returns without doing anything if an animator already runs or the view is detached;
        // onAttachedToWindow retries later.
        if (pulse != null || !isAttachedToWindow()) {
            return;
        }
        // Alpha moves from 255 to 110 in 800 ms, then back in reverse, forever, so one full cycle
        // lasts 1.6 s.
        pulse = ValueAnimator.ofInt(255, 110);
        pulse.setDuration(800);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                paint.setAlpha((int) animation.getAnimatedValue());
                invalidate();
            }
        });
        pulse.start();
    }

    private void stopPulse() {
        if (pulse != null) {
            // Cancelled and then dropped, so the next startPulse builds a fresh animator.
            pulse.cancel();
            pulse = null;
        }
    }
}
