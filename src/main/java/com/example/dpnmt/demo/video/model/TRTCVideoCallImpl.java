package com.example.dpnmt.demo.video.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频通话：这里没有 TRTC SDK（摄像头、渲染、通话服务），只保存监听者；呼叫总是失败。
 */
public class TRTCVideoCallImpl implements ITRTCVideoCall {

    private static final int NO_SERVICE = -1;
    private static TRTCVideoCallImpl sInstance;
    private final List<TRTCVideoCallListener> mListeners = new ArrayList<>();

    public static synchronized ITRTCVideoCall sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVideoCallImpl();
        }
        return sInstance;
    }

    @Override
    public void addListener(TRTCVideoCallListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCVideoCallListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void closeCamera() {
    }

    @Override
    public void call(String userId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (TRTCVideoCallListener listener : new ArrayList<>(mListeners)) {
                    listener.onError(NO_SERVICE, "call service not available");
                }
            }
        });
    }
}
