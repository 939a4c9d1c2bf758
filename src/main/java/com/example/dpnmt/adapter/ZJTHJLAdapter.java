/*
 * Fills a call-record row from ApiZJZX.CallBean with name, creation time, photo and a duration
 * line chosen by the call status.
 */
package com.example.dpnmt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZJZX;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class ZJTHJLAdapter extends BaseQuickAdapter<ApiZJZX.CallBean, BaseViewHolder> {

    public ZJTHJLAdapter() {
        super(R.layout.item_zj_thjl);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiZJZX.CallBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getCreate_time());

        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_duration = helper.getView(R.id.tv_duration);

        DataUtils.MyGlide(mContext, iv_img, Cofig.cdn() + item.getPhoto(),2,false);

        // parseInt throws on a null or non-numeric status; any value other than 0, 1 or 2 leaves
        // tv_duration with whatever text this recycled view had before.
        int a = Integer.parseInt(item.getStatus());
        switch (a){
            case 0:
                //未接通
                tv_duration.setText("未接通");
                break;
            case 1:
                //通话
                tv_duration.setText("通话" + DateUtils.cal(Long.valueOf(item.getTime())));
                break;
            // Status 2 shows the same not-connected text as status 0.
            case 2:
                tv_duration.setText("未接通");
                break;
        }
    }
}
