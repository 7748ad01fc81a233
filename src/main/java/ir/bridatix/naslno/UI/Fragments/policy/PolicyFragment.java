/*
 * Shows the policy page in a WebView under a toolbar titled with the policy string. onCreateView
 * inflates the shared web-view layout, runs initViews and then onDataReady. onDataReady sets the
 * toolbar and loads a fixed policy address into the WebView.
 */
package ir.bridatix.naslno.UI.Fragments.policy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.GeneralWebViewFragmentBinding;

public class PolicyFragment extends BaseFragment {
    private GeneralWebViewFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.fragment_general_web_view, container, false);
        initViews();
        onDataReady();
        return binding.getRoot();

    }

    @Override
    public void onDataReady() {
        super.onDataReady();
        setupToolbar(1,getString(R.string.policy));
        // A plain WebViewClient keeps link navigation inside this WebView rather than passing it
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl("http://www.company.example/mobile/policy");

    }
}
