/*
 * Sits between InboxFragment and InboxRemote. It checks connectivity before each request and hands
 * itself to the remote as the response listener. It then turns the replies into view calls: the
 * inbox reply is parsed into InboxM objects and shown as a list or as the empty state, while a
 * credit reply or a failure becomes an alert.
 */
package ir.bridatix.naslno.UI.Fragments.inbox.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import ir.bridatix.naslno.MasterPOJO.InboxM;
import ir.bridatix.naslno.UI.Fragments.inbox.remote.InboxRemote;
import ir.bridatix.naslno.UI.Fragments.Account.InboxView;
import ir.bridatix.naslno.Utils.NetworkUtils;
import ir.bridatix.naslno.base.ApiResult;

import java.util.ArrayList;
import java.util.List;

public class InboxPresenter implements InboxResponseListener {
    private Context context;
    private InboxView view;
    private InboxRemote remote;
    public InboxPresenter(Context context, InboxView view) {
        this.context = context;
        this.view = view;
        remote=new InboxRemote();
    }

    public void fetchInbox() {
        // With no Wi-Fi or mobile network no request is sent and the view shows its dialog
        // instead; requestCredit follows the same rule.
        if (NetworkUtils.getInstance().isConnected()) {
            remote.requestInbox(this);
        } else {

            view.showDialog();
        }
    }

    public void requestCredit() {
        if (NetworkUtils.getInstance().isConnected()) {
            remote.requestCredit(this);
        } else {

            view.showDialog();
        }
    }

    @Override
    public void onResult(ApiResult apiResult, String errorMessage) {
        view.showToast(errorMessage);
    }

    @Override
    public void onInboxLoaded(JsonObject result, String message) {
        // A lenient Gson reads the reply's GcmMessages array into InboxM objects; an empty array
        // leads to showEmpty instead of a list.
        ArrayList<InboxM> inboxList = new com.google.gson.GsonBuilder().setLenient().create().fromJson(result.get("GcmMessages").getAsJsonArray(), new TypeToken<List<InboxM>>() {
        }.getType());
        if (inboxList.size() > 0) {
            view.showInboxList(inboxList);
        } else {
            view.showEmpty();
        }
    }

    @Override
    public void onActionResult(JsonObject result, String errorMessage) {
        // Uses the reply's Result field as the alert text.
        view.showErrorToast(result.get("Result").getAsString());
    }
}
