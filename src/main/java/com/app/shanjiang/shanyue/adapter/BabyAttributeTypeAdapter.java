/*
 * Builds an attribute filter panel in which each row shows an AttributeTypeBean's name above a
 * nested grid of its AttributeName options, using single or multiple choice according to
 * isMultiple. getView gives each row a fresh BabyAttributeNameAdapter tied to that row's grid. It
 * then either checks the first option (default mode) or replays a saved selection (restore mode).
 * Clicks and restores write the checked positions and the comma-joined type ids back into the
 * bean, so the bean carries the selection across redraws. A click or setCurrentSelectedPositions
 * leaves default mode, and setDefaultSelected(true) enters it again.
 */
package com.app.shanjiang.shanyue.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.model.AttributeName;
import com.app.shanjiang.shanyue.model.AttributeTypeBean;
import com.app.shanjiang.ui.CustomFilterGridVeiw;

import java.util.List;

public class BabyAttributeTypeAdapter extends BaseAdapter {

    /**
     * While true, every getView forces the first option of each row to be checked; once false,
     * rows replay the positions stored in their beans.
     */
    private boolean defaultSelected = true;//默认选中状态

    private Context mContext;
    private List<AttributeTypeBean> datas;

    public BabyAttributeTypeAdapter(Context context, List<AttributeTypeBean> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public AttributeTypeBean getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TypeViewHolder viewHolder;
        if (view == null) {
            viewHolder = new TypeViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_baby_attribute_type_filter, null);
            viewHolder.nameGridView = (CustomFilterGridVeiw) view.findViewById(R.id.attribute_name_gridview);
            viewHolder.typeNameText = (TextView) view.findViewById(R.id.attribute_type_name_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TypeViewHolder) view.getTag();
        }
        final AttributeTypeBean item = getItem(i);
        final TypeViewHolder finalViewHolder = viewHolder;
        // A new name adapter is made on each bind, and its getGridView returns this row's grid, so
        // each cell reads its checked state from the grid it sits in.
        BabyAttributeNameAdapter nameAdapter = new BabyAttributeNameAdapter(mContext, item.getAttr()) {
            @Override
            public GridView getGridView() {
                return finalViewHolder.nameGridView;
            }
        };
        viewHolder.nameGridView.setAdapter(nameAdapter);
        if (item.isMultiple()) {
            viewHolder.nameGridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        } else {
            viewHolder.nameGridView.setChoiceMode(CustomFilterGridVeiw.CHOICE_MODE_SINGLE);
        }

        if (defaultSelected) {
            //默认选中每个AttributeType中第一个
            SparseBooleanArray checked = viewHolder.nameGridView.getCheckedItemPositions();
            int size = checked.size();
            if (checked != null && size != 0) {
                // Keys in a SparseBooleanArray are sorted, so keyAt(0) is the lowest recorded
                // position; a record that doesn't start at 0 is replaced by a single check on the
                // first option.
                if (checked.keyAt(0) != 0) {
                    viewHolder.nameGridView.clearChoices();
                    viewHolder.nameGridView.setItemChecked(0, true);
                    // The bean is updated together with the grid, so later reads of getPositions
                    // and getAttriTypeIds see position 0 and the first name's type id.
                    item.setPositions(new int[]{0});
                    List<AttributeName> names = item.getAttr();
                    if (names != null && !names.isEmpty()) {
                        String typeId = names.get(0).getTypeId();
                        item.setAttriTypeIds(typeId);
                    }
                }
            } else {
                viewHolder.nameGridView.setItemChecked(0, true);
                item.setPositions(new int[]{0});
                List<AttributeName> names = item.getAttr();
                if (names != null && !names.isEmpty()) {
                    String typeId = names.get(0).getTypeId();
                    item.setAttriTypeIds(typeId);
                }
            }
        } else {
            // Restore mode: replays the item's current selection, or else the one saved by
            // setCurrentSelectedPositions, then recomputes ids and positions from the grid.
            int[] previousPositions = item.getPositions() != null ? item.getPositions() : item.getPreviousPositions();
            if (previousPositions != null) {
                int length = previousPositions.length;
                // A single saved position is replayed as it is, including 0. In a longer array,
                // zero entries are skipped because getSelectedPositions leaves 0 in the slots of
                // unchecked records; for example, saved [0, 2, 3] checks only 2 and 3.
                if (length == 1) {
                    int position = previousPositions[0];
                    viewHolder.nameGridView.setItemChecked(position, true);
                } else {
                    for (int j = 0; j < length; j++) {
                        if (previousPositions[j] != 0) {
                            viewHolder.nameGridView.setItemChecked(previousPositions[j], true);
                        }
                    }
                }
                // Reading back from the grid stores in the bean only what the grid actually has
                // checked after the replay.
                item.setAttriTypeIds(getSelectedAttributeNameIds(viewHolder.nameGridView));
                item.setPositions(getSelectedPositions(viewHolder.nameGridView));
            } else {
                viewHolder.nameGridView.setItemChecked(0, true);
                item.setPositions(new int[]{0});
                List<AttributeName> names = item.getAttr();
                if (names != null && !names.isEmpty()) {
                    String typeId = names.get(0).getTypeId();
                    item.setAttriTypeIds(typeId);
                }
            }
        }

        viewHolder.typeNameText.setText(item.getName());//过滤栏目名称
        // The listener keeps this bind's grid and bean, so a click updates the bean shown in this
        // row.
        viewHolder.nameGridView.setOnItemClickListener(new AttributeTypeClickListener(viewHolder.nameGridView, item));//设置GridView点击事件监听器

        return view;
    }

    /**
     * Joins the type ids of every checked position with commas, in ascending position order, and
     * drops the trailing comma: checks at 1 and 4 with type ids "7" and "9" give "7,9". Returns
     * null when the grid has no check records, and an empty string when records exist but all of
     * them are false.
     */
    @Nullable
    private String getSelectedAttributeNameIds(GridView gridView) {
        StringBuilder builder;
        SparseBooleanArray checked = gridView.getCheckedItemPositions();
        int size = checked.size();
        String attributeNameId;
        if (checked != null && size != 0) {
            builder = new StringBuilder(0);
            for (int k = 0; k < size; k++) {
                boolean check = checked.get(checked.keyAt(k));
                if (check) {
                    AttributeName attributeName = (AttributeName) gridView.getAdapter().getItem(checked.keyAt(k));
                    builder.append(attributeName.getTypeId()).append(",");
                }
            }
            if (builder.toString().endsWith(",")) {
                builder.delete(builder.length() - 1, builder.length());
            }
            attributeNameId = builder.toString();
        } else {
            attributeNameId = null;
        }
        return attributeNameId;
    }

    /**
     * Returns an array sized to the number of check records, not to the number of checked items.
     * Each checked record puts its position in the matching slot and unchecked records leave 0, so
     * {0:false, 2:true} gives [0, 2]. Returns null when there are no records.
     */
    @Nullable
    private int[] getSelectedPositions(GridView gridView) {
        int[] positions;
        SparseBooleanArray checked = gridView.getCheckedItemPositions();
        int size = checked.size();
        if (checked != null && size != 0) {
            positions = new int[size];
            for (int k = 0; k < size; k++) {
                boolean check = checked.get(checked.keyAt(k));
                if (check) {
                    positions[k] = checked.keyAt(k);
                }
            }
        } else {
            positions = null;
        }
        return positions;
    }

    private class AttributeTypeClickListener implements AdapterView.OnItemClickListener {
        CustomFilterGridVeiw nameGridView;
        AttributeTypeBean attributeType;

        public AttributeTypeClickListener(CustomFilterGridVeiw nameGridView, AttributeTypeBean attributeType) {
            this.nameGridView = nameGridView;
            this.attributeType = attributeType;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Leaving default mode first stops the next redraw from forcing the first option back
            // on.
            setDefaultSelected(false);
            //单选和多选互斥
            if (attributeType.isMultiple()) {
                if (i == 0) {
                    nameGridView.clearChoices();
                    nameGridView.setItemChecked(i, true);
                } else {
                    nameGridView.setItemChecked(0, false);
                }
            }
            BabyAttributeNameAdapter nameAdapter = (BabyAttributeNameAdapter) adapterView.getAdapter();
            // Redraws the cells so their backgrounds match the new check state, then the bean is
            // updated from the grid.
            nameAdapter.notifyDataSetChanged();
            attributeType.setAttriTypeIds(getSelectedAttributeNameIds(nameGridView));//设置当前选择
            attributeType.setPositions(getSelectedPositions(nameGridView));//设置当前选择
        }

    }

    /**
     * Copies each bean's current positions and ids into its previous ones and switches to restore
     * mode, so rows rebuilt later replay this selection whenever a bean has no current positions.
     */
    public void setCurrentSelectedPositions() {
        setDefaultSelected(false);
        for (AttributeTypeBean attributeTypeBean : datas) {
            attributeTypeBean.setPreviousPositions(attributeTypeBean.getPositions());//设置上次选择
            attributeTypeBean.setPreviousAttriTypeIds(attributeTypeBean.getAttriTypeIds());//设置上次选择
        }
    }

    @Deprecated
    public void setGridViewSelectedPositions(ViewGroup parentGridView) {
        setDefaultSelected(false);
        int count = parentGridView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = parentGridView.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                View inChildAt = ((ViewGroup) childAt).getChildAt(1);
                if(inChildAt instanceof CustomFilterGridVeiw) {
                    CustomFilterGridVeiw gridVeiw = (CustomFilterGridVeiw) inChildAt;
                    getItem(i).setPreviousPositions(getSelectedPositions(gridVeiw));
                }
            }
        }
    }

    static class TypeViewHolder {
        private CustomFilterGridVeiw nameGridView;
        private TextView typeNameText;
    }
}
