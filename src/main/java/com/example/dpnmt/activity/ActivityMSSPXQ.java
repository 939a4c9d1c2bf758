/*
 * Shows the detail page of one flash-sale goods. data() posts goods_index to skill/skillGoodsInfo
 * and stores the parsed result in api, and json() then fills every view from it. skill() starts a
 * countdown whose end calls data() again, so the page reloads itself each time a sale phase runs
 * out. Every click except back is ignored until api is set. Buying opens a spec dialog and sends a
 * type "0" JSON order to ActivityMSQRDD. Add-to-cart posts to addCart, and collect toggles through
 * addCollect while the collect field tracks the current state.
 */
package com.example.dpnmt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.PJLBSonAdapter;
import com.example.dpnmt.bean.ApiMSSPXQ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.ListGGDialog;
import com.example.dpnmt.dialog.ListSXDialogTWO;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.adapter.SPXQSonAdapter;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.pingtuan.bean.ImgBean;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxImageTool;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 秒杀商品详情：秒杀价、场次倒计时、规格参数、店铺、评价、收藏、购物车和立即抢购
 */
public class ActivityMSSPXQ extends ActivityBase {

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
    @BindView(R.id.tv_jrgwc)
    TextView tvJrgwc;
    @BindView(R.id.tv_ljgm)
    TextView tvLjgm;
    @BindView(R.id.tv_price_ms)
    TextView tvPriceMs;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.coundown)
    CountdownView coundown;
    @BindView(R.id.tv_time_type)
    TextView tvTimeType;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_kcname)
    TextView tvKcname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_gdpl)
    TextView tvGdpl;
    @BindView(R.id.fl_zwpj)
    FrameLayout flZwpj;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    @BindView(R.id.fl_dp)
    FrameLayout flDp;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.ll_mssk)
    LinearLayout llMssk;
    @BindView(R.id.tv_hp)
    TextView tvHp;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_msyg)
    TextView tvMsyg;
    @BindView(R.id.ll_msyg)
    LinearLayout llMsyg;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Read once from the intent and sent unchanged with every detail request.
     */
    String goods_index = "";
    /**
     * Null until the first detail response arrives, and replaced on each reload.
     */
    ApiMSSPXQ api;
    SPXQSonAdapter spxqSonAdapter;
    PJLBSonAdapter mAdapter;
    /**
     * Full CDN URLs of the first review's images. The same list instance is given to the review
     * grid and to the preview, so a tapped position indexes it directly.
     */
    List<String> urllist = new ArrayList<>();
    /**
     * Banner image URLs. The same instance backs both the banner and its full-screen preview.
     */
    List<String> list_path = new ArrayList<>();
    /**
     * 0 未收藏，1 已收藏
     */
    int collect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msspxq);
        ButterKnife.bind(this);

        goods_index = getIntent().getStringExtra("goods_index");
        spxq_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        spxqSonAdapter = new SPXQSonAdapter();
        spxq_recycler.setAdapter(spxqSonAdapter);

        // Review images are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new PJLBSonAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview opens at the tapped image. It reads urllist, the list the adapter
                // shows, so the positions line up.
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(urllist)
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
            }
        });
        // 倒计时结束（开抢或结束）后重新读取秒杀状态
        coundown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // The reload calls skill() again, which restarts the countdown for the next phase
                // or stops it once the sale has ended.
                data();
            }
        });
        data();
    }

    private void data() {
        OkHttpUtils.post().url(Cofig.url("skill/skillGoodsInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_index", goods_index)
                .build().execute(new MyCallBack3(mContext, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // Kept in the field so that later clicks, buy() and addCart() read the latest
                // response.
                api = JSON.parseObject(bean.getData(), ApiMSSPXQ.class);
                json(api);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void json(ApiMSSPXQ api) {
        tvTitle.setText(DataUtils.getSpannableString("秒杀 " + api.getGoods_name(), "#FF4D5A", 0.8f, 3));
        tvGg.setText(api.getGoods_text());
        // Shows the first SKU's name. An empty goods_sku_price list would throw
        // IndexOutOfBoundsException here.
        tvYx.setText(api.getGoods_sku_price().get(0).getSku_name());
        // The spec row is hidden when there are no spec entries to list.
        llGg.setVisibility(api.getGoods_texts().size() == 0 ? View.GONE : View.VISIBLE);
        tvCost.setText("￥" + DataUtils.mprice(api.getGoods_cost()));
        tvPrice.setText("￥" + DataUtils.mprice(api.getGoods_price()));
        // ORs the strike-through flag into the existing paint flags, so the original price is
        // struck out without clearing other flags.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceMs.setText("￥" + DataUtils.mprice(api.getSkill_price()));
        tvHp.setText("好评度" + api.getComment_ratio() + "％");
        skill();
        lunBoTu(api.getGoods_album());

        ApiPTSPXQ.ScoreInfoBean score_info = api.getScore_info();
        // With a first review present, its block is shown and the "no reviews" placeholder is
        // hidden; otherwise the placeholder shows instead.
        if (!RxDataTool.isEmpty(score_info)) {
            flZwpj.setVisibility(View.GONE);
            llPj.setVisibility(View.VISIBLE);
            tvName.setText(DataUtils.dataIsEmpty(score_info.getComment_nick()));
            tvContent.setText(score_info.getComment_content());
            tvTime.setText(DataUtils.dataIsEmpty(DateUtils.timesTwo(score_info.getComment_time())));
            tvKcname.setText(DataUtils.dataIsEmpty(score_info.getSku_name()));
            ratingBar.setRating(Float.valueOf(score_info.getComment_score()));
            DataUtils.MyGlide(mContext, ivTx, Cofig.cdn() + score_info.getComment_head(), 2);
            // Cleared before refilling so a reload triggered by the countdown does not add the
            // images twice.
            urllist.clear();
            for (int i = 0; i < score_info.getComment_images().size(); i++) {
                urllist.add(Cofig.cdn() + score_info.getComment_images().get(i));
            }
            mAdapter.setNewData(urllist);
        } else {
            flZwpj.setVisibility(View.VISIBLE);
            llPj.setVisibility(View.GONE);
        }

        ApiPTSPXQ.SupplierInfoBean supplier_info = api.getSupplier_info();
        tvDpName.setText(supplier_info.getSupplier_name());
        tvDpFs.setText(supplier_info.getSupplier_focus() + "人收藏");
        DataUtils.MyGlide(mContext, ivDpImg, Cofig.cdn() + supplier_info.getSupplier_icon(), 2, false);

        // The long intro images are only fetched when the list is not empty.
        if (!RxDataTool.isEmpty(api.getGoods_introduce())) {
            bit(api.getGoods_introduce());
        }

        // Any non-zero yet_collect counts as collected.
        collect = Integer.parseInt(api.getYet_collect());
        scText(collect != 0);
    }

    /**
     * 秒杀状态：0 未开始（预告，倒计时到开抢），1 抢购中（倒计时到结束），2 已结束
     */
    private void skill() {
        switch (api.getSkill_status()) {
            case 0:
                llMssk.setVisibility(View.VISIBLE);
                llMsyg.setVisibility(View.VISIBLE);
                tvLabel.setText("即将开抢");
                tvTimeType.setText("距开始");
                tvMsyg.setText("秒杀预告：" + api.getHour() + ":00开抢，秒杀价￥" + DataUtils.mprice(api.getSkill_price()));
                tvLjgm.setText("即将开抢");
                // surplus_time is multiplied by 1000 because CountdownView.start takes
                // milliseconds. A value of 3600 therefore counts down one hour.
                coundown.start(api.getSurplus_time() * 1000);
                break;
            case 1:
                llMssk.setVisibility(View.VISIBLE);
                llMsyg.setVisibility(View.GONE);
                tvLabel.setText("限时秒杀");
                tvTimeType.setText("距结束");
                tvLjgm.setText("立即抢购");
                coundown.start(api.getSurplus_time() * 1000);
                break;
            default:
                llMssk.setVisibility(View.GONE);
                llMsyg.setVisibility(View.GONE);
                tvLjgm.setText("已结束");
                // Stopped so no countdown from an earlier phase keeps running on an ended sale.
                coundown.stop();
                break;
        }
    }

    private void scText(boolean collected) {
        tvSc.setText(collected ? "已收藏" : "收藏");
        Drawable drawable = getResources().getDrawable(collected ? R.mipmap.icon_scs : R.mipmap.icon_sc);
        // The icon is placed above the label, as the drawable goes in the top slot.
        tvSc.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    private void lunBoTu(List<String> goods_album) {
        // Cleared first for the same reason as urllist: each reload rebuilds the banner from
        // scratch.
        list_path.clear();
        for (int i = 0; i < goods_album.size(); i++) {
            list_path.add(Cofig.cdn() + goods_album.get(i));
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner holds the strings from list_path, so the path is cast back to String
                // before Glide loads it.
                Glide.with(context).load((String) path).into(imageView);
            }
        });
        banner.setImages(list_path);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        // Auto-play is off, so the 3000 ms delay has no effect unless auto-play is turned on.
        banner.isAutoPlay(false);
        // Tapping a banner page opens the preview at that index over the same list_path.
        banner.setIndicatorGravity(6).setOnBannerListener(position -> ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(list_path)
                .setEnableDragClose(true)
                .setErrorPlaceHolder(R.mipmap.icon_zwt)
                .start()).start();
    }

    /**
     * 详情长图在子线程里取尺寸，按屏宽等比缩放
     */
    private void bit(final List<String> goods_introduce) {
        // Bitmaps are fetched off the main thread, and each one's height is scaled to the screen
        // width. A 750×1500 image on a 1080 px wide screen gives 1080*1500/750 = 2160. The
        // multiplication runs before the division so integer math keeps precision.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImgBean> list = new ArrayList<>();
                for (int i = 0; i < goods_introduce.size(); i++) {
                    Bitmap bitmap = RxImageTool.GetLocalOrNetBitmap(Cofig.cdn() + goods_introduce.get(i));
                    // Images that fail to load are dropped, and the rest keep their original
                    // order.
                    if (!RxDataTool.isEmpty(bitmap)) {
                        int screenWidth = RxDeviceTool.getScreenWidth(mContext);
                        int height = bitmap.getHeight() * screenWidth / bitmap.getWidth();
                        list.add(new ImgBean(Cofig.cdn() + goods_introduce.get(i), screenWidth, height));
                    }
                }
                // The adapter is updated through post(...) so the new data is set on the main
                // thread.
                spxq_recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        spxqSonAdapter.setNewData(list);
                    }
                });
            }
        }).start();
    }

    @OnClick({R.id.ll_yx, R.id.ll_gg, R.id.tv_sc, R.id.tv_gwc, R.id.tv_jrgwc, R.id.tv_ljgm, R.id.tv_gdpl, R.id.fl_dp, R.id.iv_back})
    public void onViewClicked(View view) {
        // Back is handled before the api check, so it works even while the detail is still
        // loading.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // 详情未加载时其余按钮不响应
        if (api == null) return;
        switch (view.getId()) {
            case R.id.ll_yx:
            // Both views share one rule: only status 1 proceeds to buy(), while statuses 0 and 2
            // just show a toast.
            case R.id.tv_ljgm:
                if (api.getSkill_status() == 0) {
                    RxToast.info("秒杀还未开始");
                } else if (api.getSkill_status() == 1) {
                    buy();
                } else {
                    RxToast.info("秒杀已结束");
                }
                break;
            case R.id.ll_gg:
                ListGGDialog listGGDialog = new ListGGDialog(mContext, 1f, Gravity.BOTTOM, api.getGoods_texts());
                listGGDialog.setFullScreenWidth();
                listGGDialog.show();
                break;
            case R.id.tv_sc:
                if (!login()) break;
                // Maps the current state to the request. collect 0 sends type 0 to collect, and
                // collect 1 sends type 1 to cancel.
                toggleCollect(collect == 0 ? 0 : 1);
                break;
            case R.id.tv_gwc:
                startActivity(new Intent(mContext, ActivityGWC.class));
                break;
            case R.id.tv_jrgwc:
                if (login()) addCart();
                break;
            case R.id.tv_gdpl:
                Intent intent = new Intent(mContext, ActivityPJLB.class);
                intent.putExtra("goods_index", api.getGoods_index());
                startActivity(intent);
                break;
            case R.id.fl_dp:
                Intent dp = new Intent(mContext, ActivityDPZY.class);
                dp.putExtra("supplier_id", api.getSupplier_info().getSupplier_id());
                startActivity(dp);
                break;
        }
    }

    /**
     * 未登录时去登录页
     */
    private boolean login() {
        // An empty stored token counts as logged out. The login screen is opened and false tells
        // the caller to stop.
        if (RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
            startActivity(new Intent(mContext, ActivityHYHL.class));
            return false;
        }
        return true;
    }

    /**
     * type 0 收藏，1 取消收藏
     */
    private void toggleCollect(final int type) {
        OkHttpUtils.post().url(Cofig.url("addCollect"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("data_id", api.getGoods_index())
                .addParams("collect_type", "0")
                .addParams("type", type + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // State and icon change only on a successful response, so a failed request leaves
                // both as they were.
                collect = type == 0 ? 1 : 0;
                scText(type == 0);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 选规格数量后按秒杀价去确认订单
     */
    private void buy() {
        if (!login()) return;
        // The dialog reports the chosen sku_index, goods_index, quantity and sku_name back through
        // onJRGWCClick.
        final ListSXDialogTWO listDialog = new ListSXDialogTWO(mContext, 1f, Gravity.BOTTOM, api);
        listDialog.setOnAddressPickerSure(new ListSXDialogTWO.OnAddressPickerSureListener() {
            @Override
            public void onJRGWCClick(String sku_index, String goods_index, long number, String sku_name) {
                listDialog.cancel();
                JSONObject object = new JSONObject();
                object.put("supplier_name", api.getSupplier_info().getSupplier_name());
                object.put("goods_index", api.getGoods_index());
                object.put("goods_icon", api.getGoods_icon());
                object.put("goods_name", api.getGoods_name());
                // The flash price is sent as goods_cost, so ActivityMSQRDD totals the order at
                // that price times the quantity.
                object.put("goods_cost", api.getSkill_price());
                object.put("goods_count", number + "");
                object.put("sku_index", sku_index);
                object.put("sku_name", sku_name);
                // Type "0" takes the default branch in ActivityMSQRDD.submit(), which posts to
                // submitSkillOrder.
                object.put("type", "0");
                Intent intent = new Intent(mContext, ActivityMSQRDD.class);
                // The stored address_id is removed before the order page opens.
                PreferencesManager.getInstance().remove("address_id");
                intent.putExtra("MSQRDD", object.toJSONString());
                startActivity(intent);
            }
        });
        listDialog.setFullScreenWidth();
        listDialog.show();
    }

    private void addCart() {
        final ListSXDialogTWO listDialog = new ListSXDialogTWO(mContext, 1f, Gravity.BOTTOM, api);
        listDialog.setOnAddressPickerSure(new ListSXDialogTWO.OnAddressPickerSureListener() {
            @Override
            public void onJRGWCClick(String sku_index, String goods_index, long number, String sku_name) {
                OkHttpUtils.post().url(Cofig.url("addCart"))
                        .addParams("token", MovieUtils.gettk())
                        .addParams("device", MovieUtils.getDevice())
                        .addParams("goods_index", goods_index)
                        .addParams("sku_index", sku_index)
                        .addParams("goods_count", number + "")
                        .build().execute(new MyCallBack3(mContext, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        RxToast.success(bean.getMsg());
                        // The dialog closes only on success and stays open after an error.
                        listDialog.cancel();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
            }
        });
        listDialog.setFullScreenWidth();
        listDialog.show();
    }
}
