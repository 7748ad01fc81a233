/*
 * Connects the profile screen to SignOutModel: signOut checks connectivity, then either asks the
 * model to call the server or shows the offline dialog. The model's replies become a toast or a
 * logout on the screen.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Profile.Model.SignOutModel;
import ir.bridatix.naslno.UI.Fragments.Profile.view.ProfileScreen;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

public class ProfilePresenter implements ProfileView {
    private Context context;
    private SignOutModel model;
    private ProfileScreen view;

    public ProfilePresenter(Context context, ProfileScreen view) {
        this.context = context;
        this.view = view;
        // One model per presenter; it keeps the last callback passed to its signOut.
        model = new SignOutModel();
    }


    /**
     * With no connection no request is made and the screen shows its warning dialog instead.
     */
    public void signOut() {
        if (NetworkUtils.getInstance().isConnected())
            model.signOut(this);
        else
            view.showDialog();
    }
    @Override
    public void onResult(ApiResult result, String message) {
        view.showToast(message);
    }

    @Override
    public void onSignOutResponse(JsonObject response, String message) {
        // Logs out only when IsSuccess is true. Otherwise the screen shows the server error.
        if(response.get("IsSuccess").getAsBoolean()){
            view.logout();
        } else
            view.showToast(context.getString(R.string.serverError));

    }
}
