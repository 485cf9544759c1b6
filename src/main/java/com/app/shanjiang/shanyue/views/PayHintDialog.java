package com.app.shanjiang.shanyue.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Hint shown on the order form with the baby's photo: before paying (its button goes on to pay)
 * or when leaving the form (its button leaves, the other stays).
 */
public class PayHintDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String photo;
    private boolean isPay;
    private TextView hintTv, leftTv, rightTv;
    private ClickGoPayBtListener clickGoPayBtListener;

    /**
     * Content is set here rather than in onCreate, so the views exist when showWithLayoutType runs
     * before the first show.
     */
    public PayHintDialog(Context context, int theme, String photo) {
        super(context, theme);
        this.context = context;
        this.photo = photo;
        setContentView(R.layout.dialog_pay_hint);
        hintTv = (TextView) findViewById(R.id.pay_hint_text);
        leftTv = (TextView) findViewById(R.id.pay_hint_left);
        rightTv = (TextView) findViewById(R.id.pay_hint_right);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The photo loads once, when the dialog is first created.
        ImageLoader.getInstance().displayImage(photo, (ImageView) findViewById(R.id.pay_hint_photo));
    }

    public void setClickGoPayBtListener(ClickGoPayBtListener l) {
        this.clickGoPayBtListener = l;
    }

    /**
     * isPay true: the hint before paying, with cancel and go-pay; false: the hint on leaving the
     * form, with leave and continue.
     */
    public void showWithLayoutType(boolean isPay, String hint) {
        this.isPay = isPay;
        hintTv.setText(hint);
        // Both button texts are reset on every show, so one dialog can switch between the two
        // modes.
        leftTv.setText(isPay ? R.string.cancel : R.string.leave_order);
        rightTv.setText(isPay ? R.string.go_pay : R.string.continue_order);
        show();
    }

    @Override
    public void onClick(View v) {
        // Every button closes the dialog first.
        dismiss();
        // Right button: in pay mode it calls the listener; in leave mode it only closes, so the
        // form stays. Left button: in leave mode it finishes the activity, which needs the context
        // to be an Activity; in pay mode it only closes.
        if (v.getId() == R.id.pay_hint_right) {
            if (isPay && clickGoPayBtListener != null) {
                clickGoPayBtListener.onClick();
            }
        } else if (!isPay) {
            ((Activity) context).finish();
        }
    }

    public interface ClickGoPayBtListener {
        void onClick();
    }
}
