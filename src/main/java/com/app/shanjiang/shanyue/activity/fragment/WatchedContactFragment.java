/*
 * Shows the list of watched contacts for a given contact type. Loading and display are handled by
 * a WatchedContactViewModel bound to the inflated layout.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityContactsBinding;
import com.app.shanjiang.databinding.ActivityWatchedContactsBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.shanyue.activity.ContactListActitivty;
import com.app.shanjiang.shanyue.viewmodel.WatchedContactViewModel;

/**
 * 我关注的列表
 */
public class WatchedContactFragment extends BaseFragment {

    private ContactListActitivty.ContactType contactType;

    private ActivityWatchedContactsBinding binding;
    private ActivityContactsBinding contactsBinding;

    /**
     * Used by the system when it recreates the fragment; the contact type comes back from the
     * arguments.
     */
    public WatchedContactFragment(){
    }

    public WatchedContactFragment(ContactListActitivty.ContactType contactType, ActivityContactsBinding contactsBinding){
        this.contactType = contactType;
        this.contactsBinding = contactsBinding;
        Bundle arguments = new Bundle();
        arguments.putSerializable("contactType", contactType);
        // Storing the type in the arguments lets onCreateView get it back no matter which
        // constructor made the instance.
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the arguments rather than the field, so the value survives a system recreation
        // in which the field starts out null.
        contactType = (ContactListActitivty.ContactType) getArguments().getSerializable("contactType");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_watched_contacts, container, false);
        WatchedContactViewModel viewModel = new WatchedContactViewModel(binding,contactType);
        binding.setViewModel(viewModel);
        // Runs the pending bindings at once so the view model is attached before the view is
        // returned.
        binding.executePendingBindings();
        return  binding.getRoot();
    }

}
