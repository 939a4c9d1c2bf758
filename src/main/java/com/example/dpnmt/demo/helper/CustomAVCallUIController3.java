/*
 * Keeps one shared controller that draws call-signalling messages and also sends them over IM in
 * response to video-call events. The constructor registers a TRTCVideoCallListener on the shared
 * TRTCVideoCallImpl. Its callbacks run a Handler-based incoming timeout, record when the peer
 * enters the room, and call sendVideoCallAction on timeout or hang-up. That method turns a
 * CallModel into JSON and sends it as a C2C custom message to the call's partner. mOnlineCall
 * holds the current call: createVideoCallRequest builds it from a user id, and onUserLeave sends
 * it with action 5 and then clears it.
 */
package com.example.dpnmt.demo.helper;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ViewUtils;
import com.example.dpnmt.MyApplication;
import com.example.dpnmt.R;
import com.example.dpnmt.demo.utils.DemoLog;
import com.example.dpnmt.demo.video.model.CallModel;
import com.example.dpnmt.demo.video.model.ITRTCVideoCall;
import com.example.dpnmt.demo.video.model.TRTCVideoCallImpl;
import com.example.dpnmt.demo.video.model.TRTCVideoCallListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CustomAVCallUIController3 {

    private static final String TAG = CustomAVCallUIController3.class.getSimpleName();
    private static final int VIDEO_CALL_STATUS_FREE = 1;
    private static final int VIDEO_CALL_STATUS_BUSY = 2;
    private static final int VIDEO_CALL_STATUS_WAITING = 3;
    private static final int VIDEO_CALL_OUT_GOING_TIME_OUT = 60 * 1000;
    /**
     * Delay for mVideoCallIncomingTimeOut in milliseconds: 60 * 1000 = 60 000, one minute.
     */
    private static final int VIDEO_CALL_OUT_INCOMING_TIME_OUT = 60 * 1000;
  /**
   * The single instance, created lazily by getInstance.
   */
  private static CustomAVCallUIController3 mController;
  /**
   * createVideoCallRequest sets this to BUSY, and the timeout and hang-up paths set it back to
   * FREE.
   */
  private int mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
  /**
   * Wall-clock millis when the peer entered the room. sendVideoCallAction subtracts it to get the
   * duration for action 5.
   */
  private long mEnterRoomTime;
  /**
   * The call that outgoing actions are sent for. It is null when no call is active and is reset to
   * null after the end-of-call message.
   */
  private CallModel mOnlineCall;
  /**
   * Peer user id set by createVideoCallRequest. assembleOnlineCall uses it as callId, invitee and
   * partner.
   */
  String id="";



  /**
   * The first call runs the constructor, which also builds the Handler field, so that call must
   * come from a thread with a Looper, normally the main thread.
   */
  public static CustomAVCallUIController3 getInstance() {
      if (mController==null){
          mController = new CustomAVCallUIController3();
      }
        return mController;
    }

    /**
     * Fetches the shared call instance again and adds the listener to it, as the constructor does.
     */
    public void onCreate() {
        mTRTCCloud = TRTCVideoCallImpl.sharedInstance(MyApplication.getContext());
        mTRTCCloud.addListener(mTRTCVideoCallListener);
    }

    /**
     * Same rendering as the static CustomAVCallUIController2.onDraw, but null data and unknown
     * action codes are also logged through DemoLog.
     */
    public void onDraw(ICustomMessageViewGroup parent, CallModel data) {

        View customView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.test_custom_message_av_layout1, null, false);
        parent.addMessageContentView(customView);

        if (data == null){
            DemoLog.i(TAG, "onCalling null data");
            return;
        }

        TextView content = customView.findViewById(R.id.test_custom_message_tv);
        switch (data.action) {
            case 0:
                content.setText("[请求通话]");
                break;
            case 1:
                content.setText("[取消通话]");
                break;
            case 2:
                content.setText("[拒绝通话]");
                break;
            case 3:
                content.setText("[无应答]");
                break;
            case 4:
                content.setText("[开始通话]");
                break;
            case 5:
                content.setText("[结束通话，通话时长：" + DateTimeUtil.formatSeconds(data.duration) + "]");
                break;
            case 6:
                content.setText("[正在通话中]");
                break;
            default:
                DemoLog.e(TAG, "unknown data.action: " + data.action);
                content.setText("[不能识别的通话指令]");
        }
    }

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that first
     * builds the controller, and the timeouts run there.
     */
    private Handler mHandler = new Handler();
    /**
     * The outgoing timeout (nothing posts it here). removeCallbacksAndMessages(null) drops every
     * pending runnable on this handler, including the incoming timeout, before action 0 is sent.
     */
    private Runnable mVideoCallOutgoingTimeOut = new Runnable() {
        @Override
        public void run() {
            DemoLog.i(TAG, "time out, dismiss outgoing dialog");
            mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
            mHandler.removeCallbacksAndMessages(null);
            sendVideoCallAction(0,mOnlineCall);
        }
    };

    /**
     * Runs 60 s after onInvited. Same cleanup as the outgoing timeout, but sends action 3.
     */
    private Runnable mVideoCallIncomingTimeOut = new Runnable() {
        @Override
        public void run() {
            DemoLog.i(TAG, "time out, dismiss incoming dialog");
            mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
            mHandler.removeCallbacksAndMessages(null);
            if (mOnlineCall != null) {
                sendVideoCallAction(3,mOnlineCall);
            }
        }
    };

    /**
     * mOnLineCall must be non-null, since its callId, roomId, invitedList and partner are read
     * directly. Every message carries version 4, and the send result is only logged.
     */
    public void sendVideoCallAction(final int action,CallModel mOnLineCall) {

        Gson gson = new Gson();
        CallModel model = new CallModel();
        model.version = 4;
        model.callId = mOnLineCall.callId;
        model.roomId = mOnLineCall.roomId;
        model.action = action;
        model.invitedList = mOnLineCall.invitedList;
        if (action == 5) {
            // Rounds the elapsed time to the nearest second. The cast applies to the millisecond
            // sum before integer division, so 61 700 ms gives (61 700 + 500) / 1000 = 62 s.
            model.duration = (int)(System.currentTimeMillis() - mEnterRoomTime + 500)/1000;
        }
        // Builds a custom MessageInfo from the JSON and sends its underlying TIMMessage in the
        // one-to-one conversation with the partner.
        MessageInfo msg = MessageInfoUtil.buildCustomMessage(gson.toJson(model));
        TIMMessage mTIMMessage= msg.getTIMMessage();
        TIMManager.getInstance().getConversation(
                TIMConversationType.C2C,
                mOnLineCall.getPartner()).sendMessage(mTIMMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                DemoLog.i(TAG, "sendMessage fail:" + i + "=" + s);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                TUIKitLog.i(TAG, "sendMessage onSuccess");
            }
        });
    }

    /**
     * Callbacks from the call SDK. Only onInvited, onUserEnter, onUserLeave and onCallingTimeout
     * change state; the rest log or do nothing.
     */
    private TRTCVideoCallListener mTRTCVideoCallListener = new TRTCVideoCallListener() {
        @Override
        public void onError(int errorCode, String errorMsg) {
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
            Logger.d("进入通话界面");
            // Queues the delayed incoming timeout on mHandler from the UI thread. It is cancelled
            // by onUserEnter or by any removeCallbacksAndMessages(null).
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //被叫方超时未接听，则挂断
                    mHandler.postDelayed(mVideoCallIncomingTimeOut, VIDEO_CALL_OUT_INCOMING_TIME_OUT);
                }
            });
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {

        }

        @Override
        public void onUserEnter(String userId) {
            Logger.d("对方同意通话");
            // Stops the incoming timeout once the peer joins and starts the clock for the
            // end-of-call duration.
            mHandler.removeCallbacks(mVideoCallIncomingTimeOut);
            mEnterRoomTime = System.currentTimeMillis();
        }

        @Override
        public void onUserLeave(final String userId) {
            Logger.d("对方挂断通话");
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                    mHandler.removeCallbacksAndMessages(null);
                    // If no call was set up locally, a call record is built for the departing user
                    // with a random room id, so the end message still has a partner and room.
                    if (mOnlineCall == null) {
                        mOnlineCall = new CallModel();
                        mOnlineCall.callId = userId;
                        mOnlineCall.roomId = new Random().nextInt();
                        List<String> userIdList = new ArrayList<>();
                        userIdList.add(userId);
                        mOnlineCall.invitedList = userIdList;
                        //设置通话的对象
                        mOnlineCall.setPartner(userId);
                    }
                    sendVideoCallAction(5,mOnlineCall);
                    // Cleared after sending, so a later timeout finds no call and sends nothing.
                    mOnlineCall = null;
                }
            });
        }

        @Override
        public void onReject(String userId) {
            Logger.d("对方拒绝通话");
        }

        @Override
        public void onNoResp(String userId) {
            Logger.d("无人应答");
        }

        @Override
        public void onLineBusy(String userId) {
            Logger.d("对方忙线中");
        }

        @Override
        public void onCallingCancel() {
            Logger.d("取消通话");
        }

        @Override
        public void onCallingTimeout() {
            Logger.d("通话超时");
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends action 3 for the current call only if one exists, and leaves
                    // mOnlineCall set.
                    mCurrentVideoCallStatus = VIDEO_CALL_STATUS_FREE;
                    if (mOnlineCall != null) {
                        sendVideoCallAction(3,mOnlineCall);
                    }
                }
            });
        }

        @Override
        public void onCallEnd() {
            Logger.d("结束通话");
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {

        }

        @Override
        public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {

        }
    };

    private ITRTCVideoCall mTRTCCloud;

    /**
     * Field initialisers, including the listener and the Handler, run before this body, so the
     * listener is non-null when it is registered.
     */
    private CustomAVCallUIController3() {
        mTRTCCloud = TRTCVideoCallImpl.sharedInstance(MyApplication.getContext());
        mTRTCCloud.addListener(mTRTCVideoCallListener);
    }

    /**
     * Starts an outgoing call to the given user: stores the id, marks the controller busy and
     * builds mOnlineCall from scratch.
     */
    public void createVideoCallRequest(String id) {
        this.id = id;
        mCurrentVideoCallStatus = VIDEO_CALL_STATUS_BUSY;
        assembleOnlineCall(null);
    }

    private void assembleOnlineCall(CallModel model) {
        mOnlineCall = new CallModel();
        // A null model makes a fresh call keyed by id with a random room id. Otherwise the ids and
        // invitees are copied from the model, but the partner is still the stored id.
        if (model == null) {
            mOnlineCall.callId = id;
            mOnlineCall.roomId = new Random().nextInt();
            List<String> userIdList = new ArrayList<>();
            userIdList.add(id);
            mOnlineCall.invitedList = userIdList;
            //设置通话的对象
            mOnlineCall.setPartner(id);
        } else {
            mOnlineCall.callId = model.callId;
            mOnlineCall.roomId = model.roomId;
            mOnlineCall.invitedList = model.invitedList;
            //设置通话的对象
            mOnlineCall.setPartner(id);
        }
        Logger.d(JSON.toJSONString(mOnlineCall));
    }

    /**
     * Releases the camera and unregisters the listener from the shared call instance.
     */
    private void onDestroy() {
        mTRTCCloud.closeCamera();
        mTRTCCloud.removeListener(mTRTCVideoCallListener);
    }
}
