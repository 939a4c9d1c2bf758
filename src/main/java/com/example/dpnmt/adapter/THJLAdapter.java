/*
 * Fills item_thjl rows from ApiTHJL entries: name, creation time, head image, and a duration and
 * evaluate area chosen by the entry's status. tv_pj is registered as a clickable child through
 * addOnClickListener, and this class holds no handling for that click.
 */
package com.example.dpnmt.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiTHJL;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.DateUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class THJLAdapter extends BaseQuickAdapter<ApiTHJL,BaseViewHolder>{


    public THJLAdapter() {
        super(R.layout.item_thjl);
    }

    @Override
    protected void convert(BaseViewHolder holder, ApiTHJL list) {
        holder
                .setText(R.id.tv_name,list.getName())
                .setText(R.id.tv_time,list.getCreate_time())
                .addOnClickListener(R.id.tv_pj );
        ImageView iv_img=holder.getView(R.id.iv_img);
        final TextView tv_duration=holder.getView(R.id.tv_duration);
        final TextView tv_pj=holder.getView(R.id.tv_pj);

        DataUtils.MyGlide(mContext,iv_img, Cofig.cdn()+list.getHead_img(),2,false);

        // status must be a numeric string, since Integer.parseInt throws NumberFormatException
        // otherwise. Status 0 and status 2 both show the not-connected text and hide tv_pj, while
        // status 1 shows the call length.
        switch(Integer.parseInt(list.getStatus())){
            case 0 :
                tv_duration.setText("未接通");
                tv_pj.setVisibility(View.GONE);
                break;
            case 1 :
                tv_pj.setVisibility(View.VISIBLE);
                // time is parsed as a long and formatted by DateUtils.cal. tv_pj is made visible
                // here because a recycled row may have hidden it for an unconnected entry.
                tv_duration.setText("通话"+DateUtils.cal(Long.valueOf(list.getTime())));

                // A comment value of 0 shows an evaluate-now prompt in the theme color. Any other
                // number shows the already-evaluated text in grey, and comment must also be
                // numeric for parseInt.
                if(Integer.parseInt(list.getComment())==0){
                    tv_pj.setText("立即评价>>");
                    tv_pj.setTextColor(mContext.getResources().getColor(R.color.zhuti));
                }else{
                    tv_pj.setText("已评价");
                    tv_pj.setTextColor(mContext.getResources().getColor(R.color.grey_color3));
                }

                break;
            case 2 :
                tv_duration.setText("未接通");
                tv_pj.setVisibility(View.GONE);
                break;
        }
    }


}
