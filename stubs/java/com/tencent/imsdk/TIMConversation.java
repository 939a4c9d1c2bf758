/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): sending always fails. */
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(TIMManager.NO_SERVICE, TIMManager.NO_SERVICE_DESC);
            }
        });
    }
}
