/*
 * Renders a message list in which each row is either an order message or a system notice, by
 * toggling two sections of one layout. An order row shows the goods image, name, order number and
 * message text, and hides the notice title. A notice row shows the notice title and its text, and
 * hides the order section. The eight view fields are rebound with ButterKnife on every row bind,
 * and the time line is filled for every row.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiXXLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class XXLBAdapter extends BaseQuickAdapter<ApiXXLB.ListBean, BaseViewHolder> {

    public XXLBAdapter() {
        super(R.layout.item_xxlb);
    }

    @BindView(R.id.message_prompt_order)
    RelativeLayout mMessage_Prompt_Order;
    @BindView(R.id.message_prompt_text)
    TextView mMessage_Prompt_Text;
    @BindView(R.id.message_prompt_time)
    TextView mMessage_Prompt_Time;
    @BindView(R.id.message_prompt_image)
    ImageView mMessage_Prompt_Image;
    @BindView(R.id.message_prompt_name)
    TextView mMessage_Prompt_Name;
    @BindView(R.id.message_prompt_phone)
    TextView mMessage_Prompt_Phone;
    @BindView(R.id.message_prompt_system)
    TextView mMessage_Prompt_System;
    @BindView(R.id.message_prompt_system_title)
    RelativeLayout mMessage_Prompt_System_Title;

    @Override
    protected void convert(BaseViewHolder helper, ApiXXLB.ListBean listBean) {
        ButterKnife.bind(this, helper.itemView);

        // 消息类型：0 订单，1 系统通知
        if ("0".equals(listBean.getMessage_type()) || "恭喜您拼团成功".equals(listBean.getMessage_text())) {
            mMessage_Prompt_Order.setVisibility(View.VISIBLE);
            DataUtils.MyGlide(mContext, mMessage_Prompt_Image, Cofig.cdn() + listBean.getGoods_icon(), 1, false);
            mMessage_Prompt_Phone.setText("订单编号：" + listBean.getOrder_id());
            mMessage_Prompt_Name.setText(listBean.getGoods_name());
            mMessage_Prompt_System_Title.setVisibility(View.GONE);
            mMessage_Prompt_Text.setText(listBean.getMessage_text());
        } else if ("1".equals(listBean.getMessage_type())) {
            mMessage_Prompt_System_Title.setVisibility(View.VISIBLE);
            mMessage_Prompt_Order.setVisibility(View.GONE);
            mMessage_Prompt_System.setText(listBean.getMessage_text());
            // For notices the prompt text view gets a fixed label, and the message text goes to
            // the notice view instead.
            mMessage_Prompt_Text.setText("系统通知");
        }

        // DateUtils.timeslashData converts the message time for every row, whichever branch ran.
        mMessage_Prompt_Time.setText(DateUtils.timeslashData(listBean.getMessage_time()));

    }
}
