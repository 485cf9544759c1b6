package com.netease.nim.uikit.session.helper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/** NetEase IM UI kit stand-in (the app used its own fork, which is not served): tells open chat screens that a session's messages were cleared. */
public class MessageListPanelHelper {
    private static final MessageListPanelHelper instance = new MessageListPanelHelper();
    private final List<Observer<String>> observers = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public void registerObserver(Observer<String> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    public void notifyClearMessages(String sessionId) {
        for (Observer<String> o : new ArrayList<>(observers)) {
            o.onEvent(sessionId);
        }
    }
}
