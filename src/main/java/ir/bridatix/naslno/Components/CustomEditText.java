/*
 * Input field wrapper made of an inflated edit text plus an error text view, styled from XML
 * attributes. setupEditText applies the stored fields, so the attribute constructor must read them
 * first. setInput, setError and clearInput switch between light and error border drawables. Each
 * of them re-applies the padding dimensions after the background change, because setting a
 * background resource can replace padding with the drawable's own. Multi-line fields (maxLines
 * above 1) use separate rounded-16 drawables and different IME handling.
 */
package ir.bridatix.naslno.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.Utils.AnimationUtils2;
import ir.bridatix.naslno.databinding.CustomEditTextBinding;

public class CustomEditText extends LinearLayout {
    private CustomEditTextBinding binding;
    Context context;
    /**
     * errorText is not assigned anywhere in this class, so the error view starts out with null
     * text.
     */
    String hint, errorText, inputText;
    /**
     * These values come from XML attributes; when an attribute is absent, type, gravity, lines and
     * flags default to 0.
     */
    int hintColor, maxLength, inputType, gravity, lines, extraFlag;
    int textColor;
    int maxLines;
    int imeOptions;

    /**
     * Attributes are not read here, so fields keep Java defaults, for example maxLength 0 instead
     * of 100 and colors 0.
     */
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupEditText();
    }

    public CustomEditText(Context context) {
        super(context);
        this.context = context;
        setupEditText();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation and full-width layout params are set only in this constructor.
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);

        this.inputText = typedArray.getString(R.styleable.CustomEditText_cetText);
        this.textColor = typedArray.getColor(R.styleable.CustomEditText_cetTextColor, ContextCompat.getColor(context, R.color.textColorPrimary));
        this.hint = typedArray.getString(R.styleable.CustomEditText_cetHint);
        this.hintColor = typedArray.getColor(R.styleable.CustomEditText_cetHintColor, ContextCompat.getColor(context, R.color.gray));
        // These are raw InputType bits; for example, InputType.TYPE_CLASS_PHONE (3) turns on the
        // digits-only listener in setupEditText.
        this.inputType = typedArray.getInt(R.styleable.CustomEditText_cetInputType, 0);
        // Falls back to 100 characters when the attribute is absent.
        this.maxLength = typedArray.getInt(R.styleable.CustomEditText_cetMaxLength, 100);
        this.gravity = typedArray.getInt(R.styleable.CustomEditText_cetGravity, 0);
        this.lines = typedArray.getInt(R.styleable.CustomEditText_cetLines, 0);
        this.maxLines = typedArray.getInt(R.styleable.CustomEditText_cetMaxLines, 0);
        this.imeOptions = typedArray.getInt(R.styleable.CustomEditText_cetImeOptions, 0);
        this.extraFlag = typedArray.getInt(R.styleable.CustomEditText_cetExtraFlag, 0);
        // Setup must follow all the reads above; recycle comes last.
        setupEditText();
        typedArray.recycle();

    }

    @Override
    public boolean isInEditMode() {
        // Always reports edit mode, even at runtime, to any code that checks it.
        return true;
    }

    public void setupEditText() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_edit_text, this, true);
        binding.editText.setTextColor(textColor);
        binding.editText.setHint(hint);
        binding.editText.setHintTextColor(hintColor);
        // maxLines 0, the default, takes the single-line branch below.
        binding.editText.setMaxLines(maxLines);
        // The multi-line branch does not apply the XML inputType or imeOptions, and lines sets the
        // visible height in rows.
        if (maxLines > 1) {
            binding.editText.setSingleLine(false);
            // IME_FLAG_NO_ENTER_ACTION keeps Enter inserting new lines instead of firing an editor
            // action.
            binding.editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            binding.editText.setLines(lines);
            binding.editText.setBackgroundResource(R.drawable.border_full_light_radius_16);
        } else {
            // Only the single-line branch applies the XML input type and IME action.
            binding.editText.setInputType(inputType);
            binding.editText.setImeOptions(imeOptions);
            binding.editText.setLines(1);
            binding.editText.setBackgroundResource(R.drawable.border_full_light_radius);
        }
        binding.editText.setGravity(gravity);
        // Phone input gets a listener that accepts only the ten digits; it runs after
        // setInputType, so it replaces the listener that call installed.
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            binding.editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        // A single LengthFilter replaces any existing filters; for example, maxLength 11 allows at
        // most 11 characters.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        binding.editText.setFilters(FilterArray);
        // Text is set after the filter, so initial XML text longer than maxLength is cut to that
        // length.
        binding.editText.setText(inputText);

        binding.textView.setText(errorText);

        int paddingEnd = (int) getResources().getDimension(R.dimen.editTextPaddingRight);
        int paddingStart = (int) getResources().getDimension(R.dimen.editTextPaddingLeft);
        int paddingTop = (int) getResources().getDimension(R.dimen.editTextPaddingTop);
        int paddingBottom = (int) getResources().getDimension(R.dimen.editTextPaddingBottom);

        // Padding is set last, after the background drawable, so the drawable's own padding does
        // not override it.
        binding.editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);

    }

    /**
     * Sets the text and restores the light border, which clears an error border; the error message
     * itself stays visible.
     */
    public void setInput(String s) {
        int paddingEnd = (int) getResources().getDimension(R.dimen.editTextPaddingRight);
        int paddingStart = (int) getResources().getDimension(R.dimen.editTextPaddingLeft);
        int paddingTop = (int) getResources().getDimension(R.dimen.editTextPaddingTop);
        int paddingBottom = (int) getResources().getDimension(R.dimen.editTextPaddingBottom);
        binding.editText.setText(s);


        if (maxLines > 1) {
            binding.editText.setBackgroundResource(R.drawable.border_full_light_radius_16);
        } else {
            binding.editText.setBackgroundResource(R.drawable.border_full_light_radius);
        }
        binding.editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);

    }

    /**
     * Replaces all filters with one new length filter; text already longer than the new limit is
     * not shortened.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(this.maxLength);
        binding.editText.setFilters(FilterArray);
    }

    public void setHint(String hint) {
        this.hint = hint;
        binding.editText.setHint(this.hint);
    }


    /**
     * Shows the message with a fade-in and switches to the error border; clearInput reverses both.
     */
    public void setError(String text) {
        int paddingEnd = (int) getResources().getDimension(R.dimen.editTextPaddingRight);
        int paddingStart = (int) getResources().getDimension(R.dimen.editTextPaddingLeft);
        int paddingTop = (int) getResources().getDimension(R.dimen.editTextPaddingTop);
        int paddingBottom = (int) getResources().getDimension(R.dimen.editTextPaddingBottom);

        binding.textView.setText(text);
        AnimationUtils2.fadeIn(binding.textView);

        if (maxLines > 1) {
            binding.editText.setBackgroundResource(R.drawable.border_full_error_radius_16);
        } else {
            binding.editText.setBackgroundResource(R.drawable.border_full_error_radius);
        }
        binding.editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    /**
     * Leaves the typed text untouched: it only blanks and fades out the error message and restores
     * the light border.
     */
    public void clearInput() {
        int paddingEnd = (int) getResources().getDimension(R.dimen.editTextPaddingRight);
        int paddingStart = (int) getResources().getDimension(R.dimen.editTextPaddingLeft);
        int paddingTop = (int) getResources().getDimension(R.dimen.editTextPaddingTop);
        int paddingBottom = (int) getResources().getDimension(R.dimen.editTextPaddingBottom);


        binding.textView.setText("");
        AnimationUtils2.fadeOut(binding.textView);


        if (maxLines > 1) {
            binding.editText.setBackgroundResource(R.drawable.border_full_light_radius_16);
        } else {
            binding.editText.setBackgroundResource(R.drawable.border_full_light_radius);
        }
        binding.editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);

    }

    /**
     * Exposes the inner widget; changes made through it bypass the border and padding handling in
     * this class.
     */
    public AppCompatEditText getEditText() {
        return binding.editText;
    }


    public String getInput() {
        // Returns the current text, which is an empty string when nothing has been typed.
        return this.binding.editText.getText().toString();
    }
}
