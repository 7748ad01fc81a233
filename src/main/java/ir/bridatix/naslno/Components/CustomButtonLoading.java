/*
 * Button-like layout that swaps its label for a loading indicator and back. The XML constructor
 * reads attributes into fields, then setup() inflates the layout and applies them, so setup must
 * run after the fields are set. startLoading fades the label out, disables the view, and shows the
 * indicator 400 ms later. stopLoading hides the indicator after 400 ms, re-enables the view, and
 * fades the label back in after another 400 ms. Both methods check label visibility, so a repeated
 * call in the same state does nothing.
 */
package ir.bridatix.naslno.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.Utils.DimensionUtils;
import ir.bridatix.naslno.databinding.CustomButtonLoadingBinding;

public class CustomButtonLoading extends RelativeLayout {

    private CustomButtonLoadingBinding binding;
    private Context context;
    private int backgroundResId;
    private int iconResId;
    private String text;
    /**
     * Only "wrap" and "match" are recognized; any other string lays out as wrap content on both
     * axes.
     */
    private String widthMode = "wrap";
    private int textColor;
    private int indicatorColor;
    /**
     * When true, setup starts in the loading state with the label fully transparent.
     */
    private boolean hideOnStart;
    /**
     * Pixel sizes from XML, where -1 means the attribute was absent; setup then keeps the layout's
     * own padding and uses a 4dp vertical margin.
     */
    private float horizontalPadding, verticalMargin;

    /**
     * Fields keep Java defaults: text is null, and both colors and the background id are 0.
     * Padding and margin are 0 rather than -1, so setup applies 0px horizontal padding and 0px
     * margins.
     */
    public CustomButtonLoading(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public CustomButtonLoading(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Attribute defaults are an accent shape background, white text and indicator, no icon and
        // no hidden start.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomButtonLoading);

        this.text = typedArray.getString(R.styleable.CustomButtonLoading_cblText);
        this.widthMode = typedArray.getString(R.styleable.CustomButtonLoading_cblWidthMode);
        this.backgroundResId = typedArray.getResourceId(R.styleable.CustomButtonLoading_cblBackground, R.drawable.shape_accent);
        this.textColor = typedArray.getColor(R.styleable.CustomButtonLoading_cblTextColor, ContextCompat.getColor(context, R.color.white));
        this.indicatorColor = typedArray.getColor(R.styleable.CustomButtonLoading_cblIndicatorColor, ContextCompat.getColor(context, R.color.white));
        this.iconResId = typedArray.getResourceId(R.styleable.CustomButtonLoading_cblIcon, 0);
        this.hideOnStart = typedArray.getBoolean(R.styleable.CustomButtonLoading_cblHideOnStart, false);
        this.horizontalPadding = typedArray.getDimension(R.styleable.CustomButtonLoading_cblHorizontalPadding, -1f);
        this.verticalMargin = typedArray.getDimension(R.styleable.CustomButtonLoading_cblVerticalMargin, -1f);

        this.context = context;

        // setup runs after every field is read, because it applies them, and before recycle.
        setup();

        typedArray.recycle();
    }

    /**
     * Fields are not read from attrs here, so apart from super's own styling this behaves like the
     * one-argument constructor.
     */
    public CustomButtonLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setup();

    }

    @Override
    public boolean isInEditMode() {
        return super.isInEditMode();
    }

    public void setup() {

        // Inflates custom_button_loading into this view; all later binding calls target that
        // inflated content rather than this container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_button_loading, this, true);

        //region paddings
        int verticalPadding = DimensionUtils.dpToPx(12);
        // The cast truncates, so 40.7f becomes 40; it is used only when the float is not the -1
        // sentinel.
        int horizontalPaddingPixel = (int) horizontalPadding;
        int defaultVerticalMargin = DimensionUtils.dpToPx(4);
        int verticalMarginPixel = (int) verticalMargin;
        //endregion
        //region layout params
        RelativeLayout.LayoutParams layoutParams;
        switch (widthMode) {
            case "wrap":
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                break;
            case "match":
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                break;
            default:
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        //endregion

        if (hideOnStart) {
            // Alpha 0 hides the label but leaves it VISIBLE, so the check in startLoading passes
            // and the fade-out and indicator sequence runs.
            binding.buttonTv.setAlpha(0f);
            startLoading();
        }
        // 0 is the "no icon" default from the attribute read, and the icon view is then removed
        // from layout.
        if (iconResId == 0) {
            binding.buttonIcon.setVisibility(GONE);
        } else {
            binding.buttonIcon.setVisibility(VISIBLE);
            binding.buttonIcon.setImageResource(iconResId);
        }


        binding.getRoot().setBackgroundResource(backgroundResId);
        binding.buttonTv.setText(text);
        binding.buttonTv.setTextColor(textColor);
        binding.buttonLoading.setIndicatorColor(indicatorColor);
        // The sentinel is checked on the float before the cast; when padding is set, vertical
        // padding is fixed at 12dp converted by DimensionUtils.
        if (horizontalPadding != -1) {
            binding.buttonLy.setPadding(horizontalPaddingPixel, verticalPadding, horizontalPaddingPixel, verticalPadding);
        }

        // Margins go on the inflated root's layout params; otherwise a 4dp default margin applies
        // above and below.
        if (verticalMargin != -1) {
            layoutParams.setMargins(0, verticalMarginPixel, 0, verticalMarginPixel);
        } else {
            layoutParams.setMargins(0, defaultVerticalMargin, 0, defaultVerticalMargin);
        }
        binding.getRoot().setLayoutParams(layoutParams);

    }

    @Override
    public void setBackgroundResource(int resId) {
        // Redirects background changes to the inflated root instead of this container; binding
        // must already exist, so this only works after setup.
        binding.getRoot().setBackgroundResource(resId);
    }

    public void startLoading() {
        // Acts only while the label is VISIBLE, so a second call during loading is ignored.
        if (binding.buttonTv.getVisibility() == VISIBLE) {
            binding.buttonTv.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            binding.buttonTv.setVisibility(INVISIBLE);
            binding.buttonTv.setEnabled(false);
            // Disabling the whole view blocks clicks until hideIndicatorTask re-enables it.
            this.setEnabled(false);

            // The indicator appears 400 ms later, after the fade-out has had time to play.
            postDelayed(showIndicatorTask, 400);
        }
    }

    public void stopLoading() {
        // Acts only while the label is hidden; the label returns about 800 ms after this call, in
        // two 400 ms steps.
        if (binding.buttonTv.getVisibility() != VISIBLE) {
            postDelayed(hideIndicatorTask, 400);
        }
    }


    private Runnable showIndicatorTask = new Runnable() {
        @Override
        public void run() {
            // show indicator
            binding.buttonLoading.smoothToShow();
            // Drops any further pending posts of this same task, such as a second one queued
            // before this one ran.
            removeCallbacks(showIndicatorTask);
        }
    };
    private Runnable showButtonTask = new Runnable() {
        @Override
        public void run() {
            // show button
            binding.buttonTv.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
            // Resetting alpha undoes the transparency that hideOnStart applied.
            binding.buttonTv.setAlpha(1f);
            binding.buttonTv.setVisibility(VISIBLE);
            binding.buttonTv.setEnabled(true);
            removeCallbacks(showButtonTask);
        }
    };
    private Runnable hideIndicatorTask = new Runnable() {
        @Override
        public void run() {
            // hide indicator
            binding.buttonLoading.smoothToHide();

            // show button
            postDelayed(showButtonTask, 400);

            // The view is re-enabled as the indicator hides, 400 ms before the label itself
            // becomes enabled again.
            setEnabled(true);
        }
    };


}
