/*
 * Shows the cart as its own screen. It reuses the cart tab's layout and hands its views to
 * GWCHelper, which drives the list, selection, totals and buttons. cnxh runs once in onCreate and
 * load runs on every resume. The three bound clicks are passed to the helper unchanged.
 */
package com.example.dpnmt.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.fragment.GWCHelper;

/**
 * 购物车 as a screen (from a goods page): the cart tab's layout and GWCHelper, plus a back arrow.
 */
public class ActivityGWC extends ActivityBase {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.share_goods)
    TextView shareGoods;
    @BindView(R.id.collect_goods)
    TextView collectGoods;
    @BindView(R.id.del_goods)
    TextView delGoods;
    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.text_gwc)
    TextView textGwc;
    @BindView(R.id.text_bj)
    TextView textBj;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Built in onCreate and used on every resume and click, so it is non-null from then on.
     */
    GWCHelper gwc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gwc);
        ButterKnife.bind(this);
        // The back arrow is shown here; the fragment_gwc layout is also the cart tab's layout.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The helper keeps these views, so it must be built after ButterKnife.bind has filled
        // them.
        gwc = new GWCHelper(mContext, mRecyclerView, allCheckBox, totalPrice, goPay, orderInfo, shareInfo, llCart,
                textBj, tvYh, recycler, ll, swipeRefresh);
        gwc.cnxh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this call also does the first load of the
        // cart; later calls refresh it after returning from another screen.
        gwc.load();
    }

    /**
     * Only these three ids reach GWCHelper.onViewClicked from this screen.
     */
    @OnClick({R.id.del_goods, R.id.text_gwc, R.id.text_bj})
    public void onViewClicked(View view) {
        gwc.onViewClicked(view);
    }
}
