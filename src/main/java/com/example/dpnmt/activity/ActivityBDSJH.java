/*
 * Binds a phone number for a user whose social-login fields (wechat_openid, headimgurl, nickname,
 * unionid) arrive as JSON in the "data" intent extra. It either logs into an existing account or
 * registers a new one. Typing an 11-character number queries account/checkPhone. A
 * "popup_to_login" reply sets isPhone and hides the referrer row, so submit goes to login();
 * otherwise it goes to commit() with an optional referrer phone. The referrer field is checked
 * against the same endpoint and the result is kept in flog. ishqyzm gates the code button, and the
 * 60-second countdown clears and restores it.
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
import android.widget.RelativeLayout;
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
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityBDSJH extends ActivityBase {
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
    /**
     * object holds the parsed intent extra and feeds the four social fields to both login and
     * commit. jsonObject holds the agreement's url and title and stays null until registerProtocol
     * answers.
     */
    JSONObject object, jsonObject;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_zcxy)
    TextView tvZcxy;
    @BindView(R.id.et_sjh)
    EditText etSjh;
    @BindView(R.id.rl_tjrsjh)
    RelativeLayout rlTjrsjh;
    /**
     * flog is false only after an 11-character referrer lookup did not get "popup_to_login". An
     * empty, shorter or longer referrer resets it to true.
     */
    boolean flog = true;
    /**
     * isCb mirrors the agreement checkbox from its first change onward; it starts true.
     */
    boolean isCb = true;
    /**
     * isPhone picks the submit path: true leads to login(), false to commit().
     */
    boolean isPhone = false;
    /**
     * ishqyzm is false while the countdown runs, which blocks new code requests.
     */
    boolean ishqyzm = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdsjh);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        // Parsed once here. login and commit later read wechat_openid, headimgurl, nickname and
        // unionid from it.
        object = JSON.parseObject(getIntent().getStringExtra("data"));
        // Fetched at creation so the agreement link can open. Until the reply arrives, tapping
        // tv_zcxy does nothing.
        registerProtocol();
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCb = isChecked;
            }
        });
        etSjh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an exact length of 11 sends a check. For example, typing the 11th digit
                // sends one request, while deleting back to 10 sends none and leaves isPhone as
                // the last reply set it.
                if (charSequence.length() == 11) {
                    OkHttpUtils.post()
                            .url(Cofig.url("account/checkPhone"))
                            .addParams("phone", charSequence.toString())
                            .build()
                            .execute(new MyCallBack3(mContext, true, true) {
                                @Override
                                protected void myResponse(BaseBean response, int id) {
                                    // The reply's cmd decides the path: "popup_to_login" marks the
                                    // number as having an account and hides the referrer row. Any
                                    // other cmd shows the row again for registration.
                                    if ("popup_to_login".equals(response.getCmd())) {
                                        isPhone = true;
                                        rlTjrsjh.setVisibility(View.GONE);
                                    } else {
                                        isPhone = false;
                                        rlTjrsjh.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void myError(Call call, Exception e, int id) {
                                }

                            });
                } else {
                    // Any other length only hides the referrer info panel; isPhone keeps its
                    // value.
                    llTjrxx.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etTjr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the same 11-character rule as the phone field. Here a "popup_to_login"
                // reply means the referrer exists, and its data is parsed as ApiTJRXX to show a
                // name and photo.
                if (charSequence.length() == 11) {
                    OkHttpUtils.post()
                            .url(Cofig.url("account/checkPhone"))
                            .addParams("phone", charSequence.toString())
                            .build()
                            .execute(new MyCallBack3(mContext, true, true) {
                                @Override
                                protected void myResponse(BaseBean response, int id) {
                                    if ("popup_to_login".equals(response.getCmd())) {
                                        ApiTJRXX apiTJRXX = JSON.parseObject(response.getData(), ApiTJRXX.class);
                                        llTjrxx.setVisibility(View.VISIBLE);
                                        tvTjrnc.setText(apiTJRXX.getName());
                                        // The photo address is the CDN base followed by the
                                        // returned path.
                                        DataUtils.MyGlide(mContext, ivPhoto, Cofig.cdn() + apiTJRXX.getPhoto(), 2);
                                        flog = true;
                                    } else {
                                        RxToast.success(response.getMsg());
                                        // A referrer that is not found blocks registration through
                                        // flog, and the server message is shown.
                                        flog = false;
                                    }
                                }

                                @Override
                                public void myError(Call call, Exception e, int id) {
                                }

                            });
                } else {
                    // Clearing or changing the referrer length hides its info and resets flog, so
                    // an empty referrer never blocks registration.
                    llTjrxx.setVisibility(View.GONE);
                    flog = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @OnClick({R.id.tv_yzm, R.id.tv_zc, R.id.tv_zcxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                // Ignored while the countdown runs, because cdTimer.onTick keeps ishqyzm false
                // until onFinish.
                if (ishqyzm) getyzm();
                break;
            case R.id.tv_zc:
                // The checks run in order and stop at the first failure, showing one toast. The
                // login path skips the referrer checks because that row is hidden.
                if (isPhone) {
                    if (RxDataTool.isEmpty(etSjh.getText().toString())) {
                        RxToast.success("手机号不能为空");
                    } else {
                        if (RxDataTool.isEmpty(etYzm.getText().toString())) {
                            RxToast.success("验证码不能为空");
                        } else {
                            if (!isCb) {
                                RxToast.success("请勾选注册协议");
                            } else {
                                login();
                            }
                        }
                    }
                } else {
                    if (RxDataTool.isEmpty(etSjh.getText().toString())) {
                        RxToast.success("手机号不能为空");
                    } else {
                        if (RxDataTool.isEmpty(etYzm.getText().toString())) {
                            RxToast.success("验证码不能为空");
                        } else {
                            if (!flog) {
                                RxToast.success("推荐人不存在");
                            } else {
                                if (!isCb) {
                                    RxToast.success("请勾选注册协议");
                                } else {
                                    // A referrer is optional: an empty field passes, otherwise
                                    // exactly 11 characters are needed. For example, 10 digits
                                    // shows this toast even though flog is true at that length.
                                    if (etTjr.getText().toString().length() == 11 || RxDataTool.isEmpty(etTjr.getText().toString())) {
                                        commit();
                                    } else {
                                        RxToast.success("请填写正确手机号");
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_zcxy:
                // Nothing happens if registerProtocol has not filled jsonObject yet or its url is
                // empty.
                if (jsonObject != null && !RxDataTool.isEmpty(jsonObject.getString("url"))) {
                    DataUtils.web(mContext, Cofig.cdn() + jsonObject.getString("url"), jsonObject.getString("title"));
                }
                break;
        }
    }

    private void registerProtocol() {
        OkHttpUtils.get()
                .url(Cofig.url("account/registerProtocol"))
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        // Stores the whole data object; only its url and title are read later.
                        jsonObject = JSON.parseObject(response.getData());
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                    }

                });
    }

    /**
     * Registers with phone, code, referrer phone (possibly empty) and the social fields. On
     * success it saves the returned token, opens ActivityZYLB if occupation is empty or
     * MainActivity otherwise, and closes this screen.
     */
    private void commit() {
        OkHttpUtils.post()
                .url(Cofig.url("account/register"))
                .addParams("phone", etSjh.getText().toString())
                .addParams("phone_code", etYzm.getText().toString())
                .addParams("referrer_phone", etTjr.getText().toString())
                .addParams("wechat_openid", object.getString("wechat_openid"))
                .addParams("headimgurl", object.getString("headimgurl"))
                .addParams("nickname", object.getString("nickname"))
                .addParams("unionid", object.getString("unionid"))
                .build()
                .execute(new MyCallBack3(mContext, true, false) {
                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        if (response.isSuccess()) {
                            JSONObject object = JSON.parseObject(response.getData());
                            PreferencesManager.getInstance().putString(Cofig.TOKEN, object.getString("token"));
                            if (RxDataTool.isEmpty(object.getString("occupation"))) {
                                startActivity(new Intent(mContext, ActivityZYLB.class));
                            } else {
                                startActivity(new Intent(mContext, MainActivity.class));
                            }
                            finish();
                        } else {
                            RxToast.success(response.getMsg());
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                    }

                });
    }

    /**
     * Logs in with the same fields as commit but without a referrer. On success it stores the
     * token. A fresh MainActivity replaces the old one only when MainActivity.instance is set, and
     * this screen finishes either way.
     */
    private void login() {
        OkHttpUtils.post()
                .url(Cofig.url("account/login"))
                .addParams("phone", etSjh.getText().toString())
                .addParams("phone_code", etYzm.getText().toString())
                .addParams("wechat_openid", object.getString("wechat_openid"))
                .addParams("headimgurl", object.getString("headimgurl"))
                .addParams("nickname", object.getString("nickname"))
                .addParams("unionid", object.getString("unionid"))
                .build()
                .execute(new MyCallBack3(mContext, true, false) {
                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        if (response.isSuccess()) {
                            JSONObject object = JSON.parseObject(response.getData());
                            PreferencesManager.getInstance().putString(Cofig.TOKEN, object.getString("token"));
                            if (MainActivity.instance != null) {
                                MainActivity.instance.finish();
                                startActivity(new Intent(mContext, MainActivity.class));
                            }
                            finish();
                        } else {
                            RxToast.success(response.getMsg());
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                    }

                });
    }

    /**
     * Requests a code for whatever etSjh holds. The countdown starts only on a success reply, so a
     * failed request leaves the button usable.
     */
    private void getyzm() {
        OkHttpUtils.post()
                .url(Cofig.url("account/applyPhoneCode"))
                .addParams("phone", etSjh.getText().toString())
                .addParams("verify_type", "8")
                .build()
                .execute(new MyCallBack3(mContext, true, false) {
                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        Logger.json(response.getData());
                        if (response.isSuccess()) {
                            if (response.isSuccess()) {
                                cdTimer.start();
                            }
                        } else {
                            RxToast.success(response.getMsg());
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                    }

                });
    }

    /**
     * Runs 60000 ms and ticks every 1000 ms. For example, with 59500 ms left, 59500 / 1000 gives
     * 59 and the button reads "59 s".
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            ishqyzm = false;
            tvYzm.setText((millisUntilFinished / 1000) + " s");
            tvYzm.setEnabled(false);
            tvYzm.setTextColor(Color.parseColor("#000000"));
            tvYzm.setBackgroundResource(R.drawable.yuanjiao_hui2);
        }

        // Restores the enabled state and colors so another code can be requested.
        public void onFinish() {
            ishqyzm = true;//设置点击事件可以用
            tvYzm.setEnabled(true);//设置按钮可以点击
            tvYzm.setText("重新获取验证码");
            tvYzm.setTextColor(Color.parseColor("#ffffff"));
            tvYzm.setBackgroundResource(R.drawable.yuanjiao_blue);
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled here so ticks stop updating tvYzm once the activity is destroyed.
        cdTimer.cancel();
        super.onDestroy();
    }
}
