/*
 * Confirms a mall order before payment. load reads the JSON extra into order, and goods copies its
 * five keys into both the pricing request and the submit request, so the server prices and creates
 * the same goods. onResume reloads the delivery address each time the screen comes back, which
 * keeps address_id current. Submit is reachable only with a non-empty address_id; its answer opens
 * the payment screen and closes this one.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.QRDDAdapter;
import com.example.dpnmt.bean.ApiDZLB;
import com.example.dpnmt.bean.ApiQRDDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

import okhttp3.Call;

/**
 * 确认订单 of mall goods, from the extra "QRDD2": a goods page's buy-now {type "3", goods_index, sku_index,
 * goods_count, sku_name} or the cart's checked lines {type "1", cart_index}. The server prices the order by shop;
 * the user picks the address, leaves a note per shop and submits, then pays on ActivityQRZF.
 * ActivityMSQRDD reuses the screen for the goods it carries itself.
 */
public class ActivityQRDD2 extends ActivityBase {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_spzj)
    TextView tvSpzj;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    QRDDAdapter mAdapter;
    /**
     * The parsed order extra, shared by load and submit through goods.
     */
    JSONObject order;
    /**
     * Empty means no address is chosen; the submit click checks this.
     */
    String address_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrdd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("确认订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new QRDDAdapter();
        recyclerView.setAdapter(mAdapter);
        load();
    }

    /**
     * 订单商品与金额
     */
    void load() {
        // Parsed before goods is called, since goods reads every key from order.
        order = JSON.parseObject(getIntent().getStringExtra("QRDD2"));
        goods(OkHttpUtils.post().url(Cofig.url("orderConfirmInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice()))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // data carries the per-shop rows under "list" and the three amounts that show
                // formats.
                JSONObject data = JSON.parseObject(bean.getData());
                show(JSON.parseArray(data.getString("list"), ApiQRDDLB.class), data.getString("order_goods_price"),
                        data.getString("order_freight_price"), data.getString("order_total_price"));
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    private PostFormBuilder goods(PostFormBuilder builder) {
        // Every key is sent whatever the origin. A cart order has no goods_index, so fastjson's
        // getString gives null, and DataUtils.dataIsEmpty takes that value before it becomes a
        // param.
        return builder.addParams("type", DataUtils.dataIsEmpty(order.getString("type")))
                .addParams("goods_index", DataUtils.dataIsEmpty(order.getString("goods_index")))
                .addParams("sku_index", DataUtils.dataIsEmpty(order.getString("sku_index")))
                .addParams("goods_count", DataUtils.dataIsEmpty(order.getString("goods_count")))
                .addParams("cart_index", DataUtils.dataIsEmpty(order.getString("cart_index")));
    }

    /**
     * Prices in fen.
     */
    void show(List<ApiQRDDLB> list, String goodsPrice, String freight, String total) {
        mAdapter.setNewData(list);
        // Each amount goes through DataUtils.mprice before the yuan sign is put in front.
        tvSpzj.setText("￥" + DataUtils.mprice(goodsPrice));
        tvYf.setText("￥" + DataUtils.mprice(freight));
        tvPrice.setText("￥" + DataUtils.mprice(total));
    }

    /**
     * 提交订单; order_remark: the note of each shop by supplier_id, as JSON.
     */
    void submit() {
        // Sends the same goods params as the pricing request, plus the chosen address and the shop
        // notes.
        goods(OkHttpUtils.post().url(Cofig.url("submitMallOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("user_address_id", address_id)
                .addParams("order_remark", mAdapter.getRequestJson().toJSONString()))
                .build().execute(pay("6"));
    }

    /**
     * The submitted order goes to the payment screen with the server's order_index and total.
     */
    MyCallBack3 pay(final String type) {
        // type reaches ActivityQRZF as its "type" extra; submit passes "6".
        return new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                JSONObject jsonObject = JSON.parseObject(bean.getData());
                Intent intent = new Intent(mContext, ActivityQRZF.class);
                intent.putExtra("type", type);
                intent.putExtra("order_index", jsonObject.getString("order_index"));
                // Passed already formatted by mprice, not as the raw amount.
                intent.putExtra("order_total_price", DataUtils.mprice(jsonObject.getString("order_total_price")));
                startActivity(intent);
                // Finishing takes this screen off the back stack, so going back from payment skips
                // it.
                finish();
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The address screens leave the chosen address_id here.
        address_id = PreferencesManager.getInstance().getString("address_id");
        address();
    }

    /**
     * 用户地址: the chosen one, else the first.
     */
    private void address() {
        OkHttpUtils.post().url(Cofig.url("personal/user_address_list"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("address_id", DataUtils.dataIsEmpty(address_id))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                List<ApiDZLB.ListBean> listBeans = JSON.parseObject(bean.getData(), ApiDZLB.class).getList();
                if (RxDataTool.isEmpty(listBeans)) {
                    // With no address, clearing the id blocks submit, and tv_add is shown instead
                    // of the address card.
                    address_id = "";
                    tvAdd.setVisibility(View.VISIBLE);
                    flGhdz.setVisibility(View.GONE);
                } else {
                    ApiDZLB.ListBean dz = listBeans.get(0);
                    // Replaces the stored id with the one actually shown, so submit sends the
                    // address the user sees.
                    address_id = dz.getAddress_id();
                    tvAdd.setVisibility(View.GONE);
                    flGhdz.setVisibility(View.VISIBLE);
                    tvName.setText(dz.getContacts());
                    tvPhone.setText(dz.getPhone());
                    tvAddress.setText(dz.getProvince_name() + dz.getCity_name() + dz.getCounty_name() + dz.getAddress());
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    @OnClick({R.id.tv_add, R.id.fl_ghdz, R.id.tv_tjdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Stores "SHDZSZ" under "address" before the add-address screen opens; the
                // address-card path stores "SHDZ" instead.
                PreferencesManager.getInstance().putString("address", "SHDZSZ");
                startActivity(new Intent(mContext, ActivitySHDZSZ.class));
                break;
            case R.id.fl_ghdz:
                PreferencesManager.getInstance().putString("address", "SHDZ");
                startActivity(new Intent(mContext, ActivitySHDZ.class));
                break;
            case R.id.tv_tjdd:
                // Example: with no saved address, address() has set address_id to "", so this
                // shows a toast and nothing is posted.
                if (RxDataTool.isEmpty(address_id)) {
                    RxToast.info("请先添加收货地址");
                } else {
                    submit();
                }
                break;
        }
    }
}
