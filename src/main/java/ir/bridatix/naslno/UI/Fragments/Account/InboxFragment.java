/*
 * Hosts the inbox screen. When its view is created it builds an InboxPresenter and asks it to
 * fetch messages. It then reacts to the presenter's callbacks by filling the RecyclerView, showing
 * an empty state, or showing a connection dialog or an alert. Taps from InboxAdapter come back
 * through onItemAction, which opens a link, starts an SMS or requests credit, depending on the
 * message type.
 */
package ir.bridatix.naslno.UI.Fragments.Account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.bridatix.naslno.MasterPOJO.InboxM;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.inbox.presenter.InboxPresenter;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.InboxFragmentBinding;

import java.util.ArrayList;

public class InboxFragment extends BaseFragment implements InboxView{
    InboxFragmentBinding binding;
    InboxPresenter presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.fragment_inbox, container, false);
        initViews();
        // Called directly here, after initViews, so the presenter exists and the fetch starts as
        // soon as the view is built.
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public void showDialog() {
        new InternetWarningDialog(context) ;
    }

    @Override
    public void showToast(String message) {
        new AlertView(context,message,0);
    }

    @Override
    public void showErrorToast(String errorMessage) {

        // The same alert as showToast, except that 2 is passed as the third AlertView argument
        // instead of 0.
        new AlertView(context,errorMessage,2);
    }
    @Override
    public void showInboxList(ArrayList<InboxM> inboxModels) {
        // Builds a new adapter for each result, sized from screenWidth, with this fragment as the
        // click listener; stopping the skeleton reveals the list.
        binding.inboxRv.setAdapter(new InboxAdapter(context, inboxModels, screenWidth, this));
        binding.skeletonRoot.setShowSkeleton(false);
        binding.skeletonRoot.finishAnimation();
    }

    @Override
    public void showEmpty() {
        // Hides the list and shows the no-value text; the skeleton is stopped the same way as in
        // showInboxList.
        binding.inboxRv.setVisibility(View.GONE);
        binding.noValueTv.setVisibility(View.VISIBLE);
        binding.skeletonRoot.setShowSkeleton(false);
        binding.skeletonRoot.finishAnimation();
    }

    @Override
    public void onItemAction(short type, String url, String body, String number) {

        // Types 2 and 4 open url in a viewer, 3 and 5 open an SMS composer addressed to number
        // with body prefilled, 7 asks the presenter for credit, and any other type does nothing.
        switch (type){
            case 2:
            case 4:
                context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                break;
            case 3:
            case 5:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + number)).putExtra("sms_body", body));
                break;
            case 7:
                presenter.requestCredit();
                break;
        }
    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        // Must come before fetchInbox and before any tap of type 7, both of which use presenter.
        presenter=new InboxPresenter(getContext(),this);
        setupToolbar(1,getString(R.string.inbox));
        presenter.fetchInbox();

    }

}
