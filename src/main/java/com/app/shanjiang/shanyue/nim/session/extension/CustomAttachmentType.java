/*
 * Integer type codes for custom attachments; CustomAttachParser does not branch on them when
 * parsing.
 */
package com.app.shanjiang.shanyue.nim.session.extension;

public interface CustomAttachmentType {
    int Guess = 1;                  //猜拳(石头剪刀布)
    int SnapChat = 2;               //阅后即焚
    int Sticker = 3;                //贴图表情
    int RTS = 4;                    //白板
}
