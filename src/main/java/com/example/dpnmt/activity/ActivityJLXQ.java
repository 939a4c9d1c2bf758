/*
 * Sets up a detail screen: it binds the text views and a horizontally scrolling image list backed
 * by IMGAdapter.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.IMGAdapter;
import com.vondear.rxui.view.RxTitle;

public class ActivityJLXQ extends ActivityBase {


    @BindView(R.id.rx_title)
    RxTitle rxTitle;
    @BindView(R.id.tv_spmc)
    TextView tvSpmc;
    @BindView(R.id.tv_spgg)
    TextView tvSpgg;
    @BindView(R.id.tv_spyy)
    TextView tvSpyy;
    @BindView(R.id.tv_tjsj)
    TextView tvTjsj;
    @BindView(R.id.tv_bssj)
    TextView tvBssj;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_bssl)
    TextView tvBssl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    IMGAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlxq);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the list scroll sideways as a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is created with no data and attached right away.
        mAdapter = new IMGAdapter();
        recyclerView.setAdapter(mAdapter);
    }
}
