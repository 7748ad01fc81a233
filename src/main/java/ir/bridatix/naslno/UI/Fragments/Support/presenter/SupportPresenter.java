/*
 * Connects the support screen to SupportModel. sendReport submits only when NetworkUtils reports a
 * connection; otherwise it asks the view for the connectivity dialog. The model's callbacks come
 * back here and are turned into messages on the view.
 */
package ir.bridatix.naslno.UI.Fragments.Support.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Support.Model.POJO.SupportMS;
import ir.bridatix.naslno.UI.Fragments.Support.Model.SupportModel;
import ir.bridatix.naslno.UI.Fragments.Support.view.SupportFragmentView;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

public class SupportPresenter implements SupportView {
    private SupportModel model;
    private Context context;
    private SupportFragmentView view;

    public SupportPresenter(Context context, SupportFragmentView view) {
        this.context = context;
        this.view = view;
        this.model = new SupportModel();
    }

    public void sendReport(SupportMS data) {
        if (NetworkUtils.getInstance().isConnected())
            model.submit(data, this);
        else view.showDialog();
    }

    @Override
    public void onResult(ApiResult result, String message) {
        view.showToast(message);
    }

    @Override
    public void onResponse(JsonObject response, String message) {
        // The reply's Result field decides the outcome. A value of 1 shows the successReport
        // string through showErrorToast, and any other value shows serverError through showToast.
        if (response.get("Result").getAsInt() == 1)
            view.showErrorToast(context.getString(R.string.successReport));
        else {
            view.showToast(context.getString(R.string.serverError));
        }
    }
}
