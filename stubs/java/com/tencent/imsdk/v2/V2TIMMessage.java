/* Stand-in for the Tencent IM SDK v2 API (no IM server): a received message (none ever arrives). */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public int getElemType() {
        return 0;
    }
}
