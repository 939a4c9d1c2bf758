/* Stand-in for Tencent TUIKit (not served; no IM server): builds messages that are never delivered. */
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfoUtil {
    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo();
    }

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.extra = text;
        return info;
    }
}
