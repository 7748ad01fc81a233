/*
 * Package-private contract of SplashModel: each method starts one request and takes the callback
 * that will receive its reply.
 */
package ir.bridatix.naslno.UI.Activities.Splash.Model;

import ir.bridatix.naslno.MasterPOJO.DeviceSM;
import ir.bridatix.naslno.MasterPOJO.UpdateSM;
import ir.bridatix.naslno.UI.Activities.Splash.presenter.SplashPresenterCallback;

interface SplashModelInterface {
    void checkUpdate(UpdateSM sm, SplashPresenterCallback presenterInterface);

    void getGUID(DeviceSM sm, SplashPresenterCallback presenterInterface);

    void registerGCM(SplashPresenterCallback presenterInterface);
}
