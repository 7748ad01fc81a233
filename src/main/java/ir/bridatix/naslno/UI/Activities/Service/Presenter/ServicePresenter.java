package ir.bridatix.naslno.UI.Activities.Service.Presenter;

import android.content.Context;

import com.google.gson.c.a_2;
import com.google.gson.g;
import com.google.gson.n;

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
        // Offline, no request is made and the connection dialog is shown.
        if (NetworkUtils.getInstance().isConnected())
            model.requestServices(new ServiceSM(idCategory), this);
        else
            view.showDialog();
    }

    @Override
    public void onResult(ApiResult code, String error) {
        view.showToast(error);
    }

    @Override
    public void onServicesLoaded(n data, String message) {
        // Converts the "Services" entry of the response into the list the view shows.
        ArrayList<ServiceM> serviceArrayList = new g().a().b().a(data.a("Services").o(), new a_2<List<ServiceM>>(){}.b());
        view.showServices(serviceArrayList);
    }
}
