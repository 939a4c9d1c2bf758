/*
 * Shows one withdrawal record per item_txjl row: the bank name, the amount as a negative money
 * value from DataUtils.mprice, the time from DateUtils.timedate, and a state label chosen by the
 * payment status.
 */
package com.example.dpnmt.adapter;

import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTXJL;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class TXJLAdapter extends BaseQuickAdapter<ApiTXJL.ListBean,BaseViewHolder>{

    public TXJLAdapter() {
        super(R.layout.item_txjl);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiTXJL.ListBean listBean) {
        holder
                .setText(R.id.tv_name,listBean.getBank_name())
                .setText(R.id.tv_money,"-"+DataUtils.mprice(listBean.getExtract_money()))
                .setText(R.id.tv_time,DateUtils.timedate(listBean.getExtract_time()));
        // payment_status must be numeric text. Each branch parses it again with Integer.parseInt,
        // which throws NumberFormatException on anything else.
        TextView tv_state=holder.getView(R.id.tv_state);
//        提现状态(0:待打款 1:已完成 2:已驳回）
        if(Integer.parseInt(listBean.getPayment_status())==0){
            tv_state.setText("待打款");
        }else if(Integer.parseInt(listBean.getPayment_status())==1){
            tv_state.setText("已完成");
        }else if(Integer.parseInt(listBean.getPayment_status())==2){
            tv_state.setText("已驳回");
        }
    }


}
