/*
 * Callbacks for call events. TRTCVideoCallImpl in this document fires onError, onUserEnter,
 * onReject, onUserLeave, onLineBusy, onCallingCancel, onCallingTimeout and onCallEnd, and calls
 * none of the others.
 */
package com.example.dpnmt.demo.video.model;

import java.util.List;
import java.util.Map;

public interface TRTCVideoCallListener {

    void onError(int errorCode, String errorMsg);

    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean available);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    void onUserAudioAvailable(String userId, boolean available);
}
