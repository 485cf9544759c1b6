package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * NetEase audio/video call stand-in: calls need NetEase's servers, which can't be reached here. It
 * keeps the one incoming call that {@link #incomingCall} (what the server would push) rang, until it is
 * answered busy or hung up.
 */
public class AVChatManager {
    private static final AVChatManager instance = new AVChatManager();
    private AVChatData call;
    private byte lastCommand;

    public static AVChatManager getInstance() {
        return instance;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        ImServer.observe(ImServer.CALL, observer, register);
    }

    /** fromAccount calls the logged-in account. */
    public synchronized void incomingCall(String fromAccount, AVChatType type, String extra) {
        call = new AVChatData(fromAccount, type, extra);
        ImServer.notify(ImServer.CALL, call);
    }

    /** Sends a control command on the current call; a busy command (9) ends it. */
    public synchronized void sendControlCommand(byte command, AVChatCallback<Void> callback) {
        boolean ok = call != null;
        lastCommand = command;
        if (command == 9) {
            call = null;
        }
        if (callback != null) {
            if (ok) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(404);
            }
        }
    }

    /** Hangs up the current call, if any: its record goes into the chat of both sides, as the SDK's call record does. */
    public void hangUp(AVChatCallback<Void> callback) {
        // The callback is never called in this stub, while the SDK reports the hang-up's outcome
        // to it.
        AVChatData ended;
        synchronized (this) {
            ended = call;
            call = null;
        }
        if (ended != null) {
            ImServer.deliver(new IMMessage(ImServer.account(), ended.getAccount(), SessionTypeEnum.P2P, MsgTypeEnum.avchat,
                    null, new Record(), null));
        }
    }

    /** A finished call's record in a chat. */
    private static class Record implements AVChatAttachment {
        @Override
        public String toJson(boolean send) {
            return "{}";
        }
    }

    public synchronized byte getLastCommand() {
        return lastCommand;
    }
}
