/* Stand-in for Tencent TUIKit (not served): a chat message wrapping its IM message, with its text and send status. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    private final TIMMessage timMessage = new TIMMessage();
    Object extra;
    private int status = MSG_STATUS_SENDING;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public Object getExtra() {
        return extra;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
