/*
 * Shows unpaid orders through CommonAdapter, each row with order number, goods name, amount and
 * three buttons. Cancel and delete send a request through CommRequest and share one callback per
 * row, which toasts the returned message and, on success, removes the order and refreshes. Pay
 * hands the order number, name, parsed amount and pay id to CommRequest.payOrder. The context must
 * be an Activity because bindViewData casts it, and the constructor's parameter type keeps that
 * true.
 */
package com.app.shanjiang.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.OrderListData;
import com.app.shanjiang.tool.CommRequest;

import java.util.List;

/**
 * Rows of unpaid shop orders with their cancel, delete and pay actions.
 */
public class NoPayOrderAdapter extends CommonAdapter<OrderListData> {

    public NoPayOrderAdapter(Activity activity, List<OrderListData> list) {
        super(activity, list);
    }

    /**
     * Swaps in a new list and redraws; a null list shows zero rows.
     */
    public void notifyDataSetChanged(List<OrderListData> list) {
        datas = list;
        notifyDataSetChanged();
    }

    @Override
    public View buildConvertView(LayoutInflater inflater, int position) {
        return inflater.inflate(R.layout.nopay_order_item, null);
    }

    @Override
    public Object buildHolder(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.orderNo = (TextView) convertView.findViewById(R.id.order_no);
        holder.goods = (TextView) convertView.findViewById(R.id.order_goods);
        holder.amount = (TextView) convertView.findViewById(R.id.order_amount);
        holder.cancel = convertView.findViewById(R.id.btn_cancel_order);
        holder.delete = convertView.findViewById(R.id.btn_delete_order);
        holder.pay = convertView.findViewById(R.id.btn_pay_order);
        return holder;
    }

    @Override
    public void bindViewData(Object holder, List<OrderListData> datas, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final OrderListData order = datas.get(position);
        final Activity activity = (Activity) context;
        viewHolder.orderNo.setText(context.getString(R.string.order_no_format, order.getOrderNo()));
        viewHolder.goods.setText(order.getGoodsName());
        viewHolder.amount.setText(context.getString(R.string.price_format, order.getOrderAmount()));
        // One callback is built per bind and captures this row's order, so both cancel and delete
        // report on the order the row showed when bound.
        final CommRequest.RequestCallBack removeOnSuccess = new CommRequest.RequestCallBack() {
            @Override
            public void onResult(boolean isSuccess, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                if (isSuccess) {
                    // Reads the field at callback time, so if the list was replaced in the
                    // meantime the order is removed from the current list by equals, and nothing
                    // changes if the order is absent.
                    NoPayOrderAdapter.this.datas.remove(order);
                    notifyDataSetChanged();
                }
            }
        };
        viewHolder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommRequest.cancelOrder(activity, order.getOrderNo(), removeOnSuccess);
            }
        });
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommRequest.delOrder(activity, order.getOrderNo(), removeOnSuccess);
            }
        });
        viewHolder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount string must parse as a float, for example "12.50" gives 12.5f;
                // otherwise parseFloat throws when pay is clicked.
                CommRequest.payOrder(activity, order.getOrderNo(), order.getGoodsName(),
                        Float.parseFloat(order.getOrderAmount()), order.getPayId());
            }
        });
    }

    static class ViewHolder {
        TextView orderNo;
        TextView goods;
        TextView amount;
        View cancel;
        View delete;
        View pay;
    }
}
