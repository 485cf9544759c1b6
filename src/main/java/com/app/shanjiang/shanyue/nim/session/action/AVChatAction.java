/*
 * Chat panel button that starts a voice or video call. The constructor picks the icon and label
 * from the call type. A click marks the process as being in a call and opens AVChatActivity for
 * the session account as the calling side.
 */
package com.app.shanjiang.shanyue.nim.session.action;

import com.app.shanjiang.R;
import com.app.shanjiang.shanyue.nim.activity.AVChatActivity;
import com.app.shanjiang.shanyue.nim.avchat.AVChatProfile;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 聊天面板中的语音、视频通话按钮
 */
public class AVChatAction extends BaseAction {

    private final AVChatType avChatType;

    public AVChatAction(AVChatType avChatType) {
        super(avChatType == AVChatType.AUDIO ? R.drawable.message_plus_audio_chat : R.drawable.message_plus_video_chat,
                avChatType == AVChatType.AUDIO ? R.string.input_panel_audio_call : R.string.input_panel_video_call);
        this.avChatType = avChatType;
    }

    @Override
    public void onClick() {
        // 向对方发起通话，打开通话界面
        AVChatProfile.getInstance().setAVChatting(true);
        // Source 1 makes the call screen show the calling state text.
        AVChatActivity.launch(getActivity(), new AVChatData(getAccount(), avChatType, null), 1);
    }
}
