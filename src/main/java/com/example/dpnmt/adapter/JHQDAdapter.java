/*
 * Binds cart entries into item_jhqd rows showing name, spec, price, photo and a quantity stepper,
 * and marks entries whose inventory is zero. Quantity changes go out through OnChangeListener with
 * the cart index, the new amount and the row position taken at bind time. A host must register a
 * listener with setOnChangeListener before the user can change an amount.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiJHQDLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.AmountView2;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

/**
 * 集货清单列表
 */
public class JHQDAdapter extends BaseQuickAdapter<ApiJHQDLB.CartListBean, BaseViewHolder> {

    public JHQDAdapter() {
        super(R.layout.item_jhqd);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiJHQDLB.CartListBean testBean) {
        // Read once per bind and captured by the listener below, so the callback reports where the
        // row was when it was last bound.
        int position =helper.getLayoutPosition();
        helper.setText(R.id.tv_title, testBean.getGoods_name())
                .setText(R.id.tv_gg,testBean.getGoods_norms())
                .setText(R.id.tv_price, "￥"+DataUtils.mprice(testBean.getGoods_cost()));

        ImageView iv_photo = helper.getView(R.id.iv_photo);

        AmountView2 amountView = helper.getView(R.id.amount_view);

        DataUtils.MyGlide(mContext, iv_photo, Cofig.cdn() + testBean.getGoods_icon(),0);

        // Count and inventory arrive as strings, and Long.parseLong throws NumberFormatException
        // if either is not a whole number. With a minimum of 0, the stepper can go down to zero.
        amountView.setGoods_count(Long.parseLong(testBean.getGoods_count()));
        amountView.setMinAmount(0);
        amountView.setGoods_storage(Long.parseLong(testBean.getGoods_inventory()));

        amountView.setOnAmountChangeListener(new AmountView2.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, long amount) {
                Logger.d(amount);
                mListener.onAmountChange(testBean.getCart_index(),amount,position);
            }
        });

        ImageView iv_kc = helper.getView(R.id.iv_kc);

        // For example, inventory "0" shows the out-of-stock marker and "5" hides it. Setting it
        // both ways keeps recycled rows from holding a stale marker.
        iv_kc.setVisibility(Integer.valueOf(testBean.getGoods_inventory())==0?View.VISIBLE:View.GONE);

    }

    /**
     * Receives every amount change from every row; it is read when the stepper fires, not when the
     * row is bound.
     */
    private JHQDAdapter.OnChangeListener mListener;

    /**
     * 设置数量变化监听
     */
    public void setOnChangeListener(JHQDAdapter.OnChangeListener listener) {
        mListener = listener;
    }

    public interface OnChangeListener {
        void onAmountChange(String cartIndex,long amount,int position);
    }

}
