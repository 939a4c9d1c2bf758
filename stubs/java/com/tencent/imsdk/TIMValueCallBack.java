/* Stand-in for the Tencent IM SDK (its native core can't load here; there is no IM server): a callback with a value. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
