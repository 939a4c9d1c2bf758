/* Stand-in for the Tencent IM SDK v2 API (no IM server): a received message's custom element, the app's own data. */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
