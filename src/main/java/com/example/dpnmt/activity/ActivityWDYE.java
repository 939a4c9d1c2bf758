/*
 * Shows a balance and two withdrawal totals fetched from the "merBalance" endpoint each time the
 * screen resumes, and sends taps to related screens. The parsed response is kept in jsonObject, so
 * the click handler can use its "user_bankcard" value to choose between ActivityBDYHK and the
 * other target. Until the first response has arrived, jsonObject is null and the two taps that
 * depend on it do nothing.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityWDYE extends ActivityBase {
    /**
     * Set on every onCreate and cleared when that instance is destroyed, so it refers to the most
     * recently created instance.
     */
    public static ActivityWDYE instance;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;

    /**
     * Last parsed response data; it is null until balance first gets a response and is replaced by
     * each later one.
     */
    JSONObject jsonObject;
    String status;
    @BindView(R.id.tv_yemx)
    TextView tvYemx;
    @BindView(R.id.tv_wdyhk)
    TextView tvWdyhk;
    @BindView(R.id.tv_txjl)
    TextView tvTxjl;
    @BindView(R.id.tv_txz)
    TextView tvTxz;
    @BindView(R.id.tv_ljtx)
    TextView tvLjtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdye);
        instance = this;
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
    }

    @Override
    protected void onDestroy() {
        // Checked so that destroying an older instance does not clear the reference held by a
        // newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so figures changed on another screen appear when the user
        // comes back.
        balance();
    }

    private void balance() {
        final String url = Cofig.url("merBalance");
        OkHttpUtils.post().url(url).addParams("token", MovieUtils.gettk()).addParams("device", MovieUtils.getDevice()).build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                jsonObject = JSON.parseObject(response.getData());
                tvYe.setText(DataUtils.mprice(jsonObject.getString("merchant_cash")));
                tvLjtx.setText("累计提现(元):" + DataUtils.mprice(jsonObject.getString("total_extract_cash")));
                tvTxz.setText("提现中(元):" + DataUtils.mprice(jsonObject.getString("extract_money")));
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    @OnClick({R.id.tv_tixian, R.id.tv_yemx, R.id.tv_txjl, R.id.tv_wdyhk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian:
                if (jsonObject == null) {
                    break;
                }
                // A "user_bankcard" value of "0" opens ActivityBDYHK, and any other value opens
                // ActivityTX. tv_wdyhk below uses the same test to choose between ActivityBDYHK
                // and ActivityWDYHK.
                if (jsonObject.getString("user_bankcard").equals("0")) {
                    startActivity(new Intent(mContext, ActivityBDYHK.class));
                } else {
                    startActivity(new Intent(mContext, ActivityTX.class));
                }
                break;
            case R.id.tv_yemx:
                startActivity(new Intent(mContext, ActivityYEMX.class));
                break;
            case R.id.tv_txjl:
                startActivity(new Intent(mContext, ActivityTXJL.class));
                break;
            case R.id.tv_wdyhk:
                if (jsonObject == null) {
                    break;
                }
                if (jsonObject.getString("user_bankcard").equals("0")) {
                    startActivity(new Intent(mContext, ActivityBDYHK.class));
                } else {
                    startActivity(new Intent(mContext, ActivityWDYHK.class));
                }
                break;
        }
    }
}
