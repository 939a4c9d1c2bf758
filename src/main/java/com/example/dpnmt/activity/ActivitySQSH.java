/*
 * Shows one ordered item described by a JSON string from the intent, and offers two after-sale
 * actions. onCreate parses the json extra for the item's name, spec, count, price and image, and
 * keeps the raw json and the order_index extra for later. The first action forwards both to
 * ActivitySQTH with type 0, and the second only shows an information dialog.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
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
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.vondear.rxui.view.RxTitle;

public class ActivitySQSH extends ActivityBase {
    /**
     * Holds the most recently created instance. It is cleared when that instance is destroyed.
     */
    public static ActivitySQSH instance = null;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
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
    @BindView(R.id.rl_hh)
    RelativeLayout rlHh;
    @BindView(R.id.rl_thhh)
    RelativeLayout rlThhh;
    /**
     * Raw item json and order index from the intent, passed unchanged to ActivitySQTH.
     */
    String json;
    String order_index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqsh);
        instance = this;
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        json = getIntent().getStringExtra("json");
        JSONObject jsonObject = JSON.parseObject(json);
        // The price is formatted by DataUtils.mprice and prefixed with a currency sign. The count
        // is prefixed with X, so goods_count 2 shows as X2.
        tvMoney.setText("￥" + DataUtils.mprice(jsonObject.getString("goods_cost")));
        tvGg.setText(jsonObject.getString("goods_norms"));
        tvNumber.setText("X" + jsonObject.getString("goods_count"));
        tvTitle.setText(jsonObject.getString("goods_name"));
        // goods_icon is treated as a relative path and appended to the base from Cofig.cdn().
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + jsonObject.getString("goods_icon"), 0);
        order_index = getIntent().getStringExtra("order_index");
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this instance, so a newer
        // instance created meanwhile stays registered.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.rl_hh, R.id.rl_thhh})
    public void onViewClicked(View view) {
        // The intent is built for both branches, but only the first branch starts it.
        Intent intent = new Intent(mContext, ActivitySQTH.class);
        switch (view.getId()) {
            case R.id.rl_hh:
                intent.putExtra("type", 0);
                intent.putExtra("json", json);
                intent.putExtra("order_index", order_index);
                startActivity(intent);
                break;
            case R.id.rl_thhh:
                DataUtils.showDialog(mContext, "调货", "如需退款退货请联系客服");
                break;
        }
    }
}
