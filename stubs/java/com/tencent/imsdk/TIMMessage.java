/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): a message, never sent. */
package com.tencent.imsdk;

public class TIMMessage {
}
