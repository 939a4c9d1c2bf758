/*
 * Shows one goods line from an earlier service order and lets the user submit it again as a new
 * service order. The goods fields come from the JSON string in the "json" extra, and the "flog"
 * extra decides which of the two action rows stays visible. A tap on a row posts the reapply
 * request with the order index from the "service_order_index" extra and service type 1 or 2, then
 * shows the server's message on success.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.example.dpnmt.tools.RxToast;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ActivityZCSQSH extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_thhh)
    RelativeLayout rlThhh;
    @BindView(R.id.rl_hh)
    RelativeLayout rlHh;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    String json;
    String service_order_index;
    int flog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqsh);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("再次申请调货");

        json = getIntent().getStringExtra("json");
        JSONObject object = JSON.parseObject(json);
        // The cost goes through DataUtils.mprice and gets a ￥ prefix. The count is shown as, for
        // example, "X2" when goods_count is 2.
        tvMoney.setText("￥" + DataUtils.mprice(object.getString("goods_cost")));
        tvGg.setText(object.getString("goods_norms"));
        tvNumber.setText("X" + object.getString("goods_count"));
        tvTitle.setText(object.getString("goods_name"));
        // goods_icon is a path that is appended to the CDN base URL.
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + object.getString("goods_icon"),0);

        service_order_index = getIntent().getStringExtra("service_order_index");

        // Defaults to 1 when absent. A value of 1 hides rl_hh and keeps rl_thhh, and any other
        // value does the reverse, so exactly one row stays visible.
        flog = getIntent().getIntExtra("flog",1);

        if (flog==1){
            rlHh.setVisibility(View.GONE);
        }else {
            rlThhh.setVisibility(View.GONE);
        }

        Logger.json(json);


    }

    @OnClick({R.id.rl_thhh, R.id.rl_hh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_thhh://调货
                data("1");
                break;
            case R.id.rl_hh://退款

                data("2");

                break;

        }
    }

    /**
     * The argument is sent as service_type. The screen stays open after the request, and nothing
     * on it changes.
     */
    private void data(String reCreateServiceOrder) {
        OkHttpUtils.post()
                .url(Cofig.url("reCreateServiceOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("service_order_index", service_order_index)
                .addParams("service_type", reCreateServiceOrder) // 1 调货，2 退货退款
                .build()
                .execute(new MyCallBack3(mContext, false, true) {

                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        RxToast.success(bean.getMsg());
                    }

                    // Failures get no handling in this class beyond what MyCallBack3 does.
                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }
}
