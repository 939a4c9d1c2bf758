/*
 * Shows a paged list of nearby merchants around a stored location. On first lazy load it builds
 * the adapter and reads a JSON location string from preferences to get latitude, longitude and a
 * label. It then shows the refresh spinner and requests page 0. Pull-to-refresh, load-more, and a
 * result code of 1 from the address picker opened by the label all reset or advance the shared
 * page and isRefresh fields and then call initdata. The initdata callback passes the parsed list
 * to setData or setDataFail. Tapping a merchant opens its detail screen only when its check status
 * is "1".
 */
package com.example.dpnmt.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityXXDP;
import com.example.dpnmt.adapter.FJSJAdapter;
import com.example.dpnmt.bean.ApiFJSJ;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.map.ActivityDDXZ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxtool.RxDataTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class FragmentFJSJ extends BaseLazyLoadFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    private FJSJAdapter mAdapter;
    /**
     * Zero-based page index sent to the server. Refresh resets it to 0, load-more increments it,
     * and a failed load-more steps it back so the same page is requested again.
     */
    int page = 0;
    /**
     * Expected page length. A page that returns fewer items than this is treated as the last page.
     */
    int PAGE_SIZE = 20;
    /**
     * True while the latest request is a refresh and false while it is a load-more. initdata
     * copies it per request so the callbacks can spot stale load-more replies.
     */
    boolean isRefresh = true;
    String type = "0";
    String lat="";
    String lng="";
    String location="";

    JSONObject jsonObject;

    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected int setView() {
        return R.layout.fragment_fjsj;
    }

    @Override
    public void onLazyLoad() {
      initAdapter();

        // The stored location is a JSON object with LATITUDE, LONGITUDE and TITLE keys. With
        // nothing stored, both coordinates fall back to "0" and the label shows a prompt to pick
        // an address.
        location = PreferencesManager.getInstance().getString(Cofig.LOCATION);
        jsonObject = JSON.parseObject(location);
        if (!RxDataTool.isEmpty(location)) {
            jsonObject = JSON.parseObject(location);
            lat = jsonObject.getString("LATITUDE");
            lng = jsonObject.getString("LONGITUDE");
            tvDw.setText(jsonObject.getString("TITLE"));
        }else {
            lat="0";
            lng="0";
            tvDw.setText("选择地址");
        }



        // Posting defers the spinner and the first request until the view has been laid out, so
        // setRefreshing takes visible effect.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                initdata();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is acted on, and the request code is not checked. The list is reset
        // to page 0 with load-more disabled before the location is re-read, so no load-more can
        // fire during the reload.
        if (resultCode==1){
            page = 0;
            isRefresh = true;
            mAdapter.setEnableLoadMore(false);
            location = PreferencesManager.getInstance().getString(Cofig.LOCATION);
            jsonObject = JSON.parseObject(location);
            if (!RxDataTool.isEmpty(location)) {
                jsonObject = JSON.parseObject(location);
                lat = jsonObject.getString("LATITUDE");
                lng = jsonObject.getString("LONGITUDE");
                tvDw.setText(jsonObject.getString("TITLE"));
            }else {
                lat="0";
                lng="0";
                tvDw.setText("选择地址");
            }



            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                    initdata();
                }
            });
        }
    }

    private void initdata() {
        // Captured per request so the callbacks know which kind of request they belong to, even if
        // isRefresh changes while the request is running.
        final boolean refresh = isRefresh;

        // token, lat, lng and the page counted by refresh and load-more are sent.
        OkHttpUtils.post().url(Cofig.url("getNearbyMer"))
                .addParams("token", MovieUtils.gettk())
                .addParams("lat",lat)
                .addParams("lng",lng)
                .addParams("page", page + "")
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int code) {
                // A load-more reply that arrives after a refresh has started is dropped, so old
                // rows are not appended to the new list. Refresh replies are always applied.
                if (!refresh && isRefresh) {
                    return;
                }
                if (bean.isSuccess()) {

                    List<ApiFJSJ> list = JSON.parseArray(bean.getData(), ApiFJSJ.class);

                    setData(refresh, list);
                }else {
                    // A non-success reply shows the empty view and then runs the shared failure
                    // handling.
                    mAdapter.setEmptyView(DataView.Empty(mContext, "附近无商家", R.mipmap.icon_fjmd));
                    setDataFail(refresh);
                }

            }

            @Override
            public void myError(Call call, Exception e, int code) {
                if (!refresh && isRefresh) {
                    return;
                }
                setDataFail(refresh);
            }
        });

    }

    private void initAdapter() {
        mAdapter = new FJSJAdapter();
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                isRefresh = true;
                mAdapter.setEnableLoadMore(false);
                // The delay lets the pull spinner show for a second before the request goes out.
                // Handler posts to the thread that ran onRefresh.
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
                page++;
                isRefresh = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initdata();
                    }
                }, 500);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose check status is anything other than "1" ignore the tap.
                ApiFJSJ item = (ApiFJSJ) adapter.getItem(position);

                if ("1".equals(item.getCheck_status())){
                    //1成功,进入点评,详情页
                    Intent intent=new Intent(mContext,ActivityXXDP.class);
                    intent.putExtra("merchant_id",item.getMerchant_id());
                    startActivity(intent);
                }

            }
        });
    }

    private void setData(boolean isRefresh, List<ApiFJSJ> data) {
        // A null list counts as zero items. Example: a refresh that returns 12 rows replaces the
        // data and enables load-more, and since 12 < 20 it ends paging with loadMoreEnd(true). A
        // load-more that returns 20 rows appends them and calls loadMoreComplete, so another page
        // can be requested.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mSwipeRefreshLayout.setRefreshing(false);
            if (size > 0) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.setEmptyView(DataView.Empty(mContext, "附近无商家", R.mipmap.icon_fjmd));
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    private void setDataFail(boolean isRefresh) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEmptyView(DataView.Empty(mContext, "附近无商家", R.mipmap.icon_fjmd));
        } else {
            // Stepping page back means the retry after loadMoreFail asks for the same page. For
            // example, a failed request for page 3 leaves page at 2, and the next load-more
            // increments it back to 3.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.tv_dw)
    public void onViewClicked() {
        // Request code 1 opens the address picker; onActivityResult reacts to its result code 1.
        startActivityForResult(new Intent(mContext, ActivityDDXZ.class),1);
    }
}
