/*
 * Shows a contact list for one contact type, built from an inflated data-binding layout and a
 * FollowContactViewModel that loads the data. onCreateView reads the type back from the arguments,
 * so both constructors lead to the same setup. It then wires list clicks and the side letter bar
 * and registers for events. A tapped row opens that user's detail page, a side-bar touch moves the
 * list to a position, and an event with code 65537 makes the view model reload until onDestroy
 * unregisters the fragment.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityContactsBinding;
import com.app.shanjiang.databinding.ActivityMyContactsBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.shanyue.activity.ContactListActitivty;
import com.app.shanjiang.shanyue.activity.YueUserDetailActivity;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventBusUtils;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.viewmodel.FollowContactViewModel;
import com.app.shanjiang.sortview.SideBar;
import com.app.shanjiang.sortview.SortModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注/最近沟通Fragment
 */
public class FollowContactFragment extends BaseFragment implements AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {

    private ActivityMyContactsBinding binding;

    private FollowContactViewModel viewModel;

    /**
     * Set by the two-argument constructor but overwritten in onCreateView from the arguments,
     * which are what survive recreation by the system.
     */
    private ContactListActitivty.ContactType contactType;
    private ActivityContactsBinding contactsBinding;

    /**
     * Used by the system when it recreates the fragment; the contact type comes back from the
     * arguments.
     */
    public FollowContactFragment(){
    }

    /**
     * The fragment keeps the given contact type and the outer activity's binding; only the type
     * is kept in the arguments as well.
     */
    public FollowContactFragment(ContactListActitivty.ContactType contactType, ActivityContactsBinding contactsBinding){
        this.contactType = contactType;
        this.contactsBinding = contactsBinding;
        // Storing the type in the arguments is what lets the no-argument constructor path rebuild
        // the same list later.
        Bundle arguments = new Bundle();
        arguments.putSerializable("contactType", contactType);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments to be present; an instance made with the no-argument constructor and
        // never given arguments gets null here and fails with a NullPointerException.
        contactType = (ContactListActitivty.ContactType) getArguments().getSerializable("contactType");
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_my_contacts, container, false);
        viewModel = new FollowContactViewModel(binding, contactType);
        binding.setViewModel(viewModel); // binding设置Model
        binding.executePendingBindings();
        initListener();
        EventBusUtils.register(this);
        return binding.getRoot();
    }

    private void initListener() {
        // Section headers stay pinned at the top while scrolling, and rows are drawn underneath
        // the pinned header.
        binding.contactListView.setDrawingListUnderStickyHeader(true);
        binding.contactListView.setAreHeadersSticky(true);
        binding.contactListView.setOnItemClickListener(this); // 设置listview的item点击事件
        binding.keySidebar.setOnTouchingLetterChangedListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followRefreshEventBus(Event event) {
        // Any other event code is ignored; only this code triggers a reload of the contact data.
        if (65537 == event.getEventCode()) {//关注列表刷新
            viewModel.loadContactsData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //这里要利用adapter.getItem(position)来获取当前position所对应的对象
        SortModel sortModel = (SortModel) parent.getAdapter().getItem(position);
        if(sortModel != null ){
            // Only the row's id and name are copied into the new user bean, so the detail page
            // receives nothing else from this list.
            UserInfoBean user = new UserInfoBean();
            user.setUid(sortModel.getId());
            user.setNickName(sortModel.getName());
            YueUserDetailActivity.start(binding.getRoot().getContext(), user);
        }
    }

    @Override
    public void onTouchingLetterChanged(String whichLetter) {
        // The side bar's string is parsed as a decimal list position, so a non-numeric string
        // throws NumberFormatException here.
        binding.contactListView.setSelection(Integer.parseInt(whichLetter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
