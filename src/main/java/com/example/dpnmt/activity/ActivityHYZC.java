/*
 * Runs the sign-up step for the phone number passed in the "phone" intent extra. On creation it
 * loads the agreement details, requests a verification code at once, and watches the referrer
 * field, asking the server about the number each time the field reaches 11 characters. The
 * register button checks the inputs in a fixed order before posting the registration. On success
 * it stores the returned token and opens one of two next screens. A 60-second countdown and the
 * ishqyzm flag together decide when the code button may send another request.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTJRXX;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityHYZC extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_tjr)
    EditText etTjr;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.ll_tjrxx)
    LinearLayout llTjrxx;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_tjrnc)
    TextView tvTjrnc;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_zcxy)
    TextView tvZcxy;


    /**
     * Read once in onCreate and used for the masked notice, every code request and the
     * registration post.
     */
    String phone;
    /**
     * Only the checkPhone response changes this, and it keeps its last value if the field is later
     * edited to another length. It starts true, so a referrer that was never checked does not
     * block submit.
     */
    boolean flog = true;//是否存在推荐人
    /**
     * Mirrors the agreement checkbox. It starts true, so submit passes the agreement check until
     * the box is unchecked.
     */
    boolean isCb = true;
    /**
     * Becomes true when the countdown finishes or a code request fails, so the code button does
     * nothing while counting or before a first request has answered.
     */
    boolean ishqyzm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyzc);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        registerProtocol();

        phone = getIntent().getStringExtra("phone");
        // RxDataTool masks the number before it is shown in the notice, so the full phone is never
        // displayed here.
        String pne = RxDataTool.hideMobilePhone4(phone);

        tvMs.setText("验证码已发送" + pne + "，请查收");
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCb = isChecked;
            }
        });
        etTjr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, but only a field of exactly 11 characters sends a check.
                // Retyping the last digit sends another one, and any other length hides the
                // referrer panel.
                if (s.length() == 11) {
                    OkHttpUtils.post()
                            .url(Cofig.url("account/checkPhone"))
                            .addParams("phone", s.toString())
                            .build().execute(new MyCallBack3(mContext, true, true) {
                        @Override
                        protected void myResponse(BaseBean data, int id) {
                            // The cmd "popup_to_login" is read as "this number has an account":
                            // the data is parsed as referrer info and shown. Any other cmd shows
                            // the server message and marks the referrer missing.
                            if ("popup_to_login".equals(data.getCmd())) {
                                ApiTJRXX apiTJRXX = JSON.parseObject(data.getData(), ApiTJRXX.class);
                                llTjrxx.setVisibility(View.VISIBLE);
                                tvTjrnc.setText(apiTJRXX.getName());
                                // The photo URL is the CDN prefix joined to the relative path from
                                // the response.
                                DataUtils.MyGlide(mContext, ivPhoto, Cofig.cdn() + apiTJRXX.getPhoto(), 2);
                                flog = true;
                            } else {
                                RxToast.success(data.getMsg());
                                flog = false;
                            }
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {

                        }
                    });
                } else {
                    llTjrxx.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The first code request goes out as soon as the screen opens. ishqyzm stays false until
        // it answers, so the button does nothing before then.
        getyzm();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the views of a destroyed activity.
        cdTimer.cancel();
        super.onDestroy();
    }

    /**
     * Counts 60 s in 1 s ticks. The label uses integer division, so 42500 ms left shows "42 s".
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the flag stays false for the whole countdown.
            ishqyzm = false;
            tvYzm.setText((millisUntilFinished / 1000) + " s");
            tvYzm.setEnabled(false);
            tvYzm.setTextColor(Color.parseColor("#000000"));
            tvYzm.setBackgroundResource(R.drawable.yuanjiao_hui2);
        }

        public void onFinish() {
            ishqyzm = true;
            tvYzm.setEnabled(true);
            tvYzm.setText("重新获取验证码");
            tvYzm.setTextColor(Color.parseColor("#ffffff"));
            tvYzm.setBackgroundResource(R.drawable.yuanjiao_blue);
        }
    };

    /**
     * Agreement data from registerProtocol. It stays null until that response arrives or if the
     * request fails.
     */
    JSONObject jsonObject;

    @OnClick({R.id.tv_yzm, R.id.tv_zc, R.id.tv_zcxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                // Taps are ignored until the countdown has finished or a request has failed.
                if (ishqyzm) getyzm();
                break;
            case R.id.tv_zc:
                // The checks run in order: empty code, referrer not found (only when the field has
                // text), agreement unchecked, then referrer length. The first failure shows a
                // toast and returns, and commit runs only when all of them pass.
                if (RxDataTool.isEmpty(etYzm.getText().toString())) {
                    RxToast.success("验证码不能为空");
                    return;
                }
                if (!flog && !RxDataTool.isEmpty(etTjr.getText().toString())) {
                    RxToast.success("推荐人不存在");
                    return;
                }
                // 选中，true
                if (!isCb) {
                    RxToast.success("请勾选注册协议");
                    return;
                }
                // A 10-digit referrer is rejected here, while an empty field passes, so the
                // referrer is optional.
                if (etTjr.getText().toString().length() != 11) {
                    if (!RxDataTool.isEmpty(etTjr.getText().toString())) {
                        RxToast.success("请填写正确手机号");
                        return;
                    }
                }
                commit();

                break;
            case R.id.tv_zcxy:
                // 协议尚未加载时不处理
                if (jsonObject == null || RxDataTool.isEmpty(jsonObject.getString("url"))) {
                } else {
                    DataUtils.web(mContext, Cofig.cdn() + jsonObject.getString("url"), jsonObject.getString("title"));
                }
                break;
        }
    }

    /**
     * Fetches the agreement title and relative URL in the background. A failed request leaves
     * jsonObject null, so the agreement link then does nothing.
     */
    private void registerProtocol() {
        OkHttpUtils.get()
                .url(Cofig.url("account/registerProtocol"))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean data, int id) {
                jsonObject = JSON.parseObject(data.getData());
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Posts the phone, the typed code, the referrer (which may be empty) and the device value.
     */
    private void commit() {
        OkHttpUtils.post()
                .url(Cofig.url("account/register"))
                .addParams("phone", phone)
                .addParams("phone_code", etYzm.getText().toString())
                .addParams("referrer_phone", etTjr.getText().toString())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, true, false) {
            @Override
            protected void myResponse(BaseBean data, int id) {
                if (data.isSuccess()) {
                    JSONObject jsonObject = JSON.parseObject(data.getData());
                    // The token is saved before either screen is started.
                    PreferencesManager.getInstance().putString(Cofig.TOKEN, jsonObject.getString("token"));
                    // 有工作，跳转首页
                    if (!RxDataTool.isEmpty(jsonObject.getString("occupation"))) {
                        // Any main screen that is already open is closed first, so the new one
                        // replaces it instead of stacking on top.
                        if (MainActivity.instance != null) {
                            MainActivity.instance.finish();
                        }
                        startActivity(new Intent(mContext, MainActivity.class));
                    } else {
                        startActivity(new Intent(mContext, ActivityZYLB.class));
                    }
                    // The sign-up screen closes after either success branch, but stays open on
                    // failure so the user can retry.
                    finish();
                } else {
                    RxToast.success(data.getMsg());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Asks for a code with verify_type 1. Success starts the countdown, and an error reply or
     * network failure re-enables the button right away.
     */
    private void getyzm() {
        OkHttpUtils.post()
                .url(Cofig.url("account/applyPhoneCode"))
                .addParams("phone", phone)
                .addParams("verify_type", "1")// 1注册发送验证码
                .build().execute(new MyCallBack3(mContext, true, false) {
            @Override
            protected void myResponse(BaseBean data, int id) {
                // On failure the timer does not start, and the code button is left usable.
                if (data.isSuccess()) {
                    cdTimer.start();
                } else {
                    RxToast.success(data.getMsg());
                    ishqyzm = true;
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                ishqyzm = true;
            }
        });
    }
}
