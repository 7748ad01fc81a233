/*
 * Login screen: the user types a mobile number, and the login button hands the button and field to
 * LoginPresenter. As LoginViewListener, it opens CodeOtpDialog, forwards entered codes to
 * presenter.requestCode, resends by repeating the login click, and on success moves to
 * MainActivity. At setup it also requests the SMS read and receive permissions. Both toast methods
 * stop the loading indicators on the login button and on the open dialog.
 */
package ir.bridatix.naslno.UI.Activities.Login.View;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.peldetra.MessageDialog;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Login.Presenter.LoginPresenter;
import ir.bridatix.naslno.UI.Fragments.View.MainActivity;
import ir.bridatix.naslno.base.BaseActivity;
import ir.bridatix.naslno.databinding.ActivityLoginBinding;
import ir.bridatix.naslno.navigation.Navigator;

public class LoginView extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener, LoginViewListener {

    private LoginPresenter presenter;
    private CodeOtpDialog otpDialog;
    /**
     * Index order matters: requestSmsPermissions checks entries 0 and 1, and grantResults comes
     * back in the same order.
     */
    private String[] permissions = {Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setupViews();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both permissions must be granted; a partial denial or an empty result goes to the else
        // branch.
        if (grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Log.i("Req Code", "" + requestCode);
        } else {
            new MessageDialog(context,
                    getString(R.string.permissionDeniedTitle),
                    getString(R.string.tryAgain),
                    getString(R.string.cancel)) {
                @Override
                public void onFirstClick() {
                    // The dialog's first button asks for the permissions again.
                    requestSmsPermissions();
                }
            };
        }
    }

    @Override
    public void showErrorToast(String msg) {
        super.showErrorToast(msg);
        binding.loginBtn.stopLoading();
        // The dialog is null until the first showOtpDialog.
        if (otpDialog != null)
            otpDialog.resetInput();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        binding.loginBtn.stopLoading();
        if (otpDialog != null)
            otpDialog.resetInput();
    }

    public void requestSmsPermissions() {
        // Runtime permission checks exist only from API 23; on older versions nothing is requested
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (ActivityCompat.checkSelfPermission(context, permissions[0]) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(context, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                    // Asks only when at least one permission is missing; 2 is the request code
                    // that onRequestPermissionsResult receives.
                    ActivityCompat.requestPermissions(this, permissions, 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showOtpDialog() {
        binding.loginBtn.stopLoading();
        // An open dialog is reused, so a repeat call only stops the login loading; a closed one is
        // replaced, and its constructor shows it.
        if (otpDialog == null)
            otpDialog = new CodeOtpDialog(context, this);
        else if (!otpDialog.isShowing()){
            otpDialog = new CodeOtpDialog(context, this);
        }
    }

    @Override
    public void verifyCode(String code) {
        presenter.requestCode(code);
    }

    @Override
    public void navigateToMain() {
        // Relies on showOtpDialog having created the dialog before verification succeeds.
        otpDialog.dismiss();
        // NEW_TASK with CLEAR_TASK clears the existing task, so back does not return to login.
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void resendCode() {
        // Repeats the login flow with the current number, including hiding the keyboard.
        binding.loginBtn.performClick();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Ensures the phone number always starts with a leading zero.
        if (binding.mobileEdt.getInput().trim().length() >= 1 && !binding.mobileEdt.getInput().startsWith("0")) {
            // Example: typing "9" gives "09", and the cursor is moved to the end so typing
            // continues after the digit.
            binding.mobileEdt.setInput(("0" + binding.mobileEdt.getInput()));
            binding.mobileEdt.getEditText().setSelection(binding.mobileEdt.getInput().length());
        } else if (binding.mobileEdt.getInput().trim().length() == 11)
            Navigator.hideKeyboard(this);
        else if (binding.mobileEdt.getInput().trim().length() > 0)
            binding.mobileEdt.clearInput();
    }

    /**
     * Returning true marks the Go action as handled.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The Go editor action acts like tapping login. Returning false for others leaves default
        // handling in place.
        if (i == EditorInfo.IME_ACTION_GO) {
            binding.loginBtn.performClick();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.loginBtn:
                Navigator.hideKeyboard(this);
                presenter.login(binding.loginBtn, binding.mobileEdt);
                break;
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The presenter must exist before any click reaches onClick; permissions are requested
        // right after.
        presenter = new LoginPresenter(context, this);
        requestSmsPermissions();
    }

    @Override
    public void onViewsReady() {
        binding.loginBtn.setOnClickListener(this);
        binding.mobileEdt.getEditText().addTextChangedListener(this);
        binding.mobileEdt.getEditText().setOnEditorActionListener(this);
    }
}
