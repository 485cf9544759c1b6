/*
 * Shows a three-wheel dialog (day, hour, minute) for choosing a service time that starts from a
 * base time read from MainApp.getSTime(). The constructor runs initViews at once: getDayData
 * builds seven day labels and stores the base day label, hour and minute, then the hour and minute
 * lists are built from them. When the base day is the selected first day, the hour and minute
 * lists begin at the current time; otherwise they cover the whole day in quarter hours. Changing
 * the day wheel rebuilds the hours, and changing the hour wheel rebuilds the minutes. When any
 * wheel stops scrolling, chooseFinish reports the three selected raw strings to the registered
 * listener.
 */
package com.app.shanjiang.shanyue.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.util.DateUtils;
import com.app.shanjiang.wheel.AbstractWheelTextAdapter;
import com.app.shanjiang.wheel.OnWheelChangedListener;
import com.app.shanjiang.wheel.OnWheelScrollListener;
import com.app.shanjiang.wheel.WheelView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ServiceTimeChooseDialog extends Dialog {

    private View view;
    private WheelView dayWv, hoursWv, minuteWv;
    /**
     * Full day labels in DATE_PATTERN form, including the year; the adapter hides the year only
     * when it displays them.
     */
    private ArrayList<String> dayArray = new ArrayList<String>();
    private TextListAdapter dayAdapter, hoursAdapter, minuteAdapter;
    private Context context;
    /**
     * Hour (0–23) and minute of the base time, set by getDayData; they decide where the restricted
     * hour and minute lists begin.
     */
    private int currentHours, currentMintue;
    private OnChooseFinishListener onChooseFinishListener;
    /**
     * Base day label; dayArray contains it only when the base day is offered, so contains() tells
     * whether index 0 is "today".
     */
    private String initDayFormat;
    /**
     * Raw getSTime() value; getDayData multiplies it by 1000 before using it as a Date, so it
     * counts seconds.
     */
    private long initTimeMillis;
    /**
     * getItemText splits on the character after the year in this pattern to drop the year when
     * displaying a day.
     */
    public static final String DATE_PATTERN = "yyyy年MM月dd日";

    /**
     * Wheel adapter over a string list; the wheel shows getItemText, while chooseFinish reads the
     * raw list through getItems.
     */
    private class TextListAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> items;
        boolean stripYear;

        protected TextListAdapter(Context context, ArrayList<String> items, boolean stripYear) {
            // Each row inflates city_layout, and the text goes into its text_name view.
            super(context, R.layout.city_layout, 0);
            this.items = items;
            this.stripYear = stripYear;
            setItemTextResource(R.id.text_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        public ArrayList<String> getItems() {
            return items;
        }

        @Override
        protected CharSequence getItemText(int index) {
            String str = "";
            if (stripYear) {
                Logger.e(items.get(index));
                // Keeps the part after the year, so "yyyy年MM月dd日" displays as "MM月dd日"; an item
                // without that character would throw here.
                str = items.get(index).split("年")[1];
            } else {
                str = "" + items.get(index);
            }
            return str;
        }

    }

    /**
     * Inflates and wires everything now, so the lists and listeners are ready before show();
     * onCreate only attaches the view.
     */
    public ServiceTimeChooseDialog(Context context) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        view = View.inflate(context, R.layout.listview_dialog1, null);
        initViews(view);
    }

    public long getInitTimeMillis() {
        return initTimeMillis;
    }

    public ServiceTimeChooseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Attaches the view inflated in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(true);
    }

    private void initViews(View view) {
        // Must run first: it sets initDayFormat, currentHours and currentMintue, which every later
        // step reads.
        dayArray = getDayData();

        dayWv = (WheelView) view.findViewById(R.id.province);
        dayWv.setVisibleItems(5);
        dayAdapter = new TextListAdapter(context, dayArray, true);
        dayWv.setViewAdapter(dayAdapter);

        dayWv.setCurrentItem(0);

        hoursWv = (WheelView) view.findViewById(R.id.city);
        hoursWv.setVisibleItems(5);

        // The day wheel was just set to 0, so if the base day is in the list it is the selected
        // day and the hours start at the current hour.
        if (dayArray.contains(initDayFormat)) {
            showHoursData(true);
        } else {
            showHoursData(false);
        }

        minuteWv = (WheelView) view.findViewById(R.id.area);
        minuteWv.setVisibleItems(5);

        // Restricts minutes only if the current hour survived in the hour list. Example: at 14:50
        // the hours start at "15", "14" is absent, and the full "00".."45" list is used.
        if (dayArray.contains(initDayFormat) && hoursAdapter.getItems().contains(getForMatHours(currentHours))) {
            showMintuesData(true);
        } else {
            showMintuesData(false);
        }

        // A day change always rebuilds the hour list, which showHoursData resets to its first
        // entry.
        dayWv.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (dayArray.contains(initDayFormat) && wheel.getCurrentItem() == 0) {
                    showHoursData(true);
                } else {
                    showHoursData(false);
                }

                // The minutes are rebuilt only when the hour wheel is at its first entry.
                if (hoursWv.getCurrentItem() == 0) {

                    if (dayArray.contains(initDayFormat) && dayWv.getCurrentItem() == 0
                            && hoursAdapter.getItems().contains(getForMatHours(currentHours)) && hoursWv.getCurrentItem() == 0) {
                        showMintuesData(true);
                    } else {
                        showMintuesData(false);
                    }

                }

            }
        });

        // Each wheel reports the current choice when its scroll ends, not on every change.
        dayWv.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                chooseFinish();
            }
        });

        // Minutes start from the current quarter hour only on the base day, at its current hour;
        // any other hour gets all four slots.
        hoursWv.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (dayArray.contains(initDayFormat) && dayWv.getCurrentItem() == 0
                        && hoursAdapter.getItems().contains(getForMatHours(currentHours)) && wheel.getCurrentItem() == 0) {
                    showMintuesData(true);
                } else {
                    showMintuesData(false);
                }
            }
        });

        hoursWv.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                chooseFinish();
            }
        });

        minuteWv.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) minuteAdapter.getItemText(wheel.getCurrentItem());
            }
        });

        minuteWv.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                chooseFinish();
            }
        });
    }

    /**
     * Replaces hoursAdapter, which chooseFinish and the change listeners read, and moves the hour
     * wheel back to index 0.
     */
    private void showHoursData(boolean isCurrrentDay) {
        hoursAdapter = new TextListAdapter(context, getHoursArray(isCurrrentDay, currentHours, currentMintue), false);
        hoursWv.setViewAdapter(hoursAdapter);
        hoursWv.setCurrentItem(0);
    }

    /**
     * Replaces minuteAdapter and moves the minute wheel back to index 0.
     */
    private void showMintuesData(boolean isCurrrentDay) {

        minuteAdapter = new TextListAdapter(context, getMinuteList(isCurrrentDay, currentMintue), false);
        minuteWv.setViewAdapter(minuteAdapter);
        minuteWv.setCurrentItem(0);
    }

    /**
     * Zero-padded hours from the current hour, or from 0, up to 23. On the current day, if currentM > 45 the current
     * hour is skipped. Example: 14:50 today gives "15".."23".
     */
    private ArrayList<String> getHoursArray(boolean isCurrrentDay, int currentH, int currentM) {
        ArrayList<String> arrays = new ArrayList<String>();
        int start = 0;

        if (isCurrrentDay) {
            start = currentH;
        }

        for (int i = start; i < 24; i++) {

            if (isCurrrentDay && currentM > 45 && i == currentH) {

            } else {
                // Uses the same zero padding as getForMatHours, so the contains() checks on the
                // current hour can match.
                if (i < 10) {
                    arrays.add("0" + i);
                } else {
                    arrays.add("" + i);
                }
            }

        }

        return arrays;
    }

    /**
     * Lists quarter-hour slots at or after currentM: 0 gives "00","15","30","45", 1–15 gives from
     * "15", 20 gives "30","45", and above 45 gives an empty list. The restricted list is used only
     * when the current hour is offered, which getHoursArray allows only for minutes up to 45, so
     * the list shown is never empty.
     */
    private ArrayList<String> getMinuteList(boolean isCurrrentDay, int currentM) {

        ArrayList<String> arrays = new ArrayList<String>();

        // Other days ignore the current minute and get all four slots.
        if (!isCurrrentDay) {
            currentM = 0;
        }

        if (currentM == 0) {
            arrays.add("00");
            arrays.add("15");
            arrays.add("30");
            arrays.add("45");
        } else if (currentM <= 15) {
            arrays.add("15");
            arrays.add("30");
            arrays.add("45");
        } else if (currentM <= 30) {
            arrays.add("30");
            arrays.add("45");
        } else if (currentM <= 45) {
            arrays.add("45");
        }

        return arrays;
    }

    /**
     * Builds seven consecutive day labels and records the base time fields used by initViews.
     */
    private ArrayList<String> getDayData() {

        ArrayList<String> arrays = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();

        initTimeMillis = MainApp.getAppInstance().getSTime();
        initDayFormat = DateUtils.formatDate(DATE_PATTERN, initTimeMillis * 1000L);

        calendar.setTime(new Date(initTimeMillis * 1000L));

        currentHours = calendar.get(Calendar.HOUR_OF_DAY);
        currentMintue = calendar.get(Calendar.MINUTE);

        Logger.e("currentHours=" + currentHours + "\n" + "currentMintue=" + currentMintue);

        // After 23:45 no slot is left on the base day and the restricted hour list would be empty,
        // so the seven days start the next day and initDayFormat is not in the list.
        if (currentHours == 23 && currentMintue > 45) {
            for (int i = 0; i < 7; i++) {
                // Each pass moves the calendar forward one day from the base time before
                // formatting it.
                calendar.add(calendar.DATE, 1);
                arrays.add(DateUtils.formatDate(DATE_PATTERN, calendar.getTime().getTime()));
            }

        } else {
            // Otherwise the base day comes first, followed by the next six days.
            arrays.add(initDayFormat);

            for (int i = 0; i < 6; i++) {
                calendar.add(calendar.DATE, 1);
                arrays.add(DateUtils.formatDate(DATE_PATTERN, calendar.getTime().getTime()));
            }

        }

        return arrays;
    }

    public void setChooseFinishListener(OnChooseFinishListener l) {
        this.onChooseFinishListener = l;
    }

    /**
     * Reports raw list entries, so the day includes the year even though the wheel hides it; does
     * nothing when no listener is set.
     */
    public void chooseFinish() {
        if (onChooseFinishListener != null) {
            String currentServiceDay = dayAdapter.getItems().get(dayWv.getCurrentItem());
            String currentServiceHour = hoursAdapter.getItems().get(hoursWv.getCurrentItem());
            String currentServiceMin = minuteAdapter.getItems().get(minuteWv.getCurrentItem());

            onChooseFinishListener.onChooseFinish(currentServiceDay, currentServiceHour, currentServiceMin);

            Logger.e("currentServiceTime==" + currentServiceDay + currentServiceHour + currentServiceMin);

        }
    }

    /**
     * Zero-pads an hour to two digits, for example 7 becomes "07", matching the hour list entries.
     */
    private String getForMatHours(int hours) {
        return hours < 10 ? "0" + hours : "" + hours;
    }

    /**
     * Receives the full day label, a two-digit hour and a two-digit minute.
     */
    public interface OnChooseFinishListener {
        public void onChooseFinish(String choosedDay, String choosedHour, String choosedMin);

    }

}
