/*
 * Lists selectable dishes, each with a name, a formatted price, a photo, a check box and an amount
 * stepper. The check box writes its state straight into the bean's selected flag, so the selection
 * is kept in the data rather than in the recycled view. The stepper gets the largest int as its
 * storage cap and only logs changes.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZPLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.AmountView;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

public class XZSPAdapter extends BaseQuickAdapter<ApiZPLB.ListBean, BaseViewHolder> {

    public XZSPAdapter() {
        super(R.layout.item_xzsp2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ApiZPLB.ListBean testBean) {

        helper
                .setText(R.id.tv_title, testBean.getDishes_name())
                .setText(R.id.tv_price, "￥" + DataUtils.mprice(testBean.getDishes_price()));

        CheckBox checkBox = helper.getView(R.id.single_checkBox);
        // The old listener is removed before setChecked, so restoring this bean's state on a
        // recycled row does not fire the previous row's listener and change another bean's flag.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(testBean.isSelected());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    testBean.setSelected(true);
                } else {
                    testBean.setSelected(false);
                }
            }
        });
        AmountView amount_view = helper.getView(R.id.amount_view);
        // Integer.MAX_VALUE as the storage value means the stepper has no practical upper limit.
        amount_view.setGoods_storage(Integer.MAX_VALUE);
        amount_view.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, long amount) {
                // The amount is only logged, and nothing here writes it into the bean.
                Logger.d(amount);

            }
        });

        ImageView iv_photo = helper.getView(R.id.iv_photo);
        DataUtils.MyGlide(mContext, iv_photo, Cofig.cdn() + testBean.getDishes_url(), 0);
    }

}
