/* Stand-in for Tencent TUIKit (not served): builds the user's text and custom messages, and the chat message for one
 * the IM service (the imsdk stand-in) holds. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    private static final String CUSTOM_TEXT = "[自定义消息]";

    public static MessageInfo buildCustomMessage(String data) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
        return new MessageInfo(message, MessageInfo.MSG_TYPE_CUSTOM, CUSTOM_TEXT, true);
    }

    public static MessageInfo buildTextMessage(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        return new MessageInfo(message, MessageInfo.MSG_TYPE_TEXT, text, true);
    }

    public static MessageInfo TIMMessage2MessageInfo(TIMMessage message) {
        // Only custom and text elements are told apart, and every result is marked sent; TUIKit
        // converts more element kinds and reads each message's status.
        MessageInfo info = message.getElement(0).getType() == TIMElemType.Custom
                ? new MessageInfo(message, MessageInfo.MSG_TYPE_CUSTOM, CUSTOM_TEXT, message.isSelf())
                : new MessageInfo(message, MessageInfo.MSG_TYPE_TEXT, ((TIMTextElem) message.getElement(0)).getText(), message.isSelf());
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        return info;
    }
}
