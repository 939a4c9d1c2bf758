/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): sending always fails. */
package com.tencent.imsdk;

public class TIMConversation {
    public void sendMessage(TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(TIMManager.NO_SERVICE, TIMManager.NO_SERVICE_DESC);
            }
        });
    }
}
