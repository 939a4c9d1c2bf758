/* Stand-in for Tencent TUIKit (not served; no IM server): builds a message that is never delivered. */
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfoUtil {
    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo();
    }
}
