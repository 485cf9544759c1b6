/*
 * Backs a list of delivery-address rows through the three CommonAdapter hooks: buildConvertView
 * inflates address_item, buildHolder looks up its views once, and bindViewData fills the texts
 * from each row's map and wires the tap handlers. Tapping a row's icon marks it as chosen, using
 * the shared item_check field to unmark the previously tapped icon. An app-wide flag on MainApp
 * decides whether each row offers the edit icon, which opens UserAddrDetailActivity with the
 * address id, or the delete icon. Deleting sends a request and removes the row from the inherited
 * datas list only after the server answers with result "1".
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UserAddrDetailActivity;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.loopj.android.http.tools.RequestListener;
import com.loopj.android.http.tools.RequestManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 列表适配器
 */
@SuppressWarnings("ALL")
public class AddressAdapter extends CommonAdapter<HashMap<String, Object>> {

    /**
     * Position of the row whose icon was tapped last.
     */
    private int change;
    /**
     * Holds the pos passed to the constructor.
     */
    private int cur_pos;
    int flag;
    /**
     * Icon of the most recently tapped row, shared by all rows so that only one shows the pressed
     * drawable; null until the first tap.
     */
    ImageView item_check;
    public AddressAdapter(Context c, List<HashMap<String, Object>> l, int pos) {
        super(c, l);
        cur_pos = pos;
    }

    /**
     * Sends a GET delete for one address id and shows the server's message on completion. When
     * the server confirms, the row is removed from the local list. A null response is ignored
     * silently.
     */
    private void del_address(final int id, final HashMap<String, Object> item) {
        // Query pairs are appended directly to JsonRequest.HOST, so an id of 42 gives
        // "...m=Address&a=del&address_id=42".
        final String url = JsonRequest.HOST+"m=Address&a=del"+"&address_id="+id;
        // Nothing is removed at tap time; the row only leaves the list inside onCompleted.
        RequestManager.getInstance(context).get(url,
                new RequestListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int arg0, int arg1, int arg2) {

                    }

                    @Override
                    public void onCompleted(int arg0, JSONObject arg1, String arg2, int requestid) {
                        if(arg1 != null){
                            try {
                                // getString throws JSONException when "message" is missing, which
                                // skips both the removal and the refresh below.
                                Toast.makeText(context,arg1.getString("message"), Toast.LENGTH_SHORT).show();
                                // The result is compared as the string "1"; optString gives an
                                // empty string when the key is absent, so a missing result keeps
                                // the row.
                                if ("1".equals(arg1.optString("result"))) {
                                    // Removal is by the map captured at tap time rather than by
                                    // position, so the row removed does not depend on positions
                                    // that shift before the reply arrives.
                                    datas.remove(item);
                                }
                                // The list is refreshed whether or not the server agreed, so the
                                // toast and the current list stay in step.
                                AddressAdapter.this.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, 0);

    }

    @Override
    public View buildConvertView(LayoutInflater mInflater, int po) {
        // With a null root, the layout_* attributes on address_item's root view are not resolved
        // against a parent.
        View convertView = mInflater.inflate(
                R.layout.address_item, null);
        return convertView;
    }

    @Override
    public Object buildHolder(View convertView, int poaition) {
        ViewHolder holder = new ViewHolder();
        holder.item_icon = (ImageView) convertView.findViewById(R.id.imageView1);
        holder.item_name = (TextView) convertView.findViewById(R.id.text_name);
        holder.item_address = (TextView) convertView.findViewById(R.id.text_address);
        holder.item_date = (TextView) convertView.findViewById(R.id.text_date);
        holder.item_edit = (ImageView) convertView.findViewById(R.id.eidt_image);
        holder.img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
        return holder;
    }

    @Override
    public void bindViewData(Object holder,
                             final List<HashMap<String, Object>> datas, final int position) {

        final ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.item_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The previously selected icon is cleared before the tapped row's icon is marked.
                if (item_check != null && item_check != viewHolder.item_icon) {
                    item_check.setImageResource(R.drawable.order_rec_radiobox);
                }
                change = position;
                item_check = viewHolder.item_icon;
                if (change == position) {
                    item_check.setImageResource(R.drawable.order_rec_radiobox_press);
                } else {
                    item_check.setImageResource(R.drawable.order_rec_radiobox);
                }

            }
        });
        // A value of 1 in MainApp's change flag puts every row in delete mode (delete icon shown,
        // edit hidden); any other value shows the edit icon.
        MainApp app = (MainApp) context.getApplicationContext();
        if(app.getChange() == 1){
            viewHolder.img_delete.setVisibility(View.VISIBLE);
            viewHolder.item_edit.setVisibility(View.GONE);
        }else{
            viewHolder.img_delete.setVisibility(View.GONE);
            viewHolder.item_edit.setVisibility(View.VISIBLE);
        }
        // Each row map must hold non-null consignee, address and best_time values, since
        // toString() is called on every one of them.
        if(!Util.isEmpty(datas.get(position).get("consignee").toString())){
            viewHolder.item_name.setText(datas.get(position).get("consignee").toString());
        }else{
            viewHolder.item_name.setText(datas.get(position).get("consignee").toString());
        }
        if(!Util.isEmpty(datas.get(position).get("address").toString())){
            viewHolder.item_address.setText(datas.get(position).get("address").toString());
        }else{
            viewHolder.item_address.setText(datas.get(position).get("address").toString());
        }
        if(!Util.isEmpty(datas.get(position).get("best_time").toString())){
            viewHolder.item_date.setText(datas.get(position).get("best_time").toString());
        }else{
            viewHolder.item_date.setText(datas.get(position).get("best_time").toString());
        }



        viewHolder.item_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context,UserAddrDetailActivity.class);
                // address_id may be stored as a number or a string: toString() then
                // Integer.valueOf turns either 17 or "17" into 17, while non-numeric text throws
                // NumberFormatException.
                intent.putExtra("address_id",Integer.valueOf(datas.get(position).get("address_id").toString()));
                context.startActivity(intent);
            }
        });

        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The map itself is passed along so that the success callback can remove this
                // exact entry.
                del_address(Integer.valueOf(datas.get(position).get("address_id").toString()), datas.get(position));
            }
        });

    }

    /**
     * View references for one address_item row, filled by buildHolder and read back in
     * bindViewData.
     */
    public class ViewHolder{
        ImageView item_icon;
        TextView item_name;
        TextView item_address;
        TextView item_date;
        ImageView item_edit;
        ImageView img_delete;
    }

}
