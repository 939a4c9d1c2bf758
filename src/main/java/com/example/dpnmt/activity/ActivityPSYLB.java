/*
 * Shows the merchant's delivery staff as a list, with a delete action and an edit action per row
 * and an add button. onCreate binds the views, publishes itself in instance, sets up the adapter
 * and then loads the list with initdata. A row's edit action opens ActivityPSYSZ with the person's
 * name, phone and id, which puts that screen in edit mode. The add button opens it with no extras,
 * which puts it in add mode. After a save, that screen finishes this one and starts a fresh copy,
 * which reloads the list from the server.
 */
package com.example.dpnmt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.PSYLBAdapter;
import com.example.dpnmt.bean.ApiPSYLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.bean.TestBean;
import com.example.dpnmt.dialog.SureETDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.vondear.rxui.view.RxTitle;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ActivityPSYLB extends ActivityBase {
    List<TestBean> list = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    private PSYLBAdapter mAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    boolean flog = true;
    String s = "";
    SureETDialog sureETDialog;
    /**
     * Set in onCreate and cleared in onDestroy. ActivityPSYSZ checks it for null and finishes it
     * after a save, then starts a fresh list.
     */
    public static ActivityPSYLB instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spfl);
        ButterKnife.bind(this);
        instance = this;
        s = getIntent().getStringExtra("psylb");
        rxTitle.setLeftFinish(mContext);
        rxTitle.setTitle("配送员列表");
        tvAdd.setText("添加配送员");
        sureETDialog = new SureETDialog(mContext);
        mAdapter = new PSYLBAdapter();
        // Pull-to-refresh is turned off, so the list loads once per creation.
        mSwipeRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped row's id in the distribution_id field before acting on the
                // tapped child view.
                ApiPSYLB.ListBean bean = (ApiPSYLB.ListBean) adapter.getItem(position);
                distribution_id = bean.getDistribution_id();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Passes the adapter position so the row can be removed once the server
                        // confirms.
                        delete(position, distribution_id);
                        break;
                    case R.id.tv_flmc:
                        Intent intent = new Intent(mContext, ActivityPSYSZ.class);
                        intent.putExtra("name", bean.getDistribution_name());
                        intent.putExtra("phone",bean.getDistribution_phone());
                        intent.putExtra("distribution_id",distribution_id);
                        startActivity(intent);
                        break;
                }
            }
        });
        initdata();
    }

    List<ApiPSYLB.ListBean> listBeans;
    private void initdata() {
        // Fetches the list for the merchant id read through DataUtils.SJXX. fastjson parses the
        // response's data string into ApiPSYLB, and its list replaces the adapter contents.
        OkHttpUtils.post().url(Cofig.url("distributionList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", DataUtils.SJXX("merchant_id"))
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                ApiPSYLB bean = JSON.parseObject(response.getData(), ApiPSYLB.class);
                listBeans = bean.getList();
                mAdapter.setNewData(listBeans);
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the shared reference only if it still points here. When ActivityPSYSZ finishes
        // this list and starts a new one, the new onCreate can run before this onDestroy, and
        // clearing the field unconditionally would drop the newer instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    String distribution_id = "";
    /**
     * Sends editDistribution with type 1 for the given id. On success it removes the row at
     * position i, the index taken when the row was tapped.
     */
    public void delete(int i, String distribution_id) {
        OkHttpUtils.post().url(Cofig.url("editDistribution"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("distribution_id",distribution_id)
                .addParams("type","1")
                .build().execute(new MyCallBack3(mContext,true, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                mAdapter.remove(i);
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // No extras are passed, so ActivityPSYSZ starts with an empty id and adds a new person.
        startActivity(new Intent(mContext,ActivityPSYSZ.class));
    }
}
