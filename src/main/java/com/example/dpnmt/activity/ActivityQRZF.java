/*
 * Shows the order total and lets the user pay by account balance, Alipay or WeChat, then opens the
 * success screen. onCreate maps the "type" extra to a backend pay endpoint and an order category.
 * loadPayTypes fetches the payment methods and preselects balance or the first listed method,
 * depending on the available cash. The shared field type records the current choice, and tv_sub
 * dispatches on it. Balance pays directly after a password dialog; the other two first create a
 * payment order through rechargeOrder and then hand its data to the Alipay or WeChat SDK.
 */
package com.example.dpnmt.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.ZFLBAdapter;
import com.example.dpnmt.bean.ApiZFLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.MMDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.example.dpnmt.zf.PayResult;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 确认支付
 */

public class ActivityQRZF extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.check2)
    ImageView check2;
    @BindView(R.id.check3)
    ImageView check3;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_zhyems)
    TextView tvZhyems;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_zhye_zjje)
    TextView tvZhyeZjje;
    @BindView(R.id.check1)
    ImageView check1;
    @BindView(R.id.ll_ye)
    LinearLayout llYe;
    ZFLBAdapter mAdapter;
    private IWXAPI api;
    Drawable drawable_true, drawable_false;
    /**
     * User's cash balance as a string, read once in onCreate; loadPayTypes formats it and compares
     * it with order_total_price.
     */
    String cash = "";

    /**
     * A Handler built with no Looper attaches to the thread that creates the activity, which is
     * the main thread. handleMessage therefore runs there and can show toasts, start activities
     * and finish, which is why payzfb's worker thread posts its result here instead of acting on
     * it directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        RxToast.info("支付成功");
                        startActivity(new Intent(mContext, ActivitySPZFCG.class));
                        PreferencesManager.getInstance().putString("type_pj", "1");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        RxToast.info("支付结果确认中");

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        RxToast.info("支付已取消");

                    } else {
                        // Any other status shows the whole PayResult through string concatenation.
                        RxToast.info("Payment failed:" + payResult);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Stays null until the merPayType request succeeds; onViewClicked checks for null because the
     * balance row can be tapped before that.
     */
    List<ApiZFLB> data;
    String ddType = "";
    String payType = "";
    String order_index;
    String order_total_price;
    int type = 0;//0余额，1支付宝，2微信
    private static final int PERMISSIONS_REQUEST_CODE = 1002;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Endpoint for balance payment; the switch in onCreate overwrites it from the "type" extra.
     */
    String url = "payMerGoodsOrder";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrzf);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        mContext = this;
        cash = DataUtils.USER("cash");
        drawable_true = getResources().getDrawable(R.drawable.checkbox_true);
        drawable_false = getResources().getDrawable(R.drawable.checkbox_false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new com.example.dpnmt.adapter.ZFLBAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The same api instance is used later by payWx to send the pay request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        requestPermission();
        order_index = getIntent().getStringExtra("order_index");
        payType = getIntent().getStringExtra("type");
        // The "type" extra must parse as an int. It selects both the balance-pay endpoint and
        // ddType, which rechargeOrder sends and both pay paths store in preferences. Cases 3 and 4
        // share ddType "3" but differ in endpoint. Any value outside 0–6 keeps url
        // "payMerGoodsOrder" and ddType "".
        switch (Integer.parseInt(payType)) {
            case 0:
                url = "payMerGoodsOrder";//商品
                ddType = "6";//订单类型
                break;
            case 1:
                url = "payGroup";//拼单
                ddType = "4";//订单类型
                break;
            case 2:
                url = "paySkillOrder";//技能
                ddType = "2";//订单类型
                break;
            case 3:
                url = "payPresellOrder";//商品
                ddType = "3";//订单类型
                break;
            case 4:
                url = "payPresellWeiOrder";//商品
                ddType = "3";//订单类型
                break;
            case 5:
                url = "payCustomOrder";//定制
                ddType = "1";//订单类型
                break;
            case 6:
                url = "payMallOrder";//商城
                ddType = "0";//订单类型
                break;
        }
        Logger.d(order_index);
        order_total_price = getIntent().getStringExtra("order_total_price");
        Logger.d(order_total_price);
        // The raw string shown here is also parsed as a double in loadPayTypes and sent unchanged
        // as order_money.
        tvJe.setText("￥" + order_total_price);
        loadPayTypes();
        // Items exist only after data has been set, so the loop can use data without a null check.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiZFLB lb = (ApiZFLB) adapter.getItem(position);
                // Keeps single selection: tapping position 1 of three items leaves selected flags
                // [false, true, false].
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                // Switches the method to the tapped item's pay_type and clears the balance
                // checkmark, so balance and list never both look selected.
                type = lb.getPay_type();
                check1.setImageDrawable(drawable_false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    private void loadPayTypes() {
        OkHttpUtils.post().url(Cofig.url("merPayType"))
                .addParams("token", MovieUtils.gettk()).addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int i) {
                        data = JSON.parseArray(baseBean.getData(), ApiZFLB.class);
                        mAdapter.setNewData(data);
                        // Example: cash 120.00 against a total of 99.50 keeps balance as the
                        // default. Cash 50 against a total of 80 preselects the first server
                        // method instead and disables the balance row.
                        if (Double.parseDouble(DataUtils.mprice(cash)) >= Double.parseDouble(order_total_price)) {
                            type = 0;
                            tvZhyems.setText(Html.fromHtml("账户余额<font color='#999999'>￥" + DataUtils.mprice(cash) + "</font>"));
                            check1.setImageDrawable(drawable_true);
                        } else {
                            type = data.get(0).getPay_type();
                            tvZhyems.setText(Html.fromHtml("账户余额<font color='#999999'>（账户可用余额不足）￥" + DataUtils.mprice(cash) + "</font>"));
                            check1.setImageDrawable(drawable_false);
                            data.get(0).setSelected(true);
                            // The binding attached the click listener in onCreate, before this
                            // response arrives. Setting clickable false afterwards therefore
                            // stands, and taps no longer reach onViewClicked for ll_ye.
                            llYe.setClickable(false);
                            check1.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // On failure data stays null, the list stays empty and type keeps its initial
                    // 0.
                    @Override
                    public void myError(Call call, Exception e, int i) {

                    }
                });

    }

    @OnClick({R.id.ll_ye, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears every list selection and makes balance the method.
            case R.id.ll_ye:
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelected(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                type = 0;
                check1.setImageDrawable(drawable_true);
                break;
            case R.id.tv_sub:

                // Any type other than 0, 1 or 2 does nothing on submit.
                switch (type) {
                    case 0:
                        Logger.d(DataUtils.USER("is_set_password"));
                        // Balance payment requires the profile flag to be exactly "1". Otherwise a
                        // web page for setting the pay password opens, and onResume refreshes the
                        // stored profile when the user comes back.
                        if ("1".equals(DataUtils.USER("is_set_password"))) {
                            payWithBalance();
                        } else {
                            DataUtils.web(mContext, Cofig.XGMM, "设置支付密码");

                        }
                        break;
                    case 1:
                        rechargeOrder(type);
                        break;
                    case 2:
                        rechargeOrder(type);
                        break;
                }
                break;
        }
    }

    //余额支付
    private void payWithBalance() {
        // Bottom-anchored password dialog; Click receives the text the user entered.
        MMDialog dialog = new MMDialog(mContext, 1f, Gravity.BOTTOM);
        dialog.setMyOnClickListener(new MMDialog.MyOnClickListener() {
            @Override
            public void Click(String sp) {
                // Posts to the endpoint chosen in onCreate. The password is sent only as its
                // RxTool.Md5 hash.
                OkHttpUtils.post().url(Cofig.url(url))
                        .addParams("token", MovieUtils.gettk())
                        .addParams("device", MovieUtils.getDevice())
                        .addParams("order_index", order_index)
                        .addParams("pay_pwd", RxTool.Md5(sp))
                        .build()
                        .execute(new MyCallBack3(mContext, false, true) {
                            @Override
                            protected void myResponse(BaseBean baseBean, int i) {
                                // Success stores ddType, the same key rechargeOrder writes, then
                                // replaces this screen with ActivitySPZFCG.
                                PreferencesManager.getInstance().putString("ddType", ddType);
                                startActivity(new Intent(mContext, ActivitySPZFCG.class));
                                finish();
                            }

                            @Override
                            public void myError(Call call, Exception e, int i) {

                            }
                        });
            }
        });
        dialog.setFullScreenWidth();
        dialog.show();
    }

    /**
     * The parameter shadows the field; callers pass 1 for Alipay or 2 for WeChat.
     */
    private void rechargeOrder(final int type) {
        // Creates the payment order on the server. "type" carries the order category from ddType,
        // and "pay_type" carries the method.
        OkHttpUtils.post().url(Cofig.url("rechargeOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_index", order_index)
                .addParams("order_money", order_total_price)
                .addParams("type", ddType)
                .addParams("pay_type", type + "")
                .build()
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int i) {
                        JSONObject object = JSON.parseObject(baseBean.getData());
                        PreferencesManager.getInstance().putString("ddType", ddType);
                        // 1 sends the server's order_info string to Alipay; any other value treats
                        // the response as WeChat pay fields.
                        if (type == 1) {
                            payzfb(object.getString("order_info"));
                        } else {
                            payWx(object);
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int i) {

                    }
                });


    }


    //支付宝接口
    public void payzfb(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread rather than the UI
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result map goes to mHandler under SDK_PAY_FLAG for handling on the main
                // thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    //微信接口
    public void payWx(JSONObject object) {
        // Every field except packageValue comes from the rechargeOrder response, read by key
        // (partnerid, prepayid, noncestr, timestamp, sign). Any exception while building or
        // sending is logged and shown as a toast.
        try {
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = object.getString("partnerid");
            req.packageValue = "Sign=WXPay";
            req.prepayId = (object.getString("prepayid"));
            req.nonceStr = (object.getString("noncestr"));
            req.timeStamp = (object.getString("timestamp"));
            req.sign = (object.getString("sign"));

            api.sendReq(req);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(mContext, "异常：" + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 在运行时请求权限
     */

    private void requestPermission() {
        /*
         * 第 1 步: 检查是否有相应的权限
         */
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            /*
             * 第 2 步: 请求权限
             */
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    PERMISSIONS_REQUEST_CODE
            );
        }
    }

    /**
     * 第 3 步: 查看权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // Empty results occur when the permission request is interrupted. The loop returns at the
        // first denial; no branch changes any state.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length == 0) {
                return;
            }
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    return;
                }
            }
        }
    }

    /**
     * Shows a message with a single confirm button that only dismisses; dismissListener runs on
     * dismissal.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void showAlert(Context context, String message,
                                  DialogInterface.OnDismissListener dismissListener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(dismissListener)
                .show();
    }

    /**
     * Reloads the profile each time the screen returns to the foreground, for example after the
     * pay-password page.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        user();
    }

    public void user() {
        OkHttpUtils.post().url(Cofig.url("personal/getPersonalInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean baseBean, int i) {
                        // The stored profile is replaced only on a successful response.
                        if (baseBean.isSuccess()) {
                            PreferencesManager.getInstance().putString("USER", baseBean.getData());
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int i) {

                    }
                });
    }
}
