/*
 * Bottom-sheet dialog listing one row per attribute type through BabyAttributeTypeAdapter, with
 * reset and finish buttons. Reset clears each type's previous positions and binds a new adapter.
 * Finish asks the adapter to store the current selection, closes, and passes the listener a bean
 * built from the types whose selection goes beyond the first entry. The attribute type objects
 * come from the caller and are changed in place.
 */
package com.app.shanjiang.shanyue.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.adapter.BabyAttributeTypeAdapter;
import com.app.shanjiang.shanyue.model.AttributeTypeBean;
import com.app.shanjiang.shanyue.model.BabySelectedAttributeBean;

import java.util.List;

/**
 * 宝贝筛选弹窗：每种属性一行，完成时把选中的属性（第一项为不限）交给监听器，全部不限时为null
 */
public class BabyFilterDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed in by the caller; reset and finish change these objects rather than copies.
     */
    private List<AttributeTypeBean> attributeTypes;
    private BabyAttributeTypeAdapter typeAdapter;
    private ListView typeListView;
    private OnFinishClickListener onFinishClickListener;

    public BabyFilterDialog(Context context, int themeResId, List<AttributeTypeBean> attributeTypes) {
        super(context, themeResId);
        this.attributeTypes = attributeTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_baby_filter);
        Window window = getWindow();
        // Pins the dialog to the bottom at full screen width, with height fitted to its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        typeListView = (ListView) findViewById(R.id.filter_list);
        typeAdapter = new BabyAttributeTypeAdapter(getContext(), attributeTypes);
        typeListView.setAdapter(typeAdapter);
        findViewById(R.id.filter_reset).setOnClickListener(this);
        findViewById(R.id.filter_finish).setOnClickListener(this);
    }

    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.filter_reset) {
            for (AttributeTypeBean type : attributeTypes) {
                type.setPreviousPositions(null);
            }
            // A fresh adapter makes the rows bind again from the cleared positions.
            typeAdapter = new BabyAttributeTypeAdapter(getContext(), attributeTypes);
            typeListView.setAdapter(typeAdapter);
        } else if (v.getId() == R.id.filter_finish) {
            // Must run before getSelectedAttribute, which reads the positions this stores.
            typeAdapter.setCurrentSelectedPositions();
            dismiss();
            if (onFinishClickListener != null) {
                onFinishClickListener.onFinishClick(getSelectedAttribute());
            }
        }
    }

    private BabySelectedAttributeBean getSelectedAttribute() {
        StringBuilder types = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (AttributeTypeBean type : attributeTypes) {
            // Types with no ids, or whose selection is only position 0, are left out.
            if (type.getAttriTypeIds() == null || isFirstOnly(type.getPositions())) {
                continue;
            }
            // Joins with commas, so types "A" and "B" give "A,B", and their ids are joined the
            // same way in matching order.
            types.append(types.length() > 0 ? "," : "").append(type.getType());
            ids.append(ids.length() > 0 ? "," : "").append(type.getAttriTypeIds());
        }
        return types.length() == 0 ? null : new BabySelectedAttributeBean(types.toString(), ids.toString());
    }

    /**
     * True for null, an empty array or all zeros such as {0}; {0, 2} gives false.
     */
    private boolean isFirstOnly(int[] positions) {
        if (positions != null) {
            for (int position : positions) {
                if (position != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public interface OnFinishClickListener {
        void onFinishClick(BabySelectedAttributeBean bean);
    }
}
