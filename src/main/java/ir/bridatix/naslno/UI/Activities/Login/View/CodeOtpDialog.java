/*
 * Dialog for entering a four-character verification code. Constructing it displays it, and
 * onCreate then inflates the layout, listens for codes rebroadcast from SmsReceiver and starts a
 * two-minute countdown. Confirm passes a complete code to the listener and shows loading until
 * resetInput is called. Try-again asks the listener to resend and restarts the countdown.
 */
package ir.bridatix.naslno.UI.Activities.Login.View;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.databinding.DialogCodeOtpBinding;
import ir.bridatix.naslno.navigation.AppConfig;

import java.util.concurrent.TimeUnit;

class CodeOtpDialog extends Dialog implements TextWatcher, View.OnClickListener {

    private DialogCodeOtpBinding binding;
    private LoginViewListener listener;
    private BroadcastReceiver smsReceiver;
    private Context context;

    CodeOtpDialog(Context context, LoginViewListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Created before show() because onCreate registers it; it writes into binding, which
        // exists only after onCreate.
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                binding.codeEdt.setInput(intent.getStringExtra("code"));
            }
        };
        // Calling show() here means creating the dialog also displays it; onCreate runs during
        // this first show.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_code_otp, null, true);

        setContentView(binding.getRoot());
        setCancelable(true);

        if (getWindow() != null) {
            // A transparent window, so only the layout's own background is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 90% of AppConfig.screenWidth, e.g. 1080 px gives 972 px; height wraps the
            // content.
            getWindow().setLayout((int) (AppConfig.screenWidth * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SmsReceiver");
        // Uses the action string that SmsReceiver broadcasts, with the context given to the
        // constructor.
        LocalBroadcastManager.getInstance(context).registerReceiver(smsReceiver, intentFilter);

        startCountDown();

        binding.codeEdt.getEditText().addTextChangedListener(this);
        binding.tryAgainTv.setOnClickListener(this);
        binding.confirmACBtn.setOnClickListener(this);
    }

    // Does not store the listener; only unregisters the SMS receiver and resets the button.
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(smsReceiver);
        resetInput();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (binding.codeEdt.getInput().trim().length() > 0)
            binding.codeEdt.clearInput();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.confirmACBtn:
                // The code must be exactly four characters; otherwise an error is shown on the
                // field and nothing is sent.
                if (binding.codeEdt.getInput().length() == 4) {
                    // Loading stays on until resetInput is called, which LoginView does when a
                    // toast is shown.
                    binding.confirmACBtn.startLoading();
                    listener.verifyCode(binding.codeEdt.getInput());
                } else
                    binding.codeEdt.setError("لطفا کد را کامل وارد نمایید");

                break;

            // Only reachable after a countdown finishes, because startCountDown hides this view
            // until onFinish.
            case R.id.tryAgainTv:
                listener.resendCode();
                startCountDown();
                break;
        }
    }

    private void startCountDown() {
        binding.tryAgainTv.setVisibility(View.INVISIBLE);
        // 2 * 60 * 1000 = 120000 ms total, ticking once per second.
        new CountDownTimer(2 * 60 * 1000, 1000) {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes plus the remaining seconds, unpadded: 95000 ms gives "1 : 35" and 65000
                // ms gives "1 : 5".
                binding.countDownTv.setText(String.format("%d : %d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES
                                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // The resend option reappears and the timer text is replaced with the countDown
                // string.
                binding.tryAgainTv.setVisibility(View.VISIBLE);
                binding.countDownTv.setText(context.getString(R.string.countDown));
            }
        }.start();
    }

    /**
     * Ends the confirm button's loading state so the user can try again.
     */
    void resetInput() {
        binding.confirmACBtn.stopLoading();
    }
}
