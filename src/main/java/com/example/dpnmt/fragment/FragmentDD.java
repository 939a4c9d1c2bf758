/*
 * Shows one shop's goods beside a cart total. A category list on the left drives a goods list on
 * the right. onLazyLoad parses the shop page JSON from the "type" argument, fills both lists and
 * queries the cart through purchase. Tapping a goods row's child view opens a spec dialog whose
 * confirm posts addMerGoodsCart and then re-queries the cart. purchase rewrites the shared
 * cartList, price and isInventory fields, which the two bottom buttons read to decide whether
 * checkout may open ActivityXXDPTJDD. After the first query, onResume repeats it so the total is
 * current on return from other screens.
 */
package com.example.dpnmt.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityXXDPSPXQ;
import com.example.dpnmt.activity.ActivityXXDPTJDD;
import com.example.dpnmt.adapter.LB1Adapter;
import com.example.dpnmt.adapter.LB2Adapter;
import com.example.dpnmt.bean.ApiJHQDLB;
import com.example.dpnmt.bean.ApiXXDPSY;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.dialog.ListSXGGDialog;
import com.example.dpnmt.dialog.SureQDLBDialog;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.Arith;
import com.example.dpnmt.tools.DataView;
import com.example.dpnmt.tools.PreferencesManager;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxDataTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 大屏-大厅-首页-购物车
 */
public class FragmentDD extends BaseLazyLoadFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.fl_qd)
    FrameLayout flQd;
    @BindView(R.id.ll_js)
    FrameLayout llJs;
    /**
     * mAdapter holds the categories (ListBean); mLBAdapter holds the goods of whichever category
     * is selected.
     */
    LB1Adapter mAdapter;
    LB2Adapter mLBAdapter;
    List<ApiXXDPSY.ListBean> list;
    ApiXXDPSY apiXXDPSY;
    /**
     * Null until the first merCartList response arrives; the fl_qd click checks for that.
     */
    List<ApiJHQDLB.CartListBean> cartList;
    ListSXGGDialog listDialog;
    /**
     * Set by purchase. onResume only re-queries once this is true, so a resume before onLazyLoad
     * has parsed apiXXDPSY never calls purchase.
     */
    boolean folg = false;
    /**
     * Becomes false when any cart entry reports zero inventory; the ll_js checkout refuses to
     * proceed while it is false.
     */
    boolean isInventory = true;

    /**
     * The string is stored as-is and parsed as ApiXXDPSY JSON in onLazyLoad.
     */
    public static FragmentDD newInstance(String type) {
        FragmentDD homeFragment = new FragmentDD();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }


    @Override
    protected int setView() {
        return R.layout.fragment_dd;
    }

    @Override
    public void onLazyLoad() {
        // "type" holds the shop page (getMerHome's data) that ActivityXXDP hands over.
        apiXXDPSY = JSON.parseObject(getArguments().getString("type"), ApiXXDPSY.class);
        list = apiXXDPSY.getList();
        mAdapter.setNewData((List) list);
        // Starts by showing the first category's goods, or null data when there are no categories.
        mLBAdapter.setNewData(RxDataTool.isEmpty(list) ? null : (List) list.get(0).getGoods_list());
        purchase();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (folg){
            purchase();
        }
    }
    @Override
    public void initEvent(View view) {
        ButterKnife.bind(this,view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new LB1Adapter();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView2.setHasFixedSize(true);
        mLBAdapter = new LB2Adapter();
        mRecyclerView2.setAdapter(mLBAdapter);



        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ApiXXDPSY.ListBean.GoodsListBean>goods_list=((ApiXXDPSY.ListBean)adapter.getItem(position)).getGoods_list();

                // The whole list is refreshed so that the old and the new selected rows both
                // redraw.
                mAdapter.setCurrentItem(position);
                mAdapter.notifyDataSetChanged();
                mLBAdapter.setNewData((List) goods_list);
                // A category with no goods shows the "暂无" empty view instead of a blank list.
                if (RxDataTool.isEmpty(goods_list)){
                    mLBAdapter.setEmptyView(DataView.Empty(mContext,"暂无"));
                }
            }
        });

        mLBAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApiXXDPSY.ListBean.GoodsListBean item =  (ApiXXDPSY.ListBean.GoodsListBean)adapter.getItem(position);
                Intent intent=new Intent(mContext,ActivityXXDPSPXQ.class);
                intent.putExtra("goods_id",item.getMerchant_goods_id());
                // The shop info is passed as a JSON string for the detail page to parse.
                intent.putExtra("merinfo",JSON.toJSONString(apiXXDPSY.getMerInfo()));
                startActivity(intent);
            }
        });

        mLBAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view click on a goods row opens the spec picker instead of the detail
                // page.
                ApiXXDPSY.ListBean.GoodsListBean item =  (ApiXXDPSY.ListBean.GoodsListBean)adapter.getItem(position);

                showSpecDialog(item);
            }
        });
    }

    /**
     * 规格弹窗
     * @param bean
     */
    private void showSpecDialog(ApiXXDPSY.ListBean.GoodsListBean bean) {
        // Kept in a field so that addToCart's success callback can close this dialog.
        listDialog = new ListSXGGDialog(mContext, 1, Gravity.CENTER, bean);
        listDialog.setOnAddressPickerSure(new ListSXGGDialog.OnAddressPickerSureListener() {
            @Override
            public void onClick(JSONObject object) {
                Logger.json(object.toJSONString());
                // The dialog's loss_number value is sent as the goods_count of the add request.
                addToCart(object.getString("sku_index"),object.getString("goods_index"),object.getString("loss_number"));
            }
        });
        listDialog.setFullScreenWidth();
        listDialog.show();
    }

    /**
     * 加入购物车
     * @param sku_index
     * @param goods_index
     * @param count
     */
    private void addToCart(String sku_index, String goods_index, String count) {
        OkHttpUtils.post()
                .url(Cofig.url("addMerGoodsCart"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device",MovieUtils.getDevice())
                .addParams("goods_index",goods_index)
                .addParams("sku_index",sku_index)
                .addParams("goods_count",count)
                .build()
                .execute(new MyCallBack3(mContext,false, true) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        // On success the cart total is refreshed first and the dialog is then
                        // closed; on failure the dialog stays open.
                        if (bean.isSuccess()){
                            purchase();
                            listDialog.cancel();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * 集采购物车查询
     */
    double price = 0;
    private void purchase(){
        // Both flags are reset before the request, so isInventory stays true until a response
        // finds a zero-stock entry.
        folg=true;
        isInventory=true;
        OkHttpUtils.post()
                .url(Cofig.url("merCartList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device",MovieUtils.getDevice())
                .addParams("merchant_id",apiXXDPSY.getMerInfo().getMerchant_id())
                .build()
                .execute(new MyCallBack3(mContext,false, false) {
                    @Override
                    protected void myResponse(BaseBean bean, int id) {
                        price=0;
                        ApiJHQDLB jhqdlb=JSON.parseObject(bean.getData(),ApiJHQDLB.class);
                        cartList=jhqdlb.getCartList();
                        if (cartList.size()==0){
                            price=0;
                            tvPrice.setText("￥0.0");
                        }else {
                            tvPrice.setText(price());
                        }

                        // Stops at the first entry whose inventory parses to 0; one such entry is
                        // enough to block checkout.
                        for (int i=0;i<cartList.size();i++){
                            if (Long.valueOf(cartList.get(i).getGoods_inventory())==0){
                                isInventory=false;
                                break;
                            }
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
    }


    /**
     * 计算金价
     * @return
     */
    private String price(){
        // Each line adds cost / 100 × count. For example, goods_cost "1250" with goods_count "2"
        // gives 12.5 × 2 = 25.0, and the method returns "￥25.0" when that is the only line.
        for(int i=0;i<cartList.size();i++){
            double price1=Arith.mul(Arith.div(Double.valueOf(cartList.get(i).getGoods_cost()),100),
                    Double.valueOf(cartList.get(i).getGoods_count()));
            price=Arith.add(price,price1);
        }
        return "￥"+price;
    }
    @OnClick({R.id.fl_qd, R.id.ll_js})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_qd:
                // The cart dialog opens only after a response has loaded a non-empty cart.
                if (cartList != null && cartList.size()!=0) {
                    SureQDLBDialog dialog = new SureQDLBDialog(mContext, 1, Gravity.BOTTOM, apiXXDPSY.getMerInfo().getMerchant_id());
                    dialog.setFullScreenWidth();
                    dialog.show();
                    // The dialog's inventory flag is copied right after show, overwriting the one
                    // purchase computed.
                    isInventory=dialog.isInventory;
                    Logger.d(isInventory);
                    // Closing the dialog re-queries the cart, so edits made inside it show up in
                    // the total.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            purchase();
                        }
                    });
                    dialog.setOnSure(new SureQDLBDialog.OnSureListener() {
                        @Override
                        public void onClick(double price) {
                            // A stored check_status of "3" only shows the shop-closed toast and
                            // blocks the order page.
                            if ("3".equals(PreferencesManager.getInstance().getString("check_status"))){
                                RxToast.success("店铺已打烊");
                            }else {
                                // The order page opens only when the dialog reports a nonzero
                                // total.
                                if (price!=0){
                                    Intent intent=new Intent(mContext,ActivityXXDPTJDD.class);
                                    intent.putExtra("merinfo", JSON.toJSONString(apiXXDPSY.getMerInfo()));
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }

                break;
            case R.id.ll_js:
                // Checks run in order: shop closed, then stock, then a nonzero total.
                if ("3".equals(PreferencesManager.getInstance().getString("check_status"))){
                    RxToast.success("店铺已打烊");
                }else {
                    if (!isInventory){
                        RxToast.success("有库存不足的商品");
                    }else {
                        // price is the total from the last cart response; it is 0 when the cart is
                        // empty or has not loaded yet.
                        if (price!=0){
                            Intent intent=new Intent(mContext,ActivityXXDPTJDD.class);
                            intent.putExtra("merinfo", JSON.toJSONString(apiXXDPSY.getMerInfo()));
                            startActivity(intent);
                        }
                    }

                }
                break;
        }
    }
}
