package com.app.shanjiang.shanyue.adapter;

import android.content.Context;

import com.app.shanjiang.R;
import com.app.shanjiang.wheel.AbstractWheelTextAdapter;
import com.app.shanjiang.wheel.WheelView;

import java.util.ArrayList;

/**
 * Wheel adapter over a list of texts (skills, durations, weights...).
 */
public class WeightChooseAdapter extends AbstractWheelTextAdapter {
    private ArrayList<String> items;
    private WheelView wheelView;

    /**
     * The wheel given here is the one notifyPositonChange turns, so it should be the wheel this
     * adapter feeds.
     */
    public WeightChooseAdapter(Context context, ArrayList<String> items, WheelView wheelView) {
        super(context, R.layout.city_layout, 0);
        this.items = items;
        this.wheelView = wheelView;
        setItemTextResource(R.id.text_name);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items.get(index);
    }

    /**
     * Turns the wheel to the item with this text; an unknown text leaves it where it is.
     */
    public void notifyPositonChange(String text) {
        // indexOf matches with equals, so the first of several equal texts wins. A null text
        // matches only a null item.
        int index = items.indexOf(text);
        if (index >= 0) {
            wheelView.setCurrentItem(index);
        }
    }
}
