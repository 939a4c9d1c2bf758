/*
 * Shows one supplier's shop page: its coupons, a header with the supplier's name, banner, icon and
 * collect count, a two-column goods grid with sort options and paging, and a collect toggle.
 * onCreate binds the views, builds both adapters, reads supplier_id from the Intent, loads the
 * coupons once and starts the first goods load. initdata posts the current page and sort values;
 * its response fills the header and hands the list to setData in the mode captured when the
 * request was sent. A counter, requestSeq, lets only the newest goods request touch the screen.
 * Refresh, load-more, the sort buttons and tjsc all change shared fields such as page, isRefresh,
 * goods_sale, goods_price and collect.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.DPYHJAdapter;
import com.example.dpnmt.adapter.DPZYLBAdapter;
import com.example.dpnmt.bean.ApiDPYHJ;
import com.example.dpnmt.bean.ApiDPZY;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.activity.ActivityPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.view.AppBarStateChangeListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxDeviceTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * mContext, used throughout but not declared here, comes from ActivityBase and serves as the
 * Context for requests, Glide, adapters and Intents.
 */
public class ActivityDPZY extends ActivityBase {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rb_zh)
    RadioButton rbZh;
    @BindView(R.id.rb_xl)
    RadioButton rbXl;
    @BindView(R.id.rb_jg)
    RadioButton rbJg;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initAdapter; setData and setDataFail are its only writers after the first load,
     * and its load-more state is driven from those two methods.
     */
    DPZYLBAdapter mAdapter;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.tv_gzs)
    TextView tvGzs;
    @BindView(R.id.guanchu)
    TextView guanchu;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.yaoping_sousuo)
    RelativeLayout yaopingSousuo;
    @BindView(R.id.ll_yhj)
    LinearLayout llYhj;
    @BindView(R.id.rv_yhj)
    RecyclerView rvYhj;
    @BindView(R.id.tv_dp_gd)
    TextView tvDpGd;
    /**
     * Two-column coupon grid; filled only by getMerCouponList and updated in place by getDiscount.
     */
    DPYHJAdapter YHJAdapter;

    /**
     * Zero-based page index sent to the server. Refresh and every sort click reset it to 0,
     * load-more increments it, and a failed load-more decrements it again so the same page is
     * retried.
     */
    int page = 0;
    ApiDPZY.SupplierInfoBean supplierInfo;
    /**
     * 0 when the supplier is not collected, otherwise nonzero; set from the server's attention
     * value and flipped by a successful tjsc, and it chooses which type tjsc sends.
     */
    int collect = 0;
    String supplier_id;

    /**
     * Sort values sent as they are; after any sort click at most one of the two is non-empty, and
     * both empty means the default order.
     */
    String goods_price = "";
    String goods_sale = "";
    Drawable drawable;
    int type = 1;
    /**
     * Picks which price value the next price click sends; every sort click flips it, including the
     * default and sales buttons.
     */
    boolean flog = true;

    /**
     * A page with fewer items than this ends paging.
     */
    int PAGE_SIZE = 20;
    /**
     * Mode for the next initdata call; initdata copies it at send time, so a later change does not
     * affect a request already in flight.
     */
    boolean isRefresh = true;
    /**
     * Each initdata call takes the next number; a response or error whose number no longer matches
     * is ignored.
     */
    int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpzy);
        // Must run before initAdapter, which uses the bound views.
        ButterKnife.bind(this);

        initAdapter();

        // Must be read before getMerCouponList and initdata, which both send it.
        supplier_id = getIntent().getStringExtra("supplier_id");

        rg.check(R.id.rb_zh);

        getMerCouponList();

        // Posting defers the work until the layout is attached, so the refresh spinner can show;
        // the first initdata runs with page 0 and isRefresh true from the field defaults.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    /**
     * Loads the supplier's coupons once. The coupon strip is made visible only when the list is
     * non-empty; an empty list or an error leaves it as laid out.
     */
    private void getMerCouponList() {
        OkHttpUtils.post()
                .url(Cofig.url("merchant/getMerCouponList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("supplier_id", supplier_id)
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int i) {
                        List<ApiDPYHJ> list = JSON.parseArray(bean.getData(), ApiDPYHJ.class);
                        if (list.size() != 0) {
                            YHJAdapter.setNewData(list);
                            llYhj.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void myError(Call call, Exception e, int i) {

                    }
                });
    }


    private void initdata() {
        final boolean refresh = isRefresh;
        // Incrementing here makes any earlier request stale, whether it came from a refresh, a
        // load-more or a sort click.
        final int seq = ++requestSeq;
        OkHttpUtils.post()
                .url(Cofig.url("merchant/onlineShopHome"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", page + "")
                .addParams("supplier_id", supplier_id)
                .addParams("zonghe", "2")
                .addParams("goods_price", goods_price)
                .addParams("goods_sale", goods_sale)
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int i) {
                        // A newer request has started since this one, so its data would overwrite
                        // newer results.
                        if (seq != requestSeq) return;
                        ApiDPZY apiDPZY = JSON.parseObject(bean.getData(), ApiDPZY.class);
                        supplierInfo = apiDPZY.getSupplierInfo();
                        textName.setText(supplierInfo.getSupplier_name());
                        tvGzs.setText(supplierInfo.getUser_collect() + "人收藏");
                        // collect mirrors the attention string as a number; "0" gives 0 and the
                        // uncollected style below.
                        collect = Integer.valueOf(supplierInfo.getAttention());
                        if ("0".equals(supplierInfo.getAttention())) {
                            guanchu.setText("收藏");
                            guanchu.setTextColor(getResources().getColor(R.color.black));
                            guanchu.setBackgroundResource(R.drawable.yuanjiao_blue);
                        } else {
                            guanchu.setText("已收藏");
                            guanchu.setTextColor(getResources().getColor(R.color.white));
                            guanchu.setBackgroundResource(R.drawable.yuanjiao_bs_bk);
                        }

                        List<ApiDPZY.ListBean> list = apiDPZY.getList();
                        // Each request keeps the mode it was sent with; only the latest request's
                        // response is applied.
                        setData(refresh, list);

                        // The banner is decoded at screen width by 160 pixels and center-cropped;
                        // a missing or failed image shows the placeholder.
                        Glide.with(mContext)
                                .load(Cofig.cdn() + supplierInfo.getSupplier_banner())
                                .apply(RequestOptions.centerCropTransform()
                                        .placeholder(R.mipmap.icon_zwt)
                                        .error(R.mipmap.icon_zwt)
                                        .override(RxDeviceTool.getScreenWidth(mContext), 160)
                                        .priority(Priority.HIGH))
                                .into(ivBanner);

                        DataUtils.MyGlide(mContext, img, Cofig.cdn() + supplierInfo.getSupplier_icon(), 2, false);
                    }

                    @Override
                    public void myError(Call call, Exception e, int i) {
                        // Stale failures are dropped just like stale responses, so they cannot
                        // undo paging or show an empty view over newer data.
                        if (seq != requestSeq) return;
                        setDataFail(refresh);
                    }
                });
    }

    /**
     * Claims one coupon. position is the row index captured at click time; in myResponse the
     * item's status is set to "1" and the row at that index is redrawn. Errors change nothing.
     */
    private void getDiscount(ApiDPYHJ item, final int position) {
        OkHttpUtils.post()
                .url(Cofig.url("activity/getDiscount"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("type", "0")
                .addParams("supplier_id", item.getSupplier_id())
                .addParams("activity_id", item.getActivity_id())
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int i) {
                        item.setStatus("1");
                        YHJAdapter.setData(position, item);
                    }

                    @Override
                    public void myError(Call call, Exception e, int i) {

                    }
                });
    }


    private void initAdapter() {
        // Swaps the back icon and title by app bar state: the supplier name in black only when
        // fully collapsed, an empty white title otherwise.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    ivBack.setImageResource(R.mipmap.fanhui_bs);
                    tvTitle.setText("");
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                } else if (state == State.COLLAPSED) {
                    ivBack.setImageResource(R.mipmap.fanhui);
                    // Shows no name until supplierInfo is filled by an initdata response.
                    tvTitle.setText(supplierInfo == null ? "" : supplierInfo.getSupplier_name());
                    tvTitle.setTextColor(getResources().getColor(R.color.black));
                } else {
                    ivBack.setImageResource(R.mipmap.fanhui_bs);
                    tvTitle.setText("");
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        rvYhj.setLayoutManager(new GridLayoutManager(mContext, 2));
        YHJAdapter = new DPYHJAdapter();
        rvYhj.setAdapter(YHJAdapter);

        // A click on any child view of a coupon row claims that row's coupon.
        YHJAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiDPYHJ item = (ApiDPYHJ) adapter.getItem(position);
                getDiscount(item, position);
            }
        });


        mAdapter = new DPZYLBAdapter();

        // Pull-to-refresh: the requestSeq bump drops any response still in flight, including a
        // pending load-more. Load-more stays off until setData or setDataFail re-enables it, and
        // initdata runs after one second with page 0.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                requestSeq++;
                mAdapter.setEnableLoadMore(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 1000);
            }
        });

        // Load-more sets page and mode at once but sends after 500 ms. Example: page 0 held 20
        // items; this sets page to 1, and if that request fails setDataFail returns page to 0 so
        // the next attempt asks for page 1 again.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                isRefresh = false;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 500);
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
        // activity_type is parsed as an integer. Types 3, 5 and 6 open their own detail screen
        // keyed by activity_id, type 4 does nothing, and any other value opens ActivitySPXQ keyed
        // by goods_index.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiDPZY.ListBean listBean = (ApiDPZY.ListBean) adapter.getItem(position);
                Intent intent;
                switch (Integer.valueOf(listBean.getActivity_type())) {
                    case 3:
                        intent = new Intent(mContext, ActivityYSSPXQ.class);
                        intent.putExtra("goods_index", listBean.getActivity_id());
                        mContext.startActivity(intent);
                        break;
                    case 4:
                        break;
                    case 5:
                        intent = new Intent(mContext, ActivityPTSPXQ.class);
                        intent.putExtra("goods_index", listBean.getActivity_id());
                        mContext.startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(mContext, ActivityMSSPXQ.class);
                        intent.putExtra("goods_index", listBean.getActivity_id());
                        mContext.startActivity(intent);
                        break;
                    default:
                        intent = new Intent(mContext, ActivitySPXQ.class);
                        intent.putExtra("goods_index", listBean.getGoods_index());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }


    /**
     * A null list counts as empty. Refresh replaces the grid; load-more appends only non-empty
     * pages. Example: a refresh returning 20 items enables load-more and calls loadMoreComplete; 7
     * items calls loadMoreEnd(true); a load-more returning 0 items adds nothing and calls
     * loadMoreEnd(false).
     */
    private void setData(boolean isRefresh, List<ApiDPZY.ListBean> list) {
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                // The empty view's tap reruns initdata with whatever page, mode and sort values
                // the fields hold at that moment.
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        initdata();
                    }
                }));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * On a refresh failure the spinner stops and the empty view offers a retry. On a load-more
     * failure the page counter is stepped back and the adapter shows its retry state.
     */
    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            page--;
            mAdapter.loadMoreFail();
        }
    }


    /**
     * Each sort case sets the check state, icon and sort values, then reloads from page 0 in
     * refresh mode; rg.check only sets the checked state and does not fire these click handlers.
     */
    @OnClick({R.id.rb_zh, R.id.rb_xl, R.id.rb_jg, R.id.guanchu, R.id.iv_back, R.id.tv_dp_gd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_zh:
                // Default order: both sort values are cleared and the price icon goes back to its
                // neutral image.
                drawable = getResources().getDrawable(R.mipmap.jiage2);
                rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                rg.check(R.id.rb_zh);
                flog = !flog;
                goods_sale = "";
                goods_price = "";
                page = 0;
                isRefresh = true;
                initdata();
                break;
            case R.id.rb_xl:
                drawable = getResources().getDrawable(R.mipmap.jiage2);
                rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                rg.check(R.id.rb_xl);
                flog = !flog;
                goods_sale = "2";
                goods_price = "";
                page = 0;
                isRefresh = true;
                initdata();
                break;
            case R.id.rb_jg:
                // Example: with flog true a price click sends "2" and sets flog false, so the next
                // price click sends "1". A default or sales click in between flips flog back, so
                // the next price click sends "2" again.
                if (flog) {
                    drawable = getResources().getDrawable(R.mipmap.jiage);
                    rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    rg.check(R.id.rb_jg);
                    flog = !flog;
                    goods_sale = "";
                    goods_price = "2";
                    page = 0;
                    isRefresh = true;
                    initdata();
                } else {
                    drawable = getResources().getDrawable(R.mipmap.jiage1);
                    rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    rg.check(R.id.rb_jg);
                    flog = !flog;
                    goods_sale = "";
                    goods_price = "1";
                    page = 0;
                    isRefresh = true;
                    initdata();
                }
                break;
            case R.id.guanchu:
                // A stored token that is not empty lets the toggle run; otherwise ActivityHYHL is
                // opened and nothing is sent.
                if (!RxDataTool.isEmpty(PreferencesManager.getInstance().getString(Cofig.TOKEN))) {
                    // collect, like the button text and colours, changes only when tjsc gets a
                    // successful response.
                    if (collect == 0) {
                        tjsc(0);
                    } else {
                        tjsc(1);
                    }
                } else {
                    startActivity(new Intent(mContext, ActivityHYHL.class));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Opens ActivityYHJ for the same supplier_id.
            case R.id.tv_dp_gd:
                Intent intent = new Intent(mContext, ActivityYHJ.class);
                intent.putExtra("supplier_id", supplier_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends type 0 when collect is 0 and 1 otherwise. On success, type 0 leaves the supplier
     * collected and type 1 leaves it uncollected. An unsuccessful response or an error leaves both
     * collect and the button as they were.
     */
    private void tjsc(final int type) {
        OkHttpUtils.post()
                .url(Cofig.url("addCollect"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("data_id", supplier_id)
                .addParams("collect_type", "1")
                .addParams("type", type + "")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int i) {
                        if (bean.isSuccess()) {
                            // Example: collect 0 sends type 0, and success sets collect to 1, so
                            // the next tap sends type 1.
                            collect = type == 0 ? 1 : 0;
                            if (type == 0) {
                                guanchu.setText("已收藏");
                                guanchu.setTextColor(getResources().getColor(R.color.white));
                                guanchu.setBackgroundResource(R.drawable.yuanjiao_bs_bk);
                            } else {
                                guanchu.setText("收藏");
                                guanchu.setTextColor(getResources().getColor(R.color.black));
                                guanchu.setBackgroundResource(R.drawable.yuanjiao_blue);
                            }
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int i) {

                    }
                });
    }
}
