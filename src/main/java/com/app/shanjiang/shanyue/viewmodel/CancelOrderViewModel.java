/*
 * Checks the cancel screen's input and submits a cancel action through the parent class. The
 * parent is given the screen's cause list, its other-cause input and that input's length view.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCancelOrderBinding;
import com.app.shanjiang.shanyue.order.OrderOperateType;

/**
 * The user cancels an order with a cause.
 */
public class CancelOrderViewModel extends OrderCauseViewModel {
    private ActivityCancelOrderBinding binding;

    public CancelOrderViewModel(ActivityCancelOrderBinding binding, Activity activity, String orderId) {
        super(activity, orderId, OrderOperateType.CANCEL_ORDER.getOperateType(), binding.cancelCause,
                binding.otherCause, binding.otherCauseLenght);
        this.binding = binding;
    }

    @Override
    public void onViewClick(View view) {
        // Trimmed, so text made only of whitespace counts as no cause.
        String otherCause = binding.otherCause.getText().toString().trim();
        // A cause is required: either a chosen causeCode or non-empty typed text. When a code is
        // chosen, the typed text may be empty and is sent as "".
        if (TextUtils.isEmpty(causeCode) && otherCause.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.choose_cause_hint), Toast.LENGTH_SHORT).show();
        } else {
            submit(OrderOperateType.CANCEL_ORDER.getOperateType(), otherCause);
        }
    }
}
