/*
 * Second step of phone login: it takes the phone number from the "phone" intent extra, asks the
 * server for an SMS code as soon as it opens, and logs in with that number and the code the user
 * types. The flag ishqyzm and the 60 s timer cdTimer together control the resend button: ticks
 * disable it and clear the flag, and the end of the countdown or a failed request sets the flag so
 * a tap sends a new request. A successful login saves the returned token under Cofig.TOKEN,
 * replaces any running MainActivity with a new one and closes this screen.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 弹出登录
 */
public class ActivityHYDL extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_zc)
    TextView tvZc;

    /**
     * Set once in onCreate from the intent; both requests and the masked notice read it.
     */
    String phone;

    @BindView(R.id.tv_ms)
    TextView tvMs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydl);
        ButterKnife.bind(this);
        // Read before getyzm runs, since the code request sends this value.
        phone = getIntent().getStringExtra("phone");
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("");

        tvMs.setText("验证码已发送"+ RxDataTool.hideMobilePhone4(phone)+"，请查收");

        // ishqyzm starts false, so resend taps do nothing while this first request is pending.
        getyzm();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone;
        // this runs whether or not the timer was ever started.
        cdTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_yzm, R.id.tv_zc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                // ishqyzm becomes true when a countdown finishes or a code request fails. Taps
                // are ignored until then.
                if(ishqyzm){
                    getyzm();
                }
                break;
            case R.id.tv_zc:
                // An empty code stops here, before any request is sent.
                if (RxDataTool.isEmpty(etYzm.getText().toString())) {
                    RxToast.success("验证码不能为空");
                    return;
                }
                commit();
                break;
        }
    }

    boolean ishqyzm=false;
    /**
     * Runs for 60000 ms with a tick every 1000 ms; onTick shows whole seconds by integer division,
     * so 59400 ms left displays "59 s".
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Cleared on every tick so resend stays blocked during the countdown.
            ishqyzm=false;
            tvYzm.setText(l / 1000 + " s");
            tvYzm.setEnabled(false);
            tvYzm.setTextColor(Color.parseColor("#000000"));
            tvYzm.setBackgroundResource(R.drawable.yuanjiao_hui2);
        }

        @Override
        public void onFinish() {
            // Resending is allowed again once the full 60 s have passed.
            ishqyzm=true;
            tvYzm.setEnabled(true);
            tvYzm.setText("重新获取验证码");
            tvYzm.setTextColor(Color.parseColor("#ffffff"));
            tvYzm.setBackgroundResource(R.drawable.yuanjiao_blue);
        }
    };

    private void getyzm() {
        OkHttpUtils.post()
                .url(Cofig.url("account/applyPhoneCode"))
                .addParams("phone", phone)
                .addParams("verify_type", "2")
                .build()
                .execute(new MyCallBack3(mContext, true, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int requestId) {
                        if(bean.isSuccess()){
                            // The countdown starts only when the server accepts the request; a
                            // rejection shows the server message and allows resending at once.
                            cdTimer.start();
                        } else {
                            RxToast.success(bean.getMsg());
                            ishqyzm=true;
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int requestId) {
                        // A failed request also sets the flag so the user can tap to try again.
                        ishqyzm=true;
                    }


                });
    }

    private void commit() {
        OkHttpUtils.post()
                .url(Cofig.url("account/login"))
                .addParams("phone", phone)
                .addParams("phone_code", etYzm.getText().toString())
                .build()
                .execute(new MyCallBack3(mContext, true, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int requestId) {
                        if (bean.isSuccess()) {
                            // The response data is parsed as a JSON object, and its "token" value
                            // is stored for later requests.
                            JSONObject jsonObject = JSON.parseObject(bean.getData());
                            PreferencesManager.getInstance().putString(Cofig.TOKEN, jsonObject.getString("token"));
                            // The old MainActivity is finished before a new one starts, so only
                            // one copy stays in the back stack and it reads the newly stored
                            // token.
                            if (MainActivity.instance != null)
                                MainActivity.instance.finish();
                            startActivity(new Intent(mContext, MainActivity.class));
                            finish();

                        } else {
                            RxToast.success(bean.getMsg());
                        }
                    }

                    // Nothing is done here on error, so the user stays on this screen with the
                    // code still entered.
                    @Override
                    public void myError(Call call, Exception e, int requestId) {

                    }


                });
    }
}
