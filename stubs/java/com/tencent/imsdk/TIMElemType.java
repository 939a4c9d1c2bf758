/* Stand-in for the Tencent IM SDK (its native core can't load here): the kinds of message element used here. */
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Custom
}
