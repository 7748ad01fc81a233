/*
 * Drives the phone-number login. login validates the mobile field, checks connectivity, stores the
 * formatted number in UserPrefs and asks LoginRepository to send a code. requestCode then sends
 * that stored number with the entered code. The repository answers through onLoginResponse,
 * onVerifyResponse or onResult, and each answer becomes a dialog, toast or navigation on the
 * LoginViewListener. login must run before requestCode, because the number is only read back from
 * UserPrefs.
 */
package ir.bridatix.naslno.UI.Activities.Login.Presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.Components.CustomButtonLoading;
import ir.bridatix.naslno.Components.CustomEditText;
import ir.bridatix.naslno.MasterPOJO.LoginSM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Activities.Login.Model.LoginRepository;
import ir.bridatix.naslno.UI.Activities.Login.View.LoginViewListener;
import ir.bridatix.naslno.Utils.AnalyticsTracker;
import ir.bridatix.naslno.Utils.InputValidator;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.Utils.ValueFormatter;
import ir.bridatix.naslno.base.ApiResult;
import ir.bridatix.naslno.navigation.UserPrefs;

public class LoginPresenter implements LoginPresenterInterface {

    private LoginViewListener view;
    private LoginRepository repository;
    private Context context;


    public LoginPresenter(Context context, LoginViewListener view) {
        this.context = context;
        this.view = view;
        repository = new LoginRepository();
    }

    public void login(CustomButtonLoading button,CustomEditText edt) {
        // A number that fails validation ends the call here, with no request and no dialog from
        // this method.
        if (InputValidator.validateMobile(edt)){
            if (NetworkUtils.getInstance().isConnected()){
                button.startLoading();
                // The number is saved before the request so that requestCode can reuse it without
                // reading the field again.
                UserPrefs.getInstance().setMobile((String) ValueFormatter.getInstance().format(edt.getInput(),1));
                repository.requestLogin(new LoginSM(UserPrefs.getInstance().getMobile()),this);
            }else {
                view.showDialog();
            }
        }
    }

    public void requestCode(String code) {
        if (NetworkUtils.getInstance().isConnected()){
            repository.requestVerification(new LoginSM(UserPrefs.getInstance().getMobile(), code),this);
        }else {
            view.showDialog();
        }
    }

    @Override
    public void onResult(ApiResult result, String error) {
        view.showToast(error);
    }

    @Override
    public void onLoginResponse(JsonObject data, String message) {
        // Status 2 or 3 counts as a sent code and opens the OTP dialog; any other status shows a
        // fixed toast.
        if (data.get("Status").getAsInt()==2 || data.get("Status").getAsInt()==3){
            AnalyticsTracker.getInstance().trackRegistered(context);
            view.showOtpDialog();
        }else {
            view.showToast("برای ارسال مجدد شماره تلفن 5 دقیقه صبر نمایید");
        }

    }

    @Override
    public void onVerifyResponse(JsonObject data, String message) {
        // The same status codes mean success here; 4 means a wrong code, and any other value shows
        // the tryAgain string.
        if (data.get("Status").getAsInt()==2 || data.get("Status").getAsInt()==3){
            UserPrefs.getInstance().setName(data.get("UserInfo").getAsJsonObject().get("Token").getAsJsonObject().get("access_token").getAsString());
            UserPrefs.getInstance().setEmail(data.get("UserInfo").getAsJsonObject().get("Token").getAsJsonObject().get("token_type").getAsString());
            AnalyticsTracker.getInstance().trackVerified(context);
            view.navigateToMain();
        }else if (data.get("Status").getAsInt()==4){
            view.showToast("کد وارد شده اشتباه می\u200cباشد");
        } else {
            view.showToast(context.getString(R.string.tryAgain));
        }
    }
}
