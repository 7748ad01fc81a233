/*
 * Support form screen. On creation it builds a SupportPresenter, sets toolbar mode 2, and wires
 * the confirm button plus a text watcher on each of the four inputs. A click hides the keyboard,
 * validates the form with InputValidator, shows loading and sends a SupportMS built from the
 * inputs. Each view callback the presenter can trigger hides that loading before showing its
 * dialog or alert.
 */
package ir.bridatix.naslno.UI.Fragments.Support.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.elririo.AlertView;
import ir.peldetra.InternetWarningDialog;
import ir.bridatix.naslno.R;
import ir.bridatix.naslno.UI.Fragments.Support.Model.POJO.SupportMS;
import ir.bridatix.naslno.UI.Fragments.Support.presenter.SupportPresenter;
import ir.bridatix.naslno.Utils.InputValidator;
import ir.bridatix.naslno.base.BaseFragment;
import ir.bridatix.naslno.databinding.SupportFragmentBinding;
import ir.bridatix.naslno.navigation.Navigator;

public class SupportFragment extends BaseFragment implements SupportFragmentView {
    SupportFragmentBinding binding;
    SupportPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_support, container, false);
        // onDataReady runs right after inflation, so the presenter and listeners are created only
        // once binding is set.
        initViews();
        onDataReady();
        return binding.getRoot();
    }

    @Override
    public void showDialog() {
        hideLoading();
        new InternetWarningDialog(context);
    }

    @Override
    public void showToast(String message) {
        hideLoading();
        // The two alert methods differ only in the last AlertView argument: 0 here and 2 in
        // showErrorToast.
        new AlertView(context, message, 0);
    }

    @Override
    public void showErrorToast(String message) {
        hideLoading();
        new AlertView(context, message, 2);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        Navigator.hideKeyboard(getActivity());
        // Loading is shown only after validation passes, so a rejected form never leaves a loading
        // indicator up.
        if (InputValidator.validateRegisterForm(context, binding.emailEdt, binding.mobileEdt, binding.descEdt, binding.fullNameEdt)) {
            showLoading();
            presenter.sendReport(new SupportMS(context, binding.fullNameEdt.getInput(),
                    binding.mobileEdt.getInput(),
                    binding.emailEdt.getInput(),
                    binding.descEdt.getInput()));
        }
    }


    @Override
    public void onDataReady() {
        super.onDataReady();
        presenter = new SupportPresenter(getContext(), this);
        setupToolbar(2, getString(R.string.support));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // confirmButton is inherited rather than declared here. Each call to onRefresh adds
        // another watcher to every field.
        confirmButton.setOnClickListener(this);
        addWatcher(binding.fullNameEdt.getEditText());
        addWatcher(binding.emailEdt.getEditText());
        addWatcher(binding.mobileEdt.getEditText());
        addWatcher(binding.descEdt.getEditText());
    }

    /**
     * One watcher class is attached to all four fields. afterTextChanged compares the edited
     * EditText by reference to choose that field's rule.
     */
    public void addWatcher(AppCompatEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText == binding.emailEdt.getEditText()) {                                                                                                                            //checking email field for input
                    // For the email, description and full name fields, any non-blank text calls
                    // clearInput on that field.
                    if (binding.emailEdt.getInput().trim().length() > 0)
                        binding.emailEdt.clearInput();
                } else if (editText == binding.mobileEdt.getEditText()) {                                                                                                           //checking phone Number field for input
                    // Phone rule, traced: typing 9 into an empty field gives length 1 without a
                    // leading 0, so the text becomes 09. A first digit of 0 is left alone. At
                    // eleven characters with focus still in the field, focus moves to the
                    // description field. Any other non-blank text calls clearInput.
                    if (binding.mobileEdt.getInput().length() == 1) {
                        if (!binding.mobileEdt.getInput().startsWith("0")) {
                            binding.mobileEdt.setInput("0" + binding.mobileEdt.getInput());
                            // This puts the cursor after the last character, so typing continues
                            // after the inserted 0.
                            binding.mobileEdt.getEditText().setSelection(binding.mobileEdt.getInput().length());
                        }
                    } else if (binding.mobileEdt.getInput().trim().length() == 11 && binding.mobileEdt.hasFocus())
                        binding.descEdt.requestFocus();
                    else if (binding.mobileEdt.getInput().trim().length() > 0)
                        binding.mobileEdt.clearInput();
                } else if (editText == binding.descEdt.getEditText()) {                                                                                                                                 //checking description field for input
                    if (binding.descEdt.getInput().trim().length() > 0)
                        binding.descEdt.clearInput();
                } else if (editText == binding.fullNameEdt.getEditText())                                                                                                             //checking full name Field for input
                    if (binding.fullNameEdt.getInput().trim().length() > 0)
                        binding.fullNameEdt.clearInput();
            }
        });
    }
}
