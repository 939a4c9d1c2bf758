/* Stand-in for the Tencent IM SDK v2 API (no IM server): message events; a new message is raised by the in-process
 * service (TIMManager.deliver), read receipts and revokes never come. */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
