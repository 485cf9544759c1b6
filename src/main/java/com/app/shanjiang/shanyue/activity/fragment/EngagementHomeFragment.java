/*
 * Hosts the engagement section's bottom tab frame in R.id.yue_content and switches children by
 * hiding and showing rather than replacing, so each child keeps its state once added. The home
 * child is made in onCreateView; the message and me children are made on their first tap. The me
 * slot, meFragment, swaps between mainPageFragment and orderCenterFragment through replace(),
 * which OrderCenterFragment reaches as this fragment's FragmentReplaceListener. currentFragment
 * tracks the visible child and receives forwarded activity results.
 */
package com.app.shanjiang.shanyue.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.shanyue.listener.FragmentReplaceListener;

/**
 * 闪约框架：底部 约/消息/我的 三个Tab。"我的"在个人主页和订单中心之间翻转：
 * 再点一次"我的"翻到订单中心，订单中心的返回翻回主页。
 */
public class EngagementHomeFragment extends BaseFragment implements FragmentReplaceListener, View.OnClickListener {

    private View tabHome, tabMessage, tabMe;
    /**
     * The one visible child; showFragment keeps it and the tab highlights in step.
     */
    private Fragment currentFragment;
    private EngagementFragment engagementFragment;
    private RecentContactsFragment messageFragment;
    private MainPageFragment mainPageFragment;
    private OrderCenterFragment orderCenterFragment;
    /**
     * Whichever of mainPageFragment and orderCenterFragment the me tab currently shows.
     */
    private Fragment meFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tabs are built anew in onCreateView, so saved child fragments are not restored
        // under them.
        super.onCreate(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.engagement_home_fragment, container, false);
        tabHome = view.findViewById(R.id.yue_tab_home);
        tabMessage = view.findViewById(R.id.yue_tab_message);
        tabMe = view.findViewById(R.id.yue_tab_me);
        tabHome.setOnClickListener(this);
        tabMessage.setOnClickListener(this);
        tabMe.setOnClickListener(this);
        engagementFragment = new EngagementFragment();
        showFragment(engagementFragment, tabHome);
        return view;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public EngagementFragment getEngagementFragment() {
        return engagementFragment;
    }

    @Override
    public void onClick(View v) {
        if (v == tabHome) {
            showFragment(engagementFragment, tabHome);
        } else if (v == tabMessage) {
            if (messageFragment == null) {
                messageFragment = new RecentContactsFragment();
            }
            showFragment(messageFragment, tabMessage);
        } else if (v == tabMe) {
            if (meFragment == null) {
                mainPageFragment = new MainPageFragment();
                meFragment = mainPageFragment;
            }
            // A tap on the me tab while its fragment is showing flips between profile and order
            // center; from another tab it returns to whichever of the two was shown last.
            if (currentFragment == meFragment) {
                replace();
            } else {
                showFragment(meFragment, tabMe);
            }
        }
    }

    /**
     * 个人主页与订单中心互换
     */
    @Override
    public void replace() {
        // The order center is created once and kept, so flipping back and forth reuses both
        // fragments.
        if (meFragment == mainPageFragment) {
            if (orderCenterFragment == null) {
                orderCenterFragment = new OrderCenterFragment(this);
            }
            meFragment = orderCenterFragment;
        } else {
            meFragment = mainPageFragment;
        }
        showFragment(meFragment, tabMe);
    }

    private void showFragment(Fragment fragment, View tab) {
        // Showing the current child again does nothing, so repeated taps on a tab commit no
        // transaction.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        // A fragment is added once and after that only shown or hidden.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.yue_content, fragment);
        }
        // Allowing state loss lets a tab switch commit even after the host has saved its state;
        // such a switch may not survive recreation.
        ft.commitAllowingStateLoss();
        currentFragment = fragment;
        // Exactly one of the three tab views ends up selected.
        tabHome.setSelected(tab == tabHome);
        tabMessage.setSelected(tab == tabMessage);
        tabMe.setSelected(tab == tabMe);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 个人主页通过 MainActivity.getCurrentFragment() 即本页发起的请求，结果交给当前页
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
