/*
 * Shows a list of activities fetched from the manJianActivityList endpoint, and reloads it when
 * the screen is created and on every resume. A footer button opens ActivityMJHDBJ for a new entry.
 * Each row's edit area opens the same screen with that row's id and amounts. Each row's delete
 * control posts a delete request and removes the row when the response arrives. listBeans holds
 * the last list received and is shared by the load callback and the footer's numbering.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.MJHDAdapter;
import com.example.dpnmt.bean.ApiMJHDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.bean.TestBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.SwipeItemLayout;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityMJHD extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;

    private MJHDAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    int page = 0;
    int PAGE_SIZE = 20;
    boolean isRefresh = true;
    List<TestBean> list = new ArrayList<>();
    /**
     * Null until the first load succeeds; the footer's click handler counts null as an empty list.
     */
    List<ApiMJHDLB.ListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mjhd);
        ButterKnife.bind(this);
        rxTitle.setLeftFinish(mContext);
        // Pull-to-refresh is turned off, so the list is reloaded only by onCreate and onResume.
        mSwipeRefreshLayout.setEnabled(false);

        mAdapter = new MJHDAdapter();

        //设置RecyclerView 布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置滑动删除的效果
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // re-measuring itself when data changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // The footer is inflated against the content view only to get layout params (attachToRoot
        // is false); addFooterView then places it after the rows.
        View v = LayoutInflater.from(mContext).inflate(R.layout.footer_mjhd, (ViewGroup) findViewById(android.R.id.content), false);
        TextView tv_add = (TextView) v.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new entry's label number is one more than the current count, so three loaded
                // activities give position "4". An empty activity_id and merchant_type "2" set
                // this path apart from edits, which send "1".
                int size = (listBeans == null ? 0 : listBeans.size()) + 1;
                Intent intent = new Intent(mContext, ActivityMJHDBJ.class);
                intent.putExtra("activity_id", "");
                intent.putExtra("merchant_type", "2");
                intent.putExtra("position", "" + size);
                startActivity(intent);
            }
        });
        mAdapter.addFooterView(v);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiMJHDLB.ListBean bean = (ApiMJHDLB.ListBean) adapter.getItem(position);
                // Positions start at zero, so the first row is labelled "1".
                int size = position + 1;

                switch (view.getId()) {
                    case R.id.delete:
                        delete(bean.getActivity_id());
                        break;
                    case R.id.ll_bj:
                        Intent intent = new Intent(mContext, ActivityMJHDBJ.class);
                        intent.putExtra("position", "" + size);
                        intent.putExtra("activity_id", bean.getActivity_id());
                        intent.putExtra("merchant_type", "1");
                        // The row's current amounts are passed so the editor can fill in its
                        // counters; the delete case sends only the id.
                        intent.putExtra("man_cash", bean.getMan_cash());
                        intent.putExtra("deduct_cash", bean.getDeduct_cash());
                        startActivity(intent);
                        break;
                }

            }
        });

        initdata();

    }

    /**
     * Reloads each time the screen comes back to the front, so changes saved in ActivityMJHDBJ
     * appear. On first start this request follows the one already made in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }

    private void initdata() {
        // Requests the list with merchant_type "0" and replaces the adapter's data with the parsed
        // list; errors are ignored and the current rows stay.
        OkHttpUtils.post().url(Cofig.url("manJianActivityList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("merchant_type", "0")
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                ApiMJHDLB mjhdlb = JSON.parseObject(bean.getData(), ApiMJHDLB.class);
                listBeans = mjhdlb.getList();
                mAdapter.setNewData(listBeans);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * The row index is found only in the response, because a reload from onResume may have
     * replaced or reordered the data since the click.
     */
    public void delete(String activity_id) {
        OkHttpUtils.post().url(Cofig.url("delManJianActivity"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .addParams("activity_id", activity_id)
                .build().execute(new MyCallBack3(mContext, false, false) {
            @Override
            protected void myResponse(BaseBean bean, int id) {
                // The row is looked up by activity_id in the current data, and removed only after
                // the request succeeds.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (TextUtils.equals(activity_id, mAdapter.getData().get(i).getActivity_id())) {
                        mAdapter.remove(i);
                        break;
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
}
