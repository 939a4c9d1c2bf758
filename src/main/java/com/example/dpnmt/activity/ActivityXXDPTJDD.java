/*
 * Shows the order screen for one merchant's cart. It reads the merchant JSON from the launching
 * intent, loads that merchant's cart lines into a list, and fetches the user's address and, for
 * delivery, the delivery fee. It then shows the item total and the grand total. Three requests run
 * independently and feed shared fields: merCartList fills cartList, while address fills address_id
 * and then calls merExpressPrice, which fills jsonObject and origin_id. price() combines them and
 * is called from whichever response has enough data, so the totals appear whatever the arrival
 * order. The submit button checks the input the chosen mode needs, posts the order and opens
 * ActivityQRZF with the returned order index and total.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.QDLBAdapter;
import com.example.dpnmt.bean.ApiDZLB;
import com.example.dpnmt.bean.ApiJHQDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.Arith;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ActivityXXDPTJDD extends ActivityBase {
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.fl_ghdz)
    FrameLayout flGhdz;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_zq)
    TextView tvZq;
    @BindView(R.id.tv_zqdd)
    TextView tvZqdd;
    @BindView(R.id.iv_dt)
    ImageView ivDt;
    @BindView(R.id.tv_fs)
    TextView tvFs;
    @BindView(R.id.fl_qd)
    FrameLayout flQd;
    @BindView(R.id.ll_tjdd)
    FrameLayout llTjdd;
    @BindView(R.id.fl_dt)
    LinearLayout flDt;
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.tv_psf)
    TextView tvPsf;
    @BindView(R.id.fl_psf)
    FrameLayout flPsf;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.fl_zj)
    FrameLayout flZj;
    @BindView(R.id.et_phone)
    EditText etPhone;

    QDLBAdapter qdlbAdapter;
    JSONObject merinfo;
    /**
     * Last successful fee response, read by price() for express_price in delivery mode. It is null
     * until that response arrives, and again after a failed request.
     */
    JSONObject jsonObject;
    List<ApiJHQDLB.CartListBean> cartList;
    String order_type="0";//0-外卖配送 1-自取
    /**
     * Taken from the fee response and sent with the order. Cleared when the fee request fails.
     */
    String origin_id="";
    /**
     * Loaded from preferences in onResume, then replaced by the first entry of the address list
     * response.
     */
    String address_id="";
    /**
     * price, count and cart_index are rebuilt from scratch on each price() call.
     */
    double price=0;
    int count=0;
    String cart_index="";//购物车编号，以逗号分隔

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxdp_tjdd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        qdlbAdapter = new QDLBAdapter();
        recyclerView.setAdapter(qdlbAdapter);

        // The "merinfo" extra must hold a JSON string. Its merchant_id is reused by every request
        // on this screen.
        merinfo = JSON.parseObject(getIntent().getStringExtra("merinfo"));
        tvZqdd.setText(merinfo.getString("merchant_address"));
        tvDpmc.setText(merinfo.getString("merchant_name"));
        String url = DataUtils.getDTUrl(merinfo.getString("merchant_longitude"), merinfo.getString("merchant_latitude"));
        DataUtils.MyGlide(mContext, ivDt, url, 0);
        // Cart loading starts here, while the address and fee requests start later from onResume,
        // so their responses can arrive in either order. statu(true) makes delivery the default
        // mode before any of them is handled.
        merCartList();
        statu(true);
    }

    /**
     * 商户购物车列表
     */
    private void merCartList() {
        OkHttpUtils.post().url(Cofig.url("merCartList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.dataIsEmpty(merinfo.getString("merchant_id")))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean bean, int id) {
                ApiJHQDLB apiJHQDLB = JSON.parseObject(bean.getData(), ApiJHQDLB.class);
                cartList = apiJHQDLB.getCartList();
                qdlbAdapter.setNewData(cartList);
                // A delivery total needs express_price from jsonObject. So the total is computed
                // here only in pickup mode or once the fee has arrived; otherwise
                // merExpressPrice's response calls price() later.
                if (!"0".equals(order_type) || jsonObject != null) {
                    price();
                }
            }
        });
    }

    /**
     * 商户外卖配送费
     */
    private void merExpressPrice() {
        OkHttpUtils.post().url(Cofig.url("merExpressPrice"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.dataIsEmpty(merinfo.getString("merchant_id")))
                .addParams("user_address_id", DataUtils.dataIsEmpty(address_id))
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed fee request drops the stored fee and origin_id, so neither a stale fee
                // nor a stale origin is added or submitted. It also shows both totals as zero.
                jsonObject = null;
                origin_id = "";
                tvPsf.setText("");
                tvPrice.setText("￥0.0");
                tvZj.setText("￥0.0");
            }

            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (bean.isSuccess()) {
                    jsonObject = JSON.parseObject(bean.getData());
                    origin_id = jsonObject.getString("origin_id");
                    tvPsf.setText(jsonObject.getString("express_price"));
                    price();
                } else {
                    tvPrice.setText("￥0.0");
                    tvZj.setText("￥0.0");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a value written to preferences while another screen was
        // in front is used when this one returns.
        address_id = PreferencesManager.getInstance().getString("address_id");
        address();
    }

    @OnClick({R.id.tv_add, R.id.fl_ghdz, R.id.tv_zq, R.id.ll_tjdd, R.id.tv_ps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // tv_add is shown only when the address list came back empty. It stores SHDZSZ
                // under the "address" key and opens ActivitySHDZSZ.
                PreferencesManager.getInstance().putString("address", "SHDZSZ");
                startActivity(new Intent(mContext, ActivitySHDZSZ.class));
                break;
            case R.id.fl_ghdz:
                startActivity(new Intent(mContext, ActivitySHDZ.class));
                PreferencesManager.getInstance().putString("address", "SHDZ");
                break;
            case R.id.tv_ps:
                // Switching to delivery fetches the fee again, and that response recomputes the
                // totals.
                statu(true);
                merExpressPrice();
                break;
            case R.id.tv_zq:
                statu(false);
                // Pickup needs no fee, so the totals are recomputed at once from the cart alone.
                price();
                break;
            case R.id.ll_tjdd:
                // Delivery orders need an address id, and pickup orders need a phone number typed
                // into etPhone. If the check fails, a toast is shown instead of submitting.
                if ("0".equals(order_type)) {
                    if (!RxDataTool.isEmpty(address_id)) {
                        submitMerOrder();
                    } else {
                        RxToast.success("请先添加地址");
                    }
                } else {
                    if (!RxDataTool.isEmpty(etPhone.getText().toString())) {
                        submitMerOrder();
                    } else {
                        RxToast.success("请输入取餐手机号");
                    }
                }
                break;
        }
    }

    /**
     * Switches between delivery (true, order_type "0") and pickup (false, order_type "1"). It sets
     * the mode label and swaps the highlight colour and rounded background between the two tabs.
     * For delivery it shows the address panel and fee row; for pickup it shows the map panel. It
     * leaves the totals alone, and callers recompute them.
     */
    private void statu(boolean b) {
        if (b) {//外卖配送
            order_type = "0";
            tvFs.setText("UU跑腿");
            tvPs.setTextColor(getResources().getColor(R.color.zhuti));
            tvZq.setTextColor(getResources().getColor(R.color.black));
            tvPs.setBackgroundResource(R.drawable.yuanjiao_bs_tl_5);
            tvZq.setBackgroundResource(R.drawable.yuanjiao_qhs_tr_5);
            flDt.setVisibility(View.GONE);
            flGhdz.setVisibility(View.VISIBLE);
            flPsf.setVisibility(View.VISIBLE);
        } else {//自取
            order_type = "1";
            tvFs.setText("自取");
            tvZq.setTextColor(getResources().getColor(R.color.zhuti));
            tvPs.setTextColor(getResources().getColor(R.color.black));
            tvPs.setBackgroundResource(R.drawable.yuanjiao_qhs_tl_5);
            tvZq.setBackgroundResource(R.drawable.yuanjiao_bs_tr_5);
            flDt.setVisibility(View.VISIBLE);
            flGhdz.setVisibility(View.GONE);
            flPsf.setVisibility(View.GONE);
        }
    }

    /**
     * 提交商家商品订单
     */
    private void submitMerOrder() {
        // Sends both the address id and the phone field whatever the mode, with order_type telling
        // which mode was chosen.
        OkHttpUtils.post().url(Cofig.url("submitMerGoodsOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", merinfo.getString("merchant_id"))
                .addParams("order_remark", etInput.getText().toString())
                .addParams("take_phone", etPhone.getText().toString())
                .addParams("user_address_id", DataUtils.dataIsEmpty(address_id))
                .addParams("origin_id", DataUtils.dataIsEmpty(origin_id))
                .addParams("order_type", order_type)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean bean, int id) {
                // The reply's data must hold order_index and order_total_price. The total is
                // formatted by DataUtils.mprice and passed on with type "0".
                JSONObject jsonObject = JSON.parseObject(bean.getData());
                Intent intent = new Intent(ActivityXXDPTJDD.this.mContext, ActivityQRZF.class);
                intent.putExtra("type", "0");
                intent.putExtra("order_index", jsonObject.getString("order_index"));
                intent.putExtra("order_total_price", DataUtils.mprice(jsonObject.getString("order_total_price")));
                ActivityXXDPTJDD.this.startActivity(intent);
            }
        });
    }

    /**
     * Returns without touching the totals until the cart has loaded. Each line adds goods_cost
     * divided by 100, times goods_count. Example: cost "1250" with count "2" and cost "300" with
     * count "1" give 12.5×2 + 3×1 = 28 and count 3. Cart indices 7 and 9 build "7,9," before
     * trimming to "7,9". In delivery mode express_price is added, so a fee of "5" shows 33 in both
     * total views.
     */
    private void price() {
        if (cartList == null) {
            return;
        }
        price = 0;
        count = 0;
        cart_index = "";
        for (int i = 0; i < cartList.size(); i++) {
            // Double.valueOf and Integer.parseInt throw on non-numeric strings, and goods_count
            // must parse as an integer as well as a double.
            double mul = Arith.mul(Arith.div(Double.valueOf(cartList.get(i).getGoods_cost()), 100), Double.valueOf(cartList.get(i).getGoods_count()));
            price = Arith.add(price, mul);
            count += Integer.parseInt(cartList.get(i).getGoods_count());
            cart_index += cartList.get(i).getCart_index() + ",";
        }
        // The check keeps substring from failing on an empty cart, where no comma was added.
        if (!cart_index.isEmpty()) {
            cart_index = cart_index.substring(0, cart_index.length() - 1);
        }
        if ("0".equals(order_type)) {
            tvPrice.setText("￥" + Arith.add(price, Double.valueOf(jsonObject.getString("express_price"))));
            tvZj.setText("￥" + Arith.add(price, Double.valueOf(jsonObject.getString("express_price"))));
        } else {
            tvPrice.setText("￥" + price);
            tvZj.setText("￥" + price);
        }
    }

    /**
     * 用户地址列表
     */
    private void address() {
        // Sends the stored address_id with the request. An empty list shows tv_add so the user can
        // add an address. Otherwise the first entry fills the name, the phone and the joined
        // province, city, county and street, and starts the fee request for it.
        Logger.d(address_id);
        OkHttpUtils.post().url(Cofig.url("personal/user_address_list"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("address_id", DataUtils.dataIsEmpty(address_id))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            protected void myResponse(BaseBean bean, int id) {
                ApiDZLB apiDZLB = JSON.parseObject(bean.getData(), ApiDZLB.class);
                List<ApiDZLB.ListBean> listBeans = apiDZLB.getList();
                if (listBeans.size() == 0) {
                    tvAdd.setVisibility(View.VISIBLE);
                } else {
                    // Replaces the id from preferences with the first returned address;
                    // merExpressPrice and the submit check use this one.
                    address_id = listBeans.get(0).getAddress_id();
                    tvAdd.setVisibility(View.GONE);
                    tvName.setText(listBeans.get(0).getContacts());
                    tvPhone.setText(listBeans.get(0).getPhone());
                    tvAddress.setText(listBeans.get(0).getProvince_name() + listBeans.get(0).getCity_name()
                            + listBeans.get(0).getCounty_name() + listBeans.get(0).getAddress());
                    merExpressPrice();
                }
            }
        });
    }
}
