/*
 * Fills a scrolling landing screen from one server response: a banner carousel, two vertically
 * flipping tickers, a five-column icon grid, a horizontal group-deal strip, a two-column product
 * grid, and up to two coupon dialogs. initEvent binds the views, sets up empty adapters and their
 * click routes, and asks a separate endpoint about the app version. onLazyLoad, and later each
 * pull-to-refresh, calls initdata, whose success callback stores the parsed lists in fields and
 * pushes them into the views. Click listeners read those fields by position at click time.
 * Activity results bring back the chosen location for the label, and scanned text, which is routed
 * by its prefix.
 */
package com.example.dpnmt.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.dpnmt.Live.activity.ActivityZBLB;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityFJSJ;
import com.example.dpnmt.activity.ActivityFL;
import com.example.dpnmt.activity.ActivityHYZXLB;
import com.example.dpnmt.activity.ActivityJSZ;
import com.example.dpnmt.activity.ActivityMD;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.activity.ActivitySearch;
import com.example.dpnmt.activity.ActivityWebView;
import com.example.dpnmt.activity.ActivityXPSS;
import com.example.dpnmt.activity.ActivityYQHY;
import com.example.dpnmt.activity.ActivityYSHC;
import com.example.dpnmt.activity.ActivityZJLB;
import com.example.dpnmt.adapter.SYGridAdapter;
import com.example.dpnmt.adapter.SYLBAdapter;
import com.example.dpnmt.adapter.SYMSGridAdapter;
import com.example.dpnmt.bean.ApiSY;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.bean.DiscountListBean;
import com.example.dpnmt.dialog.ListYHJDialog;
import com.example.dpnmt.dialog.ShowDialogBBGX;
import com.example.dpnmt.map.ActivityDDXZ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.activity.ActivityPT;
import com.example.dpnmt.pingtuan.activity.ActivityPTSPXQ;
import com.example.dpnmt.seeding.RxTextViewVerticalMore;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.PermissionPageUtils;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxActivityTool;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxDeviceTool;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The overrides below are hooks of BaseLazyLoadFragment, and mContext, used throughout, comes from
 * that class; every bound view must be bound before initdata's response writes to it.
 */
public class FragmentSY extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.rx_text)
    RxTextViewVerticalMore mRxVText;
    @BindView(R.id.vm)
    RxTextViewVerticalMore vm;
    @BindView(R.id.coundown)
    CountdownView coundown;
    @BindView(R.id.tv_gdms)
    TextView tvGdms;
    @BindView(R.id.tv_istime)
    TextView tvIstime;
    @BindView(R.id.tv_gggd)
    TextView tvGggd;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_yqhy)
    LinearLayout ll_yqhy;
    @BindView(R.id.ll_zb)
    LinearLayout ll_zb;
    @BindView(R.id.ll_ms)
    LinearLayout ll_ms;
    JSONObject jsonObject;
    /**
     * Set to true by the pull-to-refresh handler just before the home request is sent again.
     */
    boolean isRefresh = false;
    @BindView(R.id.rv_ms)
    RecyclerView rvMs;
    @BindView(R.id.rv_fjmd)
    RecyclerView rvFjmd;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.iv_zb)
    ImageView iv_zb;
    @BindView(R.id.iv_yqhy)
    ImageView iVyqhy;
    @BindView(R.id.iv_ys)
    ImageView ivYs;
    @BindView(R.id.iv_xpss)
    ImageView ivXpss;
    @BindView(R.id.iv_sys)
    ImageView ivSys;
    @BindView(R.id.iv_pt)
    ImageView ivPt;
    /**
     * 扫一扫请求码
     */
    public static final int REQUEST_CODE = 111;
    SYGridAdapter syGridAdapter;
    SYLBAdapter sylbAdapter;
    SYMSGridAdapter symsGridAdapter;
    /**
     * Replaced on each successful appIndex response; listeners built from them look items up by
     * index, so they always reflect the last loaded data.
     */
    List<ApiSY.IconClassBean> icon_class;
    List<ApiSY.BannerOrderListBean> banner_order_list;
    List<ApiSY.ActivityBannerBean> activity_banner;
    List<ApiSY.DiscountListBean> discountList;
    List<ApiSY.DiscountList2Bean> discountList2;

    /**
     * Parallel lists: index i of each comes from the same news entry, and setUPView's click
     * handler depends on that pairing; both are cleared and refilled together on each load.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<String> urlList = new ArrayList<>();

    @Override
    protected int setView() {
        return R.layout.fragment_sy;
    }

    @Override
    public void initEvent(View inflate) {
        // Must run before initview, because initview calls methods on the bound RecyclerViews and
        // SwipeRefreshLayout.
        ButterKnife.bind(this, inflate);
        initview();
        // The version check is independent of the main content request and is sent once per
        // initEvent call.
        bbgx();
        // 附近商家: the local shops near the chosen place (FragmentFJSJ, hosted by ActivityFJSJ).
        inflate.findViewById(R.id.tv_fjsj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, ActivityFJSJ.class));
            }
        });
    }

    /**
     * Posts the installed version name as "version"; on a success response the data string is
     * parsed into a JSONObject and handed to ShowDialogBBGX, while a failure response or network
     * error is only logged. The callback is built with (false, false), unlike initdata's (true,
     * false).
     */
    private void bbgx() {
        Log.e("contexversion",""+ RxAppTool.getAppVersionName(mContext));
        OkHttpUtils.post().url(Cofig.url("android")).addParams("version", RxAppTool.getAppVersionName(mContext)).build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int position) {

                Log.e("cheng", "请求成功");
                Log.e("cheng", "" + bean.isSuccess());

                if (bean.isSuccess()) {
                    Log.e("cheng", "进入成功");
                    JSONObject object = JSON.parseObject(bean.getData());
                    new ShowDialogBBGX(mContext, object).show();
                } else {
                    Log.e("cheng", "进入失败");
                }
            }

            @Override
            public void myError(Call call, Exception e, int position) {
                Log.e("cheng", "请求失败");
            }
        });
    }

    /**
     * Sets up three lists with empty adapters: icons in a 5-column grid, limited-time goods in a
     * 2-column grid, group deals in a horizontal row; initdata later supplies their data with
     * setNewData. Each click listener casts the item to the bean type that initdata gives that
     * adapter, so the two must stay in step.
     */
    private void initview() {

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerview.setHasFixedSize(true);
        syGridAdapter = new SYGridAdapter();
        recyclerview.setAdapter(syGridAdapter);


        rvFjmd.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvFjmd.setHasFixedSize(true);
        sylbAdapter = new SYLBAdapter();
        rvFjmd.setAdapter(sylbAdapter);

        //设置LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//这里是设置横向
        rvMs.setLayoutManager(manager);
        rvMs.setHasFixedSize(true);
        symsGridAdapter = new SYMSGridAdapter();
        rvMs.setAdapter(symsGridAdapter);

        syGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiSY.IconClassBean item = (ApiSY.IconClassBean) adapter.getItem(position);
                Intent intent;
                // Type 1 opens ActivityFL with the item's content as "id"; types 2 and 3 both open
                // ActivityHYZXLB, but only 2 adds number=1; 4 and 5 open fixed screens; any other
                // type does nothing.
                switch (item.getType()) {
                    case 1:
                        intent = new Intent(mContext, ActivityFL.class);
                        intent.putExtra("id", item.getContent());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mContext, ActivityHYZXLB.class);
                        intent.putExtra("number", 1);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(mContext, ActivityHYZXLB.class);
                        startActivity(intent);
                        break;
                    case 4:
                        startActivity(new Intent(mContext, ActivityJSZ.class));
                        break;
                    case 5:
                        startActivity(new Intent(mContext, ActivityZJLB.class));
                        break;

                }


            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays for one second, then is hidden and the full home request is
                // sent again; initdata's setNewData calls replace the adapters' lists instead of
                // appending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        swipeRefresh.setRefreshing(false);
                        initdata();
                    }
                }, 1000);
            }
        });

        symsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Group-deal items pass their id under the key "goods_index", the same key the
                // product screens use for a goods index.
                ApiSY.TuanListBean item = (ApiSY.TuanListBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivityPTSPXQ.class);
                intent.putExtra("goods_index",item.getId());
                startActivity(intent);
            }
        });

        sylbAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiSY.LimittimeGoodslistBean item=(ApiSY.LimittimeGoodslistBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_index",item.getGoods_index());
                startActivity(intent);
            }
        });

    }

    /**
     * Inflates one row per entry of banner_order_list, for indexes 0 to size-1, so size must not
     * exceed that list's length; the caller passes the list's own size. finalI gives the anonymous
     * listener a fixed copy of i, and the list is read again when the row is clicked.
     */
    private void setUPMarqueeView(List<View> views, int size) {
        for (int i = 0; i < size; i++) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view_lb, null);
            RelativeLayout rl = inflate.findViewById(R.id.rl);
            TextView tv1 = inflate.findViewById(R.id.tv1);
            ImageView ivPicture = inflate.findViewById(R.id.iv1);
            tv1.setText(banner_order_list.get(i).getText());

            // The image URL is the CDN prefix from Cofig joined directly with the entry's photo
            // path.
            DataUtils.MyGlide(mContext,ivPicture,Cofig.cdn()+banner_order_list.get(i).getPhoto(),2);
            int finalI = i;
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ActivitySPXQ.class);
                    intent.putExtra("goods_index", banner_order_list.get(finalI).getGoods_index());
                    startActivity(intent);
                }
            });
            views.add(inflate);
        }
    }

    /**
     * Same pattern as setUPMarqueeView but for news titles: each row shows titleList[i], and
     * clicking it opens ActivityWebView with urlList[i] as "URL" and titleList[i] as "title".
     */
    private void setUPView(List<View> views, int size) {
        for (int i = 0; i < size; i++) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view_text, null);
            LinearLayout ll = inflate.findViewById(R.id.ll);
            TextView tv1 = inflate.findViewById(R.id.tv1);

            tv1.setText(titleList.get(i));
            int finalI = i;
            // The listener is on the text view, not the row layout, so only a tap on the text
            // opens the page.
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.d(titleList.get(finalI));
                    Intent intent = new Intent(mContext, ActivityWebView.class);
                    intent.putExtra("URL", urlList.get(finalI));
                    intent.putExtra("title", titleList.get(finalI));
                    startActivity(intent);
                }
            });

            views.add(inflate);

        }

    }

    /**
     * Null until the first successful home response; the announcement click checks for that before
     * reading it.
     */
    ApiSY apiSY;

    @Override
    public void onLazyLoad() {
        initdata();
    }

    /**
     * Posts the stored token to appIndex; on success the data is parsed into ApiSY, its lists are
     * stored in fields, and each section is filled or hidden. A failure response or network error
     * leaves the screen as it was, since neither branch changes any view.
     */
    private void initdata() {
        OkHttpUtils.post().url(Cofig.url("appIndex")).addParams("token", MovieUtils.gettk()).build().execute(new MyCallBack3(mContext, true, false) {
            @Override
            protected void myResponse(BaseBean bean, int position) {
                if (bean.isSuccess()) {
                    apiSY = JSON.parseObject(bean.getData(), ApiSY.class);
                    activity_banner = apiSY.getActivity_banner();
                    Logger.json(bean.getData());
                    icon_class = apiSY.getIcon_class();
                    List<ApiSY.LimittimeGoodslistBean> limittime_goodslist = apiSY.getLimittime_goodslist();
                    List<ApiSY.TuanListBean> tuan_list = apiSY.getTuan_list();
                    banner_order_list = apiSY.getBanner_order_list();
                    discountList = apiSY.getDiscountList();
                    discountList2 = apiSY.getDiscountList2();
                    List<ApiSY.NewsBean> news = apiSY.getNews();
                    // initBanner reads activity_banner, so it must come after that field is
                    // assigned above.
                    initBanner();


                    if (!RxDataTool.isEmpty(banner_order_list)) {
                        List<View> views = new ArrayList<View>();
                        setUPMarqueeView(views, banner_order_list.size());
                        vm.setViews(views);
                        // With exactly one entry flipping is stopped so the single row stays
                        // still; with two or more the views rotate.
                        if (banner_order_list.size() == 1) {
                            vm.stopFlipping();
                        } else {
                            vm.startFlipping();
                        }
                        vm.setVisibility(View.VISIBLE);
                    }else {
                        vm.setVisibility(View.GONE);
                    }
                    // ----------------------滚动信息--------------------------------------
                    titleList.clear();
                    urlList.clear();
                    for (int i = 0; i < news.size(); i++) {
                        titleList.add(news.get(i).getTitle());
                        urlList.add(Cofig.cdn() + news.get(i).getUrl());
                    }
                    if (!RxDataTool.isEmpty(titleList)) {
                        List<View> views = new ArrayList<View>();
                        setUPView(views, titleList.size());
                        mRxVText.setViews(views);
                        if (titleList.size() == 1) {
                            mRxVText.stopFlipping();
                        } else {
                            mRxVText.startFlipping();
                        }
                        mRxVText.setVisibility(View.VISIBLE);
                    } else {
                        mRxVText.setVisibility(View.GONE);
                    }
                    // The group-deal section is hidden when the list is empty; its adapter gets
                    // new data only in the non-empty case.
                    if (tuan_list.size() != 0) {
                        ll_ms.setVisibility(View.VISIBLE);
                        symsGridAdapter.setNewData(tuan_list);
                    } else {
                        ll_ms.setVisibility(View.GONE);
                    }
                    // Both images are requested first, and each section is then shown only when
                    // the server sent a non-empty path for it.
                    DataUtils.MyGlide(mContext, iv_zb, Cofig.cdn() + apiSY.getLiving(), 0, false);
                    DataUtils.MyGlide(mContext, iVyqhy, Cofig.cdn() + apiSY.getInvite(), 0, false);

                    ll_zb.setVisibility(RxDataTool.isEmpty(apiSY.getLiving()) ? View.GONE : View.VISIBLE);
                    ll_yqhy.setVisibility(RxDataTool.isEmpty(apiSY.getInvite()) ? View.GONE : View.VISIBLE);
                    syGridAdapter.setNewData(icon_class);

                    // An empty or absent list gets an empty view in place of new data.
                    if (!RxDataTool.isEmpty(limittime_goodslist))
                        sylbAdapter.setNewData(limittime_goodslist);
                    else {
                        sylbAdapter.setEmptyView(DataView.Empty(mContext,"暂无热销推荐",R.mipmap.icon_fjmd));
                    }
                    // When display is "1", each server discount item is copied into a
                    // DiscountListBean with just its two cash fields and shown in a dialog titled
                    // with getTitle(); the display2 block below does the same with the second list
                    // and title, so both dialogs may be created and shown on one load.
                    if (apiSY.getDisplay().equals("1")) {
                        ArrayList<DiscountListBean> arrayList1=new ArrayList<>();
                        for (int i=0;i<discountList.size();i++){
                            DiscountListBean discountListBean=new DiscountListBean();
                            discountListBean.setYouhui_cash(discountList.get(i).getYouhui_cash());
                            discountListBean.setYouhui_man_cash(discountList.get(i).getYouhui_man_cash());
                            arrayList1.add(discountListBean);
                        }
                        ListYHJDialog listYHJDialog = new ListYHJDialog(mContext, arrayList1);
                        listYHJDialog.getTvTitle().setText(apiSY.getTitle());
                        listYHJDialog.show();
                    }
                    if (apiSY.getDisplay2().equals("1")) {
                        ArrayList<DiscountListBean> arrayList1=new ArrayList<>();
                        for (int i=0;i<discountList2.size();i++){
                            DiscountListBean discountListBean=new DiscountListBean();
                            discountListBean.setYouhui_cash(discountList2.get(i).getYouhui_cash());
                            discountListBean.setYouhui_man_cash(discountList2.get(i).getYouhui_man_cash());
                            arrayList1.add(discountListBean);
                        }
                        ListYHJDialog listYHJDialog = new ListYHJDialog(mContext, arrayList1);
                        listYHJDialog.getTvTitle().setText(apiSY.getTitle2());
                        listYHJDialog.show();
                    }

                }

            }

            @Override
            public void myError(Call call, Exception e, int position) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(resultCode);
        // 选择地址 stores the chosen place and ends with resultCode 1: the label shows its name.
        if (requestCode == 1 && resultCode == 1) {
            // Reads the LOCATION preference as a JSON string and shows its "TITLE" value in the
            // location label.
            tvDw.setText(JSON.parseObject(PreferencesManager.getInstance().getString(Cofig.LOCATION)).getString("TITLE"));
        }
        //扫描结果回调
        if (requestCode == REQUEST_CODE) {
            if (data == null)
                return;
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the scanned text in "result_string"; type 2 only shows the
            // failure toast; any other type is ignored.
            if (bundle.getInt("result_type")==1) {
                String result = bundle.getString("result_string");
                if (RxDataTool.isEmpty(result)){
                    Toast.makeText(mContext, "解析二维码失败", Toast.LENGTH_LONG).show();
                }else {if (result.contains("suyuan_")){
                    DataUtils.web(mContext,result.replace("suyuan_",""),"溯源查询");

                }else if (result.contains("mer_")){
                    Logger.d(result.replace("mer_", ""));
                    Intent intent1 = new Intent(mContext, ActivityMD.class);
                    intent1.putExtra("merchant_id", result.replace("mer_", ""));
                    startActivity(intent1);
                }else {
                    RxToast.success("非本应用的结果不予处理");
                }
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(mContext, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Routes taps on the bound views; tv_gdms and iv_pt both open ActivityPT, and iv_zb and
     * iv_yqhy go through RxActivityTool instead of startActivity.
     */
    @OnClick({R.id.iv_sys, R.id.tv_sousuo, R.id.tv_gggd,R.id.tv_dw,
            R.id.tv_gdms, R.id.iv_zb, R.id.iv_yqhy, R.id.iv_ys, R.id.iv_xpss, R.id.iv_pt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sys:
//                如果没有拍照权限打开权限页面
                    if (RxDeviceTool.checkPermission(mContext, Manifest.permission.CAMERA)) {
                        startActivityForResult(new Intent(mContext, CaptureActivity.class), REQUEST_CODE);

                    } else {
                        RxToast.success("请手动打开拍照权限");
                        PermissionPageUtils.jumpPermissionPage(mContext);
                    }
                break;
            case R.id.tv_sousuo:
                startActivity(new Intent(mContext, ActivitySearch.class));
                break;
            case R.id.tv_dw:
                // Request code 1 is what onActivityResult checks to refresh the location label.
                startActivityForResult(new Intent(mContext, ActivityDDXZ.class),1);
                break;
            case R.id.tv_gggd:
                // Before the first successful load apiSY is null and the tap is ignored;
                // afterwards getNewList() is opened as a web page.
                if (apiSY != null)
                    DataUtils.web(mContext,apiSY.getNewList(),"公告列表");
                break;
            case R.id.tv_gdms:
                startActivity(new Intent(mContext,ActivityPT.class));
                break;
            case R.id.iv_zb:
                RxActivityTool.skipActivity(mContext,ActivityZBLB.class);
                break;
            case R.id.iv_yqhy:
                RxActivityTool.skipActivity(mContext,ActivityYQHY.class);
                break;

            case R.id.iv_ys:
                startActivity(new Intent(mContext,ActivityYSHC.class));
                break;
            case R.id.iv_xpss:
                startActivity(new Intent(mContext,ActivityXPSS.class));
                break;
            case R.id.iv_pt:
                startActivity(new Intent(mContext,ActivityPT.class));
                break;
        }
    }


    /**
     * Builds CDN image URLs from activity_banner in order, gives the Banner a Glide-based loader,
     * a 3000 ms interval and autoplay, and start() applies the settings. Because the image list is
     * built from activity_banner, a click position maps to the same index in that list.
     */
    private void initBanner() {
        //设置图片集合
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < activity_banner.size(); i++) {
            list.add(Cofig.cdn() + activity_banner.get(i).getImage());
        }

        banner.setBannerStyle(1);
        //自己定义的加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(((String) path)).into(imageView);
            }
        });
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右
        banner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    // The entry's type and content are read at click time and handed to jump.
                    @Override
                    public void OnBannerClick(int position) {
                        //点击事件监听
                        String type = activity_banner.get(position).getType();
                        String content = activity_banner.get(position).getContent();
                        jump(type, content);
                    }
                })
                .start();
    }

    /**
     * The type string is parsed as an integer: 0 opens content as a web page with an empty title,
     * 1 passes it to DataUtils.weburl, 2 opens product details with content as "goods_index".
     * Empty content does nothing, and so does any other type.
     */
    private void jump(String type, String content) {
        switch (Integer.valueOf(type)) {
            //跳转到WebView
            case 0:
                if (!RxDataTool.isEmpty(content)) {
                    DataUtils.web(mContext, content,"");
                }
                break;
            //跳转到商品详情
            case 2:
                if (!RxDataTool.isEmpty(content)) {
                    Intent intent1 = new Intent(mContext, ActivitySPXQ.class);
                    intent1.putExtra("goods_index", content);
                    startActivity(intent1);
                }
                break;

            case 1:
                if (!RxDataTool.isEmpty(content)) {
                    DataUtils.weburl(mContext, content);
                }
                break;

        }
    }
}
