/*
 * Builds the order screen's tab strip and view pager. It picks a set of tab labels by source type,
 * creates one MyOrderFragment per order status, and hands the fragments and labels to an
 * OrderTabAdapter. It then opens the tab that matches the requested order type. All of this runs
 * once, inside the constructor, so the binding and fragment manager must be ready when the view
 * model is built.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMyorderBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.shanyue.activity.fragment.MyOrderFragment;
import com.app.shanjiang.shanyue.adapter.OrderTabAdapter;
import com.app.shanjiang.shanyue.order.OrderStatus;
import com.app.shanjiang.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderViewModel extends BaseViewModel {
    private Fragment allFragment;
    private Fragment waitPayFragment;
    private Fragment waitAssignFragment;
    private Fragment waitServiceFragment;
    private Fragment ongoingFragment;
    private Fragment completedFragment;
    private Fragment refunedFragment;
    private String sourceType;
    private String orderType;
    private FragmentManager fragmentManager;
    private ActivityMyorderBinding myOrderBinding;

    public MyOrderViewModel(ActivityMyorderBinding myOrderBinding, FragmentManager fragmentManager, String orderType,
                            String sourceType) {

        this.myOrderBinding = myOrderBinding;
        this.fragmentManager = fragmentManager;
        this.orderType = orderType;
        this.sourceType = sourceType;

        initTable();
    }

    private void initTable() {
        String[] tips = null;
        // An empty sourceType or the USER code "1" selects the user labels. Any other value, such
        // as the BABY code "0", selects the other label set.
        if (StringUtils.isEmpty(sourceType) || sourceType.equals(OrderUserEnum.USER.getOrderUser())) {
            tips = MainApp.getAppInstance().getResources().getStringArray(R.array.order_status_by_user);
        } else {
            tips = MainApp.getAppInstance().getResources().getStringArray(R.array.order_status_by_baby);
        }

        List<Fragment> fragments = new ArrayList<>();
        for (String tip : tips) {
            // One tab is added per label before the pager is attached.
            myOrderBinding.orderTabLayout.addTab(myOrderBinding.orderTabLayout.newTab().setText(tip));
        }
        allFragment = new MyOrderFragment(OrderStatus.ALL.getOrderType(), sourceType);
        // The wait-pay page exists only for the user view. So the user list holds seven fragments
        // and the other list holds six, in the order they are added below.
        if (StringUtils.isEmpty(sourceType) || sourceType.equals(OrderUserEnum.USER.getOrderUser())) {
            waitPayFragment = new MyOrderFragment(OrderStatus.WAIT_PAY.getOrderType(), sourceType);
        }
        waitAssignFragment = new MyOrderFragment(OrderStatus.WAIT_ASSIGN.getOrderType(), sourceType);
        waitServiceFragment = new MyOrderFragment(OrderStatus.WAIT_SERVICE.getOrderType(), sourceType);
        ongoingFragment = new MyOrderFragment(OrderStatus.ONGOING.getOrderType(), sourceType);
        completedFragment = new MyOrderFragment(OrderStatus.COMPLETED.getOrderType(), sourceType);
        refunedFragment = new MyOrderFragment(OrderStatus.REFUNDED.getOrderType(), sourceType);

        fragments.add(allFragment);
        if (waitPayFragment != null) {
            fragments.add(waitPayFragment);
        }
        fragments.add(waitAssignFragment);
        fragments.add(waitServiceFragment);
        fragments.add(ongoingFragment);
        fragments.add(completedFragment);
        fragments.add(refunedFragment);
        // The adapter receives the same tips array that named the tabs above, together with the
        // fragments.
        OrderTabAdapter orderTabAdapter = new OrderTabAdapter(fragmentManager, fragments, tips);
        myOrderBinding.orderViewPager.setAdapter(orderTabAdapter);
        myOrderBinding.orderTabLayout.setupWithViewPager(myOrderBinding.orderViewPager);
        myOrderBinding.orderTabLayout.setTabsFromPagerAdapter(orderTabAdapter);

        // indexOf finds the position in whichever list was built, so the same status can land on
        // different indexes. ONGOING is at 4 with the wait-pay page and at 3 without it. A null
        // orderType, or one matching none of the four checks, leaves the pager on its starting
        // page.
        if (orderType != null) {
            if (orderType.equals(OrderStatus.ONGOING.getOrderType())) {
                myOrderBinding.orderViewPager.setCurrentItem(fragments.indexOf(ongoingFragment));
            } else if (orderType.equals(OrderStatus.WAIT_ASSIGN.getOrderType())) {
                myOrderBinding.orderViewPager.setCurrentItem(fragments.indexOf(waitAssignFragment));
            } else if (orderType.equals(OrderStatus.COMPLETED.getOrderType())) {
                myOrderBinding.orderViewPager.setCurrentItem(fragments.indexOf(completedFragment));
            } else if (orderType.equals(OrderStatus.REFUNDED.getOrderType())) {
                myOrderBinding.orderViewPager.setCurrentItem(fragments.indexOf(refunedFragment));
            }
        }
    }

    public enum OrderUserEnum {
        /**
         * These codes are compared against sourceType as strings when choosing the labels and the
         * pages.
         */
        USER("1"), BABY("0");
        String orderUser;

        OrderUserEnum(String user) {
            this.orderUser = user;
        }

        public String getOrderUser() {
            return orderUser;
        }
    }
}
