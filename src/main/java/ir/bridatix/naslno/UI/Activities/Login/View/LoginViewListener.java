/*
 * Login-screen callbacks implemented by LoginView; CodeOtpDialog calls verifyCode and resendCode.
 */
package ir.bridatix.naslno.UI.Activities.Login.View;

import ir.bridatix.naslno.base.MessageListener;

public interface LoginViewListener extends MessageListener {
    void verifyCode(String code);

    void showOtpDialog();

    void navigateToMain();

    void resendCode();
}
