package com.netease.nim.uikit.common.ui.popupmenu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): a popup list of menu items under a view. */
public class NIMPopupMenu {
    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

    private final ListPopupWindow popup;
    private final ArrayAdapter<PopupMenuItem> adapter;

    public NIMPopupMenu(Context context, final List<PopupMenuItem> items, final MenuItemClickListener listener) {
        popup = new ListPopupWindow(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                listener.onItemClick(items.get(position));
            }
        });
    }

    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    public void show(View anchor) {
        popup.setAnchorView(anchor);
        popup.show();
    }
}
