/*
 * Binds the tab's views and hands them to a GWCHelper, which does all of the cart work. onLazyLoad
 * calls the helper's cnxh. Resume and un-hide both call load to read the cart again, and the three
 * bound clicks are passed to the helper.
 */
package com.example.dpnmt.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;

/**
 * 购物车: MainActivity's cart tab; GWCHelper holds the cart (ActivityGWC shows the same one as a screen).
 */
public class FragmentGWC extends BaseLazyLoadFragment {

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

    GWCHelper gwc;

    @Override
    protected int setView() {
        return R.layout.fragment_gwc;
    }

    @Override
    public void initEvent(View view) {
        // Binding must come first, because the helper is given the bound views.
        ButterKnife.bind(this, view);
        // gwc stays null until initEvent runs, which is why onResume and onHiddenChanged check for
        // null.
        gwc = new GWCHelper(getActivity(), mRecyclerView, allCheckBox, totalPrice, goPay, orderInfo, shareInfo, llCart,
                textBj, tvYh, recycler, ll, swipeRefresh);
    }

    @Override
    public void onLazyLoad() {
        gwc.cnxh();
    }

    // The cart is read again whenever the tab comes into view: on resume and when MainActivity shows it.
    @Override
    public void onResume() {
        super.onResume();
        // A resume while another tab is showing does not reload the cart.
        if (gwc != null && !isHidden()) {
            gwc.load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && gwc != null) {
            gwc.load();
        }
    }

    /**
     * The clicked view goes to the helper unchanged, for the delete, cart and edit views alike.
     */
    @OnClick({R.id.del_goods, R.id.text_gwc, R.id.text_bj})
    public void onViewClicked(View view) {
        gwc.onViewClicked(view);
    }
}
