/*
 * Builds a one-screen chat for a single session entirely in code: a title bar with the
 * customization's option buttons, an optional order strip inflated by resource name, the message
 * list, action buttons and a text input. The list is reloaded in full from queryMessageListBlock
 * when the screen opens, after each send, on recent-contact changes and when the panel helper
 * reports this session cleared. onResume and onPause set and clear the chatting account. With a
 * FlowStatusButton, the screen registers on EventBus, asks the app for the order, and fills the
 * strip in onOrderLoaded.
 */
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.shanyue.model.MessageOrderBean;
import com.app.shanjiang.shanyue.model.OrderFlowBean;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.session.NoticeSettingCallback;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.DataAction;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NetEase IM UI kit stand-in (the app used its own fork, which is not served): a plain chat screen
 * on the IM stand-in. It lists the session's messages, sends text (and places, when the app gives a
 * LocationProvider), shows the customization's title and action buttons and, when it has a
 * FlowStatusButton, the order strip (layout nim_flow_status) that the app loads and sets up.
 */
public class MessageActivity extends Activity {
    private static final Map<String, SessionCustomization> customizations = new HashMap<>();
    private static final String[] STRIP_IDS = {"img_head", "main_page_btn", "create_order_btn", "order_cancel_btn",
            "order_taker_btn", "order_return_money_btn", "order_complete_btn"};

    private String account;
    private SessionTypeEnum type;
    private SessionCustomization customization;
    private MessageOrderBean orderBean;
    private View strip;
    private EditText input;
    private final List<IMMessage> items = new ArrayList<>();
    private BaseAdapter adapter;
    private ListView list;

    static void start(Context context, String id, SessionTypeEnum type, SessionCustomization customization,
                      Class<? extends Activity> backToClass, IMMessage anchor) {
        customizations.put(type + id, customization);
        Intent intent = new Intent(context, MessageActivity.class).putExtra("account", id).putExtra("type", type)
                .putExtra("backTo", backToClass).putExtra("anchor", anchor);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final Observer<List<RecentContact>> changes = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            reload();
        }
    };

    private final Observer<String> cleared = new Observer<String>() {
        @Override
        public void onEvent(String sessionId) {
            if (account.equals(sessionId)) {
                reload();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("account");
        type = (SessionTypeEnum) getIntent().getSerializableExtra("type");
        customization = customizations.get(type + account);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar());
        if (customization != null && customization.flowStatusButton != null) {
            strip = getLayoutInflater().inflate(getResources().getIdentifier("nim_flow_status", "layout", getPackageName()), root, false);
            root.addView(strip);
            for (String name : STRIP_IDS) {
                strip.findViewById(id(name)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderBean != null) {
                            customization.flowStatusButton.onClick(MessageActivity.this, v, account, orderBean);
                        }
                    }
                });
            }
            EventBus.getDefault().register(this);
            customization.flowStatusButton.getFlowStatusData(this, account, false);
        }
        root.addView(messageList(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(actionRow());
        root.addView(inputRow());
        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changes, true);
        MessageListPanelHelper.getInstance().registerObserver(cleared, true);
        reload();
        IMMessage anchor = (IMMessage) getIntent().getSerializableExtra("anchor");
        for (int i = 0; anchor != null && i < items.size(); i++) {
            if (items.get(i).getUuid().equals(anchor.getUuid())) {
                list.setSelection(i);
            }
        }
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        NimUserInfo user = NimUserInfoCache.getInstance().getNimUserInfo(account);
        title.setText(user == null || user.getName() == null ? account : user.getName());
        title.setTextSize(18);
        title.setPadding(24, 16, 24, 16);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (customization != null && customization.buttons != null) {
            for (final SessionCustomization.OptionsButton button : customization.buttons) {
                ImageButton b = new ImageButton(this);
                b.setImageResource(button.iconId);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        button.onClick(MessageActivity.this, v, account);
                    }
                });
                bar.addView(b);
            }
        }
        return bar;
    }

    private View messageList() {
        list = new ListView(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return messageView(items.get(position));
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IMMessage m = items.get(position);
                if (m.getAttachment() instanceof LocationAttachment && NimUIKit.getLocationProvider() != null) {
                    LocationAttachment place = (LocationAttachment) m.getAttachment();
                    NimUIKit.getLocationProvider().openMap(MessageActivity.this, place.getLongitude(), place.getLatitude(), place.getAddress());
                } else if (m.getMsgType() != MsgTypeEnum.tip && NimUIKit.sessionListener != null) {
                    NimUIKit.sessionListener.onAvatarClicked(MessageActivity.this, m);
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final IMMessage m = items.get(position);
                if (m.getDirect() != MsgDirectionEnum.Out || m.getMsgType() == MsgTypeEnum.tip
                        || (NimUIKit.msgRevokeFilter != null && NimUIKit.msgRevokeFilter.shouldIgnore(m))) {
                    return false;
                }
                EasyAlertDialogHelper.createOkCancelDiolag(MessageActivity.this, null, "撤回这条消息？", true,
                        new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {
                            }

                            @Override
                            public void doOkAction() {
                                NIMClient.getService(MsgService.class).revokeMessage(m);
                            }
                        }).show();
                return true;
            }
        });
        return list;
    }

    private View messageView(IMMessage m) {
        MsgAttachment attachment = m.getAttachment();
        if (attachment != null) {
            for (Map.Entry<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> e : NimUIKit.viewHolders.entrySet()) {
                if (e.getKey().isInstance(attachment)) {
                    try {
                        return e.getValue().getConstructor().newInstance().getView(this, m);
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
        }
        TextView tv = new TextView(this);
        tv.setPadding(24, 12, 24, 12);
        if (m.getMsgType() == MsgTypeEnum.tip) {
            tv.setGravity(Gravity.CENTER);
            tv.setText(m.getContent());
        } else {
            tv.setGravity(m.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
            String body = m.getMsgType() == MsgTypeEnum.location ? "[位置] " + m.getContent()
                    : m.getContent() != null ? m.getContent() : "[消息]";
            tv.setText(m.getFromNick() + ": " + body);
        }
        return tv;
    }

    private View actionRow() {
        LinearLayout row = new LinearLayout(this);
        if (customization != null && customization.actions != null) {
            for (final BaseAction action : customization.actions) {
                action.setContainer(this, account, type);
                Button b = new Button(this);
                b.setText(action.getTitleId());
                b.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action instanceof DataAction) {
                            ((DataAction) action).onClick(orderBean);
                        } else {
                            action.onClick();
                        }
                    }
                });
                row.addView(b);
            }
        }
        if (NimUIKit.getLocationProvider() != null) {
            Button place = new Button(this);
            place.setText("位置");
            place.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NimUIKit.getLocationProvider().requestLocation(MessageActivity.this, new LocationProvider.Callback() {
                        @Override
                        public void onSuccess(double longitude, double latitude, String address) {
                            send(MessageBuilder.createLocationMessage(account, type, latitude, longitude, address));
                        }
                    });
                }
            });
            row.addView(place);
        }
        return row;
    }

    private View inputRow() {
        LinearLayout row = new LinearLayout(this);
        input = new EditText(this);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    send(MessageBuilder.createTextMessage(account, type, text));
                    input.setText("");
                }
            }
        });
        row.addView(send);
        return row;
    }

    public void send(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(MessageActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(-1);
            }
        });
        reload();
    }

    private void reload() {
        items.clear();
        items.addAll(NIMClient.getService(MsgService.class).queryMessageListBlock(account, type));
        adapter.notifyDataSetChanged();
    }

    /** The order of this chat, loaded by the app's FlowStatusButton. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderLoaded(MessageOrderBean bean) {
        orderBean = bean;
        ((TextView) strip.findViewById(id("nim_flow_name"))).setText(bean.getNickName());
        OrderFlowBean order = bean.getOrderInfo();
        strip.findViewById(id("nim_flow_actions")).setVisibility(order == null ? View.GONE : View.VISIBLE);
        if (order != null && customization.buttonInitialize != null) {
            customization.buttonInitialize.initActionView(this, strip, order);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (strip != null) {
            customization.flowStatusButton.getFlowStatusData(this, account, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, type);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (customization != null) {
            if (customization.actions != null) {
                for (BaseAction action : customization.actions) {
                    action.onActivityResult(requestCode, resultCode, data);
                }
            }
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (customization != null && customization.buttonInitialize != null) {
            customization.buttonInitialize.setNoticeSetting(this, new NoticeSettingCallback() {
                @Override
                public void finishActiviy() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        Class<?> backTo = (Class<?>) getIntent().getSerializableExtra("backTo");
        if (backTo != null) {
            startActivity(new Intent(this, backTo).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changes, false);
        MessageListPanelHelper.getInstance().registerObserver(cleared, false);
        if (strip != null) {
            EventBus.getDefault().unregister(this);
        }
    }
}
