/*
 * Shows a group-buy product detail screen. onCreate reads goods_index from the intent, wires the
 * dialogs and lists, and calls data(), which posts that id to the groupGoodsInfo endpoint and
 * passes the parsed ApiPTSPXQ to json() to fill the views. The start-group, join-group and
 * buy-alone actions each set tuan_id and type before calling showSpecDialog. Its callback calls
 * submitGroupOrder, which packs a one-item order as a JSON string for ActivityPTQRDD, or opens
 * ActivityHYHL when no token is stored. The api field stays null until the response arrives, so
 * onViewClicked ignores every click except back and share until then. Intro images are downloaded
 * on a worker thread, scaled to screen width and posted back to spxq_recycler.
 */
package com.example.dpnmt.pingtuan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.iwgang.countdownview.CountdownView;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityBase;
import com.example.dpnmt.activity.ActivityDPZY;
import com.example.dpnmt.activity.ActivityHYHL;
import com.example.dpnmt.activity.ActivityPJLB;
import com.example.dpnmt.adapter.PJLBSonAdapter;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.demo.chat.ChatActivity;
import com.example.dpnmt.dialog.ListGGDialog;
import com.example.dpnmt.dialog.ListMSDialog;
import com.example.dpnmt.dialog.ListPDDialog;
import com.example.dpnmt.dialog.ListSXDialogTWO;
import com.example.dpnmt.dialog.ShareDialog;
import com.example.dpnmt.dialog.SureCYPDDialog;
import com.example.dpnmt.dialog.SureDialogKF;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.adapter.SPXQSonAdapter;
import com.example.dpnmt.pingtuan.bean.ApiPDLB;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.pingtuan.bean.ImgBean;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.example.dpnmt.tools.ShareManager;
import com.example.dpnmt.video.FragmentSP;
import com.example.dpnmt.video.FragmentTP;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxImageTool;
import com.vondear.rxui.view.RxTextViewVerticalMore;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Most fields below are filled by json() from one server response and then read by the click
 * handlers and dialogs, so their values are only meaningful after data() has succeeded.
 */
public class ActivityPTSPXQ extends ActivityBase {

    /**
     * Product id taken from the launching intent; it is sent as the "id" request parameter and
     * also handed to ListPDDialog.
     */
    String goods_index = "";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.iv_dp_img)
    ImageView ivDpImg;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_dp_fs)
    TextView tvDpFs;
    @BindView(R.id.fl_dp)
    FrameLayout flDp;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_ckgd)
    TextView tvCkgd;
    @BindView(R.id.tv_gdpl)
    TextView tvGdpl;
    @BindView(R.id.spxq_recycler)
    RecyclerView spxq_recycler;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.upview1)
    RxTextViewVerticalMore upview1;
    @BindView(R.id.tv_jrpt)
    TextView tvJrpt;
    @BindView(R.id.tv_ptjg)
    TextView tvPtjg;
    @BindView(R.id.tv_ddjg)
    TextView tvDdjg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hp)
    TextView tvHp;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    /**
     * Parsed response, null until data() succeeds; onViewClicked, showSpecDialog and
     * submitGroupOrder all read it.
     */
    ApiPTSPXQ api;
    SPXQSonAdapter spxqSonAdapter;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_kcname)
    TextView tvKcname;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.fl_zwpj)
    FrameLayout flZwpj;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    @BindView(R.id.ll_gg)
    LinearLayout llGg;
    @BindView(R.id.ll_pd)
    LinearLayout llPd;
    /**
     * Open groups from the response; setUPMarqueeView and cypd index into it by position.
     */
    List<ApiPTSPXQ.TuanListBean> openingList;
    @BindView(R.id.tv_fq)
    TextView tvFq;
    @BindView(R.id.ll_fq)
    LinearLayout llFq;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_yf)
    LinearLayout llYf;
    @BindView(R.id.ll_yx)
    LinearLayout llYx;
    @BindView(R.id.tv_yx)
    TextView tvYx;
    @BindView(R.id.tv_nopt)
    TextView tvNopt;
    @BindView(R.id.rl_ckgd)
    RelativeLayout rlCkgd;
    PJLBSonAdapter mAdapter;
    @BindView(R.id.ll_fqpt)
    LinearLayout llFqpt;
    @BindView(R.id.ll_ddgm)
    LinearLayout llDdgm;
    ShareDialog shareDialog;
    List<ApiPTSPXQ.ServiceInfoBean> service_info;
    List<String> goods_album;
    ApiPTSPXQ.SupplierInfoBean supplier_info;
    ListPDDialog listPDDialog;
    /**
     * Group being joined; it is set only on the join path and reset to "" for buy-alone and
     * start-group, then sent as tuan_id in the order JSON.
     */
    String tuan_id = "";
    /**
     * The start-group action (ll_fqpt) sets this to 0; the value is passed to ListSXDialogTWO and
     * picks the price in submitGroupOrder.
     */
    int type = 0;//1参与拼团，2，单独购买
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.tv_tp)
    TextView tvTp;
    /**
     * Pager pages, filled once in json() with either one image page or a video page followed by an
     * image page.
     */
    private ArrayList<Fragment> fragments;
    MyAdapter myAdapter;
    /**
     * Intro image entries built on the worker thread in bit() and handed to spxqSonAdapter on the
     * UI thread.
     */
    List<ImgBean> list;

    /**
     * Sets up views and listeners that do not depend on the response, then calls data() last so
     * that every listener exists before json() can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptspxq);
        ButterKnife.bind(this);
        goods_index = getIntent().getStringExtra("goods_index");
        Logger.d(goods_index);
        spxq_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        spxqSonAdapter = new SPXQSonAdapter();
        spxq_recycler.setAdapter(spxqSonAdapter);
        // The list dialog receives the product id directly, so it can be shown before the detail
        // response arrives.
        listPDDialog = new ListPDDialog(mContext, goods_index);
        listPDDialog.setOnAddressPickerSure(new ListPDDialog.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(ApiPDLB.ListBean data) {
                // Picking a group from the full list asks for confirmation first; only after
                // confirming are tuan_id and type 1 set and the spec dialog opened, the same flow
                // as cypd.
                SureCYPDDialog dialog = new SureCYPDDialog(mContext, data.getTuan_id());
                listPDDialog.cancel();
                dialog.show();
                dialog.setMyOnClickListener(new SureCYPDDialog.MyOnClickListener() {
                    @Override
                    public void Click() {
                        tuan_id = data.getTuan_id();
                        type = 1;
                        showSpecDialog();
                    }
                });
            }
        });

        // Share texts come from the JSON string stored under "JSON" in preferences, parsed once
        // here and captured by both share listeners.
        JSONObject jsonObject = JSON.parseObject(PreferencesManager.getInstance().getString("JSON"));
        ShareManager share = ShareManager.getInstance(mContext);
        shareDialog = new ShareDialog(mContext, 1f, Gravity.BOTTOM);
        shareDialog.setFullScreenWidth();
        shareDialog.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.cancel();
                // The two share listeners differ only in the last argument, 0 here and 1 below.
                share.shareWebUrl(DataUtils.share(), jsonObject.getString("share_title"), jsonObject.getString("share_subtitle"), 0);
            }
        });
        shareDialog.setWXPYQListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.cancel();
                share.shareWebUrl(DataUtils.share(), jsonObject.getString("share_title"), jsonObject.getString("share_subtitle"), 1);

            }
        });
        // Created empty here so json() can add pages later.
        fragments = new ArrayList<>();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any playing video is reset on every page change, so leaving the video page stops
                // playback.
                Jzvd.resetAllVideos();
                // Position 0 highlights tvSp. When there is no video there is a single image page
                // at 0, but both tabs are hidden then, so the colours are not visible.
                if (position == 0) {
                    tvSp.setTextColor(getResources().getColor(R.color.white));
                    tvSp.setBackgroundResource(R.drawable.yuanjiao_blue);
                    tvTp.setTextColor(getResources().getColor(R.color.black));
                    tvTp.setBackgroundResource(R.drawable.yuanjiao_hui);
                } else {
                    tvTp.setTextColor(getResources().getColor(R.color.white));
                    tvTp.setBackgroundResource(R.drawable.yuanjiao_blue);
                    tvSp.setTextColor(getResources().getColor(R.color.black));
                    tvSp.setBackgroundResource(R.drawable.yuanjiao_hui);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Comment images are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        //RecyclerView的大小不随内容改变
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PJLBSonAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview opens urllist, the same list given to mAdapter, so a tapped position
                // maps to the same image.
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(urllist)
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
            }
        });

        // Starts the network request; everything that depends on the product is done in json().
        data();
    }

    List<String> list_path = new ArrayList<>();

    /**
     * Posts token, device and product id to groupGoodsInfo. On success the data part of the
     * BaseBean is parsed into ApiPTSPXQ, stored in api and rendered by json(). The error callback
     * does nothing, so api stays null.
     */
    private void data() {
        OkHttpUtils
                .post()
                .url(Cofig.url("groupGoodsInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("id", DataUtils.dataIsEmpty(goods_index))
                .build()
                .execute(new MyCallBack3(this, true, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int requestCode) {
                        api = JSON.parseObject(bean.getData(), ApiPTSPXQ.class);
                        json(api);
                    }

                    @Override
                    public void myError(Call call, Exception e, int requestCode) {

                    }
                });
    }

    /**
     * Copies lists from the response into fields and fills every product view. It builds the pager
     * pages, the open-group marquee, the latest comment block and the shop row, then starts the
     * intro image download. It runs once per response and appends to fragments and urllist.
     */
    private void json(ApiPTSPXQ api) {
        goods_album = api.getGoods_album();
        openingList = api.getTuan_list();
        service_info = api.getService_info();
        ApiPTSPXQ.AddrInfoBean addr_info = api.getAddrInfo();
        tvGg.setText(api.getGoods_text());
        // Shows the first SKU's name, so the response is expected to carry at least one SKU price
        // entry.
        tvYx.setText(api.getGoods_sku_price().get(0).getSku_name());
        // The positive-rate text is set only when a ratio is present; its visibility is decided
        // later by the score_info branch.
        if (!RxDataTool.isEmpty(api.getComment_ratio())) {
            tvHp.setText("好评度" + api.getComment_ratio() + "％");
        }
        tvTitle.setText(api.getGoods_name());
        tvPrice.setText("￥" + DataUtils.mprice(api.getGroup_price()));
        tvCost.setText("￥" + DataUtils.mprice(api.getGoods_cost()));
        tvXl.setText("销量" + api.getGoods_sale());
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags and
        // crosses out the original cost.
        tvCost.getPaint().setFlags(tvCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvDdjg.setText("￥" + DataUtils.mprice(api.getGoods_cost()));
        tvPtjg.setText("￥" + DataUtils.mprice(api.getGroup_price()));
        tvDz.setText(addr_info.getProvince());
        tvYf.setText(api.getGoods_freight_desc());
        // tuan_count arrives as a string and is parsed here. A value of 0 selects the
        // start-a-group message, and any other number is shown as the count of people grouping.
        if (Integer.valueOf(api.getTuan_count()) == 0) {
            tvJrpt.setText("0人在拼团，请直接发起拼团");
        } else {
            tvJrpt.setText(api.getTuan_count() + "人在拼单，可直接参与");
        }
        if (RxDataTool.isEmpty(api.getGoods_zone_name())) {
            llFq.setVisibility(View.GONE);
        } else {
            llFq.setVisibility(View.VISIBLE);
            tvFq.setText(api.getGoods_zone_name());
        }
        // The spec row is only hidden when there are no spec texts; it is never made visible again
        // here.
        if (api.getGoods_texts().size() == 0) {
            llGg.setVisibility(View.GONE);
        }
        if (RxDataTool.isEmpty(api.getGoods_freight_desc())) {
            llYf.setVisibility(View.GONE);
        } else {
            llYf.setVisibility(View.VISIBLE);
        }


        // Album paths are relative, so each one is prefixed with the CDN base before it is given
        // to the image page.
        List<String> banner_list = new ArrayList<>();
        for (int i = 0; i < goods_album.size(); i++) {
            banner_list.add(Cofig.cdn() + goods_album.get(i));
        }
        // Without a video, the pager has one image page and both tabs are hidden. With a video,
        // the video page comes first and images second, which matches tv_sp selecting item 0 and
        // tv_tp item 1.
        if (RxDataTool.isEmpty(api.getVideo_url())) {

            tvSp.setVisibility(View.GONE);
            tvTp.setVisibility(View.GONE);
            fragments.add(new FragmentTP(banner_list));
        } else {
            tvSp.setVisibility(View.VISIBLE);
            tvTp.setVisibility(View.VISIBLE);
            fragments.add(new FragmentSP(api.getVideo_url(),api.getVideo_picture()));
            fragments.add(new FragmentTP(banner_list));
        }
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myAdapter);

        // With open groups, the marquee gets one view per pair of groups. With none, the no-group
        // text is shown and the see-more row stops responding to clicks.
        if (!RxDataTool.isEmpty(openingList)) {
            List<View> uiViewList1 = new ArrayList<>();
            setUPMarqueeView(uiViewList1, openingList.size());
            upview1.setViews(uiViewList1);
        } else {
            tvNopt.setVisibility(View.VISIBLE);
            tvCkgd.setText("");
            rlCkgd.setClickable(false);
        }


        // score_info carries one comment. When present, the comment block and positive rate are
        // shown and the placeholder is hidden; otherwise the reverse.
        ApiPTSPXQ.ScoreInfoBean score_info = api.getScore_info();
        if (!RxDataTool.isEmpty(score_info)) {
            flZwpj.setVisibility(View.GONE);
            llPj.setVisibility(View.VISIBLE);
            tvHp.setVisibility(View.VISIBLE);
            tvName.setText(DataUtils.dataIsEmpty(score_info.getComment_nick()));
            tvContent.setText(score_info.getComment_content());
            tvTime.setText(DataUtils.dataIsEmpty(DateUtils.timesTwo(score_info.getComment_time())));
            tvKcname.setText(DataUtils.dataIsEmpty(score_info.getComment_content()));
            // The score string is parsed as a float for the rating bar.
            ratingBar.setRating(Float.valueOf(score_info.getComment_score()));
            DataUtils.MyGlide(mContext, ivTx, Cofig.cdn() + score_info.getComment_head(), 2);
            // Comment image paths are appended to urllist with the CDN prefix, so the grid and the
            // preview share one list.
            List<String> comment_images = score_info.getComment_images();
            for (int i = 0; i < comment_images.size(); i++) {
                urllist.add(Cofig.cdn() + comment_images.get(i));
            }
            mAdapter.setNewData(urllist);
        } else {
            flZwpj.setVisibility(View.VISIBLE);
            llPj.setVisibility(View.GONE);
            tvHp.setVisibility(View.GONE);
        }
        // The shop object is kept in a field because the fl_dp click later reads its supplier id.
        supplier_info = api.getSupplier_info();
        tvDpName.setText(supplier_info.getSupplier_name());
        tvDpFs.setText(supplier_info.getSupplier_focus() + "人收藏");
        DataUtils.MyGlide(mContext, ivDpImg, Cofig.cdn() + supplier_info.getSupplier_icon(), 2, false);

        // Intro images are only fetched when the list is not empty.
        List<String> goods_introduce = api.getGoods_introduce();
        if (!RxDataTool.isEmpty(goods_introduce)) {
            bit(goods_introduce);
        }

    }


    /**
     * Downloads each intro image on a new thread and records its URL with a size that fits the
     * screen width. Images whose bitmap comes back empty are only logged, so the result can be
     * shorter than the input. The finished list is posted to the UI thread, where the adapter is
     * updated.
     */
    private void bit(List<String> goods_introduce) {
        Runnable networkTask = new Runnable() {
            @Override
            public void run() {
                // A new list is created on each run; the adapter receives it only after the loop
                // has finished.
                list = new ArrayList<>();
                for (int i = 0; i < goods_introduce.size(); i++) {
                    Bitmap bitmap = RxImageTool.GetLocalOrNetBitmap(Cofig.cdn() + goods_introduce.get(i));

                    if (!RxDataTool.isEmpty(bitmap)) {
                        int widnum = bitmap.getWidth();
                        int heinum = bitmap.getHeight();
                        int screenWidth = RxDeviceTool.getScreenWidth(mContext);
                        // Both terms are multiplied by 0.1, so mbi is just screenWidth / width.
                        // For example, an image 750 wide and 1500 high on a 1080 screen gives 108
                        // / 75 = 1.44 and a height of 2160.
                        float scale1 = (float) (screenWidth * 0.1);
                        float scale2 = (float) (widnum * 0.1);
                        float mbi = scale1 / scale2;
                        float height = heinum * mbi;
                        // Only the URL and the computed size are stored; the downloaded bitmap
                        // itself is not passed on.
                        ImgBean imgBean = new ImgBean(Cofig.cdn() + goods_introduce.get(i), screenWidth, (int) height);
                        list.add(imgBean);
                    } else {
                        Logger.d("为空");
                    }
                }
                // Posting to the view runs the adapter update on the main thread, because views
                // cannot be changed from the worker thread.
                spxq_recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        spxqSonAdapter.setNewData(list);
                    }
                });
            }
        };
        // The download runs off the main thread because it fetches bitmaps over the network.
        new Thread(networkTask).start();
    }


    List<String> urllist = new ArrayList<>();


    //初始化轮播公告
    private void setUPMarqueeView(List<View> uiViewList, int so) {

        //上下滚动垂直公告
        for (int i = 0; i < so; i = i + 2) {
            // Each loop step builds one marquee view holding groups i and i+1, stepping by two.
            // With so = 5 the steps are i = 0, 2 and 4, giving three views, and the last view has
            // no second group.
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view_ptlb, null);
            TextView tv1 = moreView.findViewById(R.id.tv1);
            TextView tv2 = moreView.findViewById(R.id.tv2);
            TextView tv_hcrs = moreView.findViewById(R.id.tv_hcrs);
            TextView tv_hcrs2 = moreView.findViewById(R.id.tv_hcrs2);
            ImageView iv1 = moreView.findViewById(R.id.iv1);
            ImageView iv2 = moreView.findViewById(R.id.iv2);
            CountdownView coundown = moreView.findViewById(R.id.coundown);
            CountdownView coundown2 = moreView.findViewById(R.id.coundown2);

            // The loop variable changes each step, so the click listeners capture this copy of its
            // value.
            int finalI = i;
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cypd(finalI);
                }
            });
            moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second slot opens group i+1; this slot is hidden below whenever that
                    // index does not exist.
                    cypd(finalI + 1);
                }
            });
            tv1.setText(openingList.get(i).getName());
            tv_hcrs.setText("还差" + openingList.get(i).getNum() + "人拼成");
            DataUtils.MyGlide(mContext, iv1, Cofig.cdn() + openingList.get(i).getPhoto(), 2);
            // surplus_time is multiplied by 1000 before it is passed to the countdown, treating it
            // as seconds. For example, 3600 becomes 3,600,000.
            long ii = 1000;
            coundown.start(openingList.get(i).getSurplus_time() * ii);
            // A second group exists only when i+1 is below the count; otherwise the right-hand
            // slot is removed.
            if (so > i + 1) {
                tv2.setText(openingList.get(i + 1).getName());
                tv_hcrs2.setText("还差" + openingList.get(i + 1).getNum() + "人拼成");
                DataUtils.MyGlide(mContext, iv2, Cofig.cdn() + openingList.get(i + 1).getPhoto(), 2);
                coundown2.start(openingList.get(i + 1).getSurplus_time() * ii);
            } else {
                moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
            }
            uiViewList.add(moreView);
        }
    }

    /**
     * Shows a confirmation dialog for the open group at this position. On confirm it stores that
     * group's tuan_id, sets type 1 and opens the spec dialog.
     */
    private void cypd(int position) {
        SureCYPDDialog dialog = new SureCYPDDialog(mContext, openingList.get(position).getTuan_id());
        dialog.show();
        dialog.setMyOnClickListener(new SureCYPDDialog.MyOnClickListener() {
            @Override
            public void Click() {
                tuan_id = openingList.get(position).getTuan_id();
                type = 1;
                showSpecDialog();
            }
        });

    }

    private void initBanner() {
        for (int i = 0; i < goods_album.size(); i++) {
            list_path.add(Cofig.cdn() + goods_album.get(i));
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                Glide.with(context).load((String) o).into(imageView);
            }
        });
        banner.setImages(list_path);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(list_path)
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
            }
        }).start();
    }

    /**
     * One handler serves every clickable header, row and button. Each case either opens a dialog
     * or screen, or sets tuan_id and type before calling showSpecDialog.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_kf, R.id.ll_yf, R.id.tv_gdpl, R.id.ll_fqpt, R.id.rl_ckgd,
            R.id.ll_yx, R.id.fl_dp, R.id.ll_ddgm, R.id.tv_sp, R.id.tv_tp, R.id.ll_gg})
    public void onViewClicked(View view) {
        // Until the response arrives, only back and share respond, because the other cases read
        // api, service_info or supplier_info, which json() fills.
        if (api == null && view.getId() != R.id.iv_back && view.getId() != R.id.iv_share) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_gg:
                // Shows the product's spec texts in a bottom dialog.
                ListGGDialog  listGGDialog = new ListGGDialog(mContext, 1f, Gravity.BOTTOM, api.getGoods_texts());
                listGGDialog.setFullScreenWidth();
                listGGDialog.show();
                break;
            case R.id.tv_sp:
                // Page 0 is the video page; it exists only when a video URL was returned.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tp:
                viewPager.setCurrentItem(1);
                break;
            // Buying alone clears any chosen group and uses type 2, which makes submitGroupOrder
            // charge goods_cost.
            case R.id.ll_ddgm:
                tuan_id = "";
                type = 2;
                showSpecDialog();
                break;
            case R.id.fl_dp:
                Intent intents = new Intent(mContext, ActivityDPZY.class);
                // The supplier id comes from supplier_info, which json() stored.
                intents.putExtra("supplier_id", supplier_info.getSupplier_id());
                startActivity(intents);
                break;
            // The SKU row starts the same buy-alone flow as ll_ddgm.
            case R.id.ll_yx:
                tuan_id = "";
                type = 2;
                showSpecDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                shareDialog.show();
                break;
            case R.id.ll_yf:
                ListMSDialog listMSDialog = new ListMSDialog(mContext, 1f, Gravity.BOTTOM);
                listMSDialog.getTvTitle().setText("运费说明");
                // The freight dialog shows the same description text as the freight row.
                listMSDialog.getTvMs().setText(api.getGoods_freight_desc());
                listMSDialog.setFullScreenWidth();
                listMSDialog.show();
                break;
            case R.id.tv_kf:
                // Only the first service entry is checked. An account id other than "0" opens a
                // one-to-one chat with that id, an id of "0" opens SureDialogKF with the whole
                // list, and an empty list shows a toast.
                if (service_info.size() != 0) {
                    if (!service_info.get(0).getAccount_id().equals("0")) {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        chatInfo.setId(service_info.get(0).getAccount_id());
                        chatInfo.setChatName(service_info.get(0).getAccount_id());
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        new SureDialogKF(mContext, service_info).show();
                    }
                } else {
                    RxToast.success("此商品还未设置客服");
                }
                break;
            // Opens the full comment list for this product's goods_index from the response.
            case R.id.tv_gdpl:
                Intent intent = new Intent(mContext, ActivityPJLB.class);
                intent.putExtra("goods_index", api.getGoods_index());
                startActivity(intent);
                break;
            case R.id.ll_fqpt://发起拼团
                // Starting a new group sends an empty tuan_id and type 0, so the group price is
                // charged.
                tuan_id = "";
                type = 0;
                showSpecDialog();
                break;
            case R.id.rl_ckgd://查看更多拼团
                listPDDialog.show();
                break;
        }
    }

    /**
     * Opens the spec picker for the current api and type. The confirm callback passes the chosen
     * SKU index and name to submitGroupOrder, using the type field as it is at confirm time.
     */
    private void showSpecDialog() {
        ListSXDialogTWO sxDialog = new ListSXDialogTWO(mContext, 1f, Gravity.BOTTOM, api, type);
        // The FlGmsl section of the picker is hidden; the order built later always has goods_count
        // "1".
        sxDialog.getFlGmsl().setVisibility(View.GONE);
        sxDialog.setOnAddressPickerSure(new ListSXDialogTWO.OnAddressPickerSureListener() {
            @Override
            public void onJRGWCClick(String goods_index, String goods_icon, long goods_cost, String goods_name) {
                submitGroupOrder(type, goods_index, goods_name);
            }
        });
        sxDialog.setFullScreenWidth();
        sxDialog.show();
    }

    /**
     * Builds the order JSON from api, the chosen SKU and the tuan_id field. Type 2 uses goods_cost
     * as the price, while types 0 and 1 use group_price. Without a stored token it opens
     * ActivityHYHL instead of the confirmation screen.
     */
    private void submitGroupOrder(int i, String goods_index, String goods_name) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supplier_name", api.getSupplier_info().getSupplier_name());
        jsonObject.put("goods_index", api.getGoods_index());
        jsonObject.put("goods_icon", api.getGoods_icon());
        jsonObject.put("goods_name", api.getGoods_name());
        // The callback's goods_name is the SKU name and its goods_index the SKU index, so they go
        // into the sku_ fields while the product fields come from api.
        jsonObject.put("sku_name", goods_name);
        jsonObject.put("goods_cost", i == 2 ? api.getGoods_cost() : api.getGroup_price());
        jsonObject.put("sku_index", goods_index);
        jsonObject.put("master_id", api.getMaster_id());
        jsonObject.put("tuan_id", tuan_id);
        jsonObject.put("goods_count", "1");
        jsonObject.put("type", i + "");
        // The order screen is opened only when a token is stored in preferences.
        if (!RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
            Intent intent = new Intent(mContext, ActivityPTQRDD.class);
            // Any stored address_id is removed before the confirmation screen is opened.
            PreferencesManager.getInstance().remove("address_id");
            intent.putExtra("PTQRDD", jsonObject.toJSONString());
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, ActivityHYHL.class));
        }
    }

    /**
     * Pager adapter over the fragment list built in json(). It holds the same list reference, so
     * the page count is the list size at the time the pager asks.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public MyAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
