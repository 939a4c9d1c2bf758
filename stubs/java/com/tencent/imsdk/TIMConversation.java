/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): one user's conversation
 * with a peer, its messages kept by the in-process service (TIMManager). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one owner's messages with a peer in memory, oldest first: sending needs the owner logged
 * in and delivers through TIMManager, and callbacks are posted to the main looper, except in
 * setReadMessage, which answers at once.
 */
public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    int unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        if (owner.isEmpty() || !owner.equals(TIMManager.getInstance().getLoginUser())) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(TIMManager.NOT_LOGGED_IN, TIMManager.NOT_LOGGED_IN_DESC);
                }
            });
            return;
        }
        TIMManager.getInstance().deliver(owner, peer, msg);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(msg);
            }
        });
    }

    /** Up to count messages before lastMsg (null: the latest), the newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        final List<TIMMessage> list = new ArrayList<>();
        for (int i = end - 1; i >= 0 && list.size() < count; i--) list.add(messages.get(i));
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(list);
            }
        });
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        unread = 0;
        if (callBack != null) callBack.onSuccess();
    }
}
