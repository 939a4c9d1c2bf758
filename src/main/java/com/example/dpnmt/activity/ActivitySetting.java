/*
 * Settings screen: shows the app version and the external cache size, refreshes the signed-in
 * user's profile each time it resumes, and sends every settings row tap through one click handler.
 * The profile fetch saves the returned data under "USER" in preferences and shows or hides the
 * logout text depending on whether the request succeeded. Cache clearing runs synchronously, then
 * posts a delayed message to the handler field, which closes the loading dialog kept in the dialog
 * field, so clareCache must assign that field before posting. Logout calls the server first, then
 * removes the token and signs out of the IM SDK.
 */
package com.example.dpnmt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.LoadingDialogClear;
import com.example.dpnmt.dialog.ShowDialogBBGX;
import com.example.dpnmt.dialog.SureDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataCleanManager;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxActivityTool;
import com.example.dpnmt.tools.RxToast;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivitySetting extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_tcdl)
    TextView tvTcdl;
    @BindView(R.id.tv_bbh)
    TextView tvBbh;
    @BindView(R.id.rl_bbgx)
    RelativeLayout rlBbgx;
    @BindView(R.id.tv_qchc)
    TextView tvQchc;
    @BindView(R.id.rl_qchc)
    RelativeLayout rlQchc;
    @BindView(R.id.tv_gywm)
    TextView tvGywm;
    @BindView(R.id.rl_gywm)
    RelativeLayout rlGywm;
    @BindView(R.id.sth_kg)
    Switch sthKg;
    @BindView(R.id.rl_tstz)
    RelativeLayout rlTstz;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.rl_xgsjh)
    RelativeLayout rlXgsjh;
    @BindView(R.id.tv_zfmm)
    TextView tvZfmm;
    @BindView(R.id.rl_xgzfmm)
    RelativeLayout rlXgzfmm;
    @BindView(R.id.tv_tzsz)
    TextView tvTzsz;
    @BindView(R.id.rl_xxtz)
    RelativeLayout rlXxtz;
    @BindView(R.id.rl_grzl)
    RelativeLayout rlGrzl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The left title button closes this activity.
        rxTitle.setLeftFinish(this);

        // The same version name is sent to the server by the update check in jcbbgx.
        tvBbh.setText(RxAppTool.getAppVersionName(mContext));

        // Measures only the external cache directory; any failure is printed and the label keeps
        // its layout default text.
        try {
            String totalCacheSize = DataCleanManager.getCacheSize(mContext.getExternalCacheDir());
            tvQchc.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the phone number and the logout entry reflect
        // changes made in screens opened from here.
        user();
    }

    //获取用户信息
    public void user() {
        // Posts token and device to the profile endpoint. On success the raw data string is saved
        // under "USER" first, then the phone label is filled from DataUtils.USER("phone") and the
        // logout entry is shown; an unsuccessful response hides the logout entry.
        OkHttpUtils.post().url(Cofig.url("personal/getPersonalInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean response, int i) {
                if (response.isSuccess()) {
                    PreferencesManager.getInstance().putString("USER", response.getData());
                    tvSjh.setText(DataUtils.USER("phone"));
                    tvTcdl.setVisibility(View.VISIBLE);
                } else {
                    tvTcdl.setVisibility(View.GONE);
                }
            }

            // Transport errors are ignored, leaving the phone label and the logout visibility as
            // they were.
            @Override
            public void myError(Call call, Exception e, int i) {

            }
        });
    }

    @OnClick({R.id.rl_tstz, R.id.rl_xgsjh, R.id.rl_xxtz, R.id.rl_gywm, R.id.rl_grzl, R.id.tv_tcdl, R.id.rl_qchc, R.id.rl_bbgx, R.id.rl_xgzfmm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_grzl:
                RxActivityTool.skipActivity(mContext, ActivityGRZL.class);
                break;
            case R.id.rl_xgsjh:
                // A non-empty stored token opens the phone-change web page; with no token,
                // ActivityHYHL is started instead.
                if (!RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
                    DataUtils.web(mContext, Cofig.XGSJH, "修改手机号");
                } else {
                    startActivity(new Intent(mContext, ActivityHYHL.class));
                }
                break;
            case R.id.rl_xgzfmm:
                // Same token check as the phone row, here guarding the payment-password web page.
                if (!RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
                    DataUtils.web(mContext, Cofig.XGMM, "修改支付密码");
                } else {
                    startActivity(new Intent(mContext, ActivityHYHL.class));
                }
                break;
            case R.id.rl_xxtz:
                DataUtils.startSetting(mContext);
                break;
            case R.id.rl_gywm:
                startActivity(new Intent(mContext, ActivityGYWM.class));
                break;
            case R.id.rl_bbgx:
                jcbbgx();//检查版本更新
                break;
            case R.id.rl_qchc:
                // The cache is cleared only from the confirm button; both buttons close the dialog
                // before anything else.
                DataUtils.myDialog(mContext, "清除缓存", "是否清除缓存？", "取消", "清除", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog dialog) {
                        dialog.cancel();
                        clareCache();
                    }

                    @Override
                    public void CancelClick(SureDialog dialog) {
                        dialog.cancel();
                    }
                });

                break;

            case R.id.tv_tcdl:


                DataUtils.myDialog(mContext, "提示", "是否退出登录?", "取消", "确认", new DataUtils.MyOnClickListener() {
                    @Override
                    public void SureClick(SureDialog dialog) {
                        // The server logout runs before any local state changes; myError is empty,
                        // so a failed request leaves the token and the IM session in place.
                        OkHttpUtils.post().url(Cofig.url("loginOut"))
                                .addParams("token", MovieUtils.gettk())
                                .addParams("device", MovieUtils.getDevice())
                                .build()
                                .execute(new MyCallBack3(mContext, true, true) {
                                    @Override
                                    protected void myResponse(BaseBean bean, int i) {
                                        RxToast.info(bean.getMsg());
                                        // After removal, the token checks in the phone and
                                        // payment-password rows fall back to ActivityHYHL.
                                        PreferencesManager.getInstance().remove(Cofig.TOKEN);
                                        dialog.cancel();

                                        // Both IM callbacks end in logout(), so local cleanup runs
                                        // whether or not the IM sign-out succeeds; onError also
                                        // shows the code and description.
                                        TIMManager.getInstance().logout(new TIMCallBack() {
                                            @Override
                                            public void onError(int i, String s) {
                                                //错误码 code 和错误描述 desc，可用于定位请求失败原因
                                                ToastUtil.toastLongMessage("logout fail: " + i + "=" + s);
                                                logout();
                                            }

                                            @Override
                                            public void onSuccess() {
                                                //成功之后的业务逻辑
                                                logout();
                                            }

                                            private void logout() {
                                                //清空用户的登录信息
                                                SharedPreferences.Editor editor = mContext.getSharedPreferences("userInfo", 0).edit();
                                                editor.putBoolean("auto_login", false);
                                                editor.commit();
                                                //清空imsdk的数据
                                                TUIKit.unInit();
                                            }
                                        });

                                        // Called right after the IM sign-out starts, without
                                        // waiting for its callback, so those callbacks can run
                                        // after this activity has finished; logout() uses only
                                        // mContext.
                                        finish();

                                    }

                                    @Override
                                    public void myError(Call call, Exception e, int i) {

                                    }
                                });

                    }

                    @Override
                    public void CancelClick(SureDialog dialog) {
                        dialog.cancel();
                    }
                });

                break;

        }
    }

    //检查版本更新
    private void jcbbgx() {
        // Sends the current version name. A successful response carries JSON data that
        // ShowDialogBBGX displays; any other response shows the server message as a toast.
        OkHttpUtils.post().url(Cofig.url("android"))
                .addParams("version", RxAppTool.getAppVersionName(mContext))
                .build().execute(new MyCallBack3(mContext, true, false) {
            @Override
            protected void myResponse(BaseBean response, int i) {
                if (response.isSuccess()) {
                    JSONObject jsonObject = JSON.parseObject(response.getData());
                    new ShowDialogBBGX(mContext, jsonObject).show();
                } else {
                    RxToast.success(response.getMsg());
                }
            }

            @Override
            public void myError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * Shared by clareCache and the handler: it is created before the delayed message is posted and
     * dismissed when that message is handled.
     */
    LoadingDialogClear dialog;

    /**
     * Deletion runs on the calling thread. The result goes into message.what, 1 on success and 2
     * on an exception, and is delivered one second later, so the loading dialog stays visible for
     * at least that long.
     */
    private void clareCache() {

        Message message = new Message();
        dialog = new LoadingDialogClear(mContext);
        dialog.show();
        try {
            DataCleanManager.deleteFolderFile(getExternalCacheDir().getAbsolutePath(), false);
            message.what = 1;
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 2;
        }
        handler.sendMessageDelayed(message, 1000);

    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dialog.dismiss();
                    tvQchc.setText("0.00KB");
                    break;
                case 2:
                    dialog.dismiss();
                    break;
            }
        }
    };
}
