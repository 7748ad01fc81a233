/*
 * Callbacks the splash presenter uses to drive the screen after update and GUID requests.
 */
package ir.bridatix.naslno.UI.Activities.Splash.View;

import ir.bridatix.naslno.base.MessageListener;

public interface SplashView extends MessageListener {

    void showErrorRetryUpdate(String message);

    void openUrl(String url);

    void continueToApp();

    void navigateToNextScreen();
}
