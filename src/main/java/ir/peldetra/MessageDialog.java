/*
 * Shows a message with zero, one or two labelled buttons. Which labels are given decides which
 * buttons are visible and whether back or outside taps close the dialog. The constructor stores
 * the text, turning null labels into empty strings, then calls show(), so onCreate reads the
 * fields during construction. A press on either button runs onFirstClick or onSecondClick and then
 * dismisses the dialog.
 */
package ir.peldetra;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ir.common.ui.R;
import ir.solrovan.DialogGeneralBinding;

public class MessageDialog extends AppCompatDialog implements View.OnClickListener {

    private String message;
    private String firstText;
    private String secondText;


    public MessageDialog(Context mContext, String mMessage, String mFirstText, String mSecondText) {
        super(mContext);

        this.message = mMessage;

        if (mFirstText == null) {
            this.firstText = "";
        } else {
            this.firstText = mFirstText;
        }

        if (mSecondText == null) {
            this.secondText = "";
        } else {
            this.secondText = mSecondText;
        }


        // Must stay after the field assignments, because show() runs onCreate, which reads
        // message, firstText and secondText.
        show();
    }

    /**
     * Public hook that a subclass can override; onClick dismisses after calling it, so an override
     * does not need to dismiss.
     */
    public void onFirstClick() {
        dismiss();
    }

    public void onSecondClick() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.firstBtn) {
            onFirstClick();
            dismiss();
        } else if (id == R.id.secondBtn) {
            onSecondClick();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        DialogGeneralBinding binding =
                DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.dialog_general,
                null,
                true);

        setContentView(binding.getRoot());

        setCancelable(true);

        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.firstBtn.setOnClickListener(this);
        binding.secondBtn.setOnClickListener(this);

        binding.titleText.setText(message);

        // Examples: labels ("OK", "") show only firstBtn and keep the dialog cancelable. ("OK",
        // "No") show both buttons and block cancelling, so one must be pressed. ("", "No") matches
        // no branch, so both buttons keep their layout visibility and text, and the earlier
        // setCancelable(true) stands.
        if (firstText.isEmpty() && secondText.isEmpty()) {
            binding.firstBtn.setVisibility(View.GONE);
            binding.secondBtn.setVisibility(View.GONE);
            setCancelable(true);
        } else if (!firstText.isEmpty() && secondText.isEmpty()) {
            binding.firstBtn.setVisibility(View.VISIBLE);
            binding.firstBtn.setText(firstText);
            binding.secondBtn.setVisibility(View.GONE);
            setCancelable(true);
        } else if (!firstText.isEmpty() && !secondText.isEmpty()) {
            binding.firstBtn.setVisibility(View.VISIBLE);
            binding.firstBtn.setText(firstText);
            binding.secondBtn.setVisibility(View.VISIBLE);
            binding.secondBtn.setText(secondText);
            setCancelable(false);
        }

    }
}
