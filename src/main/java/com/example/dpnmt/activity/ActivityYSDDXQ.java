/*
 * Shows one presale order from presell/presellOrderInfo, looked up by the order_index from the
 * intent. Once the reply is parsed into api, initview() fills every field at once; until then api
 * is null and the product row ignores taps. Amounts go through DataUtils.mprice and times through
 * DateUtils.timedate. A tap on the product row opens the presale product page by goods_index.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiYSDDXQ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 预售订单详情：状态、收货地址、商品、定金尾款和订单信息
 */
public class ActivityYSDDXQ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sjh)
    TextView tvSjh;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.ll_spxq)
    LinearLayout llSpxq;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_wk)
    TextView tvWk;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_ddzj)
    TextView tvDdzj;
    @BindView(R.id.tv_bzxx)
    TextView tvBzxx;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_xdsh)
    TextView tvXdsh;
    @BindView(R.id.tv_djsj)
    TextView tvDjsj;
    @BindView(R.id.tv_wksj)
    TextView tvWksj;
    @BindView(R.id.rl_wksj)
    RelativeLayout rlWksj;

    /**
     * Passed through DataUtils.dataIsEmpty before it is sent.
     */
    String order_index;
    /**
     * Null until initdata() succeeds; a failed request leaves the page unfilled.
     */
    ApiYSDDXQ api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysddxq);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("订单详情");
        order_index = getIntent().getStringExtra("order_index");
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("presell/presellOrderInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("order_index", DataUtils.dataIsEmpty(order_index))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                api = JSON.parseObject(bean.getData(), ApiYSDDXQ.class);
                initview();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void initview() {
        // Only presell_status "4" shows the failure text. Any other value, including an unknown
        // one, shows the success text.
        tvState.setText("4".equals(api.getPresell_status()) ? "预定失败（未付尾款）" : "预定成功（七天内发货请耐心等待）");
        tvName.setText(api.getOrder_contacts());
        tvSjh.setText(api.getOrder_phone());
        tvDz.setText(api.getOrder_address());
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + api.getGoods_icon(), 1, false);
        // The name is prefixed with 预售 and passed with a colour to getSpannableString to style the
        // title.
        tvTitle.setText(DataUtils.getSpannableString("预售 " + api.getGoods_name(), "#0068C8"));
        tvGg.setText(api.getSku_name());
        tvNumber.setText("X" + api.getGoods_count());
        tvMoney.setText("￥" + DataUtils.mprice(api.getGoods_cost()));
        tvDj.setText("￥" + DataUtils.mprice(api.getYushou_cash()));
        tvWk.setText("￥" + DataUtils.mprice(api.getWeikuan()));
        tvYf.setText("￥" + DataUtils.mprice(api.getExpress_price()));
        tvDdzj.setText("￥" + DataUtils.mprice(api.getOrder_total_price()));
        // A blank remark shows a placeholder instead.
        tvBzxx.setText(RxDataTool.isEmpty(api.getOrder_remark()) ? "你没有填写备注信息" : api.getOrder_remark());
        tvDdbh.setText(api.getOrder_id());
        tvXdsh.setText(DateUtils.timedate(api.getOrder_time()));
        tvDjsj.setText(DateUtils.timedate(api.getPayment_time()));
        // 尾款未付时不显示尾款支付时间
        rlWksj.setVisibility("0".equals(api.getWeikuan_time()) ? View.GONE : View.VISIBLE);
        // The time is still formatted and set even when the row is hidden.
        tvWksj.setText(DateUtils.timedate(api.getWeikuan_time()));
    }

    @OnClick(R.id.ll_spxq)
    public void onViewClicked() {
        // Ignores taps before the detail has loaded.
        if (api == null) return;
        Intent intent = new Intent(mContext, ActivityYSSPXQ.class);
        // The product page is opened by the order's goods_index, not by order_index.
        intent.putExtra("goods_index", api.getGoods_index());
        startActivity(intent);
    }
}
