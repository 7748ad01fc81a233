/*
 * Connects the home view to HomeModel. loadContent asks the model to load only when a connection
 * exists, and otherwise shows the offline dialog. The model reports back through this object,
 * either with JSON that is parsed into HomeContentM for the view, or with a message shown as a
 * toast.
 */
package ir.bridatix.naslno.UI.Fragments.Home.presenter;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.UI.Fragments.Home.Model.HomeModel;
import ir.bridatix.naslno.UI.Fragments.Home.Model.POJO.HomeContentM;
import ir.bridatix.naslno.UI.Fragments.Home.view.HomeView;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

public class HomePresenter implements HomeContract {

    private Context context;
    private HomeView view;
    private HomeModel model;

    public HomePresenter(Context context, HomeView view) {
        this.context = context;
        this.view = view;
        this.model = new HomeModel();
    }

    public void loadContent() {
        if (NetworkUtils.getInstance().isConnected()) {
            model.loadHomeContent(this);
        } else {
            this.view.showDialog();
        }
    }

    @Override
    public void onResult(ApiResult result, String message) {
        this.view.showToast(message);
    }

    @Override
    public void showHomeJson(JsonObject json) {
        // Lenient Gson accepts JSON that strict parsing rejects; the object is written back to a
        // string and then parsed into the POJO.
        HomeContentM homeContent = new GsonBuilder().setLenient().create().fromJson(json.toString(), HomeContentM.class);
        this.view.showHomeContent(homeContent);
    }
}
