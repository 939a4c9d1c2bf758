/*
 * Entry screen for signing in by phone or through WeChat. Submit rejects an empty phone, posts the
 * number to account/checkPhone, and uses the response's cmd to open either the code-login screen
 * ActivityHYDL (cmd "popup_to_login") or the registration screen ActivityHYZC, passing the number
 * as the "phone" extra. The WeChat icon sends an authorization request through the WeChat SDK,
 * which needs the api created and registered in onCreate first.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.RxToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityHYHL extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.iv_wx)
    ImageView ivWx;

    /**
     * Created and registered in onCreate; the WeChat click branch uses it and would fail if it
     * were still null.
     */
    IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyhl);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("");
        // The same app id string is passed when creating and when registering the api, so the two
        // must match.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 验证手机号
     */
    private void checkPhone() {
        // An empty phone stops here without a network call.
        if (RxDataTool.isEmpty(etPhone.getText().toString())) {
            RxToast.success("手机号不能为空");
            return;
        }

        OkHttpUtils.post()
                .url(Cofig.url("account/checkPhone"))
                .addParams("phone", etPhone.getText().toString())
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int requestId) {
                        // Only the exact cmd "popup_to_login" leads to code login; any other value
                        // goes to registration. The phone is read from the field again when the
                        // reply arrives, so an edit made during the request is the number that
                        // gets passed on.
                        if (bean.getCmd().equals("popup_to_login")) {
                            Intent intent = new Intent(mContext, ActivityHYDL.class);
                            intent.putExtra("phone", etPhone.getText().toString());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(mContext, ActivityHYZC.class);
                            intent.putExtra("phone", etPhone.getText().toString());
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void myError(Call call, Exception e, int requestId) {

                    }


                });
    }


    @OnClick({R.id.tv_zc, R.id.iv_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zc:
                checkPhone();
                break;
            case R.id.iv_wx:
                // Without WeChat installed, a notice is shown and no request is sent.
                if (!iwxapi.isWXAppInstalled()) {
                    RxToast.info("请你先安装微信App");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    // The scope asks for user profile access, and the state string comes back
                    // unchanged with WeChat's answer so the receiver can match it to this request.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    iwxapi.sendReq(req);
                }
                break;
        }

    }
}
