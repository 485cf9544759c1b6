/*
 * A dropdown entry whose choose flag is observable. Only setChoose notifies bound views, so
 * changing shortName after binding does not redraw anything. id and name are fixed by the
 * constructor.
 */
package com.app.shanjiang.shanyue.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.app.shanjiang.BR;

/**
 * 下拉菜单条目
 */
public class DropdownItemBean extends BaseObservable {
    private int id;
    private String name;
    private String shortName;
    private boolean choose;

    public DropdownItemBean(int id, String name, String value) {
        this.id = id;
        this.name = name;
        // The constructor's third argument, value, becomes shortName.
        this.shortName = value;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Bindable
    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
        // Fires BR.choose so views bound to isChoose redraw at once; without it the check mark
        // would stay stale.
        notifyPropertyChanged(BR.choose);
    }
}
