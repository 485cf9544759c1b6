/*
 * Sets up the app's instant-messaging chat windows. init registers a custom attachment parser,
 * view holders for message items, an avatar click listener, forward and revoke filters and a
 * revoke observer, then installs the P2P and team customizations as the kit's common ones. The
 * three customizations are built lazily and cached in static fields, so every session of a kind
 * shares one instance. The ordinary P2P customization adds call and order actions and an
 * order-flow panel. Its buttons run order operations and then refetch the order over HTTP, and the
 * parsed result is posted on the EventBus. Self chats and team chats get a file action and an
 * options button that opens one shared static popup menu.
 */
package com.app.shanjiang.shanyue.nim.session;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.CreateOrderActivity;
import com.app.shanjiang.shanyue.activity.YueUserDetailActivity;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventPublish;
import com.app.shanjiang.shanyue.model.ActionOrderBean;
import com.app.shanjiang.shanyue.model.MessageBabyInfoBean;
import com.app.shanjiang.shanyue.model.MessageOrderBean;
import com.app.shanjiang.shanyue.model.OrderFlowBean;
import com.app.shanjiang.shanyue.model.OrderFlowStatusBean;
import com.app.shanjiang.shanyue.model.UserInfoBean;
import com.app.shanjiang.shanyue.nim.session.action.AVChatAction;
import com.app.shanjiang.shanyue.nim.session.action.FileAction;
import com.app.shanjiang.shanyue.nim.session.action.OrderAction;
import com.app.shanjiang.shanyue.nim.session.extension.CustomAttachParser;
import com.app.shanjiang.shanyue.nim.session.extension.CustomAttachment;
import com.app.shanjiang.shanyue.nim.session.viewholder.MsgViewHolderAVChat;
import com.app.shanjiang.shanyue.nim.session.viewholder.MsgViewHolderDefCustom;
import com.app.shanjiang.shanyue.nim.session.viewholder.MsgViewHolderFile;
import com.app.shanjiang.shanyue.order.NimOrderActionManager;
import com.app.shanjiang.shanyue.order.OrderActionButtonManager;
import com.app.shanjiang.shanyue.order.OrderActionCallback;
import com.app.shanjiang.shanyue.order.OrderButton;
import com.app.shanjiang.shanyue.order.OrderOperateType;
import com.app.shanjiang.shanyue.order.OrderSourceType;
import com.app.shanjiang.shanyue.order.OrderStatus;
import com.app.shanjiang.shanyue.store.ShareSetting;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.NotificationUtils;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.session.NoticeSettingCallback;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.helper.MessageHelper;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class SessionHelper {

    /**
     * Tags for popup menu items, matched in onItemClick's switch. getMoreMenuItems only creates
     * ACTION_SEARCH_MESSAGE items, and the listener below acts only on ACTION_CLEAR_MESSAGE; any
     * other tag reaches the default branch and does nothing there.
     */
    private static final int ACTION_HISTORY_QUERY = 0;
    private static final int ACTION_SEARCH_MESSAGE = 1;
    private static final int ACTION_CLEAR_MESSAGE = 2;


    /**
     * Caches filled on the first call to the matching getter and reused afterwards, so a change
     * made to one instance shows in every later session of that kind.
     */
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization myP2pCustomization;
    private static SessionCustomization teamCustomization;


    /**
     * Registers the parser with MsgService first, so custom attachments can be decoded. The kit
     * customizations are set last because the getters build them on demand. Each call registers a
     * new revoke observer, so calling init more than once adds duplicate observers.
     */
    public static void init() {
        // 会话窗口的定制初始化。
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        registerViewHolders();
        setSessionListener();
        registerMsgForwardFilter();
        registerMsgRevokeFilter();
        registerMsgRevokeObserver();
        // Calling the getters here fills the static caches, so later calls such as the
        // four-argument startTeamSession get the same team instance that was set as the common
        // customization.
        NimUIKit.setCommonP2PSessionCustomization(SessionHelper.getP2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(SessionHelper.getTeamCustomization());

    }


    /**
     * Same as the three-argument form with no anchor message.
     */
    public static void startP2PSession(Context context, String account) {
        startP2PSession(context, account, null);
    }

    /**
     * 启动聊天界面
     *
     * @param context
     * @param account 点对点-对方帐号， 群组-群id
     * @param anchor  锚点消息
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // getAccount() is dereferenced, so a logged-in account is required. A chat with one's own
        // account goes through startChatting with the file-only customization; any other account
        // uses the kit's own P2P entry.
        if (!NimUIKit.getAccount().equals(account)) {
            NimUIKit.startP2PSession(context, account, anchor);
        } else {
            // startChatting receives the self-chat customization directly. That chat therefore
            // shows the file action and the history popup button instead of the call and order
            // actions of getP2pCustomization.
            NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, SessionHelper.getMyP2pCustomization(), anchor);
        }
    }

    /**
     * Same as the three-argument form with a null anchor.
     */
    public static void startTeamSession(Context context, String tid) {
        startTeamSession(context, tid, null);
    }

    /**
     * Uses the kit's team entry with no explicit customization, unlike the four-argument overload,
     * which passes teamCustomization and a back-to activity class.
     */
    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        NimUIKit.startTeamSession(context, tid, anchor);
    }


    // 启动群聊界面，演示自定义消息界面使用
    public static void startTeamSession(Context context, String tid, Class<? extends android.app.Activity> backToClass, IMMessage anchor) {
        // getTeamCustomization builds the cached instance here if init has not already done so.
        NimUIKit.startChatting(context, tid, SessionTypeEnum.Team, SessionHelper.getTeamCustomization(), backToClass, anchor);
    }


    /**
     * ************************* 定制化 **********************************
     */

    private static List<PopupMenuItem> menuItemList;
    /**
     * One popup shared by all sessions. It is created in initPopuptWindow with the first context
     * passed in, and later calls only refill menuItemList, the list it was built with.
     */
    private static NIMPopupMenu popupMenu;

    /**
     * Builds the customization for chats with another account, once. It combines the plus-menu
     * actions, stickers, an order-flow panel (flowStatusButton) and order button setup plus the
     * notification prompt (buttonInitialize).
     */
    private static SessionCustomization getP2pCustomization() {
        // p2p聊天的定制项
        if (p2pCustomization == null) {
            // This override only delegates to super, so ordinary P2P chats add no result handling
            // of their own, unlike the self-chat and team customizations.
            p2pCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }
            };

            // 定制加号点开后可以包含的操作
            ArrayList<BaseAction> actions = new ArrayList<>();
            // Audio and video call actions need API level 14 or higher; the order action is always
            // added. The plus menu order is audio, video, order, or just order on older devices.
            if (Build.VERSION.SDK_INT >= 14) {
                actions.add(new AVChatAction(AVChatType.AUDIO));//语音
                actions.add(new AVChatAction(AVChatType.VIDEO));//视频
            }
            actions.add(new OrderAction());//订单操作
            p2pCustomization.actions = actions;

            p2pCustomization.withSticker = true;

            final List<BaseAction> moreMenus = new ArrayList<>();
            // Panel callbacks for the order between the two users. Data never returns from these
            // methods directly: getUserOrder fetches it asynchronously and the result arrives as a
            // MessageOrderBean on the EventBus.
            SessionCustomization.FlowStatusButton flowStatusButton = new SessionCustomization.FlowStatusButton() {

                @Override
                public void getFlowStatusData(Context context, String fromAccount, boolean isRefresh) {
                    // On a refresh, an Event with code 65538 is published first; in every case the
                    // order is then fetched again for fromAccount.
                    if (isRefresh) {
                        EventPublish.sendEvent(new Event<>(65538));
                    }
                    getUserOrder(context, fromAccount);
                }

                // Dispatches on the clicked view's id, with a new NimOrderActionManager for each
                // click. The profile and create-order branches read only names and ids. The
                // cancel, taker, return-money and complete branches need
                // messageOrderBean.getOrderInfo() to be non-null. An id that matches no branch
                // does nothing.
                @Override
                public void onClick(final Activity activity, View view, final String accid, MessageOrderBean messageOrderBean) {
                    NimOrderActionManager orderActionManager = new NimOrderActionManager();
                    // The main page button and the head image both open the other user's profile,
                    // built from accid and the bean's nick name.
                    if (view.getId() == R.id.main_page_btn || view.getId() == R.id.img_head) {
                        UserInfoBean user = new UserInfoBean();
                        user.setAccid(accid);
                        user.setNickName(messageOrderBean.getNickName());
                        YueUserDetailActivity.start(activity, user);
                    } else if (view.getId() == R.id.create_order_btn) {
                        // Extras are matched by exact key string in the receiving activity, so
                        // these keys must stay exactly as written.
                        Intent intent = new Intent(activity, CreateOrderActivity.class);
                        intent.putExtra("babyId", messageOrderBean.getUserId());
                        intent.putExtra("photo", messageOrderBean.getHeadIcon());
                        intent.putExtra("nickNmae", messageOrderBean.getNickName());
                        intent.putExtra("isChatActivity", true);
                        activity.startActivity(intent);
                    } else if (view.getId() == R.id.order_cancel_btn) {
                        // Cancel passes the code 4097 and no callback, so this branch does not
                        // refetch the order or publish an event itself.
                        orderActionManager.cancelOrder(activity, messageOrderBean.getOrderInfo().getOrderId(),
                                4097);
                    } else if (view.getId() == R.id.order_taker_btn) {
                        // The hint is set on the manager before actionOrder is called, so that
                        // call can use it. The return-money and complete branches follow the same
                        // order with their own hint strings.
                        orderActionManager.setDialogMessage(activity.getString(R.string.taker_order_dialog_hint));
                        orderActionManager.actionOrder(activity, messageOrderBean.getOrderInfo().getOrderId(),
                                OrderOperateType.TAKER_ORDER, new OrderActionCallback() {
                                    @Override
                                    public void refreshData(OrderOperateType orderType, ActionOrderBean actionOrderBean) {
                                        // After the operation reports back, the order is fetched
                                        // again for the same accid and event 65538 is published.
                                        // The other two confirm branches do the same.
                                        getUserOrder(activity, accid);
                                        EventPublish.sendEvent(new Event<>(65538));
                                    }
                                });
                    } else if (view.getId() == R.id.order_return_money_btn) {
                        orderActionManager.setDialogMessage(activity.getString(R.string.return_order_dialog_hint));
                        orderActionManager.actionOrder(activity, messageOrderBean.getOrderInfo().getOrderId(),
                                OrderOperateType.CONFIRM_RETURN_MONEY, new OrderActionCallback() {
                                    @Override
                                    public void refreshData(OrderOperateType orderType, ActionOrderBean actionOrderBean) {
                                        getUserOrder(activity, accid);
                                        EventPublish.sendEvent(new Event<>(65538));
                                    }
                                });
                    } else if (view.getId() == R.id.order_complete_btn) {
                        orderActionManager.setDialogMessage(activity.getString(R.string.order_finish_dialog_hint));
                        orderActionManager.actionOrder(activity, messageOrderBean.getOrderInfo().getOrderId(),
                                OrderOperateType.CONFIRM_FINISH, new OrderActionCallback() {
                                    @Override
                                    public void refreshData(OrderOperateType orderType, ActionOrderBean actionOrderBean) {
                                        getUserOrder(activity, accid);
                                        EventPublish.sendEvent(new Event<>(65538));
                                    }
                                });
                    }
                }
            };

            // 定制订单流程动态设置
            p2pCustomization.flowStatusButton = flowStatusButton;
            // initActionView sets the visibility of the four order buttons from the order's source
            // type and status. setNoticeSetting decides whether to prompt about disabled
            // notifications before the chat closes.
            SessionCustomization.ActionButtonInitialize buttonInitialize = new SessionCustomization.ActionButtonInitialize() {

                @Override
                public void initActionView(Context context, View rootView, OrderFlowBean orderFlowBean) {

                    OrderActionButtonManager orderActionButtonManager = new OrderActionButtonManager();
                    View cancelOrderBtn = rootView.findViewById(R.id.order_cancel_btn);
                    View takerOrderBtn = rootView.findViewById(R.id.order_taker_btn);
                    View redReturnMoneyBtn = rootView.findViewById(R.id.order_return_money_btn);
                    View completeBtn = rootView.findViewById(R.id.order_complete_btn);
                    // Raw integer codes from the flow bean are turned into enums here, and
                    // setButtonVisible compares against those enums.
                    OrderSourceType orderSourceType = OrderSourceType.genderOfValue(orderFlowBean.getSourceType());
                    OrderStatus orderStatus = OrderStatus.genderOfValue(orderFlowBean.getOrderStatus());


                    // The cancel button is considered only for orders whose source is USER; for
                    // any other source it is hidden whatever the status. The other three buttons
                    // go through setButtonVisible for every source.
                    if (OrderSourceType.USER == orderSourceType) {
                        orderActionButtonManager.setButtonVisible(cancelOrderBtn, orderSourceType, OrderButton.CANCEL, orderStatus);
                    } else {
                        cancelOrderBtn.setVisibility(View.GONE);
                    }
                    orderActionButtonManager.setButtonVisible(takerOrderBtn, orderSourceType, OrderButton.TAKER, orderStatus);
                    orderActionButtonManager.setButtonVisible(redReturnMoneyBtn, orderSourceType, OrderButton.CONFIRM_RETURN_MONEY, orderStatus);
                    orderActionButtonManager.setButtonVisible(completeBtn, orderSourceType, OrderButton.FINISH, orderStatus);


                }

                // Prompts at most once per calendar day and at most three times in total; every
                // other path calls finishActiviy directly. Example with notifications off: the
                // stored day differs from today and the count is 2, so the count becomes 3 and the
                // dialog shows. On the next day the count is already 3, so the activity finishes
                // with no dialog.
                @Override
                public void setNoticeSetting(Activity activity, NoticeSettingCallback callback) {
                    if (!NotificationUtils.isNotificationEnabled(activity)) {//关闭通知策略
                        // equals is called on dateStr, so getNoticeSetting must return a non-null
                        // string.
                        String dateStr = ShareSetting.getNoticeSetting(activity);
                        // 不是同一天时才提示
                        if (!dateStr.equals(Util.getFormatDay())) {
                            // Today is stored before the count check, so a day counts as handled
                            // even when the three-prompt limit has already been reached.
                            ShareSetting.setNoticeSetting(activity, Util.getFormatDay());
                            int showCount = ShareSetting.getShowNotice(activity);
                            if (showCount < 3) {
                                showCount++;
                                ShareSetting.setShowNotice(activity, showCount);
                                showNotificationDialog(activity, callback);
                            } else {// 已提示3次：不显示，直接退出
                                callback.finishActiviy();
                            }
                        } else {//当天直接继续
                            callback.finishActiviy();
                        }
                    } else {
                        callback.finishActiviy();
                    }
                }
            };

            p2pCustomization.buttonInitialize = buttonInitialize;
        }
        return p2pCustomization;

    }


    /**
     * The dialog cannot be cancelled, so only its two buttons close it. Each button calls
     * finishActiviy and then dismisses, so the callback fires once whichever button is tapped.
     */
    private static void showNotificationDialog(final Activity activity, final NoticeSettingCallback callback) {
        final Dialog dialog = new CustomDialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.notification_dialog);
        // A transparent window background leaves only the notification_dialog layout visible.
        // getWindow is used after setContentView has been called.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.finishActiviy();
                dialog.dismiss();
            }
        });
        // The settings row opens the system notification settings before finishing, so the user
        // leaves the chat and lands there.
        dialog.findViewById(R.id.layout_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationUtils.startNotificationSet(activity);
                callback.finishActiviy();
                dialog.dismiss();
            }
        });
    }


    /**
     * Builds a GET URL from JsonRequest.YUE_HOST plus the order-flow query and returns nothing;
     * the result reaches subscribers through RequestUserOrderData. Example: accid "u1" gives
     * YUE_HOST followed by "m=Order&a=orderFlow&accid=u1".
     */
    private static void getUserOrder(Context context, String accid) {
        StringBuilder stringBuilder = new StringBuilder(JsonRequest.YUE_HOST);
        stringBuilder.append("m=Order&a=orderFlow")
                .append("&accid=").append(accid);
        JsonRequest.get(context, stringBuilder.toString(), (new RequestUserOrderData(context, MessageOrderBean.class)));
    }

    /**
     * Response handler for getUserOrder. The class passed in tells the base handler what to parse
     * into, and this handler forwards the result to the EventBus. onFailure is empty, so
     * subscribers receive nothing when a request fails.
     */
    private static class RequestUserOrderData extends FastJsonHttpResponseHandler implements Serializable {

        public RequestUserOrderData(Context mContext, Class clazz) {
            super(mContext, clazz);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object beanObject) {
            // The cast holds only because getUserOrder constructs this handler with
            // MessageOrderBean.class.
            postUserOrder(statusCode, headers, (MessageOrderBean) beanObject);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        }

        public void postUserOrder(int statusCode, Header[] headers, MessageOrderBean messageOrderBean) {
            // Posts only a non-null bean whose success() is true, to the default EventBus.
            // Subscribers to MessageOrderBean on that bus receive it.
            if (messageOrderBean != null && messageOrderBean.success()) {
                EventBus.getDefault().post(messageOrderBean);
            }
        }
    }

    /**
     * Builds a fixed sample MessageOrderBean with a nick name, price range, skill icons and an
     * order with four flow stages. activate is 1 on the first two stages and 0 on the last two.
     */
    @NonNull
    private static MessageOrderBean setDemoData() {
        MessageOrderBean messageOrderBean = new MessageOrderBean();
        MessageBabyInfoBean babyInfoBean = new MessageBabyInfoBean();
        messageOrderBean.setNickName("你爱的人");
        babyInfoBean.setPriceRange("1~100/小时");
        messageOrderBean.setHeadIcon("http://img.cdn.example/2015/20150910/32/a4977b8ff99d482d1228dae90fe5f613_640_640.jpg");
        babyInfoBean.setSkills(new String[]{
                "http://static.app.example/app/images/user_center/my_address.png",
                "http://static.app.example/app/images/user_center/my_like.png",
                "http://static.app.example/app/images/user_center/my_money.png"});
        OrderFlowBean orderFlowBean = new OrderFlowBean();
        orderFlowBean.setDuration("1小时");
        orderFlowBean.setServiceTime("今天 16:00");
        orderFlowBean.setSkillName("视频聊天");
        orderFlowBean.setSkillType("video");
        List<OrderFlowStatusBean> list = new ArrayList<>();

        OrderFlowStatusBean statusBean1 = new OrderFlowStatusBean();
        statusBean1.setStatusName("待确定");
        statusBean1.setActivate(1);

        OrderFlowStatusBean statusBean2 = new OrderFlowStatusBean();
        statusBean2.setStatusName("待服务");
        statusBean2.setActivate(1);


        OrderFlowStatusBean statusBean3 = new OrderFlowStatusBean();
        statusBean3.setStatusName("进行中");
        statusBean3.setActivate(0);

        OrderFlowStatusBean statusBean4 = new OrderFlowStatusBean();
        statusBean4.setStatusName("已完成");
        statusBean4.setActivate(0);
        list.add(statusBean1);
        list.add(statusBean2);
        list.add(statusBean3);
        list.add(statusBean4);
        orderFlowBean.setStatus(list);
        messageOrderBean.setOrderInfo(orderFlowBean);
        return messageOrderBean;
    }

    /**
     * Customization for a chat whose account is the user's own, used only by startP2PSession. It
     * offers a file action, stickers, and one options button that opens the shared popup menu.
     */
    private static SessionCustomization getMyP2pCustomization() {
        // p2p聊天的定制项

        if (myP2pCustomization == null) {
            myP2pCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    // Responds only to request code 4 with RESULT_OK. It then reads the reason
                    // extra and, for the create reason, the team id extra.
                    if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                        String resultId = data.getStringExtra("RESULT_EXTRA_REASON");
                        if (resultId != null && resultId.equals("RESULT_EXTRA_REASON_CREATE")) {
                            String tid = data.getStringExtra("RESULET_EXTRA_DATA");
                            if (!TextUtils.isEmpty(tid)) {
                                // The new team chat is opened before this activity finishes, and
                                // only when the team id is non-empty; otherwise the current chat
                                // stays open.
                                startTeamSession(activity, tid);
                                activity.finish();
                            }
                        }
                    }
                }
            };

            // 定制加号点开后可以包含的操作
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new FileAction());//文件
            myP2pCustomization.actions = actions;

            myP2pCustomization.withSticker = true;

            List<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // Opens the popup menu anchored to the tapped view, filled for this session as P2P.
            SessionCustomization.OptionsButton cloudMsgButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    initPopuptWindow(context, view, sessionId, SessionTypeEnum.P2P);
                }
            };
            cloudMsgButton.iconId = R.drawable.nim_ic_messge_history;

            buttons.add(cloudMsgButton);

            myP2pCustomization.buttons = buttons;
        }
        return myP2pCustomization;
    }

    /**
     * ********************** 群聊 ****************************
     */

    private static SessionCustomization getTeamCustomization() {
        // Team chat customization. It has a file action, stickers, a history popup button and a
        // team info button, and it closes the chat after a dismiss or quit result.
        if (teamCustomization == null) {
            teamCustomization = new SessionCustomization() {
                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                        String resultId = data.getStringExtra("RESULT_EXTRA_REASON");
                        // Example: reason "RESULT_EXTRA_REASON_QUIT" or
                        // "RESULT_EXTRA_REASON_DISMISS" gives true and the chat finishes. A null
                        // reason or any other value keeps it open.
                        boolean needFinish = (resultId != null && (resultId.equals("RESULT_EXTRA_REASON_DISMISS") || resultId.equals("RESULT_EXTRA_REASON_QUIT")));
                        if (needFinish) {
                            activity.finish();
                        }
                    }
                }
            };

            // 定制加号点开后可以包含的操作
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(new FileAction());
            teamCustomization.actions = actions;

            List<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            SessionCustomization.OptionsButton cloudMsgButton = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    initPopuptWindow(context, view, sessionId, SessionTypeEnum.Team);
                }
            };
            cloudMsgButton.iconId = R.drawable.nim_ic_messge_history;

            // Opens team info only when the team is in the local TeamDataCache and isMyTeam is
            // true. A team missing from the cache, or one the user is no longer in, shows a toast
            // instead.
            SessionCustomization.OptionsButton teamInfoButton = new SessionCustomization.OptionsButton() {

                @Override
                public void onClick(Context context, View view, String sessionId) {
                    Team team = TeamDataCache.getInstance().getTeamById(sessionId);
                    if (team != null && team.isMyTeam()) {
                        NimUIKit.startTeamInfo(context, sessionId);
                    } else {
                        Toast.makeText(context, R.string.team_invalid_tip, Toast.LENGTH_SHORT).show();
                    }
                }
            };

            teamInfoButton.iconId = R.drawable.nim_ic_message_actionbar_team;

            // The list order sets the order of the buttons: history first, then team info.
            buttons.add(cloudMsgButton);
            buttons.add(teamInfoButton);

            teamCustomization.buttons = buttons;
            teamCustomization.withSticker = true;
        }
        return teamCustomization;
    }

    /**
     * 消息转发过滤器
     */
    private static void registerMsgForwardFilter() {
        // Forwarding skips two kinds of message. The first is incoming messages whose attachment
        // is still transferring or failed to transfer. The second is custom messages that carry an
        // attachment. Example: an incoming file still downloading returns true, while an outgoing
        // message with a failed attachment moves on to the custom-type check.
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if ((message.getDirect() == MsgDirectionEnum.In) &&
                        (message.getAttachStatus() == AttachStatusEnum.transferring || message.getAttachStatus() == AttachStatusEnum.fail)) {
                    return true;
                }
                if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 消息撤回过滤器
     */
    private static void registerMsgRevokeFilter() {
        // Revoking skips messages with an AVChatAttachment and any message whose session id equals
        // the user's own account. getAccount is dereferenced, so a logged-in account is required.
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (message.getAttachment() != null && message.getAttachment() instanceof AVChatAttachment) {
                    return true;
                }
                if (NimUIKit.getAccount().equals(message.getSessionId())) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 消息撤回监听器
     */
    private static void registerMsgRevokeObserver() {
        // A null event is ignored; any other revoked message is passed to MessageHelper, which
        // updates the shown conversation.
        Observer<IMMessage> revokeMessageObserver = new Observer<IMMessage>() {
            @Override
            public void onEvent(IMMessage message) {
                if (message == null) {
                    return;
                }
                MessageHelper.getInstance().onRevokeMessage(message);
            }
        };

        // The second argument true registers the observer; passing false with the same instance
        // would unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeMessageObserver, true);
    }

    /**
     * 消息列表项扩展
     */
    private static void registerViewHolders() {
        // Each attachment class is tied to the view holder that draws its message item, including
        // the CustomAttachment types that CustomAttachParser produces.
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, MsgViewHolderAVChat.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachment.class, MsgViewHolderDefCustom.class);
    }

    /**
     * 设置会话中点击事件响应处理
     */
    private static void setSessionListener() {
        // An avatar tap opens the sender's profile, built from the message's sender account and
        // nick. A long press is handled with an empty method, so it does nothing.
        SessionEventListener listener = new SessionEventListener() {

            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setAccid(message.getFromAccount());
                userInfoBean.setNickName(message.getFromNick());
                YueUserDetailActivity.start(context, userInfoBean);
                // 组装用户信息，跳转到个人详情页面
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }
        };

        NimUIKit.setSessionListener(listener);
    }

    /**
     * The first call creates the popup with that call's context. Later calls reuse it, clear and
     * refill the shared item list for the new session, and call notifyData before show so the menu
     * shows the current items.
     */
    private static void initPopuptWindow(Context context, View v, String sessionId, SessionTypeEnum sessionTypeEnum) {
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            popupMenu = new NIMPopupMenu(context, menuItemList, listener);
        }
        menuItemList.clear();
        menuItemList.addAll(getMoreMenuItems(context, sessionId, sessionTypeEnum));
        popupMenu.notifyData();
        popupMenu.show(v);
    }

    /**
     * Returns a single search item tagged ACTION_SEARCH_MESSAGE that carries the session id and
     * type. Its title comes from NimUIKit's context, not the context passed in.
     */
    static private List<PopupMenuItem> getMoreMenuItems(Context context, String sessionId, SessionTypeEnum sessionTypeEnum) {
        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(context, ACTION_SEARCH_MESSAGE, sessionId, sessionTypeEnum, NimUIKit.getContext().getString(R.string.message_search_title)));
        return items;
    }

    /**
     * As a static field it is set while the class initializes, so it is already non-null when
     * initPopuptWindow passes it to a new NIMPopupMenu.
     */
    private static NIMPopupMenu.MenuItemClickListener listener = new NIMPopupMenu.MenuItemClickListener() {
        @Override
        public void onItemClick(final PopupMenuItem item) {
            switch (item.getTag()) {
                // A confirmation dialog guards the clear. On OK, the SDK history for the item's
                // session is cleared first, then the message panel is told to empty its list for
                // that session id.
                case ACTION_CLEAR_MESSAGE:
                    EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {
                        }

                        @Override
                        public void doOkAction() {
                            NIMClient.getService(MsgService.class).clearChattingHistory(item.getSessionId(), item.getSessionTypeEnum());
                            MessageListPanelHelper.getInstance().notifyClearMessages(item.getSessionId());
                        }
                    };
                    EasyAlertDialogHelper.createOkCancelDiolag(item.getContext(), null, "确定要清空吗？", true, listener).show();
                    break;
                default:
                    break;
            }
        }
    };
}
