/* Stand-in for the Tencent IM SDK (its native core can't load here): one element of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
