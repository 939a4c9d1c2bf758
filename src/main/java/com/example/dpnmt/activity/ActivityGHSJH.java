/*
 * Phone change flow in two requests. The code button asks applyPhoneCode to text the entered
 * number and, on success, starts a 60-second lockout timer; submit posts the number and code with
 * the session token to changePhone. On success the new number is saved into the local user data
 * and the screen closes. Both buttons share one check on the number, and the timer is cancelled
 * when the screen is destroyed.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 更换手机号: an SMS code sent to the new number confirms the change.
 */
public class ActivityGHSJH extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.et_sjh)
    EditText etSjh;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghsjh);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        // The current number comes from the stored user data and is masked by hideMobilePhone4
        // before display.
        tvSjh.setText("当前手机号：" + RxDataTool.hideMobilePhone4(DataUtils.USER("phone")));
    }

    @OnClick({R.id.tv_yzm, R.id.tv_sub})
    public void onViewClicked(View view) {
        String phone = etSjh.getText().toString();
        // Only the untrimmed length is checked: exactly 11 characters of any kind pass, and both
        // the code and submit buttons stop here otherwise.
        if (phone.length() != 11) {
            RxToast.success("请填写正确手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_yzm:
                getyzm(phone);
                break;
            case R.id.tv_sub:
                if (RxDataTool.isEmpty(etYzm.getText().toString())) {
                    RxToast.success("验证码不能为空");
                } else {
                    changePhone(phone);
                }
                break;
        }
    }

    private void getyzm(String phone) {
        OkHttpUtils.post().url(Cofig.url("account/applyPhoneCode"))
                .addParams("phone", phone)
                .addParams("verify_type", "3")
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // The countdown starts only after the server accepts, so a failed request leaves
                // the button usable.
                cdTimer.start();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    private void changePhone(final String phone) {
        OkHttpUtils.post().url(Cofig.url("personal/changePhone"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("phone", phone)
                .addParams("phone_code", etYzm.getText().toString())
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                // The stored phone is updated so anything reading USER("phone") gets the new
                // number.
                DataUtils.setUSER("phone", phone);
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 60 s before another code can be asked for.
     */
    private CountDownTimer cdTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, so 42500 ms shows "42 s", and keeps the button disabled
            // throughout the run.
            tvYzm.setText((millisUntilFinished / 1000) + " s");
            tvYzm.setEnabled(false);
        }

        public void onFinish() {
            tvYzm.setEnabled(true);
            tvYzm.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not write to the views of a destroyed screen.
        cdTimer.cancel();
        super.onDestroy();
    }
}
