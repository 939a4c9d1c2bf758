/*
 * Loads one category's goods zone from the server and shows it as an expandable two-column grid
 * under a banner header. onCreate binds the views, reads category_id from the intent, then posts
 * the first load onto the refresh layout. Pull-to-refresh disables load-more on the current
 * adapter and reloads after one second. Each successful response rebuilds the adapter and layout
 * manager from scratch. Every top-level entry becomes a Level0Item with its sort2 goods as
 * Level1Item children, all expanded at once.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.DZHDExpandableItemAdapter;
import com.example.dpnmt.bean.ApiHDZQLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.bean.Level0Item;
import com.example.dpnmt.bean.Level1Item;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityDZHD extends ActivityBase {

    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Null until the first successful response, hence the null check in onRefresh. Each reload
     * replaces it with a new instance.
     */
    private DZHDExpandableItemAdapter adapter;
    /**
     * getStringExtra returns null when the extra is missing, so this empty default only holds
     * until onCreate overwrites it.
     */
    String category_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dzzq);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        category_id = getIntent().getStringExtra("category_id");
        // Posting to the layout defers the first load until the queued runnable runs.
        // setRefreshing(false) keeps the spinner hidden during it.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
                initdata();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 数据尚未加载成功时适配器还不存在
                if (adapter != null) {
                    adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                }
                // The Handler is created on the UI thread inside onRefresh, so the delayed reload
                // also runs there, one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                        initdata();
                    }
                }, 1000);
            }
        });
    }

    /**
     * Always asks for page "0", so every call replaces the whole list rather than appending to it.
     */
    private void initdata() {
        OkHttpUtils.post()
                .url(Cofig.url("goods/goodsZone"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("category_id", category_id)
                .addParams("page", "0")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {

                    @Override
                    protected void myResponse(BaseBean baseBean, int id) {
                        ApiHDZQLB bll = JSON.parseObject(baseBean.getData(), ApiHDZQLB.class);
                        List<ApiHDZQLB.ListBean> list = bll.getList();
                        List<MultiItemEntity> res = new ArrayList<>();
                        // Example: two entries holding 3 and 2 goods give res two Level0Item
                        // groups. After expandAll those become 2 + 3 + 2 = 7 rows below the
                        // header.
                        for (int i = 0; i < list.size(); i++) {
                            Level0Item level0 = new Level0Item(list.get(i).getName());
                            List<ApiHDZQLB.ListBean.Sort2Bean> sort2 = list.get(i).getSort2();
                            for (int j = 0; j < sort2.size(); j++) {
                                // Level1Item takes the goods name, cost, icon and goods_index, in
                                // that order.
                                level0.addSubItem(new Level1Item(sort2.get(j).getGoods_name(), sort2.get(j).getGoods_cost(), sort2.get(j).getGoods_icon(), sort2.get(j).getGoods_index()));

                            }
                            res.add(level0);
                        }
                        adapter = new DZHDExpandableItemAdapter(res);
                        // The grid has 2 spans. A row whose view type is 1 takes 1 span, so those
                        // sit two per line. Any other row, such as a group title or the header,
                        // takes all 2 spans and fills its line.
                        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return adapter.getItemViewType(position) == 1 ? 1 : manager.getSpanCount();
                            }
                        });
                        adapter.removeAllHeaderView();
// 添加头部view
                        View headerView = LinearLayout.inflate(mContext, R.layout.layout_img, null);
                        ImageView iv_img = headerView.findViewById(R.id.iv_img);
                        iv_img.setBackgroundResource(R.mipmap.icon_dzzq);
                        adapter.addHeaderView(headerView);
                        mRecyclerView.setAdapter(adapter);
                        mRecyclerView.setLayoutManager(manager);
                        // Expanding after the adapter is attached inserts every group's children
                        // at once, so the list opens fully expanded.
                        adapter.expandAll();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }
}
