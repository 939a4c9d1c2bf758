/*
 * Runs at most one outgoing call over IM. call builds a fresh CallModel, starts listening for
 * incoming messages and sends the invite. mSignalling reacts to the partner's replies. A hangup,
 * the timer or a final reply each go through end, which stops the timer, drops the IM listener and
 * clears mCall. The shared state is mCall, which is non-null only while a call is live, and
 * mEnterTime, which is above 0 only after the partner accepted.
 */
package com.example.dpnmt.demo.video.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * 视频通话：这里没有 TRTC SDK（摄像头、渲染、媒体），只有经 IM 的信令（版本 4 的 CallModel，自定义消息）。
 * 呼叫发出邀请（0），对方的接听（4）、拒绝（2）、挂断（5）、忙线（6）经 IM 回来并通知监听者；
 * 60 秒无人接听即超时；本方挂断时，未接通发取消（1），已接通发结束（5，带通话时长）。IM 未登录时呼叫失败。
 */
public class TRTCVideoCallImpl implements ITRTCVideoCall {

    /**
     * Counted from the invite's successful send, not from the call() invocation.
     */
    private static final int TIME_OUT = 60 * 1000;
    /**
     * Created lazily under the class lock and then shared by every caller of sharedInstance.
     */
    private static TRTCVideoCallImpl sInstance;
    private final List<TRTCVideoCallListener> mListeners = new ArrayList<>();
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CallModel mCall;
    /**
     * Stays 0 until the partner accepts; hangup uses it to choose between cancel and end.
     */
    private long mEnterTime;

    public static synchronized ITRTCVideoCall sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVideoCallImpl();
        }
        return sInstance;
    }

    @Override
    public void addListener(TRTCVideoCallListener listener) {
        // Duplicates are ignored, so a listener added twice is notified once.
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
        mCall = new CallModel();
        mCall.version = 4;
        mCall.callId = UUID.randomUUID().toString();
        mCall.roomId = new Random().nextInt();
        mCall.invitedList = Collections.singletonList(userId);
        mCall.setPartner(userId);
        // Reset so that a previous accepted call cannot make this one look connected.
        mEnterTime = 0;
        // Captured so the asynchronous send callback can tell whether this same call is still the
        // current one.
        final CallModel call = mCall;
        // Added before the invite goes out, so that a reply arriving right after it is caught.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mSignalling);
        send(0, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // A failed invite clears all call state before the listeners hear onError.
                end();
                for (TRTCVideoCallListener listener : listeners()) listener.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The timer starts only if this call is still current and not yet accepted; a call
                // hung up or replaced in the meantime gets no timer.
                if (mCall == call && mEnterTime == 0) {
                    mHandler.postDelayed(mTimeOut, TIME_OUT);
                }
            }
        });
    }

    @Override
    public void hangup() {
        // A call already ended by a reply, the timer or an earlier hangup sends nothing and
        // notifies no one.
        if (mCall == null) {
            return;
        }
        boolean entered = mEnterTime > 0;
        if (entered) {
            // Rounded to the nearest second: 61,600 ms gives (61,600 + 500) / 1000 = 62, and
            // 61,400 ms gives 61.
            mCall.duration = (int) (System.currentTimeMillis() - mEnterTime + 500) / 1000;
        }
        // Must come before end, because send reads mCall and end sets it to null.
        send(entered ? 5 : 1, null);
        end();
        for (TRTCVideoCallListener listener : listeners()) {
            if (entered) listener.onCallEnd();
            else listener.onCallingCancel();
        }
    }

    private void send(int action, TIMValueCallBack<TIMMessage> callBack) {
        // The action is written into the shared model, so the serialized JSON carries it alongside
        // the model's other fields as they stand.
        mCall.action = action;
        // The whole model goes out as Gson JSON in a custom message, sent one-to-one to the
        // partner. A null callback is replaced by one that does nothing.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, mCall.getPartner()).sendMessage(
                MessageInfoUtil.buildCustomMessage(new Gson().toJson(mCall)).getTIMMessage(),
                callBack != null ? callBack : new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                    }
                });
    }

    private void end() {
        mHandler.removeCallbacks(mTimeOut);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mSignalling);
        mCall = null;
    }

    private List<TRTCVideoCallListener> listeners() {
        // Listeners are notified from a copy, so a listener can add or remove listeners during the
        // loop without disturbing it.
        return new ArrayList<>(mListeners);
    }

    private final Runnable mTimeOut = new Runnable() {
        @Override
        public void run() {
            end();
            for (TRTCVideoCallListener listener : listeners()) listener.onCallingTimeout();
        }
    };

    /** 对方经 IM 回的信令 */
    private final V2TIMAdvancedMsgListener mSignalling = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // A message counts only while a call is live, only when the partner sent it, and only
            // when it is a custom element.
            if (mCall == null || !mCall.getPartner().equals(msg.getSender()) || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            String userId = msg.getSender();
            // The custom data is decoded as UTF-8 and parsed back into a CallModel.
            CallModel answer = new Gson().fromJson(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), CallModel.class);
            if (answer.version != 4) {
                return;
            }
            if (answer.action == 4) {
                // An accept cancels the timer and records the start time, which makes a later
                // hangup send an end with a duration.
                mHandler.removeCallbacks(mTimeOut);
                mEnterTime = System.currentTimeMillis();
                for (TRTCVideoCallListener listener : listeners()) listener.onUserEnter(userId);
                return;
            }
            // Any other action is ignored, and the call stays live.
            if (answer.action != 2 && answer.action != 5 && answer.action != 6) {
                return;
            }
            // The call is ended before the listeners are told, so a listener that then calls
            // hangup finds no call and sends nothing.
            end();
            for (TRTCVideoCallListener listener : listeners()) {
                if (answer.action == 2) listener.onReject(userId);
                else if (answer.action == 5) listener.onUserLeave(userId);
                else listener.onLineBusy(userId);
            }
        }
    };
}
