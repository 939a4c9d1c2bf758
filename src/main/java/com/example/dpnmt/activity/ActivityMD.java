/*
 * Lets the user pay a merchant an amount they type, using a payment method picked from a list
 * loaded from the server. onCreate binds the views. initView then reads merchant_id from the
 * intent and sets up the list and the WeChat API, and the merchant's name and logo and the method
 * list load asynchronously. pay_type comes from the first loaded method or a tapped row and
 * decides the path. Submitting validates the amount, rechargeOrder creates the order, and its
 * response goes either to Alipay on a worker thread, whose result comes back through mHandler, or
 * to WeChat through api.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivityMD extends ActivityBase {

    /**
     * The what value of the Alipay result message, and the only one mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    ZFLBAdapter mAdapter;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_dptx)
    ImageView ivDptx;
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.et_je)
    EditText etJe;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.check2)
    ImageView check2;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.check3)
    ImageView check3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_md);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        // initView must run before getMerHome because it reads merchant_id from the intent, and
        // that request sends it.
        initView();
        getMerHome();
        ivDptx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the merchant id read in initView to the screen opened by tapping the
                // logo.
                Intent intent = new Intent(mContext, ActivityXXDP.class);
                intent.putExtra("merchant_id", merchant_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the merchant profile and fills the name and logo from the merInfo object inside the
     * response data. The logo URL is built by prefixing the path with Cofig.cdn().
     */
    private void getMerHome() {
        OkHttpUtils
                .post()//
                .url(Cofig.url("getMerHome"))//
                .addParams("token", MovieUtils.gettk())
                .addParams("merchant_id",DataUtils.dataIsEmpty(merchant_id))
                .build()//
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        JSONObject merInfo=JSON.parseObject(bean.getData()).getJSONObject("merInfo");
                        Logger.d(merInfo.getString("merchant_name"));
                        tvDpmc.setText(merInfo.getString("merchant_name"));
                        DataUtils.MyGlide(mContext, ivDptx, Cofig.cdn() + merInfo.getString("logo"), 2, false);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    Drawable drawable_true;
    Drawable drawable_false;
    String merchant_id;
    /**
     * Reads the merchant id and sets up the payment method list and its tap handling. It then
     * creates and registers the WeChat API object payWx uses, asks for phone-state and storage
     * permissions, and starts loading the methods.
     */
    private void initView() {
        mContext = this;
        merchant_id = getIntent().getStringExtra("merchant_id");
        drawable_true = getResources().getDrawable(R.drawable.checkbox_true);
        drawable_false = getResources().getDrawable(R.drawable.checkbox_false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ZFLBAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // api must exist before payWx runs. That can only happen after a rechargeOrder response,
        // which comes well after this setup.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        requestPermission();
        zflb();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiZFLB bean = (ApiZFLB) adapter.getItem(position);
                // Marks only the tapped row as selected and clears every other row. Example: with
                // three methods, tapping position 2 sets rows 0 and 1 to false and row 2 to true,
                // and notifyDataSetChanged then redraws all of them.
                for (int i = 0; i <data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                // Copying the tapped row's pay_type is what switches the next order between the
                // Alipay and WeChat branches.
                pay_type=bean.getPay_type();
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Defaults to 1, the Alipay branch in rechargeOrder, until the method list loads or a row is
     * tapped.
     */
    int pay_type=1;
    /**
     * Payment methods from merPayType. Null until that response arrives, and shared with the row
     * click handler, which toggles their selected flags.
     */
    List<ApiZFLB> data;

    private void zflb() {
        OkHttpUtils
                .post()//
                .url(Cofig.url("merPayType"))//
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .build()//
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        data = JSON.parseArray(bean.getData(), ApiZFLB.class);
                        // Preselecting the first method and copying its pay_type keeps the value
                        // sent by rechargeOrder matched to the row shown as selected, even if the
                        // user never taps.
                        data.get(0).setSelected(true);
                        pay_type=data.get(0).getPay_type();
                        mAdapter.setNewData(data);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }
    String url = "payMerGoodsOrder";

    @OnClick({  R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub:
                // An empty field is stopped here before the text reaches BigDecimal parsing.
                if (RxDataTool.isEmpty(etJe.getText().toString())) {
                    RxToast.success("请输入支付金额");
                    return;
                } else {
                    // Parsed as a decimal, so "0", "00" and "0.0" are all rejected here.
                    if (new BigDecimal(etJe.getText().toString()).signum() == 0) {
                        RxToast.success("支付金额不能为零");
                        return;
                    }else {
                        rechargeOrder();
                    }
                }
                break;
        }
    }

    /**
     * Creates the order on the server with the typed amount and the current pay_type. It then
     * passes the response on by pay_type: the order_info string to Alipay when pay_type is 1,
     * otherwise the whole data object to WeChat.
     */
    private void rechargeOrder() {
        OkHttpUtils
                .post()//
                .url(Cofig.url("rechargeOrder"))//
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", merchant_id)
                .addParams("order_index", "")
                .addParams("order_money", etJe.getText().toString())
                .addParams("type", "7")
                .addParams("pay_type",pay_type+"")
                .build()//
                .execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        JSONObject data=JSON.parseObject(bean.getData());
                        if (pay_type==1){
                            payzfb(data.getString("order_info"));
                        }else {
                            payWx(data);
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        RxToast.info("支付成功");
                        // On success, the next screen is started and type_pj is stored as "1" in
                        // preferences before this screen closes.
                        startActivity(new Intent(mContext, ActivitySPZFCG.class));
                        PreferencesManager.getInstance().putString("type_pj", "1");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        RxToast.info("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        RxToast.info("支付已取消");
                    } else {
                        // Any status other than the three checked above counts as failure, and the
                        // whole result object is shown.
                        RxToast.info("Payment failed:" + payResult);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * payV2 returns only when the payment flow ends, so it runs on a new thread. Its result map is
     * wrapped in an SDK_PAY_FLAG message and sent to mHandler for the main thread.
     */
    public void payzfb(String order_info) {
        //订单信息

        final String orderInfo = order_info;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private IWXAPI api;

    /**
     * 发起微信支付请求
     */

    public void payWx(JSONObject data) {
        // Each request field is copied from the rechargeOrder response keys, and packageValue is
        // fixed. Any exception while building or sending is logged and shown as a toast instead of
        // propagating.
        try {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = data.getString("partnerid");
            request.packageValue = "Sign=WXPay";
            request.prepayId = data.getString("prepayid");
            request.nonceStr  = data.getString("noncestr");
            request.timeStamp = data.getString("timestamp");
            request.sign = data.getString("sign");
            api.sendReq(request);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(mContext, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * 申请设备权限
     */
    private void requestPermission() {
        // If either permission is missing, both are requested together under
        // PERMISSIONS_REQUEST_CODE. When both are already granted, nothing is asked.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            },PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only results for PERMISSIONS_REQUEST_CODE are inspected, and an empty result array or
        // any denial returns early.
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                if (grantResults.length == 0) {
                    return;
                }
                for (int stateCode : grantResults) {
                    if (stateCode == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                }
                break;
        }

    }
    //弹窗
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void showAlert(final Context context, String message,
                                  DialogInterface.OnDismissListener listener) {
        // The confirm button has no handler of its own, so it only dismisses the dialog, and
        // listener runs on every dismissal.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(listener)
                .show();
    }

}
