/* Stand-in for Tencent TUIKit (not served): a chat message wrapping its IM message, with its kind, the text it shows,
 * whether it is the user's own, and its send status. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    private final TIMMessage timMessage;
    private final int msgType;
    private final Object extra;
    private final boolean self;
    private int status = MSG_STATUS_SENDING;

    MessageInfo(TIMMessage timMessage, int msgType, Object extra, boolean self) {
        this.timMessage = timMessage;
        this.msgType = msgType;
        this.extra = extra;
        this.self = self;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public TIMElem getElement() {
        return timMessage.getElement(0);
    }

    public int getMsgType() {
        return msgType;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
