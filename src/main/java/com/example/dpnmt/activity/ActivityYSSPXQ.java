/*
 * Shows one presale product. onCreate reads goods_index from the intent, and data posts it to
 * presell/presellGoodsInfo. json then fills the title, prices, deposit and balance times, shop
 * info, banner and collect state, and a worker thread builds a list of scaled detail images. The
 * parsed response is kept in api, which every click handler except back needs, so taps before it
 * arrives are ignored. Buying either opens ListSXDialog, whose confirm calls presellSubmitOrder
 * and moves on to ActivityQRZF, or passes an order summary to ActivityMSQRDD, chosen by whether
 * weikuan is "0".
 */
package com.example.dpnmt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.ListGGDialog;
import com.example.dpnmt.dialog.ListSXDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.adapter.SPXQSonAdapter;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.pingtuan.bean.ImgBean;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxImageTool;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityYSSPXQ extends ActivityBase {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spxq_recycler)
    RecyclerView spxq_recycler;
    @BindView(R.id.tv_yx)
    TextView tvYx;
    @BindView(R.id.ll_yx)
    LinearLayout llYx;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.ll_gg)
    LinearLayout llGg;
    @BindView(R.id.iv_dp_img)
    ImageView ivDpImg;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_dp_fs)
    TextView tvDpFs;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_gwc)
    TextView tvGwc;
    @BindView(R.id.tv_ljgm)
    TextView tvLjgm;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_lc)
    TextView tvLc;
    @BindView(R.id.tv_djsj)
    TextView tvDjsj;
    @BindView(R.id.tv_wksj)
    TextView tvWksj;
    @BindView(R.id.fl_dp)
    FrameLayout flDp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Set from the intent extra in onCreate and sent as goods_index with the detail request; it
     * stays empty until then.
     */
    String goods_index = "";
    List<String> goods_album;
    ApiPTSPXQ api;
    /**
     * bit replaces this list on each run rather than appending to it. It is written on the worker
     * thread and read on the UI thread only after the post in bit.
     */
    List<ImgBean> list;
    List<ApiPTSPXQ.TuanListBean> openingList;
    SPXQSonAdapter spxqSonAdapter;
    /**
     * Holds the CDN-prefixed album URLs. lunBoTu appends to it, and both the banner and the
     * full-screen preview read this same list, so banner position n maps to preview index n.
     */
    List<String> list_path = new ArrayList<>();
    /**
     * 0 means not collected and any other value means collected. It is seeded from yet_collect in
     * json and flipped by the tv_sc click before the server confirms.
     */
    int collect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ys_spxq);
        ButterKnife.bind(this);

        // Null if the launching intent carries no such extra.
        goods_index = getIntent().getStringExtra("goods_index");
        spxq_recycler.setLayoutManager(new LinearLayoutManager(mContext));

        spxqSonAdapter = new SPXQSonAdapter();
        spxq_recycler.setAdapter(spxqSonAdapter);

        // The request is asynchronous, so the views stay unfilled and api stays null until
        // myResponse runs.
        data();
    }

    private void data() {
        // The response's data string is parsed into ApiPTSPXQ and stored in api before json
        // renders it. Errors are ignored, which leaves api null, so onViewClicked keeps ignoring
        // every button but back.
        OkHttpUtils.post()
                .url(Cofig.url("presell/presellGoodsInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_index", goods_index)
                .build()
                .execute(new MyCallBack3(this, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        //预售列表商品详情 预售
                        api = JSON.parseObject(bean.getData(), ApiPTSPXQ.class);
                        json(api);
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    //解析
    private void json(ApiPTSPXQ ptspxq) {
        // Several reads below need parts of the response to be present: goods_sku_price must have
        // at least one entry, presale_activity and supplier_info must be non-null, and yet_collect
        // must parse as an int.
        goods_album = ptspxq.getGoods_album();   //轮播图
        openingList = ptspxq.getTuan_list();
        tvGg.setText(ptspxq.getGoods_text());        //公告
        tvYx.setText(ptspxq.getGoods_sku_price().get(0).getSku_name());

        //预售及商品名
        String goods_name = "预售 " + ptspxq.getGoods_name();    //商品
        // The prefix "预售 " is three characters long, the same as the final argument passed with
        // the colour and the 0.8 scale.
        tvTitle.setText(DataUtils.getSpannableString(goods_name, "#0068C8", 0.8f, 3));

        //金额
        tvPrice.setText("￥" + DataUtils.mprice(ptspxq.getGoods_cost()));
        //是否付款
        ApiPTSPXQ.PresaleActivityBean presale_activity = ptspxq.getPresale_activity();
        tvDj.setText("定金￥" + DataUtils.mprice(presale_activity.getYushou_cash()));
        tvLc.setText("流程：" + presale_activity.getActivity_text());
        tvDjsj.setText("支付定金时间：" + presale_activity.getYushou_pre());
        tvWksj.setText("支付尾款时间：" + presale_activity.getYushou_end());

        // When weikuan is "0", the buy button shows the deposit amount. Any other value is shown
        // as the balance, and the spec text is replaced with the presell SKU name and count, e.g.
        // "Red   X2".
        if ("0".equals(ptspxq.getWeikuan())) {
            tvLjgm.setText("支付定金￥" + DataUtils.mprice(presale_activity.getYushou_cash()));
        } else {
            tvLjgm.setText("支付尾款￥" + DataUtils.mprice(ptspxq.getWeikuan()));
            tvYx.setText(ptspxq.getPresell_sku_name() + "   X" + ptspxq.getPresell_goods_count());
        }


        // Must run after goods_album is assigned above, because lunBoTu iterates over it.
        lunBoTu();
        ApiPTSPXQ.SupplierInfoBean supplier_info = ptspxq.getSupplier_info();

        tvDpName.setText(supplier_info.getSupplier_name());
        tvDpFs.setText(supplier_info.getSupplier_focus() + "人收藏");
        // The icon path is relative and gets the CDN base prepended, like the album and detail
        // images.
        DataUtils.MyGlide(mContext, ivDpImg, Cofig.cdn() + supplier_info.getSupplier_icon(), 2, false);

        //需要展示的图  需要展示的图片
        List<String> goods_introduce = ptspxq.getGoods_introduce();
        // A null or empty detail list skips the worker thread and leaves the adapter empty.
        if (!RxDataTool.isEmpty(goods_introduce)) {
            bit(goods_introduce);
        }

        // Any nonzero value counts as collected in the branch below.
        collect = Integer.parseInt(ptspxq.getYet_collect());

        if (collect == 0) {
            tvSc.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_sc);
            tvSc.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            tvSc.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_scs);
            tvSc.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    /**
     * Downloads each detail image off the UI thread to learn its size, then scales it to the
     * screen width so the adapter can give each row the right height.
     */
    private void bit(final List<String> goods_introduce) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                list = new ArrayList<>();
                for (int i = 0; i < goods_introduce.size(); i++) {
                    // This is a network fetch, so it runs here and not on the main thread. Images
                    // that fail to load are logged and dropped, so list may end up shorter than
                    // goods_introduce.
                    Bitmap bitmap = RxImageTool.GetLocalOrNetBitmap(Cofig.cdn() + goods_introduce.get(i));
                    if (!RxDataTool.isEmpty(bitmap)) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int screenWidth = RxDeviceTool.getScreenWidth(mContext);
                        // The two 0.1 factors cancel, so sf equals screenWidth / width. For
                        // example, a 540x800 image on a 1080-pixel-wide screen gives sf 2.0 and
                        // height1 1600.
                        float sf = (float) (screenWidth * 0.1) / (float) (width * 0.1);
                        int height1 = (int) (height * sf);
                        ImgBean bean = new ImgBean(Cofig.cdn() + goods_introduce.get(i), screenWidth, height1);
                        list.add(bean);
                    } else {
                        Logger.d("为空");
                    }

                }

                // Adapter updates must happen on the UI thread, so the finished list is handed
                // over through the RecyclerView's message queue.
                spxq_recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        spxqSonAdapter.setNewData(list);
                    }
                });

            }
        }).start();

    }

    /**
     * Builds the banner's URL list from goods_album and starts the banner. Clicking a slide opens
     * a swipeable preview of the same URLs, starting at that position.
     */
    private void lunBoTu() {
        for (int i = 0; i < goods_album.size(); i++) {
            list_path.add(Cofig.cdn() + goods_album.get(i));
        }
        //设置banner样式
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one of the CDN URL strings from list_path, which is why the cast to
                // String holds.
                Glide.with(context).load((String) path).into(imageView);
            }
        });

        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        banner.setDelayTime(3000);
        // With autoplay off, slides change only by swiping.
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(position)//当前位置
                        .setImageList(list_path)
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)

                        .start();
            }
        }).start();

    }

    //商品数量弹框
    private void sx() {
        // The dialog receives the whole api so it can list the SKUs; only its onJRGWCClick
        // callback acts.
        final ListSXDialog listDialog = new ListSXDialog(mContext, 1f, Gravity.BOTTOM, api);
        listDialog.Visibility(true);
        listDialog.setOnAddressPickerSure(new ListSXDialog.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address) {

            }

            @Override
            public void onJRGWCClick(String sku, String mid, long goods_count, String groupbuy_index) {

                // The dialog is closed before the order request is sent. sku becomes sku_index,
                // and mid becomes the goods_index argument of presellSubmitOrder.
                listDialog.cancel();

                presellSubmitOrder(sku, mid, goods_count + "");

            }
        });

        listDialog.setFullScreenWidth();
        listDialog.show();
    }

    //预售直接购买
    private void presellSubmitOrder(String sku_index, String goods_index, String goods_count) {
        // goods_index here is the method parameter, which shadows the field, and goods_count
        // arrives as a decimal string. On success, the returned order_index and the formatted
        // order_total_price go to ActivityQRZF with type "3".
        OkHttpUtils.post()
                .url(Cofig.url("presellSubmitOrder"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_index", goods_index)
                .addParams("goods_count", goods_count)
                .addParams("sku_index", sku_index)
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        JSONObject object = JSON.parseObject(bean.getData());
                        Intent intent = new Intent(mContext, ActivityQRZF.class);
                        intent.putExtra("type", "3");
                        intent.putExtra("order_index", object.getString("order_index"));
                        intent.putExtra("order_total_price", DataUtils.mprice(object.getString("order_total_price")));
                        startActivity(intent);

                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }


    /**
     * Packs the values the order confirmation page needs into one JSON string under the extra
     * "MSQRDD", with type "1" and the presell id and balance.
     */
    private void ys() {
        JSONObject object = new JSONObject();
        object.put("supplier_name", api.getSupplier_info().getSupplier_name());
        object.put("goods_index", api.getGoods_index());
        object.put("goods_icon", api.getGoods_icon());
        object.put("goods_name", api.getGoods_name());
        object.put("goods_cost", api.getGoods_cost());
        object.put("goods_count", api.getPresell_goods_count());

        object.put("weikuan", api.getWeikuan());
        object.put("presell_id", api.getPresell_id());
        object.put("type", "1");

        Intent intent = new Intent(mContext, ActivityMSQRDD.class);
        // Clears any stored address_id before the confirmation page opens.
        PreferencesManager.getInstance().remove("address_id");
        intent.putExtra("MSQRDD", object.toJSONString());
        startActivity(intent);
    }


    @OnClick({R.id.fl_dp, R.id.tv_sc, R.id.tv_gwc, R.id.tv_ljgm, R.id.iv_back, R.id.ll_gg, R.id.ll_yx,})
    public void onViewClicked(View view) {
        // api is null until the detail response is parsed, and every branch but back reads it.
        if (api == null && view.getId() != R.id.iv_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_dp:
                Intent intent = new Intent(mContext, ActivityDPZY.class);
                intent.putExtra("supplier_id", api.getSupplier_info().getSupplier_id());
                startActivity(intent);
                break;
            case R.id.tv_sc:
                // collect is flipped before the request is sent and restored if it fails. tjsc(0)
                // adds the item, tjsc(1) removes it. The label changes only on a successful response.
                if (collect == 0) {
                    collect = 1;
                    tjsc(0);
                } else {
                    collect = 0;
                    tjsc(1);
                }
                break;
            // The cart button has no action on this screen.
            case R.id.tv_gwc:
                break;
            case R.id.tv_ljgm:
                //先判断是否有定金 有定金的话--直接购买   没有定金 直接定金购买
                if ("0".equals(api.getWeikuan())) {
                    // sx opens the SKU dialog, which leads to presellSubmitOrder; ys goes to the
                    // confirmation page with the loaded presell data.
                    sx();
                } else {
                    ys();//预售
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_gg:
                // Shows getGoods_texts in a bottom dialog; this is separate from the goods_text
                // already shown in tvGg.
                ListGGDialog listDialog = new ListGGDialog(mContext, 1f, Gravity.BOTTOM, api.getGoods_texts());
                listDialog.setFullScreenWidth();
                listDialog.show();
                break;
            case R.id.ll_yx:
                //弹框
                if ("0".equals(api.getWeikuan())) {
                    // The spec row opens the SKU dialog only when weikuan is "0"; otherwise a tap
                    // does nothing.
                    sx();
                }
                break;
        }
    }

    /**
     * On a failed response, the server's cmd and msg go to DataUtils.cmd. On both failure paths
     * collect is set back to ii, which equals its value before the click. For example, collect 0
     * becomes 1 on click and sends 0; a failure then restores 0.
     */
    private void tjsc(final int ii) {
        OkHttpUtils.post()
                .url(Cofig.url("addCollect"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("data_id", api.getGoods_index())
                .addParams("collect_type", "0")
                .addParams("type", ii + "")
                .build()
                .execute(new MyCallBack3(mContext, false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        if (bean.isSuccess()) {
                            if (ii == 0) {
                                tvSc.setText("已收藏");
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_scs);
                                tvSc.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            } else {
                                tvSc.setText("收藏");
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_sc);
                                tvSc.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            }
                        } else {
                            DataUtils.cmd(mContext, bean.getCmd(), bean.getMsg());
                            collect = ii;
                        }

                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        collect = ii;
                    }
                });


    }


}
