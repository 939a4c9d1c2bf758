/* Stand-in for Tencent TUIKit (not served): a chat message wrapping its IM message. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    private final TIMMessage timMessage = new TIMMessage();

    public TIMMessage getTIMMessage() {
        return timMessage;
    }
}
