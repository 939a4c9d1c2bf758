/*
 * Shows one shop product fetched by goods_id, with an image banner and a parameter list, and keeps
 * a running total of the same shop's cart below it. purchase() reads the cart on every onResume,
 * after each add-to-cart and when the cart-list dialog closes, and leaves cartList, price and
 * isInventory for settle() to check. Adding goes through ListSXGGDialog, and addToCart() posts the
 * SKU and count it returns. Settling starts from the bottom bar or the cart-list dialog and opens
 * the order page with merinfo only when the shop is open, no cart item has zero stock and the
 * total is not 0.
 */
package com.example.dpnmt.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.XXDPSPXQLBAdapter;
import com.example.dpnmt.bean.ApiJHQDLB;
import com.example.dpnmt.bean.ApiXXDPSPXQ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.ListSXGGDialog;
import com.example.dpnmt.dialog.SureQDLBDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.Arith;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxui.view.RxTitle;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 店铺商品详情：图片、名称、销量、单价、参数，加入购物车，查看购物车并去结算
 */
public class ActivityXXDPSPXQ extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.fl_qd)
    FrameLayout flQd;
    @BindView(R.id.ll_js)
    FrameLayout llJs;

    XXDPSPXQLBAdapter mAdapter;
    /**
     * Product detail from the server. It is null until initdata() succeeds, which is why the add
     * button ignores taps before then.
     */
    ApiXXDPSPXQ api;
    /**
     * 店铺信息（JSON），去结算时原样带给提交订单页
     */
    String merinfo;
    String merchant_id;
    String goods_id;
    /**
     * Starts empty so the cart-list button does nothing before the first cart response arrives.
     */
    List<ApiJHQDLB.CartListBean> cartList = new ArrayList<>();
    List<String> list_path = new ArrayList<>();
    ListSXGGDialog listDialog;
    /**
     * Cart total in display units: the sum of each item's cost divided by 100 times its count.
     * settle() treats 0 as an empty cart, and the cart-list dialog can overwrite it with its own
     * total.
     */
    double price = 0;
    /**
     * 购物车里有库存为 0 的商品时为 false
     */
    boolean isInventory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxdpspxq);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(this);
        rxTitle.setTitle("商品详情");
        goods_id = getIntent().getStringExtra("goods_id");
        merinfo = getIntent().getStringExtra("merinfo");
        // merchant_id is read out of the merinfo JSON and then sent with every cart request, so
        // the caller must pass merinfo.
        merchant_id = JSON.parseObject(merinfo).getString("merchant_id");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new XXDPSPXQLBAdapter();
        recyclerView.setAdapter(mAdapter);
        initdata();
    }

    /**
     * onCreate never loads the cart, so the first cart total also comes from this call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 从提交订单页回来时购物车可能已变
        purchase();
    }

    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("merGoodsInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_id", DataUtils.dataIsEmpty(goods_id))
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                api = JSON.parseObject(bean.getData(), ApiXXDPSPXQ.class);
                tvName.setText(api.getMerchant_goods_name());
                tvXl.setText("销量" + api.getMerchant_goods_sale());
                // The first SKU's cost is shown as the unit price, so the response needs at least
                // one SKU.
                tvDj.setText("￥" + DataUtils.mprice(api.getGoods_sku().get(0).getMerchant_goods_cost()));
                mAdapter.setNewData(api.getInfo());
                lunBoTu(api.getGoods_album());
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void lunBoTu(List<String> goods_album) {
        // Cleared first so a second load does not repeat images. Each album entry is a path
        // appended to the CDN base.
        list_path.clear();
        for (int i = 0; i < goods_album.size(); i++) {
            list_path.add(Cofig.cdn() + goods_album.get(i));
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        banner.setImages(list_path);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        // A tap on a banner page opens a full-screen preview of the same URL list, starting at the
        // tapped page.
        banner.setIndicatorGravity(6).setOnBannerListener(position -> ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(list_path)
                .setEnableDragClose(true)
                .setErrorPlaceHolder(R.mipmap.icon_zwt)
                .start()).start();
    }

    /**
     * 店铺购物车：合计金额和库存
     */
    private void purchase() {
        OkHttpUtils.post().url(Cofig.url("merCartList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.dataIsEmpty(merchant_id))
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // An unsuccessful reply keeps the previous cartList, total and stock flag.
                if (!bean.isSuccess()) return;
                cartList = JSON.parseObject(bean.getData(), ApiJHQDLB.class).getCartList();
                // Both are reset before the loop, so a repeated call never adds onto the last
                // total or keeps an old stock warning.
                price = 0;
                isInventory = true;
                for (int i = 0; i < cartList.size(); i++) {
                    // Example: an item with goods_cost "1250" and count "2" gives 12.5 × 2 = 25.0.
                    // A second item with "300" × "1" adds 3.0, for 28.0, shown as ￥28.0.
                    price = Arith.add(price, Arith.mul(Arith.div(Double.valueOf(cartList.get(i).getGoods_cost()), 100),
                            Double.valueOf(cartList.get(i).getGoods_count())));
                    // One item with zero stock is enough to block settling until the next cart
                    // reload resets the flag.
                    if (Long.valueOf(cartList.get(i).getGoods_inventory()) == 0) {
                        isInventory = false;
                    }
                }
                // The total is printed as a plain double, not through DataUtils.mprice as the unit
                // price is.
                tvPrice.setText("￥" + price);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Posts the SKU picked in the dialog. The dialog's loss_number is what the server receives as
     * goods_count.
     */
    private void addToCart(JSONObject object) {
        OkHttpUtils.post().url(Cofig.url("addMerGoodsCart"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_index", object.getString("goods_index"))
                .addParams("sku_index", object.getString("sku_index"))
                .addParams("goods_count", object.getString("loss_number"))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                RxToast.success(bean.getMsg());
                // myError does nothing, so closing the dialog and reloading the cart happen only
                // after a successful add.
                listDialog.cancel();
                purchase();
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 结算前依次检查：店铺打烊、库存不足、购物车为空
     */
    private void settle() {
        // The checks run in this order, so a closed shop is reported even when stock is short. A
        // zero total passes both checks and then does nothing, with no message.
        if ("3".equals(PreferencesManager.getInstance().getString("check_status"))) {
            RxToast.success("店铺已打烊");
        } else if (!isInventory) {
            RxToast.success("有库存不足的商品");
        } else if (price != 0) {
            Intent intent = new Intent(mContext, ActivityXXDPTJDD.class);
            // merinfo goes to the order page unchanged.
            intent.putExtra("merinfo", merinfo);
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_add, R.id.fl_qd, R.id.ll_js})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Ignored until the product detail has loaded, since the dialog is built from api.
                if (api == null) break;
                listDialog = new ListSXGGDialog(mContext, 1, Gravity.CENTER, api);
                listDialog.setOnAddressPickerSure(new ListSXGGDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onClick(JSONObject object) {
                        addToCart(object);
                    }
                });
                listDialog.setFullScreenWidth();
                listDialog.show();
                break;
            case R.id.fl_qd:
                // An empty cart opens no dialog.
                if (cartList.size() == 0) break;
                SureQDLBDialog dialog = new SureQDLBDialog(mContext, 1, Gravity.BOTTOM, merchant_id);
                dialog.setFullScreenWidth();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The cart is read again when the dialog closes, whatever was changed
                        // inside it.
                        purchase();
                    }
                });
                dialog.setOnSure(new SureQDLBDialog.OnSureListener() {
                    @Override
                    public void onClick(double total) {
                        // The dialog's total replaces price before settle(), so the zero check
                        // uses that figure. The stock flag still comes from the last purchase().
                        price = total;
                        settle();
                    }
                });
                dialog.show();
                break;
            case R.id.ll_js:
                settle();
                break;
        }
    }
}
