/*
 * Runs the phone-verification step before the profile form: the view model sends the SMS code and
 * checks it, and this fragment passes clicks to it. When the view model invokes the next-page
 * callback, changeFragment swaps PerfectInfoFragment into the host PerfectInfoActivity's container
 * and records it as that activity's current fragment. onDestroy lets the view model release its
 * own resources and hides the keyboard for both input fields.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentPhoneVerifyBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.shanyue.activity.PerfectInfoActivity;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.viewmodel.PhoneVerifyViewModel;
import com.app.shanjiang.tool.Util;
import com.orhanobut.logger.Logger;

public class PhoneVerifyFragment extends BaseFragment implements TitleBarListener, ViewOnClickListener {

    private FragmentPhoneVerifyBinding binding;

    private PhoneVerifyViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_verify, container, false);
        // The view model receives only the binding and works on the bound views.
        viewModel = new PhoneVerifyViewModel(binding);
        binding.setViewModel(viewModel);
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_verify_btn:
                // The profile form replaces this screen only when the view model calls the
                // callback.
                viewModel.submitVerify(new PhoneVerifyViewModel.NextPageViewListener() {
                    @Override
                    public void callNextPagetView() {
                        changeFragment(new PerfectInfoFragment());
                    }
                });
                break;
            case R.id.send_verify_tv:
                // The enabled state of the send text gates repeat sends, so taps on a disabled
                // view are ignored.
                if (binding.sendVerifyTv.isEnabled()) {
                    viewModel.sendSMS();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is null if the view was never created.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        // Any exception from hiding the keyboard, for example when the fragment no longer has an
        // activity, is logged instead of thrown.
        try {
            Util.hidekeyboard(getActivity(), binding.codeEditText);
            Util.hidekeyboard(getActivity(), binding.phoneEditText);
        } catch (Exception e) {
            Logger.e(e.getMessage(), e);
        }
    }

    private void changeFragment(Fragment fragment) {
        ((PerfectInfoActivity) getActivity()).currentFragment = fragment;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.profect_content, fragment);
        // Adding to the back stack lets Back return to the verification step.
        transaction.addToBackStack(null);
        // Allowing state loss keeps the commit from throwing if the callback arrives after the
        // activity saved its state; such a transaction is not kept across a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.verify_label);
    }
}
