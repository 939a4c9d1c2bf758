/*
 * Reads the first UserModel from the intent, shows the expert's name, title and photo, then
 * registers a listener and places the call to that user's id. Listener callbacks either update the
 * status line or show a toast and finish. onDestroy removes the listener before hanging up, so
 * every way out of the screen ends the call: the hangup button, back, or a final event from the
 * other side. When the other side ended it, the model holds no call any more, and that hangup
 * sends nothing.
 */
package com.example.dpnmt.demo.video.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.demo.helper.CustomAVCallUIController3;
import com.example.dpnmt.demo.video.login.UserModel;
import com.example.dpnmt.demo.video.model.ITRTCVideoCall;
import com.example.dpnmt.demo.video.model.TRTCVideoCallImpl;
import com.example.dpnmt.demo.video.model.TRTCVideoCallListener;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频通话：呼叫专家，显示对方和挂断按钮；离开此页即挂断
 */
public class TRTCVideoCallActivity extends ActivityBase {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    ITRTCVideoCall mCall;

    /**
     * The list is copied into an ArrayList so it can travel as a Serializable extra. onCreate
     * reads only its first element, so the list must not be empty.
     */
    public static void startCallSomeone(Context context, List<UserModel> models) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra("user_model", new ArrayList<>(models));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        ButterKnife.bind(this);
        // An empty list here throws when get(0) is called.
        UserModel model = ((List<UserModel>) getIntent().getSerializableExtra("user_model")).get(0);
        tvName.setText(model.expert_name);
        tvZc.setText(model.expert_zc);
        DataUtils.MyGlide(mContext, ivAvatar, model.expert_photo, 2);
        tvStatus.setText("正在呼叫…");
        // 通话气泡（信令）由 CustomAVCallUIController3 记下这次呼叫的对方
        CustomAVCallUIController3.getInstance().createVideoCallRequest(model.userId);
        mCall = TRTCVideoCallImpl.sharedInstance(mContext);
        // Registered before call so that no callback for this call can be missed.
        mCall.addListener(mListener);
        mCall.call(model.userId);
    }

    @OnClick(R.id.tv_hangup)
    public void onViewClicked() {
        // Only finishes the screen; the call itself is hung up in onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first, so the onCallEnd or onCallingCancel that hangup fires
        // does not reach this closing screen and show a second toast.
        mCall.removeListener(mListener);
        mCall.hangup();
        super.onDestroy();
    }

    /**
     * Every final call event ends here. The model has already cleared its call before notifying,
     * so the hangup in onDestroy sends nothing more.
     */
    private void end(String msg) {
        RxToast.info(msg);
        finish();
    }

    private final TRTCVideoCallListener mListener = new TRTCVideoCallListener() {
        @Override
        public void onError(int errorCode, String errorMsg) {
            // Only the status text changes; the screen stays open until the user leaves it.
            tvStatus.setText("通话服务暂不可用，无法接通");
        }

        @Override
        public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
        }

        @Override
        public void onGroupCallInviteeListUpdate(List<String> userIdList) {
        }

        @Override
        public void onUserEnter(String userId) {
            tvStatus.setText("通话中");
        }

        @Override
        public void onUserLeave(String userId) {
            end("对方已挂断");
        }

        @Override
        public void onReject(String userId) {
            end("对方已拒绝");
        }

        @Override
        public void onNoResp(String userId) {
            end("对方无应答");
        }

        @Override
        public void onLineBusy(String userId) {
            end("对方忙线中");
        }

        @Override
        public void onCallingCancel() {
            end("通话已取消");
        }

        @Override
        public void onCallingTimeout() {
            // Fired when no accept came within the model's timeout; it uses the same text as
            // onNoResp.
            end("对方无应答");
        }

        @Override
        public void onCallEnd() {
            end("通话结束");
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
}
