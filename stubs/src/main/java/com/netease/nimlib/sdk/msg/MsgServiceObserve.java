package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): message events of the logged-in account. */
public class MsgServiceObserve {
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        ImServer.observe(ImServer.RECENT, observer, register);
    }

    public void observeRevokeMessage(Observer<IMMessage> observer, boolean register) {
        ImServer.observe(ImServer.REVOKE, observer, register);
    }
}
