/*
 * Every call goes to the in-process ImServer rather than the NetEase servers, and
 * setChattingAccount ignores the session type and keeps only the session id.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/** NetEase IM SDK stand-in (its servers can't be reached here; see ImServer): messages of the logged-in account. */
public class MsgService {
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        ImServer.setParser(parser);
    }

    /** Fails (code 1000) unless the sender is the logged-in account. */
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        if (ImServer.account() == null || !ImServer.account().equals(msg.getFromAccount())) {
            InvocationFuture<Void> future = new InvocationFuture<>();
            future.finish(1000, null);
            return future;
        }
        return ImServer.deliver(msg);
    }

    public void saveMessageToLocal(IMMessage msg, boolean notify) {
        ImServer.saveLocal(msg, notify);
    }

    public InvocationFuture<Void> revokeMessage(IMMessage msg) {
        return ImServer.revoke(msg);
    }

    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        return ImServer.byUuid(uuids);
    }

    public List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum type) {
        return ImServer.sessionMessages(sessionId, type);
    }

    public List<RecentContact> queryRecentContactsBlock() {
        return ImServer.queryRecentContacts();
    }

    public void clearChattingHistory(String sessionId, SessionTypeEnum type) {
        ImServer.clear(sessionId, type);
    }

    public int getTotalUnreadCount() {
        return ImServer.totalUnread();
    }

    /** The session on screen (null: none); its messages are read. */
    public void setChattingAccount(String sessionId, SessionTypeEnum type) {
        ImServer.setChatting(sessionId);
    }
}
