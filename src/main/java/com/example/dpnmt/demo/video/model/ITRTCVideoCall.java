/*
 * Operations the call screen uses: listener registration, camera, placing a call and hanging up.
 */
package com.example.dpnmt.demo.video.model;

public interface ITRTCVideoCall {

    void addListener(TRTCVideoCallListener listener);

    void removeListener(TRTCVideoCallListener listener);

    void closeCamera();

    void call(String userId);

    void hangup();
}
