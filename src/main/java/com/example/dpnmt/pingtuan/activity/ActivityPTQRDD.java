/*
 * Shows a group-buy order for confirmation, built from the JSON text in the PTQRDD extra, and
 * submits it. onCreate fills in the goods, the type label and the total from that JSON once.
 * onResume rereads address_id from PreferencesManager and reloads the address each time the page
 * comes to the front. The submit click goes through only while address_id is non-empty. A
 * successful submitGroupOrder opens ActivityQRZF with the new order and closes this page. The
 * ptqrdd object and address_id are the state these steps share.
 */
package com.example.dpnmt.pingtuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.activity.ActivityQRZF;
import com.example.dpnmt.activity.ActivitySHDZ;
import com.example.dpnmt.activity.ActivitySHDZSZ;
import com.example.dpnmt.bean.ApiDZLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.Arith;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 拼团确认订单：商品来自 ActivityPTSPXQ 的 "PTQRDD"（type 0 发起拼团，1 参与拼团，2 单独购买）。
 */
public class ActivityPTQRDD extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.fl_ghdz)
    FrameLayout flGhdz;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Parsed once in onCreate and read again by submitGroupOrder for the ids it posts.
     */
    JSONObject ptqrdd;
    /**
     * Empty means no address. onResume sets it from preferences, and address() then replaces it
     * with the id of the first address the server returns, or clears it when none comes back.
     */
    String address_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptqrdd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("确认订单");
        // The extra must hold JSON object text; every later read of goods data goes through this
        // object.
        ptqrdd = JSON.parseObject(getIntent().getStringExtra("PTQRDD"));
        tvDpmc.setText(ptqrdd.getString("supplier_name"));
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + ptqrdd.getString("goods_icon"), 1);
        tvTitle.setText(ptqrdd.getString("goods_name"));
        tvGg.setText(ptqrdd.getString("sku_name"));
        tvMoney.setText("￥" + DataUtils.mprice(ptqrdd.getString("goods_cost")));
        tvNumber.setText("x" + ptqrdd.getString("goods_count"));
        // A missing type would make this String switch throw. Any value other than "0" or "1"
        // falls to the default label.
        switch (ptqrdd.getString("type")) {
            case "0":
                tvLx.setText("发起拼团");
                break;
            case "1":
                tvLx.setText("参与拼团");
                break;
            default:
                tvLx.setText("单独购买");
                break;
        }
        // goods_cost is passed to Arith.div with 100, and that result to Arith.mul with
        // goods_count. Both strings must parse as numbers, or Double.valueOf throws.
        double price = Arith.mul(Arith.div(Double.valueOf(ptqrdd.getString("goods_cost")), 100), Double.valueOf(ptqrdd.getString("goods_count")));
        // The double is joined to the text as it is, so Java's double formatting decides what
        // appears; for example 52.0 shows as ￥52.0. tvMoney, by contrast, goes through
        // DataUtils.mprice.
        tvZj.setText("￥" + price);
        tvPrice.setText("￥" + price);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从地址页返回时取所选地址
        address_id = PreferencesManager.getInstance().getString("address_id");
        // Runs on every resume, including the first one after onCreate, so the address is fetched
        // at least once.
        address();
    }

    @OnClick({R.id.tv_add, R.id.fl_ghdz, R.id.ll_tjdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // A marker is stored under the address key before the next page opens. The
                // add-address button and the address card write different values.
                PreferencesManager.getInstance().putString("address", "SHDZSZ");
                startActivity(new Intent(mContext, ActivitySHDZSZ.class));
                break;
            case R.id.fl_ghdz:
                PreferencesManager.getInstance().putString("address", "SHDZ");
                startActivity(new Intent(mContext, ActivitySHDZ.class));
                break;
            case R.id.ll_tjdd:
                // Submission waits until address() has found an address; with an empty address_id
                // the click only shows the toast.
                if (!RxDataTool.isEmpty(address_id)) {
                    submitGroupOrder();
                } else {
                    RxToast.success("请先添加地址");
                }
                break;
        }
    }

    /**
     * 用户地址列表：第一条作为收货地址
     */
    private void address() {
        OkHttpUtils.post().url(Cofig.url("personal/user_address_list"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("address_id", DataUtils.dataIsEmpty(address_id))
                .build().execute(new MyCallBack3(mContext, true, true) {
            // A failed address request leaves address_id and the visible views as they were.
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Only the first returned address is used. Its id replaces address_id, so the
                // order posts the id the server sent back.
                List<ApiDZLB.ListBean> listBeans = JSON.parseObject(bean.getData(), ApiDZLB.class).getList();
                if (listBeans == null || listBeans.size() == 0) {
                    // Clearing address_id blocks submission while the add-address prompt shows in
                    // place of the address card.
                    address_id = "";
                    tvAdd.setVisibility(View.VISIBLE);
                    flGhdz.setVisibility(View.GONE);
                } else {
                    ApiDZLB.ListBean dz = listBeans.get(0);
                    address_id = dz.getAddress_id();
                    tvAdd.setVisibility(View.GONE);
                    flGhdz.setVisibility(View.VISIBLE);
                    tvName.setText(dz.getContacts());
                    tvPhone.setText(dz.getPhone());
                    tvAddress.setText(dz.getProvince_name() + dz.getCity_name() + dz.getCounty_name() + dz.getAddress());
                }
            }
        });
    }

    /**
     * 提交拼团订单，成功后去支付（拼单 type 1）
     */
    private void submitGroupOrder() {
        // Posts the ids from ptqrdd together with the chosen address and the remark typed in
        // etInput.
        OkHttpUtils.post().url(Cofig.url("submitGroupOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_index", DataUtils.dataIsEmpty(ptqrdd.getString("goods_index")))
                .addParams("sku_index", DataUtils.dataIsEmpty(ptqrdd.getString("sku_index")))
                .addParams("goods_count", DataUtils.dataIsEmpty(ptqrdd.getString("goods_count")))
                .addParams("master_id", DataUtils.dataIsEmpty(ptqrdd.getString("master_id")))
                .addParams("tuan_id", DataUtils.dataIsEmpty(ptqrdd.getString("tuan_id")))
                .addParams("type", DataUtils.dataIsEmpty(ptqrdd.getString("type")))
                .addParams("user_address_id", address_id)
                .addParams("order_remark", etInput.getText().toString())
                .build().execute(new MyCallBack3(mContext, true, true) {
            // A failed submit leaves the page open with its inputs, so the order can be sent
            // again.
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean bean, int id) {
                // The reply data must carry order_index and order_total_price. The total is
                // formatted with DataUtils.mprice before it is passed on.
                JSONObject jsonObject = JSON.parseObject(bean.getData());
                Intent intent = new Intent(mContext, ActivityQRZF.class);
                intent.putExtra("type", "1");
                intent.putExtra("order_index", jsonObject.getString("order_index"));
                intent.putExtra("order_total_price", DataUtils.mprice(jsonObject.getString("order_total_price")));
                startActivity(intent);
                // 订单已生成，返回时不再停留在确认页
                finish();
            }
        });
    }
}
