/*
 * Shows a short message banner across the top of an Activity window, with an icon picked by an
 * integer type and a tap-to-dismiss handler. The public constructor runs show(), which removes any
 * banner still on screen and inflates a new layout. It then adds the banner through the Activity's
 * WindowManager and slides it down once it has been laid out. Unless the type is 3, a timer slides
 * it back up after three seconds and detaches it. The static current field links banners, so only
 * one is on screen at a time.
 */
package ir.elririo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import ir.elririo.view.databinding.AlertViewBinding;
import ir.elririo.view.ids.DrawableIds;
import ir.elririo.view.ids.LayoutIds;

import java.util.regex.Pattern;

public class AlertView implements View.OnClickListener {

    /**
     * Matches any character in the Arabic or Hebrew Unicode blocks listed, so a message containing
     * even one such character is laid out right to left.
     */
    private static final Pattern RTL_PATTERN = Pattern.compile("[\u0600-\u06ff\u0750-\u077f\u0590-\u05ff\ufe70-\ufeff]");

    /**
     * Banner on screen, shared by all instances; each show() replaces it.
     */
    private static AlertView current;
    private AlertView alert;

    private Context context;
    private AlertViewBinding binding;
    private View view;

    private AlertView() {
    }

    public AlertView(Context context, String message, int type) {
        create(context, message, type);
    }

    /**
     * Positions the banner under the top edge of the visible display frame; for example, if that
     * frame starts at y 72, the banner is placed at y 72. FLAG_NOT_FOCUSABLE leaves key input with
     * the Activity. The context must be an Activity or the cast throws.
     */
    private WindowManager.LayoutParams createLayoutParams(Context context) {
        Rect visibility = new Rect();
        Activity activity = (Activity) context;
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibility);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        params.x = 0;
        params.y = visibility.top;

        return params;
    }

    private AlertView create(Context context, String message, int type) {
        return show(context, message, type);
    }

    private void bindContent(String content, int type) {
        binding.messageText.setText(content);
        binding.getRoot().setOnClickListener(this);
        // 0: error, 1: warning, 2: success, 3: refresh
        switch (type) {
            case 0:
                binding.iconImage.setImageResource(DrawableIds.ic_error_alert_view);
                break;

            case 1:
                binding.iconImage.setImageResource(DrawableIds.ic_warning_alert_view);
                break;

            case 2:
                binding.iconImage.setImageResource(DrawableIds.ic_success_alert_view);
                break;

            case 3:
                binding.iconImage.setImageResource(DrawableIds.ic_refresh_alert_view);
                break;

        }
    }

    private void removeView(boolean isAnimated) {
        try {
            // A view with no window token is not attached, so there is nothing to remove.
            if (this.view == null || this.view.getWindowToken() == null) {
                return;
            }
            if (isAnimated) {
                int viewHeight = view.getHeight();
                // Slides the banner up by its own height, for example from 0 to -120 for a 120 px
                // banner, and the listener detaches it when the slide ends.
                final ObjectAnimator mover = ObjectAnimator.ofFloat(this.view, "translationY", 0, -viewHeight);
                mover.setDuration(250);
                mover.addListener(new DismissAnimatorListener());
                mover.start();
            } else {
                Activity activity = (Activity) this.context;
                activity.getWindowManager().removeViewImmediate(this.view);
                this.view = null;
            }
        } catch (Exception e) {
        }
    }

    private AlertView show(Context context, String message, int type) {
        // Removes the previous banner at once, without animation, so banners never stack.
        if (current != null) {
            current.removeView(false);
            current = null;
        }
        alert = new AlertView();
        alert.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.view_alert_view, null, true);
        alert.view = binding.getRoot();
        bindContent(message, type);
        // Direction is chosen from the message text, not from the device locale.
        if (RTL_PATTERN.matcher(message).find()) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        alert.addToWindow();
        // Type 3 banners stay until tapped or until the next banner replaces them.
        if (type != 3) {
            // The Handler posts to the calling thread's Looper, so show() must run on a thread
            // that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        alert.removeView(true);
                        // Runs as soon as the slide-up starts, about 250 ms before the view is
                        // detached.
                        onDismissed();
                    }
                }
            }, 3000);

        }
        current = alert;
        return alert;
    }


    private void addToWindow() {
        // The tag lets code holding only the view find its AlertView.
        this.view.setTag(this);
        try {
            Activity activity = (Activity) this.context;
            activity.getWindowManager().addView(this.view, createLayoutParams(context));
            // The height is zero until layout, so the slide-in waits for the first global layout.
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(new SlideInListener());
        } catch (Exception e) {
        }
    }

    public void onDismissed() {

    }

    public void dismiss() {
        alert.removeView(true);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    private class SlideInListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            int viewHeight = view.getHeight();
            // The listener removes itself so the slide runs only on the first layout.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            ObjectAnimator slider = ObjectAnimator
                    .ofFloat(view, "translationY", -viewHeight, 0);
            slider.setDuration(200);
            slider.start();
        }
    }


    private class DismissAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            // If detaching throws, view is left set and the method returns early.
            if (view != null) {
                try {
                    Activity activity = (Activity) context;
                    activity.getWindowManager().removeViewImmediate(view);
                } catch (Exception e) {
                    return;
                }
            }
            view = null;
        }
    }
}
