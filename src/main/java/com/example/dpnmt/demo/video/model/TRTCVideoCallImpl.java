package com.example.dpnmt.demo.video.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频通话：这里没有 TRTC SDK（摄像头、渲染、通话服务），只保存监听者。
 */
public class TRTCVideoCallImpl implements ITRTCVideoCall {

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
}
