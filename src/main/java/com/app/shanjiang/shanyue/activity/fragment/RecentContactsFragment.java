package com.app.shanjiang.shanyue.activity.fragment;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRecentContactsBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.shanyue.activity.ContactListActitivty;
import com.app.shanjiang.shanyue.activity.SystemNoticeActivity;
import com.app.shanjiang.shanyue.event.Event;
import com.app.shanjiang.shanyue.event.EventBusUtils;
import com.app.shanjiang.shanyue.listener.TitleBarListener;
import com.app.shanjiang.shanyue.listener.ViewOnClickListener;
import com.app.shanjiang.shanyue.model.SystemNoticeBean;
import com.app.shanjiang.shanyue.nim.reminder.ReminderManager;
import com.app.shanjiang.shanyue.nim.reminder.ReminderSettings;
import com.app.shanjiang.shanyue.nim.session.SessionHelper;
import com.app.shanjiang.shanyue.user.NimHelper;
import com.app.shanjiang.shanyue.utils.UITools;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 消息首页最近联系人Fragment
 */
public class RecentContactsFragment extends BaseFragment implements TitleBarListener, ViewOnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Data binding for the page layout; set in onCreateView and read by every later step, so no
     * method here may run before the view is created.
     */
    private ActivityRecentContactsBinding binding;

    /**
     * The NIM UI kit's own recent-contacts list, hosted as a child fragment inside
     * R.id.contacts_content.
     */
    private com.netease.nim.uikit.recent.RecentContactsFragment fragment;

    private ImageView btnAction;
    /**
     * Handed over by the list through onUnreadSystemTotals; it stays null until that callback
     * runs, and requestSystemNoReadTotals writes to it.
     */
    private TextView sysUnreadTv;//系统消息的未读数

    private static final int RC_CAMERA = 0x3001;
    private static final int RC_AUDIO = 0x3002;
    private static final int RC_LOCATION = 0x3003;

    private final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    };
    private static String[] PERMISSIONS_AUDIO = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
    };
    private final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_recent_contacts, container, false);
        binding.executePendingBindings();
        // Logs in to NIM first if needed, so the embedded list can load sessions.
        if (!NimHelper.isNimLogin()) {
            NimHelper.loginNimIM(getActivity());
        }
        // Order matters: the title bar views must exist before listeners are bound, and the child
        // list is added after that.
        initPageView();
        initListener();
        addFragment();
        // Registered here and unregistered in onDestroy, so events can still reach this fragment
        // after its view is destroyed.
        EventBusUtils.register(this);
        view = binding.getRoot().getRootView();
        return view;
    }

    private void initPageView() {
        btnAction = ((ImageView) binding.getRoot().findViewById(R.id.btn_action));
        btnAction.setImageResource(R.drawable.contacts_list);
        btnAction.setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(R.id.btn_back).setVisibility(View.GONE);
        UITools.setStatusTitleBarHeight(getActivity(), binding.titleBarLayout);
        // Asks for camera, audio and location one after another on every view creation; each check
        // requests only the permissions not yet granted.
        cameraState();
        audioState();
        locationState();
    }

    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
        btnAction.setOnClickListener(this);
    }


    @Override
    public String getTitleName() {
        return getResources().getString(R.string.message);
    }


    @Override
    public void onClick(View v) {
        // Lets the base class handle the shared title-bar clicks first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_action:
                startActivity(new Intent(getActivity(), ContactListActitivty.class));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because the refresh writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUnreadEventBus(Event event) {
        // Only event code 65540 triggers a reload of the system-notice unread count; other codes
        // are ignored.
        if (65540 == event.getEventCode()) {
            requestSystemNoReadTotals();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String appName = getString(R.string.app_name);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (RC_CAMERA == requestCode) {

            } else if (RC_AUDIO == requestCode) {

            } else if (RC_LOCATION == requestCode) {

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls the callbacks above and the
        // annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Returning from another screen with one of these codes checks that permission group again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CAMERA) {
            cameraState();
        } else if (requestCode == RC_AUDIO) {
            audioState();
        } else if (requestCode == RC_LOCATION) {
            locationState();
        }
    }

    /**
     * Called directly during setup and again by EasyPermissions when RC_CAMERA is fully granted;
     * if everything is already granted it does nothing.
     */
    @AfterPermissionGranted(RC_CAMERA)
    public void cameraState() {
        if (!EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_CAMERA)) {
            String appName = getString(R.string.app_name);
            EasyPermissions.requestPermissions(this, String.format(getResources().getString(R.string.message_camera_ask), appName),
                    RC_CAMERA, PERMISSIONS_CAMERA);
        }
    }

    @AfterPermissionGranted(RC_AUDIO)
    public void audioState() {
        if (!EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_AUDIO)) {
            String appName = getString(R.string.app_name);
            EasyPermissions.requestPermissions(this, String.format(getResources().getString(R.string.message_audio_ask), appName),
                    RC_AUDIO, PERMISSIONS_AUDIO);
        }
    }

    @AfterPermissionGranted(RC_LOCATION)
    public void locationState() {
        if (!EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_LOCATION)) {
            String appName = getString(R.string.app_name);
            EasyPermissions.requestPermissions(this, String.format(getResources().getString(R.string.message_location_ask), appName),
                    RC_LOCATION, PERMISSIONS_LOCATION);
        }
    }

    /**
     * 添加最近联系人列表
     */
    public void addFragment() {
        // A new list instance is created on every onCreateView, and replace() swaps out any
        // earlier one in the container.
        fragment = new com.netease.nim.uikit.recent.RecentContactsFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.contacts_content, fragment);
        // Allowing state loss keeps the commit from throwing if the host has already saved its
        // state.
        transaction.commitAllowingStateLoss();

        // 设置最近联系人列表的回调
        RecentContactsCallback callback = new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
                // 最近联系人列表加载完毕
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // Sends the session unread total to the shared reminder manager, which feeds
                // badges outside this page.
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Only P2P and System sessions open a screen; tapping any other session type does
                // nothing.
                switch (recent.getSessionType()) {
                    case P2P:
                        SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                        break;
                    case System:
                        SystemNoticeActivity.start(getActivity());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public String getDigestOfAttachment(MsgAttachment attachment) {
                // Returning null leaves the attachment digest to the kit.
                return null;
            }

            // Uses the "content" value from the tip message's remote extension as its preview
            // text. If the message is not found locally, or the extension is empty, it returns
            // null.
            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                // A blocking local query with a one-element uuid list; it runs on whatever thread
                // the kit calls this from.
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String) content.get("content");
                    }
                }
                return null;
            }

            @Override
            public void onUnreadSystemTotals(TextView unreadTv) {
                // Keeps the badge view so later refreshes triggered by events can update it.
                sysUnreadTv = unreadTv;
                requestSystemNoReadTotals();
            }
        };

        fragment.setCallback(callback);

    }

    private void requestSystemNoReadTotals() {
        StringBuffer buffer = new StringBuffer();
        // Assumes YUE_HOST already ends in a query prefix, so the parameters are appended
        // directly.
        buffer.append(JsonRequest.YUE_HOST)
                .append("m=Other&a=SystemMsgCount");
        JsonRequest.get(getActivity(), buffer.toString(), new FastJsonHttpResponseHandler(getActivity(), SystemNoticeBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, Object response) {
                SystemNoticeBean totalData = (SystemNoticeBean) response;
                updateSystemUnread(statusCode, headers, totalData);
            }

            public void updateSystemUnread(int statusCode, Header[] headers, SystemNoticeBean totalData) {
                // Failed or empty responses leave the badge as it was.
                if (totalData != null && totalData.success()) {
                    int unreadTotals = totalData.getTotals();
                    // The shown text goes through ReminderSettings.unreadMessageShowRule, while
                    // visibility uses the raw count, so a count of 0 hides the badge.
                    sysUnreadTv.setText(String.valueOf(ReminderSettings.unreadMessageShowRule(unreadTotals)));
                    sysUnreadTv.setVisibility(unreadTotals > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
