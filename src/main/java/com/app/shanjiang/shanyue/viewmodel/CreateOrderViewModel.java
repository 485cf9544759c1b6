/*
 * Drives an order-creation screen for one provider id. The constructor starts two asynchronous
 * loads. The payment load builds one selectable row per payment method in payLayout and makes the
 * first row the default. The skill-price load fills the skill list, the pay-note flag and the back
 * hint, and picks the first skill and its first duration. Wheel dialogs then let the user change
 * the skill, duration and service time, which are written into selectSkillBean, selectDuration and
 * serviceTimeFormat. submit either shows a pay-hint dialog, whose button calls createOrder, or
 * calls createOrder directly. createOrder checks the time, sends the order and starts Alipay or
 * WeChat payment depending on selectPayType.
 */
package com.app.shanjiang.shanyue.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.PayTypeResponce;
import com.app.shanjiang.databinding.ActivityCreateOrderBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.adapter.WeightChooseAdapter;
import com.app.shanjiang.shanyue.model.CreateOrderSuccessBean;
import com.app.shanjiang.shanyue.model.DurationListBean;
import com.app.shanjiang.shanyue.model.SkillPriceBean;
import com.app.shanjiang.shanyue.utils.FileTools;
import com.app.shanjiang.shanyue.utils.PayTools;
import com.app.shanjiang.shanyue.views.PayHintDialog;
import com.app.shanjiang.shanyue.views.ServiceTimeChooseDialog;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.DateUtils;
import com.app.shanjiang.wheel.OnWheelScrollListener;
import com.app.shanjiang.wheel.WheelView;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class CreateOrderViewModel extends BaseViewModel implements TextWatcher {
    public static final String CREATE_TIME_PATTERN = "yyyy年MM月dd日 HH:mm";

    private List<SkillPriceBean.SkillListBean> skillListBean;
    private String backHint;
    private ArrayList<String> serviceList = new ArrayList<>();
    private ObservableField<String> photo = new ObservableField<>();
    private ObservableField<String> nickName = new ObservableField<>();
    private ObservableField<SkillPriceBean.SkillListBean> selectSkillBean =
            new ObservableField<>();
    private ObservableField<DurationListBean> selectDuration = new ObservableField<>();
    private WheelView durationWv;
    private Activity activity;
    private WeightChooseAdapter chooseServiceAdapter;
    private CustomDialog chooseServiceDialog;
    private ServiceTimeChooseDialog chooseServiceTimeDialog;
    private CustomDialog chooseDurationDialog;
    private CustomDialog progressDialog;
    private PayHintDialog payHintDialog;
    private String babyId;
    private boolean showPayNote;
    private String serviceTimeFormat;

    private ActivityCreateOrderBinding binding;
    /**
     * This starts from the app-wide cur_pos. It is overwritten by the first payment row once the
     * payment list loads, and again whenever a row is tapped.
     */
    private int selectPayType = MainApp.getAppInstance().cur_pos;

    public CreateOrderViewModel(Activity activity, String currentPlayId, String nickname,
                                String photoUrl, ActivityCreateOrderBinding createOrderBinding) {
        binding = createOrderBinding;
        this.activity = activity;
        nickName.set(nickname);
        photo.set(photoUrl);
        this.babyId = currentPlayId;

        // Both requests are asynchronous. Until the skill list arrives, selectSkillBean stays
        // null, so chooseDuration and submit do nothing.
        loadPaymentData();
        loadData(currentPlayId);
        // Registers this object as the text watcher, so typing in the requirement field updates
        // the character counter.
        binding.reqution.addTextChangedListener(this);
        initServiceTimeDialog();

    }


    private void loadData(String babyId) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(JsonRequest.YUE_HOST);
        stringBuffer.append("m=User&a=skillPrice");
        RequestParams params = new RequestParams();
        params.put("baby_id", babyId);
        JsonRequest.get(MainApp.getAppInstance(), stringBuffer.toString(), params,
                new FastJsonHttpResponseHandler<SkillPriceBean>(MainApp.getAppInstance(), SkillPriceBean.class) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, SkillPriceBean skillPriceBean) {
                        // Besides the skill list, the response sets the pay-note flag that submit
                        // checks and the hint that getBackHint returns.
                        skillListBean = skillPriceBean.getSkillList();
                        backHint = skillPriceBean.getBackNote();
                        showPayNote = skillPriceBean.isShowPayNote();
                        if (skillListBean != null && skillListBean.size() > 0) {
                            // The first skill and its first duration become the defaults, so an
                            // order can be submitted without opening either picker.
                            selectSkillBean.set(skillListBean.get(0));
                            selectDuration.set(skillListBean.get(0).getDurationList().get(0));

                            // serviceList is filled in the same order as skillListBean. This lets
                            // the wheel index in chooseService map straight back to the skill at
                            // that index.
                            for (int i = 0; i < skillListBean.size(); i++) {
                                String skill = skillListBean.get(i).getSkill();
                                serviceList.add(skill);
                            }
                        }
                    }
                });
    }

    /**
     * 选择服务弹窗
     */
    public void chooseService() {
        // The dialog, wheel and adapter are built only on the first call and reused later. Because
        // of this, the wheel shows whatever serviceList holds when the adapter is created.
        if (chooseServiceDialog == null) {
            chooseServiceDialog = new CustomDialog(activity, R.style.Theme_dialog);
            chooseServiceDialog.setContentView(R.layout.dialog_choose_weight);
            chooseServiceDialog.setCancelable(true);
            WheelView weightPicker = (WheelView) chooseServiceDialog.findViewById(R.id.weight);
            weightPicker.setVisibleItems(3);
            chooseServiceAdapter = new WeightChooseAdapter(activity, serviceList, weightPicker);
            weightPicker.setViewAdapter(chooseServiceAdapter);
            weightPicker.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // When scrolling stops, the skill at the wheel's index is selected and its
                    // duration resets to the skill's first entry. This keeps the duration valid
                    // for the new skill.
                    selectSkillBean.set(skillListBean.get(wheel.getCurrentItem()));
                    selectDuration
                            .set(selectSkillBean.get().getDurationList().get(0));
                }

            });
        }
        // Passes the service text currently shown to the adapter before every show, so the wheel
        // can be lined up with the current choice.
        chooseServiceAdapter.notifyPositonChange(binding.service.getText().toString());
        chooseServiceDialog.show();
    }


    /**
     * 选择日期、时间
     */
    public void chooseServiceTime() {
        chooseServiceTimeDialog.show();
    }

    private void initServiceTimeDialog() {
        if (chooseServiceTimeDialog == null) {
            chooseServiceTimeDialog = new ServiceTimeChooseDialog(activity);
            // The listener is registered before chooseFinish() is called, so any result that call
            // reports fills serviceTimeFormat and the label before the user opens the dialog.
            chooseServiceTimeDialog.setChooseFinishListener(new ServiceTimeChooseDialog.OnChooseFinishListener() {
                @Override
                public void onChooseFinish(String day, String hour, String minute) {
                    serviceTimeFormat = day + " " + hour + ":" + minute;
                    // serviceTimeFormat is later parsed with CREATE_TIME_PATTERN, so the day is
                    // expected in the yyyy年MM月dd日 form. Splitting on 年 and taking index 1 leaves
                    // only month, day and time for the label.
                    binding.serviceTime.setText(serviceTimeFormat.split("年")[1]);
                }
            });
            chooseServiceTimeDialog.chooseFinish();
        }

    }

    /**
     * 时长选择器
     */
    public void chooseDuration() {
        // Durations belong to a skill, so the picker only opens once a skill is selected.
        if (selectSkillBean.get() != null) {
            if (chooseDurationDialog == null) {
                chooseDurationDialog = new CustomDialog(activity, R.style.Theme_dialog);
                chooseDurationDialog
                        .setContentView(R.layout.dialog_choose_weight);
                chooseDurationDialog.setCancelable(true);

                durationWv = (WheelView) chooseDurationDialog.findViewById(R.id.weight);
                durationWv.setVisibleItems(3);

                durationWv.addScrollingListener(new OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(WheelView wheel) {
                    }

                    @Override
                    public void onScrollingFinished(WheelView wheel) {
                        try {
                            // The duration at the wheel's index is taken from the selected skill's
                            // list. If that lookup throws, the stack trace is printed and the
                            // previous duration stays selected.
                            selectDuration.set(selectSkillBean.get().getDurationList().get(wheel.getCurrentItem()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
            }

            // The wheel is created once, but its adapter is rebuilt on every call. The names must
            // come from whichever skill is selected right now. For example, a skill with durations
            // named A and B gives a two-item wheel.
            ArrayList<String> durations = new ArrayList<>();
            for (int i = 0; i < selectSkillBean.get().getDurationList().size(); i++) {
                DurationListBean durationListBean = selectSkillBean.get().getDurationList().get(i);
                durations.add(durationListBean.getDurationName());
            }
            WeightChooseAdapter durationChooseAdapter = new WeightChooseAdapter(activity, durations,
                    durationWv);
            durationWv.setViewAdapter(durationChooseAdapter);
            durationChooseAdapter.notifyPositonChange(binding.duration.getText().toString());
            chooseDurationDialog.show();

        }
    }

    /**
     * 提交订单
     */
    public void submit() {
        if (selectSkillBean.get() != null) {
            if (isShowPayNote()) {
                // Shows the pay note of the selected duration. The dialog's go-pay button calls
                // createOrder, so the order is only created after the user confirms.
                getPayHintDialog().showWithLayoutType(true, selectDuration.get().getPayNote());
            } else {
                createOrder();
            }
        }
    }

    /**
     * Created lazily as a non-cancelable dialog and shared by both payment calls in createOrder.
     */
    public CustomDialog getProressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(activity);
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length out of 50. For example, 12 typed characters gives "12/50".
        binding.requtionLenght.setText(s.length() + "/50");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public ObservableField<DurationListBean> getSelectDuration() {
        return selectDuration;
    }

    public void setSelectDuration(ObservableField<DurationListBean> selectDuration) {
        this.selectDuration = selectDuration;
    }

    public ObservableField<String> getPhoto() {
        return photo;
    }

    public ObservableField<String> getNickName() {
        return nickName;
    }

    private void loadPaymentData() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(JsonRequest.YUE_HOST);
        stringBuffer.append("m=Other&a=payment");
        String read_key = stringBuffer.toString();
        JsonRequest.get(activity, read_key, new FastJsonHttpResponseHandler<PayTypeResponce>(activity, PayTypeResponce.class) {

            @Override
            @SuppressLint("CommitPrefEdits")
            public void onSuccess(int statusCode, Header[] headers, PayTypeResponce responce) {
                // A null response is ignored. An unsuccessful one only shows the server message as
                // a toast, which leaves payLayout without payment rows.
                if (responce != null) {
                    if (responce.success()) {
                        addPaymentLayoutView(responce.getData());
                    } else {
                        Toast.makeText(activity, responce.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void addPaymentLayoutView(List<PayTypeResponce.PayData> payData) {
        // Old rows are removed first, so repeated loads do not stack up. An empty or null list
        // leaves the layout empty.
        binding.payLayout.removeAllViews();
        if (payData == null || payData.isEmpty()) {
            return;
        }
        // Both arrays are indexed by payId minus 1. For example, payId 3 reads index 2, which
        // gives det_share_wx and the third pay_descs entry, while ids 1 and 2 share the first
        // drawable.
        int resIds[] = new int[]{R.drawable.det_share_zfb, R.drawable.det_share_zfb, R.drawable.det_share_wx};
        String[] payDesc = activity.getResources().getStringArray(R.array.pay_descs);
        // These params are for the divider lines: 1 px high, with 11 dp margins on the left and
        // right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(Util.dip2px(activity, 11), 0, Util.dip2px(activity, 11), 0);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(activity, 45));
        int total = payData.size();
        int count = 0;
        for (PayTypeResponce.PayData data : payData) {
            View itemView = View.inflate(activity, R.layout.pay_layout, null);
            itemView.setLayoutParams(itemParams);
            itemView.setTag(data);
            TextView titleView = (TextView) itemView.findViewById(R.id.pay_name_tv);
            titleView.setTextColor(activity.getResources().getColor(R.color.main_text_color));
            TextView payDescView = (TextView) itemView.findViewById(R.id.pay_desc_tv);//支付详情
            payDescView.setTextColor(activity.getResources().getColor(R.color.text_color_gray));
            ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_pay);
            View checkView = itemView.findViewById(R.id.pay_check_btn);
            // The payment id is stored as the check view's tag so that updatePayCheckStatus can
            // find the matching button later.
            checkView.setTag(data.getPayId());
            // Only the first row starts checked, and selectPayType is set to its id so the default
            // matches what is shown.
            if (count == 0) {
                ((ImageView) itemView.findViewById(R.id.pay_check_btn)).setImageResource(R.drawable.comment_selecte);
                selectPayType = data.getPayId();
            } else {
                ((ImageView) itemView.findViewById(R.id.pay_check_btn)).setImageResource(R.drawable.comment_noselecte);
            }
            count++;
            int payId = data.getPayId();
            payDescView.setText(payDesc[payId - 1]);//设置支付描述
            titleView.setText(data.getPayName());
            iconView.setImageResource(resIds[payId - 1]);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayTypeResponce.PayData data = (PayTypeResponce.PayData) v.getTag();
                    if (data != null) {
                        // The row's PayData is read back from the tag set on the row view, and the
                        // selection is then redrawn across all rows.
                        selectPayType = data.getPayId();
                        updatePayCheckStatus(data.getPayId());
                    }
                }
            });
            binding.payLayout.addView(itemView);
            // A divider is added only when more rows follow. With 3 methods, count is 1 and then 2
            // after the first two rows, so two dividers are added and none after the last row.
            if (total > count) {
                //如果还有,则添加分割线
                View lineView = new View(activity);
                lineView.setLayoutParams(params);
                lineView.setBackgroundColor(Color.parseColor("#e5e5e5"));
                binding.payLayout.addView(lineView);
            }
        }
    }

    /**
     * 修改按钮的状态，需要设置tag,否则无法调用
     *
     * @param selectId
     */
    private void updatePayCheckStatus(int selectId) {
        // Divider lines are plain Views rather than ViewGroups, so they are skipped. For each row,
        // its first child is expected to be the check ImageView whose tag holds the payment id.
        int childCount = binding.payLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = binding.payLayout.getChildAt(i);
            if (childView instanceof ViewGroup) {
                View childView2 = ((ViewGroup) childView).getChildAt(0);//获取按钮
                if (childView2 instanceof ImageView) {
                    int tag = (int) childView2.getTag();
                    if (tag == selectId) {
                        ((ImageView) childView2).setImageResource(R.drawable.comment_selecte);
                    } else {
                        ((ImageView) childView2).setImageResource(R.drawable.comment_noselecte);
                    }
                }
            }
        }
    }

    public ObservableField<SkillPriceBean.SkillListBean> getSelectSkillBean() {
        return selectSkillBean;
    }

    public boolean isShowPayNote() {
        return showPayNote;
    }

    public String getBackHint() {
        return backHint;
    }

    public PayHintDialog getPayHintDialog() {
        if (payHintDialog == null) {
            // The dialog is built once with the photo URL held at that moment, and later calls
            // reuse it.
            payHintDialog = new PayHintDialog(activity, R.style.dialog, photo.get());
            payHintDialog.setClickGoPayBtListener(new PayHintDialog.ClickGoPayBtListener() {
                @Override
                public void onClick() {
                    createOrder();
                }
            });
        }
        return payHintDialog;
    }

    /**
     * 生成订单
     */
    public void createOrder() {
        Logger.e("date.getTime()=" + DateUtils.getTimeByFormatDate(CREATE_TIME_PATTERN, serviceTimeFormat) / 60000L + "System.currentTimeMillis()=" + MainApp.getAppInstance().getSTime() / 60L);
        // Both sides are reduced to whole minutes. The parsed service time is in milliseconds and
        // is divided by 60000, while getSTime() is divided by 60, which treats it as seconds. The
        // check is strictly less-than, so a time in the current minute passes and a time one
        // minute earlier is rejected with a toast.
        if (DateUtils.getTimeByFormatDate(CREATE_TIME_PATTERN, serviceTimeFormat) / 60000L < MainApp.getAppInstance().getSTime() / 60L) {
            Toast.makeText(activity, activity.getString(R.string.service_time_error_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        // Turns the yyyy年MM月dd日 HH:mm text into yyyy-MM-dd HH:mm for the service_time parameter.
        String serviceTimeRequest = serviceTimeFormat.replace("年", "-").replace("月", "-").replace("日", "");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(JsonRequest.YUE_HOST);
        stringBuffer.append("m=Order&a=CreateOrder");
        RequestParams params = new RequestParams();
        params.put("pay_id", selectPayType);
        params.put("baby_id", babyId);
        // The skill type and duration come from the current selections. submit checked the skill
        // before calling this.
        params.put("skill_type", selectSkillBean.get().getSkillType());
        params.put("service_time", serviceTimeRequest);
        params.put("duration", selectDuration.get().getDuration());
        params.put("requirement", binding.reqution.getText().toString().trim());

        JsonRequest.get(MainApp.getAppInstance(), stringBuffer.toString(), params,
                new FastJsonHttpResponseHandler<CreateOrderSuccessBean>(MainApp.getAppInstance(), CreateOrderSuccessBean.class, getProgressDialog(activity, activity.getString(R.string.create_ordering))) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          CreateOrderSuccessBean bean) {
                        if (bean != null) {
                            // The server message is shown whether or not the order succeeded.
                            // Payment starts only when the result is "1".
                            Toast.makeText(activity, bean
                                    .getMessage(), Toast.LENGTH_LONG).show();

                            if (bean.getResult().equals("1")) {
                                // Pay id 1 starts Alipay and pay id 3 starts WeChat Pay. Any other
                                // pay id creates the order but starts no payment here.
                                if (selectPayType == 1) {
                                    PayTools.alipayClientPay(activity, bean.getOrderId(), getProressDialog(), activity.getString(R.string.create_order), selectPayType);
                                } else if (selectPayType == 3) {
                                    // The order amount arrives as text and is parsed with
                                    // Float.valueOf. The amount, order id and order name are then
                                    // appended to a file under sdjjcash before WeChat payment
                                    // starts.
                                    float orderAmount = Float.valueOf(bean.getOrderAmount());
                                    FileTools.saveContentToSDcard("create_pay_info.txt", File.separator + "sdjjcash", "a=CreateOrder;orderAmount=" + orderAmount + "OrderId=" + bean.getOrderId() + "OrderName=" + bean.getOrderName() + "\n");
                                    PayTools.weixinPay(activity, getProressDialog(), bean.getOrderId(), bean.getOrderName(), orderAmount, activity.getString(R.string.create_order), selectPayType);
                                }
                            }
                        }
                    }
                });
    }
}
