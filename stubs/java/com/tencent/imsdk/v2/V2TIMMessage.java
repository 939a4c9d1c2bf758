/* Stand-in for the Tencent IM SDK v2 API (no IM server): a message the in-process service delivered, by its sender
 * and the kind of its first element, and that element's data when it is a custom one. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    private final String sender;
    private final int elemType;
    private final V2TIMCustomElem customElem;

    public V2TIMMessage(TIMMessage msg) {
        sender = msg.getSender();
        elemType = msg.getElementCount() > 0 && msg.getElement(0).getType() == TIMElemType.Custom
                ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
        customElem = elemType == V2TIM_ELEM_TYPE_CUSTOM ? new V2TIMCustomElem(((TIMCustomElem) msg.getElement(0)).getData()) : null;
    }

    public String getSender() {
        return sender;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
