/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): a plain callback. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
