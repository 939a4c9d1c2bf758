/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): conversation kinds. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
