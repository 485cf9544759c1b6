package com.app.shanjiang.shanyue.nim.session.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.shanjiang.shanyue.nim.session.SessionHelperTest;
import com.app.shanjiang.stub.StubServer;
import com.netease.nim.uikit.MessageActivity;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 文件 in the chat with one's own account: the system's picker opens and the picked file is sent as a file message. */
@RunWith(RobolectricTestRunner.class)
public class FileActionTest {

    @Test
    public void pickedFileIsSent() {
        StubServer.start().reset();
        ImServer.reset();
        // Account 1001 chatting with sj1001, its own IM account, so the sent messages land in the
        // sj1001 session.
        MessageActivity chat = SessionHelperTest.chat("13800000001", "123456", "1001", "sj1001");
        ArrayList<View> buttons = new ArrayList<>();
        // The action is found by its visible label, and the first match is taken.
        chat.getWindow().getDecorView().findViewsWithText(buttons, "文件", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // receiveResult delivers the picked URI to the activity's onActivityResult for the chooser
        // request.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/报价单.pdf")));
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListBlock("sj1001", SessionTypeEnum.P2P);
        // The newest message is the last one in the session's list.
        IMMessage message = sent.get(sent.size() - 1);
        assertEquals("sj1001", message.getToAccount());
        assertEquals("报价单.pdf", ((FileAttachment) message.getAttachment()).getDisplayName());

        // a picker that answers with a content URI: its content is sent from a file
        Uri content = Uri.parse("content://com.android.providers.downloads.documents/document/42");
        // The shadow resolver serves these bytes when the content URI is opened.
        shadowOf(chat.getContentResolver()).registerInputStream(content, new ByteArrayInputStream("报价".getBytes()));
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(content));
        sent = NIMClient.getService(MsgService.class).queryMessageListBlock("sj1001", SessionTypeEnum.P2P);
        File file = new File(((FileAttachment) sent.get(sent.size() - 1).getAttachment()).getPath());
        // An equal length shows that the content was copied in full into a local file before it
        // was sent.
        assertEquals("报价".getBytes().length, file.length());
    }
}
