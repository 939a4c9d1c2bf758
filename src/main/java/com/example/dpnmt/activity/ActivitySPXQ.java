/*
 * Shows one product's detail screen. onCreate binds the views, sets up the share dialog, the media
 * pager and both image lists, then calls data(). data() posts the goodsInfo request; its reply is
 * parsed into the api field and handed to json(), which fills every section and starts bit() on a
 * worker thread to size the description images. onViewClicked routes taps to dialogs, other
 * screens, the favourite toggle and add-to-cart, and ignores most taps until api is set. The
 * collect field carries the favourite state between json() and toggleCollect(), while onResume and
 * onPause set the video player's static orientation fields.
 */
package com.example.dpnmt.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.PJLBSonAdapter;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.demo.chat.ChatActivity;
import com.example.dpnmt.dialog.ListGGDialog;
import com.example.dpnmt.dialog.ListHDDialog;
import com.example.dpnmt.dialog.ListMSDialog;
import com.example.dpnmt.dialog.ListSXDialogTWO;
import com.example.dpnmt.dialog.ShareDialog;
import com.example.dpnmt.dialog.SureDialogKF;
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
import com.example.dpnmt.tools.ShareManager;
import com.example.dpnmt.video.FragmentSP;
import com.example.dpnmt.video.FragmentTP;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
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

/**
 * 商品详情
 */
public class ActivitySPXQ extends ActivityBase {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.tv_tp)
    TextView tvTp;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_xl)
    TextView tvXl;
    @BindView(R.id.tv_hp)
    TextView tvHp;
    @BindView(R.id.tv_dz)
    TextView tvDz;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_dp_fs)
    TextView tvDpFs;
    @BindView(R.id.iv_dp_img)
    ImageView ivDpImg;
    @BindView(R.id.fl_dp)
    FrameLayout flDp;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_gdpl)
    TextView tvGdpl;
    @BindView(R.id.tv_kcname)
    TextView tvKcname;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_gwc)
    TextView tvGwc;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_ljgm)
    TextView tvLjgm;
    @BindView(R.id.tv_jrgwc)
    TextView tvJrgwc;
    @BindView(R.id.fl_hd)
    FrameLayout flHd;
    @BindView(R.id.ll_yx)
    LinearLayout llYx;
    @BindView(R.id.tv_yx)
    TextView tvYx;
    @BindView(R.id.ll_yf)
    LinearLayout llYf;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    @BindView(R.id.ll_dz)
    LinearLayout llDz;
    @BindView(R.id.tv_dzsm)
    TextView tvDzsm;
    @BindView(R.id.tv_dzlc)
    TextView tvDzlc;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Pages for the media pager, filled in json(): one image page, or a video page at index 0
     * followed by the image page. MyAdapter keeps a reference to this same list.
     */
    private ArrayList<Fragment> fragments;
    @BindView(R.id.ll_mz)
    LinearLayout llMz;//满赠商品
    @BindView(R.id.ll_mj)
    LinearLayout llMj;//满减信息
    @BindView(R.id.tv_mz)
    TextView tvMz;
    @BindView(R.id.tv_mj)
    TextView tvMj;
    @BindView(R.id.fl_zwpj)
    FrameLayout flZwpj;
    @BindView(R.id.ll_fq)
    LinearLayout llFq;
    @BindView(R.id.tv_fq)
    TextView tvFq;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.ll_yh)
    LinearLayout llYh;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.ll_gg)
    LinearLayout llGg;
    @BindView(R.id.spxq_recycler)
    RecyclerView spxq_recycler;
    /**
     * Shows the description images that bit() measures, one per row.
     */
    SPXQSonAdapter spxqSonAdapter;
    /**
     * Shows the featured comment's images in a three-column grid; its data list is urllist.
     */
    PJLBSonAdapter mAdapter;
    MyAdapter myAdapter;
    /**
     * Rebuilt on a worker thread in bit(), then handed to spxqSonAdapter on the UI thread.
     */
    List<ImgBean> list;
    List<ApiPTSPXQ.TuanListBean> openingList;
    List<String> goods_album;
    ShareDialog shareDialog;
    ListHDDialog listHDDialog;
    /**
     * Read from the launching intent; sent to goodsInfo and put into the order-confirm payload.
     */
    String goods_index = "";
    /**
     * Full CDN URLs of the featured comment's images. The grid adapter and the image preview both
     * use this list, so a tapped grid position is also the preview index.
     */
    List<String> urllist = new ArrayList<>();
    List<ApiPTSPXQ.ServiceInfoBean> service_info;
    ApiPTSPXQ.SupplierInfoBean supplier_info;
    /**
     * Stays null until the goodsInfo reply is parsed. onViewClicked checks it before handling taps
     * that read product data.
     */
    ApiPTSPXQ api;
    /**
     * Filled only by initBanner, which appends the same CDN URLs that json() builds for the image
     * page.
     */
    List<String> list_path = new ArrayList<>();
    /**
     * 0 means not collected and 1 means collected. It is set from yet_collect and after each
     * successful tap.
     */
    int collect = 0;

    /**
     * Views are bound first because every later step writes to them, and data() runs last so the
     * adapters and listeners exist before the reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spxq);
        ButterKnife.bind(this);

        goods_index = getIntent().getStringExtra("goods_index");
        // Stored JSON string from preferences; the two share listeners read share_title and
        // share_subtitle from it at tap time.
        JSONObject jsonObject = JSON.parseObject(PreferencesManager.getInstance().getString("JSON"));
        ShareManager instance = ShareManager.getInstance(mContext);

        shareDialog = new ShareDialog(mContext, 1f, Gravity.BOTTOM);
        shareDialog.setFullScreenWidth();
        // The WeChat listener and the moments listener below differ only in the last argument to
        // shareWebUrl, 0 here and 1 there. Both close the dialog first.
        shareDialog.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.cancel();
                instance.shareWebUrl(DataUtils.share(),
                        jsonObject.getString("share_title"),
                        jsonObject.getString("share_subtitle"), 0);
            }
        });
        shareDialog.setWXPYQListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.cancel();
                instance.shareWebUrl(DataUtils.share(),
                        jsonObject.getString("share_title"),
                        jsonObject.getString("share_subtitle"), 1);
            }
        });

        fragments = new ArrayList<>();
        // Keeps the two tab labels in step with the pager. Position 0 highlights tv_sp and any
        // other position highlights tv_tp. With no video there is one page and both tabs are
        // hidden.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset,
                                                                         int positionOffsetPixels) {

                                              }

                                              @Override
                                              public void onPageSelected(int position) {
                                                  // Stops any playing video so it does not keep
                                                  // running after the user swipes to the image page.
                                                  Jzvd.resetAllVideos();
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
                                          }
        );

        // Description images are stacked vertically, one per row.
        spxq_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        spxqSonAdapter = new SPXQSonAdapter();
        spxq_recycler.setAdapter(spxqSonAdapter);

        // Comment images are laid out three per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new PJLBSonAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview on the tapped position in urllist. This works because the
                // adapter's data is that same list.
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(urllist)
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
            }
        });
        data();
    }

    /**
     * Posts token, device and goods_index to the goodsInfo endpoint. A reply is parsed into
     * ApiPTSPXQ and shown by json(). Errors are ignored, so api stays null and most taps do
     * nothing.
     */
    private void data() {
        Logger.d(Cofig.url("goodsInfo"));
        OkHttpUtils.post().url(Cofig.url("goodsInfo"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("goods_index", goods_index)
                .build().execute(new MyCallBack3(ActivitySPXQ.this, true, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // api is stored before json() runs; the click handlers and dialogs read it
                // afterwards.
                api = JSON.parseObject(bean.getData(), ApiPTSPXQ.class);
                json(api);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Fills the screen from one reply. It calls get(0) on the SKU price list, so it needs at least
     * one entry there. It also reads the address, supplier, custom-process and goods_texts fields
     * without null checks.
     */
    private void json(ApiPTSPXQ api) {
        goods_album = api.getGoods_album();
        openingList = api.getTuan_list();
        ApiPTSPXQ.AddrInfoBean addr_info = api.getAddrInfo();

        tvGg.setText(api.getGoods_text());//商品描述
        // The selected-spec row starts with the first SKU's name.
        tvYx.setText(api.getGoods_sku_price().get(0).getSku_name());//选择规格"已选 规格"
        tvTitle.setText(api.getGoods_name());//商品名字
        // Prices are formatted by DataUtils.mprice and prefixed with the yuan sign.
        tvPrice.setText("￥" + DataUtils.mprice(api.getGoods_price()));//商品价格
        tvCost.setText("￥" + DataUtils.mprice(api.getGoods_cost()));
        // Adds the strike-through flag to tvPrice's paint, OR-ing it with the existing flags so
        // they are kept.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvXl.setText("销量" + api.getGoods_sale());//销量
        tvHp.setText("好评度" + api.getComment_ratio() + "％");//评论好评度
        tvDz.setText(addr_info.getProvince());//省份
        tvYf.setText(api.getGoods_freight_desc());
        // The zone row only appears when a zone name is present.
        if (RxDataTool.isEmpty(api.getGoods_zone_name())) {
            llFq.setVisibility(View.GONE);
        } else {
            llFq.setVisibility(View.VISIBLE);
            tvFq.setText(api.getGoods_zone_name());
        }
        // Only ever hides the spec row; when texts exist it keeps its layout visibility.
        if (api.getGoods_texts().size() == 0) {
            llGg.setVisibility(View.GONE);

        }
        // Each album path is prefixed with the CDN base. For example, album ["a.jpg", "b.jpg"]
        // gives cdn()+"a.jpg" and cdn()+"b.jpg".
        List<String> listbanner = new ArrayList<>();
        for (int i = 0; i < goods_album.size(); i++) {
            listbanner.add(Cofig.cdn() + goods_album.get(i));
        }
        // Without a video URL there is a single image page and the tabs are hidden. With one, the
        // video page is index 0 and the image page is index 1, which matches tv_sp calling
        // setCurrentItem(0) and tv_tp calling setCurrentItem(1).
        if (RxDataTool.isEmpty(api.getVideo_url())) {
            tvSp.setVisibility(View.GONE);
            tvTp.setVisibility(View.GONE);
            fragments.add(new FragmentTP(listbanner));
        } else {
            tvSp.setVisibility(View.VISIBLE);
            tvTp.setVisibility(View.VISIBLE);
            fragments.add(new FragmentSP(api.getVideo_url(), api.getVideo_picture()));
            fragments.add(new FragmentTP(listbanner));
        }

        llYf.setVisibility(RxDataTool.isEmpty(api.getGoods_freight_desc()) ? View.GONE : View.VISIBLE);
        // The adapter is attached only after the fragment list is complete, so getCount sees all
        // pages.
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myAdapter);
        //评论最终显示
        ApiPTSPXQ.ScoreInfoBean score_info = api.getScore_info();
        // With a featured comment, the comment block and rating text are shown and the no-comment
        // placeholder is hidden. Without one, the placeholder is shown and both the block and tvHp
        // are hidden.
        if (!RxDataTool.isEmpty(score_info)) {
            flZwpj.setVisibility(View.GONE);
            llPj.setVisibility(View.VISIBLE);
            tvHp.setVisibility(View.VISIBLE);
            tvName.setText(DataUtils.dataIsEmpty(score_info.getComment_nick()));//评论人昵称
            tvContent.setText(score_info.getComment_content());//评论内容
            // The comment time goes through DateUtils.timesTwo, then through DataUtils.dataIsEmpty
            // like the nickname and spec name.
            tvTime.setText(DataUtils.dataIsEmpty(DateUtils.timesTwo(score_info.getComment_time())));//评论时间
            tvKcname.setText(DataUtils.dataIsEmpty(score_info.getSku_name()));//规格名称
            ratingBar.setRating(Float.valueOf(score_info.getComment_score()));//星级几颗星
            DataUtils.MyGlide(mContext, ivTx, Cofig.cdn() + score_info.getComment_head(), 2);//头像
            List<String> comment_images = score_info.getComment_images();
            // Appends to urllist without clearing it first, and then gives the same list to the
            // grid adapter.
            for (int i = 0; i < comment_images.size(); i++) {
                urllist.add(Cofig.cdn() + comment_images.get(i));
            }
            mAdapter.setNewData(urllist);
        } else {
            flZwpj.setVisibility(View.VISIBLE);
            llPj.setVisibility(View.GONE);
            tvHp.setVisibility(View.GONE);

        }

        // Kept in a field because the store tap reads supplier_id from it later.
        supplier_info = api.getSupplier_info();
        tvDpName.setText(supplier_info.getSupplier_name());//店铺名字
        tvDpFs.setText(supplier_info.getSupplier_focus() + "人收藏");//店铺被收藏数量
        DataUtils.MyGlide(mContext, ivDpImg, Cofig.cdn() + supplier_info.getSupplier_icon(), 2, false);//店铺图标

        List<String> goods_introduce = api.getGoods_introduce();
        // Image measuring starts only when there are description images.
        if (!RxDataTool.isEmpty(goods_introduce)) {
            bit(goods_introduce);
        }

        // Goods with a custom process show the customization block and, further down, hide
        // add-to-cart. Goods without one hide the block and keep add-to-cart, and show the
        // activity row (hidden below when there is no activity).
        if (api.getCustom_process().size() == 0) {
            llDz.setVisibility(View.GONE);
            flHd.setVisibility(View.VISIBLE);
        } else {
            // Each process step becomes a grey font tag followed by a line break. For example,
            // steps "A" and "B" give "<font color='#999999'>A</font><br/><font
            // color='#999999'>B</font><br/>", which Html.fromHtml renders as two grey lines.
            String biaoqian = "";
            for (int i = 0; i < api.getCustom_process().size(); i++) {
                biaoqian = biaoqian + "<font color='#999999'>" + api.getCustom_process().get(i) + "</font>" + "<br/>";
            }
            Logger.d(biaoqian);
            tvDzsm.setText(api.getCustom_intro());//定制介绍
            tvDzlc.setText(Html.fromHtml(biaoqian));//定制流程
            llDz.setVisibility(View.VISIBLE);
            flHd.setVisibility(View.GONE);
        }
        // Joins the full-reduction rules with commas, leaving a trailing comma. For example, ["x",
        // "y"] gives "x,y,".
        if (!RxDataTool.isEmpty(api.getActivity_name())) {
            List<String> manjian = api.getActivity_name().getManjian();//满减
            List<ApiPTSPXQ.ActivityNameBean.SendGoodsBean> send_goods = api.getActivity_name().getSend_goods();//满赠商品
            String mj = "";
            if (!RxDataTool.isEmpty(manjian)) {
                for (int j = 0; j < manjian.size(); j++) {
                    mj = mj + manjian.get(j) + ",";
                }
            }
            // The gift row shows only the first gift's name.
            if (RxDataTool.isEmpty(send_goods) || send_goods.size() == 0) {
                llMz.setVisibility(View.GONE);
            } else {
                tvMz.setText(send_goods.get(0).getGoods_name());
                llMz.setVisibility(View.VISIBLE);
            }

            tvMj.setText(mj);
            tvYh.setText(api.getActivity_name().getActivity_text());
            llMj.setVisibility(RxDataTool.isEmpty(manjian) ? View.GONE : View.VISIBLE);
            llYh.setVisibility(RxDataTool.isEmpty(api.getActivity_name().getYouhui()) ? View.GONE : View.VISIBLE);
            // The activity dialog is created only on this branch. The fl_hd tap calls show() on
            // it, and when there is no activity the row is hidden below.
            listHDDialog = new ListHDDialog(mContext, 1f, Gravity.BOTTOM, api.getActivity_name(), api.getActivity_type(), api.getGoods_index());
            listHDDialog.setFullScreenWidth();
        } else {
            // Hides the activity row, overriding the VISIBLE set above for goods without a custom
            // process.
            flHd.setVisibility(View.GONE);
        }

        // Integer.parseInt throws NumberFormatException on a non-numeric value. Any value other
        // than 0 is shown as collected.
        collect = Integer.parseInt(api.getYet_collect());//是否收藏

        if (collect == 0) {
            tvSc.setText("收藏");
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_sc);
            tvSc.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        } else {
            tvSc.setText("已收藏");
            Drawable nav_up = getResources().getDrawable(R.mipmap.icon_scs);
            tvSc.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        }

        // Add-to-cart is offered only for goods with no custom process.
        tvJrgwc.setVisibility(api.getCustom_process().size() == 0 ? View.VISIBLE : View.GONE);
        // Read by the customer-service tap.
        service_info = api.getService_info();//客服
    }

    /**
     * Downloads each description image on a new thread to learn its size, then scales its height
     * to the screen width. For example, a 750x1500 image on a 1080-wide screen gives 1500 * (108 /
     * 75) = 2160, truncated to int. Images whose bitmap comes back empty are skipped, so the
     * adapter can receive fewer entries than there are paths.
     */
    private void bit(List<String> goods_introduce) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A fresh list each run; it is handed over only after the loop finishes.
                list = new ArrayList<>();
                for (int i = 0; i < goods_introduce.size(); i++) {
                    Bitmap making = RxImageTool.GetLocalOrNetBitmap(Cofig.cdn() + goods_introduce.get(i));
                    if (!RxDataTool.isEmpty(making)) {
                        int mWidth = making.getWidth();
                        int mHeight = making.getHeight();
                        int sWidth = RxDeviceTool.getScreenWidth(mContext);//手机屏幕宽度
                        ImgBean mImgBean = new ImgBean(Cofig.cdn() + goods_introduce.get(i), sWidth, (int) (mHeight * ((float) (sWidth * 0.1) / (float) (mWidth * 0.1))));
                        list.add(mImgBean);
                    } else {
                        Logger.d("为空");
                    }
                }
                // setNewData runs through post() so the adapter is updated on the UI thread, not
                // the worker thread.
                spxq_recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        spxqSonAdapter.setNewData(list);
                    }
                });
            }
        }).start();
    }

    //banner数据
    private void initBanner() {
        // Appends to list_path without clearing it, building the same CDN URLs as the image page.
        for (int i = 0; i < goods_album.size(); i++) {
            list_path.add(Cofig.cdn() + goods_album.get(i));
        }
        // Uses banner style 1, a Glide loader for each URL, no auto-play with a 3000 ms delay, and
        // indicator gravity 6. A tap opens the preview at the tapped index in list_path.
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context)
                        .load(((String) path))
                        .into(imageView);
            }
        });//加载图片数据到Banner
        banner.setImages(list_path);
        banner.setBannerAnimation(Transformer.Default);//设置动画
        banner.setDelayTime(3000);//设置轮播时间
        banner.isAutoPlay(false);//设置是否自动轮播
        banner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(i)
                        .setImageList(list_path)
                        .setEnableDragClose(true)
                        .setErrorPlaceHolder(R.mipmap.icon_zwt)
                        .start();
            }
        }).start();
    }


    /**
     * Until api is set, only back, share and cart respond. Every other bound view returns at once,
     * because its branch reads product data.
     */
    @OnClick({R.id.iv_back, R.id.fl_dp, R.id.fl_hd, R.id.iv_share, R.id.tv_gdpl, R.id.tv_gwc
            , R.id.tv_kf, R.id.tv_ljgm, R.id.ll_gg,
            R.id.tv_jrgwc, R.id.ll_yx, R.id.ll_yf, R.id.tv_sp, R.id.tv_tp, R.id.tv_sc})
    public void onViewClicked(View view) {
        if (api == null && view.getId() != R.id.iv_back && view.getId() != R.id.iv_share && view.getId() != R.id.tv_gwc) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sc:
                //收藏
                if (!RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
                    // toggleCollect's type 0 adds the favourite and 1 removes it. `collect`, the
                    // label and the icon only change when the server reports success.
                    toggleCollect(collect == 0 ? 0 : 1);
                } else {
                    // Without a stored token, the tap opens ActivityHYHL instead of changing the
                    // favourite.
                    startActivity(new Intent(mContext, ActivityHYHL.class));
                }
                break;
            case R.id.tv_sp://显示视频

                // Index 0 is the video page. This tab is visible only when a video exists, so the
                // page is there.
                viewPager.setCurrentItem(0);

                break;
            case R.id.tv_tp://显示图片
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_yx://选择已选
                showSpecDialog();
                break;
            case R.id.ll_yf://运费说明
                // Shows the freight text from api in a bottom dialog titled with the freight
                // label.
                ListMSDialog listMSDialog = new ListMSDialog(mContext, 1f, Gravity.BOTTOM);
                listMSDialog.getTvTitle().setText("运费说明");
                listMSDialog.getTvMs().setText(api.getGoods_freight_desc());
                listMSDialog.setFullScreenWidth();
                listMSDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_dp:
                //店铺
                Intent intent = new Intent(mContext, ActivityDPZY.class);
                // supplier_info was set in json(), which the api check above guarantees has run.
                intent.putExtra("supplier_id", supplier_info.getSupplier_id());
                startActivity(intent);
                break;
            case R.id.fl_hd://活动
                // listHDDialog exists only when the product has an activity; otherwise the row is
                // hidden in json().
                listHDDialog.show();
                break;
            case R.id.iv_share:
                //分享
                shareDialog.show();
                break;
            case R.id.tv_gdpl:
                //全部评论
                Intent g_intent = new Intent(mContext, ActivityPJLB.class);
                // Uses the goods_index from the reply, not the one from the intent.
                g_intent.putExtra("goods_index", api.getGoods_index());
                startActivity(g_intent);
                break;
            case R.id.tv_gwc:
                //购物车
                startActivity(new Intent(mContext, ActivityGWC.class));
                break;
            case R.id.ll_gg:
                //全部规格参数
                ListGGDialog listGGDialog = new ListGGDialog(mContext, 1f, Gravity.BOTTOM, api.getGoods_texts());
                listGGDialog.setFullScreenWidth();
                listGGDialog.show();
                break;

            case R.id.tv_kf:
                // Only the first service entry is used to choose the route. An account id of "0"
                // opens SureDialogKF with the whole list. Any other id opens a one-to-one chat
                // with that account, which needs a logged-in IM user; otherwise a toast is shown
                // and the tap ends.
                if (service_info.size() != 0) {
                    if (service_info.get(0).getAccount_id().equals("0")) {
                        new SureDialogKF(mContext, service_info).show();
                    } else {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(TIMConversationType.C2C);
                        //腾讯IM 同步所获取的userId
                        String loginUser = TIMManager.getInstance().getLoginUser();
                        if (!TextUtils.isEmpty(loginUser)) {
                            chatInfo.setId(service_info.get(0).getAccount_id());
                            chatInfo.setChatName(service_info.get(0).getName());
                        } else {
                            RxToast.success("请先登陆");
                            return;
                        }
                        Intent k_intent = new Intent(mContext, ChatActivity.class);
                        k_intent.putExtra("chatInfo", chatInfo);
                        // Starts the chat screen with FLAG_ACTIVITY_NEW_TASK.
                        k_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(k_intent);
                    }

                } else {
                    RxToast.success("此商品还未设置客服");
                }

                break;
            case R.id.tv_ljgm:
                // Buy-now goes through the same spec dialog as the selected-spec row.
                showSpecDialog();
                break;
            case R.id.tv_jrgwc:
                addCart();
                break;
        }
    }

    /**
     * Posts goods_index as data_id with collect_type "0" and the given type to addCollect. A reply
     * without success, or any error, leaves the state and the label unchanged.
     */
    private void toggleCollect(int type) {
        OkHttpUtils.post().url(Cofig.url("addCollect"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("data_id", api.getGoods_index())
                .addParams("collect_type", "0")
                .addParams("type", type + "")
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                if (bean.isSuccess()) {
                    // Flips the state: adding (type 0) sets collect to 1 and removing sets it to
                    // 0, so the next tap sends the opposite type.
                    collect = type == 0 ? 1 : 0;
                    if (type == 0) {
                        tvSc.setText("已收藏");
                        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_scs);
                        tvSc.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                    } else {
                        tvSc.setText("收藏");
                        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_sc);
                        tvSc.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    //规格弹窗
    private void showSpecDialog() {
        // Builds the spec picker from the full reply. The callback decides where the chosen SKU
        // and count go; this method does not close the dialog.
        ListSXDialogTWO listDialog = new ListSXDialogTWO(mContext, 1f, Gravity.BOTTOM, api);
        listDialog.setOnAddressPickerSure(new ListSXDialogTWO.OnAddressPickerSureListener() {

            @Override
            public void onJRGWCClick(String sku_index, String goods_index, long number, String sku_name) {
                // The order uses the goods_index from the launching intent, not the one the dialog
                // passes back. The count is passed on as a string. Custom-made goods buy through
                // the custom form.
                if (api.getCustom_process().size() == 0) {
                    openOrderConfirm(sku_index, "" + number, sku_name);
                } else {
                    openDirectBuy(sku_index, "" + number);
                }
            }
        });
        listDialog.setFullScreenWidth();
        listDialog.show();
    }

    //跳转确认订单
    private void openOrderConfirm(String sku_index, String goods_count, String sku_name) {
        // Order-confirm payload with type "3". It is passed as a JSON string in the "QRDD2" extra.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods_index", goods_index);
        jsonObject.put("sku_index", sku_index);
        jsonObject.put("goods_count", goods_count);
        jsonObject.put("goods_count", goods_count);
        jsonObject.put("sku_name", sku_name);
        jsonObject.put("type", "3");


        // The token check runs after the payload is built. Without a token the user goes to
        // ActivityHYHL and the payload is dropped.
        if (!RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
            Intent intent = new Intent(mContext, ActivityQRDD2.class);
            // Clears the stored address_id before the confirm screen opens.
            PreferencesManager.getInstance().remove("address_id");
            intent.putExtra("QRDD2", jsonObject.toJSONString());
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, ActivityHYHL.class));
        }


    }

    private void openDirectBuy(String sku_index, String goods_count) {
        // Direct-buy payload with type "2". It adds store name, icon, name and cost for display,
        // and uses the goods_index from the reply.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("supplier_name", api.getSupplier_info().getSupplier_name());
        jsonObject.put("goods_icon", api.getGoods_icon());
        jsonObject.put("goods_name", api.getGoods_name());
        jsonObject.put("goods_cost", api.getGoods_cost());
        jsonObject.put("goods_index", api.getGoods_index());
        jsonObject.put("sku_index", sku_index);
        jsonObject.put("goods_count", goods_count);
        jsonObject.put("type", "2");

        // With a token the payload goes to ActivityDZXX under the "json" extra; without one the
        // user goes to ActivityHYHL.
        if (!RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
            Intent intent = new Intent(mContext, ActivityDZXX.class);
            intent.putExtra("json", jsonObject.toJSONString());
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, ActivityHYHL.class));
        }
    }

    //添加购物车
    private void addCart() {
        // Opens the spec picker, and on confirm posts the dialog's goods_index, sku_index and
        // count to addCart.
        ListSXDialogTWO listDialog = new ListSXDialogTWO(mContext, 1f, Gravity.BOTTOM, api);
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
                        // Shows the server's message and closes the picker. On error the picker
                        // stays open.
                        RxToast.success(bean.getMsg());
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

    /**
     * Serves pages from the fragment list built in json(). Because it keeps a reference rather
     * than a copy, the list must be complete before the adapter is attached.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments;

        public MyAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd orientation fields are static, so they apply to every Jzvd player in the process.
        // While this screen is in front, both fullscreen and normal play are portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground, then sets fullscreen to sensor
        // landscape for other players.
        Jzvd.resetAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

}
