package com.app.shanjiang.shanyue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of the order list, one fragment per status tab, titled by position.
 */
public class OrderTabAdapter extends TabAdapter {

    public OrderTabAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // titles[i] names fragments.get(i), so both need the same length. Arrays.asList gives a
        // fixed-size list backed by the array.
        super(fm, fragments, Arrays.asList(titles));
    }
}
