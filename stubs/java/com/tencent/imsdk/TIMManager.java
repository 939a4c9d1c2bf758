/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): login fails, logout succeeds, no conversations. */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    static final int NO_SERVICE = -1;
    static final String NO_SERVICE_DESC = "IM service not available";
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(NO_SERVICE, NO_SERVICE_DESC);
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return "";
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>();
    }
}
