/*
 * Home frame with three bottom tabs. Each tab's fragment is created on first use and added under
 * its class name as tag; after that it is only hidden or shown, so one instance per tab stays
 * alive. For its lifetime the activity is registered with MainApp's order-size listeners, and it
 * mirrors MainApp.hasNoPay in a dot on the me tab on every resume and on each change notice.
 * Opening the yue tab also asks IssuedYueTab whether that feature is enabled, and if it is not,
 * shows a verification dialog.
 */
package com.app.shanjiang.main.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.main.BaseFragmentActivity;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MeFragment;
import com.app.shanjiang.shanyue.activity.fragment.EngagementHomeFragment;
import com.app.shanjiang.shanyue.activity.fragment.VerificationDialogFragment;
import com.app.shanjiang.shanyue.model.IssuedTabBean;
import com.app.shanjiang.shanyue.user.IssuedCallback;
import com.app.shanjiang.shanyue.user.IssuedYueTab;

/**
 * 首页框架：底部三个 Tab —— 商城首页 GoodsFragment、闪约 EngagementHomeFragment、我的 MeFragment。
 * 有待付款订单时"我的"上显示红点。
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, MainApp.OnOrderListSizeChangeListener {
	/**
	 * Copy of MainApp's flag, refreshed in onResume and onOrderListSizeChange.
	 */
	public boolean hasNoPay;
	private Fragment currentFragment;
	private GoodsFragment goodsFragment;
	private EngagementHomeFragment engagementHomeFragment;
	private MeFragment meFragment;
	private View tabHome, tabYue, tabMe, meDot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tabHome = findViewById(R.id.tab_home);
		tabYue = findViewById(R.id.tab_yue);
		tabMe = findViewById(R.id.tab_me);
		meDot = findViewById(R.id.tab_me_dot);
		tabHome.setOnClickListener(this);
		tabYue.setOnClickListener(this);
		tabMe.setOnClickListener(this);
		// Paired with the removal in onDestroy; without it the app would keep notifying a
		// destroyed activity.
		MainApp.getAppInstance().onChangeLis.add(this);
		// After recreation the fragment manager has already restored the old fragments, so they
		// are found by their class-name tags and all hidden before the home tab is shown; creating
		// new ones would stack duplicates.
		if (savedInstanceState != null) {
			goodsFragment = (GoodsFragment) getSupportFragmentManager().findFragmentByTag(GoodsFragment.class.getName());
			engagementHomeFragment = (EngagementHomeFragment) getSupportFragmentManager().findFragmentByTag(EngagementHomeFragment.class.getName());
			meFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName());
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			for (Fragment f : new Fragment[]{goodsFragment, engagementHomeFragment, meFragment}) {
				if (f != null) {
					ft.hide(f);
				}
			}
			ft.commitAllowingStateLoss();
		}
		// currentFragment is still null here, so the home fragment is shown even when it was
		// restored.
		changeFragmentToHomePage(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从其他页面带 fromPage 回到首页时切到对应的 Tab（只处理一次）
		String fromPage = getIntent().getStringExtra("fromPage");
		if (fromPage != null) {
			// Removed at once so the same intent does not switch tabs again on a later resume.
			getIntent().removeExtra("fromPage");
			if ("frompage_specialList".equals(fromPage) || "frompage_sys_notice".equals(fromPage)) {
				jumpToEngagementHomeFragment();
			} else if ("loginFragment".equals(fromPage)) {
				onClick(tabMe);
			}
		}
		hasNoPay = MainApp.getAppInstance().hasNoPay;
		meDot.setVisibility(hasNoPay ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == tabHome) {
			changeFragmentToHomePage(false);
		} else if (v == tabYue) {
			jumpToEngagementHomeFragment();
		} else if (v == tabMe) {
			if (meFragment == null) {
				meFragment = new MeFragment();
			}
			showFragment(meFragment, tabMe);
		}
	}

	public void changeFragmentToHomePage(boolean refresh) {
		if (goodsFragment == null) {
			goodsFragment = new GoodsFragment();
		} else if (refresh) {
			// Only an existing fragment is refreshed; a new one is just shown.
			goodsFragment.onHeaderRefresh(null);
		}
		showFragment(goodsFragment, tabHome);
	}

	public void jumpToEngagementHomeFragment() {
		if (engagementHomeFragment == null) {
			engagementHomeFragment = new EngagementHomeFragment();
		}
		// The enablement check below runs on every call, even when this tab is already current.
		showFragment(engagementHomeFragment, tabYue);
		// 闪约未对该用户开放时先输入邀请码
		new IssuedYueTab().loadIssuedInfo(this, new IssuedCallback() {
			@Override
			public void callback(IssuedTabBean bean) {
				// Nothing is shown when the reply is missing, the feature is enabled, or a dialog
				// with this tag is already in the framework fragment manager, so repeated taps do
				// not stack dialogs.
				if (bean == null || bean.isEnable() || getFragmentManager().findFragmentByTag(VerificationDialogFragment.TAG) != null) {
					return;
				}
				final VerificationDialogFragment dialog = VerificationDialogFragment.newInstance(bean);
				dialog.setOnSubmitClickListener(new VerificationDialogFragment.OnSubmitClickListener() {
					@Override
					public void execute() {
						dialog.submitCode();
					}
				});
				dialog.show(getFragmentManager(), VerificationDialogFragment.TAG);
			}
		});
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	private void showFragment(Fragment fragment, View tab) {
		// Selecting the current fragment again returns before any transaction.
		if (fragment == currentFragment) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (currentFragment != null) {
			ft.hide(currentFragment);
		}
		if (fragment.isAdded()) {
			ft.show(fragment);
		} else {
			// This class-name tag is what onCreate uses to find the fragment after recreation.
			ft.add(R.id.main_content, fragment, fragment.getClass().getName());
		}
		// Allowing state loss lets a switch made after the state was saved still go through
		// instead of throwing.
		ft.commitAllowingStateLoss();
		currentFragment = fragment;
		tabHome.setSelected(tab == tabHome);
		tabYue.setSelected(tab == tabYue);
		tabMe.setSelected(tab == tabMe);
	}

	@Override
	public void onOrderListSizeChange(int size) {
		hasNoPay = MainApp.getAppInstance().hasNoPay;
		meDot.setVisibility(hasNoPay ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainApp.getAppInstance().onChangeLis.remove(this);
	}
}
