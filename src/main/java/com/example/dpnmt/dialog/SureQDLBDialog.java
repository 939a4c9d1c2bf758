/*
 * Dialog showing a merchant's cart list, its total price and a checkout action, loaded from the
 * server as soon as it is built. initview binds the views, attaches a JHQDAdapter and calls
 * purchase, which posts merCartList and then recomputes the total, the stock flag and the list. A
 * quantity change in the adapter posts updateMerGoodsCartQuantity, followed by deleteMerGoodsCart
 * when the new count is zero. Each successful path reloads through purchase, so price and
 * isInventory come from the last loaded list. The checkout tap hands the total to the
 * OnSureListener only while no item is out of stock.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.dpnmt.R;
import com.example.dpnmt.adapter.JHQDAdapter;
import com.example.dpnmt.bean.ApiJHQDLB;
import com.example.dpnmt.bean.BaseBean;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.net.MovieUtils;
import com.example.dpnmt.net.MyCallBack3;
import com.example.dpnmt.tools.Arith;
import com.example.dpnmt.tools.RxToast;
import com.vondear.rxui.view.dialog.RxDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class SureQDLBDialog extends RxDialog {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_jhqd)
    RecyclerView rvJhqd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.fl_qd)
    FrameLayout flQd;
    @BindView(R.id.ll_js)
    FrameLayout llJs;

    List<ApiJHQDLB.CartListBean> cartList;
    JHQDAdapter jhqdAdapter;
    /**
     * Total of the last loaded cart, summed from goods_cost divided by 100 times goods_count. It
     * is reset at the start of every load.
     */
    double price = 0;
    /**
     * Becomes false when any loaded item reports zero inventory. It is public, so callers can read
     * it.
     */
    public boolean isInventory = true;
    /**
     * Sent with every cart load. It must be set before initview, which loads at once.
     */
    private String merchant_id;

    /**
     * Must be set through setOnSure before the checkout view is tapped, because onViewClicked
     * calls it directly.
     */
    private SureQDLBDialog.OnSureListener mOnSureListener;

    public SureQDLBDialog(Context context) {
        super(context);
        initview();
    }


    public SureQDLBDialog(Context context, float widthRatio, int themeResId, String merchant_id) {
        super(context, widthRatio, themeResId);
        // Assigned before initview because initview calls purchase, which reads this field. The
        // other constructors leave it null.
        this.merchant_id = merchant_id;
        initview();
    }

    public SureQDLBDialog(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public SureQDLBDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    private void initview() {
        View view = View.inflate(mContext, R.layout.sure_xgg_dialog, null);
        // Must run before the adapter setup below, which uses rvJhqd as filled by this bind.
        ButterKnife.bind(this, view);
        rvJhqd.setLayoutManager(new LinearLayoutManager(mContext));
        rvJhqd.setHasFixedSize(true);
        jhqdAdapter = new JHQDAdapter();
        rvJhqd.setAdapter(jhqdAdapter);
        jhqdAdapter.setOnChangeListener(new JHQDAdapter.OnChangeListener() {
            @Override
            public void onAmountChange(String cart_index, long count, int position) {
                // Each change from the adapter goes straight to the server. The list is not edited
                // locally here.
                updateMerCartQuantity(cart_index, count,position);
            }
        });
        // Sends the first load during construction. The response fills the views later, possibly
        // after the dialog is already showing.
        purchase();
        setContentView(view);
    }

    private void purchase() {
        OkHttpUtils.post().url(Cofig.url("merCartList"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("merchant_id", merchant_id)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                // Both values are reset because the loops below only add to price and only clear
                // the flag. Without this, a reload would add onto the old total.
                price = 0;
                isInventory = true;
                ApiJHQDLB apiJHQDLB = JSON.parseObject(response.getData(), ApiJHQDLB.class);
                cartList = apiJHQDLB.getCartList();
                if (cartList.size() == 0) {
                    price = 0;
                    tvPrice.setText("￥0.0");
                } else {
                    for (int i = 0; i < cartList.size(); i++) {
                        // Each line adds goods_cost/100 × goods_count. For cost "1250" and count
                        // "2" that is 12.5 × 2 = 25.0, so two such lines show "￥50.0".
                        double result = Arith.mul(Arith.div(Double.valueOf(cartList.get(i).getGoods_cost()), 100), Double.valueOf(cartList.get(i).getGoods_count()));
                        price = Arith.add(price, result);
                    }
                    tvPrice.setText("￥" + price);
                }

                // Stops at the first item with zero inventory. An empty list leaves the flag true.
                for (int i = 0; i < cartList.size(); i++) {
                    if (Long.valueOf(cartList.get(i).getGoods_inventory()) == 0) {
                        isInventory = false;
                        break;
                    }
                }
                // Replaces the adapter data with the freshly loaded list.
                jhqdAdapter.setNewData(cartList);
            }

            // Failures are not handled, so the previous list and total stay on screen.
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void updateMerCartQuantity(final String cart_index, final long count, final int position) {
        OkHttpUtils.post()
                .url(Cofig.url("updateMerGoodsCartQuantity"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("cart_index", cart_index)
                .addParams("count", count + "")
                .build()
                .execute(new MyCallBack3(mContext, false, true) {
                    @Override
                    protected void myResponse(BaseBean response, int id) {
                        if (response.isSuccess()) {
                            // A count of zero becomes a delete request instead of a reload. The
                            // position goes along so the row can be removed locally.
                            if (count == 0) {
                                deleteMerCart(cart_index,position);
                            } else {
                                purchase();
                            }
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });

    }

    private void deleteMerCart(String cart_index,int i) {
        OkHttpUtils.post().url(Cofig.url("deleteMerGoodsCart"))
                .addParams("token", MovieUtils.gettk())
                .addParams("device", MovieUtils.getDevice())
                .addParams("cart_index", cart_index)
                .build().execute(new MyCallBack3(mContext, false, true) {
            @Override
            protected void myResponse(BaseBean response, int id) {
                // A non-empty index removes row i from the adapter at once. The empty index sent
                // from tv_empty skips that local removal. Either way, purchase reloads the list
                // and total.
                if (!"".equals(cart_index)) {
                    jhqdAdapter.remove(i);
                }
                purchase();

            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }


    @OnClick({R.id.tv_empty, R.id.fl_qd, R.id.ll_js})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_empty:
                // Sends an empty cart index with position 0.
                deleteMerCart("",0);
                break;
            case R.id.fl_qd:
                dismiss();
                break;
            case R.id.ll_js:
                // Checkout passes the current total only when the last load found no
                // zero-inventory item. Otherwise a toast reports the shortage.
                if (isInventory) {
                    mOnSureListener.onClick(price);
                } else {
                    RxToast.success("有库存不足的商品");
                }

                break;
        }
    }

    public interface OnSureListener {
        void onClick(double price);
    }

    /**
     * Replaces any earlier listener, so only the last one set receives the total.
     */
    public void setOnSure(SureQDLBDialog.OnSureListener onSure) {
        mOnSureListener = onSure;
    }
}
