/*
 * Picks a birth date with three number wheels: years from 1950 to the current year, months 1 to
 * 12, and days rebuilt to fit the chosen month. A change on the year or month wheel calls
 * showDays, which swaps in a new day adapter and pulls the day back inside the month. When any of
 * the three wheels stops scrolling, chooseFinish hands year, month and day as plain strings to the
 * listener. The dayAdapter read by chooseFinish exists only after showDays has run, which the
 * constructor does before returning.
 */
package com.app.shanjiang.shanyue.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.wheel.AbstractWheelTextAdapter;
import com.app.shanjiang.wheel.OnWheelChangedListener;
import com.app.shanjiang.wheel.OnWheelScrollListener;
import com.app.shanjiang.wheel.WheelView;

import java.util.Calendar;

/**
 * 年、月、日三个滚轮选择生日，停止滚动时回调所选日期
 */
public class AgeChooseDialog extends Dialog implements OnWheelChangedListener, OnWheelScrollListener {

    public static final int MIN_YEAR = 1950;
    /** 默认显示的年龄 */
    public static final int INIT_AGE = 20;

    private WheelView yearWv, monthWv, dayWv;
    private NumberAdapter yearAdapter, monthAdapter, dayAdapter;
    private OnChooseFinishListener onChooseFinishListener;

    /**
     * Lists consecutive integers from min to max inclusive, with index i showing min + i; months
     * 1..12 give 12 items, and index 0 shows "1".
     */
    private class NumberAdapter extends AbstractWheelTextAdapter {
        int min, max;

        protected NumberAdapter(Context context, int min, int max) {
            super(context, R.layout.city_layout, 0);
            this.min = min;
            this.max = max;
            setItemTextResource(R.id.text_name);
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return String.valueOf(min + index);
        }
    }

    public AgeChooseDialog(Context context) {
        super(context, R.style.Theme_dialog);
        View view = View.inflate(context, R.layout.listview_dialog1, null);
        setContentView(view);
        setCancelable(true);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        yearWv = (WheelView) view.findViewById(R.id.province);
        monthWv = (WheelView) view.findViewById(R.id.city);
        dayWv = (WheelView) view.findViewById(R.id.area);
        // The last index is the current year, so the range grows each year with no change here.
        yearAdapter = new NumberAdapter(context, MIN_YEAR, thisYear);
        monthAdapter = new NumberAdapter(context, 1, 12);
        yearWv.setViewAdapter(yearAdapter);
        monthWv.setViewAdapter(monthAdapter);
        for (WheelView wv : new WheelView[]{yearWv, monthWv, dayWv}) {
            wv.setVisibleItems(5);
            wv.addScrollingListener(this);
        }
        // Builds the first day adapter for the initial year and month, before chooseFinish can
        // read it.
        showDays();
        yearWv.addChangingListener(this);
        monthWv.addChangingListener(this);
    }

    /**
     * 未选过生日时滚轮停在默认年龄的1月1日
     */
    public void initShowBirthDay() {
        // With the current year as Y, the count is Y - 1950 + 1, so index count - 1 - 20 shows Y -
        // 20.
        yearWv.setCurrentItem(yearAdapter.getItemsCount() - 1 - INIT_AGE);
        monthWv.setCurrentItem(0);
        dayWv.setCurrentItem(0);
    }

    /** 按所选年月重建日的滚轮，超出当月天数时停在最后一天 */
    private void showDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Month index 0..11 matches Calendar's zero-based months, and clear() keeps leftover time
        // fields out of the result.
        calendar.set(yearAdapter.min + yearWv.getCurrentItem(), monthWv.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the chosen day if it fits. On the 31st (index 30), moving to a 29-day February
        // gives min(30, 28) = 28, the 29th.
        int current = Math.min(dayWv.getCurrentItem(), days - 1);
        dayAdapter = new NumberAdapter(getContext(), 1, days);
        dayWv.setViewAdapter(dayAdapter);
        dayWv.setCurrentItem(current);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        showDays();
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Fires for each wheel that stops, so one choice can reach the listener several times.
        chooseFinish();
    }

    public void setChooseFinishListener(OnChooseFinishListener l) {
        this.onChooseFinishListener = l;
    }

    public void chooseFinish() {
        if (onChooseFinishListener != null) {
            // Month and day strings are not zero-padded, e.g. "3" and "7".
            onChooseFinishListener.onChooseFinish(String.valueOf(yearAdapter.getItemText(yearWv.getCurrentItem())),
                    String.valueOf(monthAdapter.getItemText(monthWv.getCurrentItem())),
                    String.valueOf(dayAdapter.getItemText(dayWv.getCurrentItem())));
        }
    }

    public interface OnChooseFinishListener {
        public void onChooseFinish(String year, String month, String day);
    }
}
