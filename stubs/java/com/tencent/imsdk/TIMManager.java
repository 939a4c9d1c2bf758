/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): a small IM service in
 * this process. A user logs in by id; each user's conversations and their messages are kept in memory. A message
 * sent lands in the sender's conversation and, unread, in the peer's; deliver() is also how another user's message
 * arrives (the other side of a chat), raising the new-message listeners when it is for the user logged in here.
 * init() (TUIKit.init, at the app's start) begins with an empty service. */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    static final int NOT_LOGGED_IN = 6014;
    static final String NOT_LOGGED_IN_DESC = "not logged in";
    private static final TIMManager INSTANCE = new TIMManager();
    /** Each user's conversations by peer, the one with the latest message last. */
    private final Map<String, LinkedHashMap<String, TIMConversation>> users = new HashMap<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void init(Context context) {
        users.clear();
        loginUser = "";
        V2TIMManager.getMessageManager().removeAllListeners();
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(NOT_LOGGED_IN, "no user id");
                }
            });
            return;
        }
        loginUser = identifier;
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        loginUser = "";
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(loginUser, peer);
    }

    /** The logged-in user's conversations that hold a message, the latest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation conversation : conversations(loginUser).values()) {
            if (conversation.getLastMsg() != null) list.add(conversation);
        }
        Collections.reverse(list);
        return list;
    }

    /** A message from sender to receiver: kept in both their conversations, unread in the receiver's. */
    public void deliver(String sender, String receiver, TIMMessage msg) {
        msg.sender = sender;
        msg.time = System.currentTimeMillis() / 1000;
        latest(sender, receiver).messages.add(msg);
        TIMConversation inbox = latest(receiver, sender);
        inbox.messages.add(msg);
        inbox.unread++;
        if (receiver.equals(loginUser)) {
            final V2TIMMessage received = new V2TIMMessage(msg);
            post(new Runnable() {
                @Override
                public void run() {
                    V2TIMManager.getMessageManager().onRecvNewMessage(received);
                }
            });
        }
    }

    private LinkedHashMap<String, TIMConversation> conversations(String user) {
        LinkedHashMap<String, TIMConversation> map = users.get(user);
        if (map == null) users.put(user, map = new LinkedHashMap<>());
        return map;
    }

    private TIMConversation conversation(String owner, String peer) {
        TIMConversation conversation = conversations(owner).get(peer);
        if (conversation == null) {
            conversations(owner).put(peer, conversation = new TIMConversation(owner, TIMConversationType.C2C, peer));
        }
        return conversation;
    }

    /** The conversation, moved to the end as the one with the latest message. */
    private TIMConversation latest(String owner, String peer) {
        TIMConversation conversation = conversation(owner, peer);
        conversations(owner).remove(peer);
        conversations(owner).put(peer, conversation);
        return conversation;
    }
}
