/*
 * Chooses the order action from the page type once, at construction. That action sets both the
 * confirm dialog's wording and the submitted action. Both public methods show the same
 * custom_dialog, but only the confirm dialog carries a cause, so only its sure button submits.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCannotTakerorderBinding;
import com.app.shanjiang.shanyue.order.OrderOperateType;
import com.app.shanjiang.ui.CustomDialog;

/**
 * The baby refuses to take an order ("canotTakerOrder") or cancels one ("babyCancelOrder"),
 * with a cause, after a confirm dialog.
 */
public class CannotTakerOrderViewModel extends OrderCauseViewModel {
    private String type;

    public CannotTakerOrderViewModel(ActivityCannotTakerorderBinding binding, Activity activity, String orderId, String pageType) {
        // null takes the place of a cause list view, unlike the cancel screen.
        super(activity, orderId, type(pageType), null, binding.otherCause, binding.otherCauseLenght);
        this.type = type(pageType);
    }

    /**
     * Only the exact page type "canotTakerOrder" maps to the refuse action; any other value,
     * including null, maps to cancel.
     */
    private static String type(String pageType) {
        return "canotTakerOrder".equals(pageType) ? OrderOperateType.REFUSE_TAKE_ORDER.getOperateType()
                : OrderOperateType.CANCEL_ORDER.getOperateType();
    }

    public void showNoChooseCauseDialog() {
        // With a null cause the sure button only dismisses, so this dialog is a plain notice.
        showDialog(activity.getString(R.string.choose_cause_hint), null);
    }

    public void showRefuseOrderDialog(final String otherCause) {
        // The wording follows the action fixed at construction: refuse text for refusals, cancel
        // text otherwise.
        boolean refuse = type.equals(OrderOperateType.REFUSE_TAKE_ORDER.getOperateType());
        showDialog(activity.getString(refuse ? R.string.refuse_order_dialog_hint : R.string.cancel_order_dialog_hint), otherCause);
    }

    /**
     * A custom_dialog with the text; its sure button sends the action when a cause is given.
     */
    private void showDialog(String text, final String otherCause) {
        final CustomDialog dialog = new CustomDialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        ((TextView) dialog.findViewById(R.id.txt_content)).setText(text);
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog is gone before submit runs.
                dialog.dismiss();
                // A null cause marks a notice-only dialog; an empty string still submits.
                if (otherCause != null) {
                    submit(type, otherCause);
                }
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
