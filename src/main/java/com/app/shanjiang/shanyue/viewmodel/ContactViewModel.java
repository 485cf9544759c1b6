/*
 * Builds a contacts screen made of five tabs. The titles come from the contacts_type string array.
 * One fragment is created for each contact type: follow, recent, watched, fans and black, and each
 * fragment gets the shared binding. The fragments and titles are given to a TabAdapter on the
 * binding's view pager, and the sliding tab layout is linked to that pager. If a contact type was
 * requested, the pager then moves to the matching tab.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityContactsBinding;
import com.app.shanjiang.shanyue.activity.ContactListActitivty;
import com.app.shanjiang.shanyue.activity.fragment.FollowContactFragment;
import com.app.shanjiang.shanyue.activity.fragment.WatchedContactFragment;
import com.app.shanjiang.shanyue.adapter.TabAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ContactViewModel extends BaseViewModel {
    private Context mContext;
    private ActivityContactsBinding binding;

    public ContactViewModel(ActivityContactsBinding binding, FragmentManager fragmentManager, ContactListActitivty.ContactType selectTp) {
        this.binding = binding;
        // The context comes from the binding's root view, so the binding must be stored before
        // initView runs, because initView reads both fields.
        mContext = binding.getRoot().getContext();
        initView(fragmentManager, selectTp);
    }

    private void initView(FragmentManager fragmentManager, ContactListActitivty.ContactType selectTp) {
        // The titles are copied into a list of the same length. That list is passed to the adapter
        // together with the fragment list, so the order of the titles should match the order in
        // which fragments are added below.
        String[] concactsTitles = mContext.getResources().getStringArray(R.array.contacts_type);
        List<String> tobBarList = new ArrayList<>(concactsTitles.length);
        for (String value : concactsTitles) {
            tobBarList.add(value);
        }
        //设置TabLayout
        List<Fragment> fragmentList = new ArrayList<>();
        // The order of these add calls sets each tab's pager index (follow 0, recent 1, watched 2,
        // fans 3, black 4), and selectedTab relies on that mapping.
        FollowContactFragment followFragment = new FollowContactFragment(ContactListActitivty.ContactType.FLLOW, binding);
        fragmentList.add(followFragment);
        WatchedContactFragment contactFragment = new WatchedContactFragment(ContactListActitivty.ContactType.RECENT, binding);
        fragmentList.add(contactFragment);
        WatchedContactFragment watchedFragment = new WatchedContactFragment(ContactListActitivty.ContactType.WATCHED, binding);
        fragmentList.add(watchedFragment);
        FollowContactFragment fansFragment = new FollowContactFragment(ContactListActitivty.ContactType.FANS, binding);
        fragmentList.add(fansFragment);
        WatchedContactFragment blackFragment = new WatchedContactFragment(ContactListActitivty.ContactType.BLACK, binding);
        fragmentList.add(blackFragment);
        TabAdapter mAdapter = new TabAdapter(fragmentManager, fragmentList, tobBarList);
        binding.viewPager.setAdapter(mAdapter);
        ((SlidingTabLayout) binding.getRoot().findViewById(R.id.contacts_tab_layout)).setViewPager(binding.viewPager);
        //设置跳转到指定tab
        if (selectTp != null) {
            // With a null type the pager stays on its default first page, which is the follow tab.
            selectedTab(selectTp);
        }
    }


    /**
     * 实现跳转到指定tab
     */
    private void selectedTab(ContactListActitivty.ContactType selectTp) {
        // These indices repeat the order of fragmentList in initView, so reordering the fragments
        // means updating this chain too. A type not listed here leaves the current page unchanged.
        if (selectTp == ContactListActitivty.ContactType.FLLOW) {
            binding.viewPager.setCurrentItem(0);
        } else if (selectTp == ContactListActitivty.ContactType.RECENT) {
            binding.viewPager.setCurrentItem(1);
        } else if (selectTp == ContactListActitivty.ContactType.WATCHED) {
            binding.viewPager.setCurrentItem(2);
        } else if (selectTp == ContactListActitivty.ContactType.FANS) {
            binding.viewPager.setCurrentItem(3);
        } else if (selectTp == ContactListActitivty.ContactType.BLACK) {
            binding.viewPager.setCurrentItem(4);
        }
    }

}
