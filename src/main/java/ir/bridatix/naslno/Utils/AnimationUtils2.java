/*
 * Fades a view in or out by animating its alpha over one second on a decelerating curve, and sets
 * the view's enabled state when the fade starts.
 */
package ir.bridatix.naslno.Utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimationUtils2 {
    public static long shortDuration = 500;
    public static long longDuration = 2000;

    public static void fadeIn(View view) {
        // Only an alpha of exactly 1 skips the fade; any other value, such as 0.5, jumps to 0 and
        // animates up to 1.
        if (view.getAlpha() == 1) {
            return;
        }
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.play(fadeIn);
        animSet.setDuration(1000);
        animSet.start();
        view.setEnabled(true);
    }
    public static void fadeOut(View view) {
        if (view.getAlpha() == 0) {
            return;
        }
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.play(fadeOut);
        animSet.setDuration(1000);
        animSet.start();
        // The view is disabled as soon as the fade starts, not when it ends.
        view.setEnabled(false);
    }


}
