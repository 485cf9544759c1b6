/*
 * Adapter for a dropdown sort menu that binds each DropdownItemBean into R.layout.item_baby_sort
 * with no click listener variable.
 */
package com.app.shanjiang.shanyue.adapter;

import android.content.Context;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.DropdownItemBean;

import java.util.List;

public class MenuListAdapter extends CommonAdapter<DropdownItemBean> {
    public MenuListAdapter(Context context, List<DropdownItemBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
       return R.layout.item_baby_sort;
    }

    @Override
    public int getListenerVariable() {
        return 0;
    }

    @Override
    public int getVariableId() {
        return 12;
    }

    /**
     * Marks only the item at postion as chosen and clears every other item; an index out of range
     * clears them all. Only the data changes, so the list shows the change after the adapter is
     * notified.
     */
    public void setSelectPostion(int postion) {
        List<DropdownItemBean> datas = getDatas();
        for (int i=0; i<datas.size(); i++) {
            DropdownItemBean itemBean = datas.get(i);
            if (i == postion) {
                itemBean.setChoose(true);
            } else {
                itemBean.setChoose(false);
            }
        }
    }
}
