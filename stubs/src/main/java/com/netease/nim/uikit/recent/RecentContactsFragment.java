package com.netease.nim.uikit.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * NetEase IM UI kit stand-in (the app used its own fork, which is not served): the list of the
 * logged-in account's sessions from the IM stand-in, under a system-notice row whose unread badge
 * the host fills.
 */
public class RecentContactsFragment extends Fragment {
    private RecentContactsCallback callback;
    private final List<RecentContact> contacts = new ArrayList<>();
    private ArrayAdapter<RecentContact> adapter;

    private final Observer<List<RecentContact>> changes = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            load();
        }
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        LinearLayout system = new LinearLayout(getActivity());
        TextView title = new TextView(getActivity());
        title.setText("系统消息");
        title.setPadding(24, 24, 24, 24);
        system.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView systemUnread = new TextView(getActivity());
        systemUnread.setPadding(24, 24, 24, 24);
        system.addView(systemUnread);
        list.addHeaderView(system);
        adapter = new ArrayAdapter<RecentContact>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, contacts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                RecentContact c = getItem(position);
                NimUserInfo user = NimUserInfoCache.getInstance().getNimUserInfo(c.getContactId());
                String name = user == null || user.getName() == null ? c.getContactId() : user.getName();
                ((TextView) v.findViewById(android.R.id.text1)).setText(c.getUnreadCount() > 0 ? name + " (" + c.getUnreadCount() + ")" : name);
                ((TextView) v.findViewById(android.R.id.text2)).setText(digest(c));
                return v;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onItemClick(position == 0 ? new RecentContact(null, SessionTypeEnum.System, null, 0)
                            : contacts.get(position - 1));
                }
            }
        });
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changes, true);
        if (callback != null) {
            callback.onUnreadSystemTotals(systemUnread);
        }
        load();
        return list;
    }

    private String digest(RecentContact c) {
        String digest = null;
        if (callback != null && c.getMsgType() == MsgTypeEnum.tip) {
            digest = callback.getDigestOfTipMsg(c);
        } else if (callback != null && c.getAttachment() != null) {
            digest = callback.getDigestOfAttachment(c.getAttachment());
        }
        if (digest == null) {
            digest = c.getMsgType() == MsgTypeEnum.location ? "[位置]" : c.getContent() != null ? c.getContent() : "[消息]";
        }
        return digest;
    }

    private void load() {
        contacts.clear();
        // This stub reads the list synchronously on the calling thread each time, unlike the kit's
        // fragment, which queries recent contacts asynchronously and fills the list in a callback.
        contacts.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        adapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onRecentContactsLoaded();
            callback.onUnreadCountChange(NIMClient.getService(MsgService.class).getTotalUnreadCount());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changes, false);
    }
}
