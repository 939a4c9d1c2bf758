/* Stand-in for the Tencent IM SDK v2 API (no IM server): keeps the message listeners; the in-process service
 * (TIMManager) hands them each new message for the user logged in, and drops them when it starts anew. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public void onRecvNewMessage(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) listener.onRecvNewMessage(msg);
    }

    public void removeAllListeners() {
        listeners.clear();
    }
}
