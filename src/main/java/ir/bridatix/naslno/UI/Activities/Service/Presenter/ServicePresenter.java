/*
 * Loads the services of a category for ServiceView. loadServices checks connectivity and asks
 * ServiceModel for them, and the model calls back onServicesLoaded or onResult. The "Services"
 * array is parsed into ServiceM objects for the view; a failure shows its error text as a toast.
 */
package ir.bridatix.naslno.UI.Activities.Service.Presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.bridatix.naslno.MasterPOJO.ServiceM;
import ir.bridatix.naslno.UI.Activities.Service.Model.POJO.ServiceSM;
import ir.bridatix.naslno.UI.Activities.Service.Model.ServiceModel;
import ir.bridatix.naslno.UI.Activities.Service.View.ServiceViewInterface;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class ServicePresenter implements ServicePresenterInterface {

    private Context context;
    private ServiceViewInterface view;
    private ServiceModel model;

    public ServicePresenter(Context context, ServiceViewInterface view){
        this.context = context;
        this.view = view;
        model = new ServiceModel();
    }

    public void loadServices(String idCategory){
        // Offline, no request is sent; the view shows its connection dialog instead.
        if (NetworkUtils.getInstance().isConnected())
            model.requestServices(new ServiceSM(idCategory), this);
        else
            view.showDialog();
    }

    @Override
    public void onResult(ApiResult result, String error) {
        view.showToast(error);
    }

    @Override
    public void onServicesLoaded(JsonObject data, String message) {
        // A lenient Gson reads the array as a List of ServiceM, which Gson builds as an ArrayList,
        // so an empty array yields an empty list.
        ArrayList<ServiceM> serviceArrayList = new GsonBuilder().setLenient().create().fromJson(data.get("Services").getAsJsonArray(), new TypeToken<List<ServiceM>>(){}.getType());
        view.showServices(serviceArrayList);
    }
}
