/*
 * Shows goods search results for the name passed in the intent as a two-column grid that grows
 * page by page. Every fetch goes through initdata, which sends the current page, name and sort
 * fields. Swipe-to-refresh, the three sort tabs and the empty-view retry restart at page 0, while
 * the adapter's load-more callback asks for the next page. Each request captures isRefresh, and
 * setData or setDataFail then replaces or appends rows and sets the load-more footer from the page
 * size. A tap on a result opens a detail screen chosen by its activity_type.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.SPLBAdapter;
import com.example.dpnmt.bean.ApiFLLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.pingtuan.activity.ActivityPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DataView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ActivitySPLB extends ActivityBase {

    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.rb_zh)
    RadioButton rbZh;
    @BindView(R.id.rb_jg)
    RadioButton rbJg;
    @BindView(R.id.rb_xl)
    RadioButton rbXl;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    SPLBAdapter mAdapter;
    /**
     * Zero-based page number: reset to 0 for any fresh list and raised by one for each load-more.
     */
    int page = 0;
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    int PAGE_SIZE = 20;
    /**
     * Mode of the newest request: true for a fresh list, false for an appended page.
     */
    boolean isRefresh = true;
    String sort_id = "";
    /**
     * The two sort fields are sent as they are with every request; each tab tap sets one of them
     * and empties the other.
     */
    String goods_sale = "";
    String goods_price = "";
    /**
     * Chooses the price direction for the next price tap; every tab tap flips it, not only price
     * taps.
     */
    boolean flog=true;
    Drawable drawable;
    String goods_name="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splb);
        ButterKnife.bind(this);
        // getStringExtra gives null when the caller put no extra; the value goes through
        // DataUtils.dataIsEmpty both here and in each request.
        goods_name = getIntent().getStringExtra("goods_name");
       tvSousuo.setText(  DataUtils.dataIsEmpty(goods_name));
        initAdapter();
        initdata();
    }

    private void initdata() {
        // Captured so the callbacks know which mode this request was sent in, even if isRefresh
        // changes while it is in flight.
        final boolean refresh = isRefresh;
        OkHttpUtils
                .post()
                .url(Cofig.url("goods/searchGoodsList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("page", "" + page)
                .addParams("goods_name", DataUtils.dataIsEmpty(goods_name))
                .addParams("zonghe", 2 + "")
                .addParams("goods_sale", goods_sale)
                .addParams("goods_price", goods_price)

                .build()
                .execute(new MyCallBack3(mContext, false, false) {

                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        // A load-more reply that arrives after a refresh has started is dropped,
                        // so an old page is never appended to the new list.
                        if (!refresh && isRefresh) {
                            return;
                        }

                        // Only a success response touches the list. Any other response ends the
                        // spinner or footer as a failed load does.
                        if (response.isSuccess()) {
                            String data = response.getData();
                            // The results are the list field of data parsed as ApiFLLB.
                            List<ApiFLLB.ListBean> plv = JSON.parseObject(data, ApiFLLB.class).getList();
                            setData(refresh, plv);

                        } else {
                            setDataFail(refresh);
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        if (!refresh && isRefresh) {
                            return;
                        }
                        setDataFail(refresh);
                    }

                });
    }


    @OnClick({R.id.tv_sousuo, R.id.rb_zh, R.id.rb_jg, R.id.rb_xl})
    public void onViewClicked(View view) {
        // These are reset before the switch, so a tap on tv_sousuo resets them too, although it
        // only closes the screen.
        page = 0;
        isRefresh = true;
        switch (view.getId()) {
            case R.id.rb_jg:
                // flog picks the direction: true sends goods_price 2 with the jiage icon, false
                // sends 1 with jiage1. The other two tabs flip flog as well, so starting from
                // true, rb_zh then price sends 1, while two price taps in a row send 2 then 1.
                if (flog) {
                    drawable = getResources().getDrawable(R.mipmap.jiage);
                    rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable,null);
                    rg.check(R.id.rb_jg);
                    flog=!flog;
                    goods_sale = "";
                    goods_price = "2";
                    initdata();
                } else {
                    drawable = getResources().getDrawable(R.mipmap.jiage1);
                    rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable,null);
                    rg.check(R.id.rb_jg);
                    flog=!flog;
                    goods_sale = "";
                    goods_price = "1";
                    initdata();
                }
                break;
            case R.id.tv_sousuo:
                finish();
                break;
            case R.id.rb_zh:
               // Default order: both sort fields are emptied and the price icon goes back to
               // jiage2.
               drawable = getResources().getDrawable(R.mipmap.jiage2);
                rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable,null);
                rg.check(R.id.rb_zh);
                flog=!flog;
                goods_sale = "";
                goods_price = "";
                initdata();
                break;
            case R.id.rb_xl:
                 drawable = getResources().getDrawable(R.mipmap.jiage2);
                rbJg.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable,null);
                rg.check(R.id.rb_xl);
                flog=!flog;
                // Sales order: goods_sale is 1 and goods_price is cleared.
                goods_sale = "1";
                goods_price = "";
                initdata();
                break;
        }
    }
    private void initAdapter() {
        // The default tab is checked here, matching the empty sort fields that the first request
        // sends.
        rg.check(R.id.rb_zh);
        mAdapter = new SPLBAdapter();
        // Load-more stays off until a refresh brings back at least one row; setData turns it on.
        mAdapter.setEnableLoadMore(false);


        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                // The footer is switched off so it asks for no page while the refresh waits its
                // 1000 ms.
                mAdapter.setEnableLoadMore(false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        initdata();

                    }
                }, 1000);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is fetched after 500 ms; if it fails, setDataFail steps page back.
                page = page + 1;
                isRefresh = false;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();

                    }
                }, 500);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiFLLB.ListBean listBean = (ApiFLLB.ListBean) adapter.getItem(position);
                // activity_type arrives as a string, and a non-numeric value makes Integer.valueOf
                // throw NumberFormatException. Types 3, 5 and 6 each open their own screen and any
                // other goes to ActivitySPXQ, always with goods_index.
                int activity_type = Integer.valueOf(listBean.getActivity_type());

                switch (activity_type){
                    case 3:
                        Intent intent = new Intent(mContext, ActivityYSSPXQ.class);
                        intent.putExtra("goods_index",listBean.getGoods_index());
                        mContext.startActivity(intent);
                        break;
                    case 5:
                        Intent intent1 = new Intent(mContext, ActivityPTSPXQ.class);
                        intent1.putExtra("goods_index",listBean.getGoods_index());
                        mContext.startActivity(intent1);
                        break;
                    case 6:
                        Intent intent2 = new Intent(mContext, ActivityMSSPXQ.class);
                        intent2.putExtra("goods_index",listBean.getGoods_index());
                        mContext.startActivity(intent2);
                        break;
                    default:
                        Intent intent3 = new Intent(mContext, ActivitySPXQ.class);
                        intent3.putExtra("goods_index",listBean.getGoods_index());
                        mContext.startActivity(intent3);
                        break;

                }


            }
        });





    }


    private void setData(boolean isRefresh, List data) {
        // A null list counts as zero rows.
        int size = data == null ? 0 : data.size();

        if (isRefresh) {
            // A fresh list replaces all rows and stops the spinner; with zero rows the retry empty
            // view is shown instead of enabling load-more.
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                    @Override
                    public void onClick() {
                        // The retry calls initdata with whatever page and mode are current when it
                        // is tapped.
                        initdata();
                    }
                }));

            }
        } else {
            // Later pages are appended, and an empty page adds nothing.
            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        // Example: a refresh returning 20 rows calls loadMoreComplete, so the next page can be
        // asked for; 7 rows, or an empty later page, call loadMoreEnd with the mode passed
        // through.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);

        } else {
            mAdapter.loadMoreComplete();
        }
    }


    private void setDataFail(boolean isRefresh) {

        if (isRefresh) {
            // A failed refresh still turns load-more on and shows the retry view.
            mAdapter.setEnableLoadMore(true);

            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, new DataView.MyOnClickListener() {
                @Override
                public void onClick() {
                    initdata();
                }
            }));
        } else {
            // Steps back so the next load-more asks for the same page: if page 2 fails, page drops
            // to 1 and the next request is page 2 again.
            page = page - 1;
            mAdapter.loadMoreFail();
        }
    }
}
