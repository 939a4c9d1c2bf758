/*
 * Fills one list row per ApiZJLB item with name, title, score, star rating, introduction, a status
 * badge, skill tags and a head image. The base adapter calls convert for each row. convert first
 * points the adapter's @BindView fields at that row's views and then writes into them, so the
 * fields belong to whichever row was bound last. Clicks on tv_spth, tv_pj and ll are registered
 * with the base adapter for the host to handle.
 */
package com.example.dpnmt.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiZJLB;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZJLBAdapter extends BaseQuickAdapter<ApiZJLB, BaseViewHolder> {

    /**
     * These fields are shared by all rows and are reassigned on every convert call; no row keeps
     * its own copy.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_iszx)
    TextView tvIszx;
    @BindView(R.id.tv_spth)
    TextView tvSpth;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zc)
    TextView tvZc;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_tips)
    ImageView tvtips;

    public ZJLBAdapter() {
        super(R.layout.item_zjlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiZJLB item) {
        // This must run before any bound field is used below; without it the fields would still
        // point at the previous row's views, or be null on the first call.
        ButterKnife.bind(this, helper.itemView);

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_zc, item.getTitle())
                .setText(R.id.tv_pf, item.getStar() + "分")
                .setText(R.id.tv_jj, "简介：" + item.getDesn())
                .addOnClickListener(R.id.tv_spth)
                .addOnClickListener(R.id.tv_pj)
                .addOnClickListener(R.id.ll)
        ;
        // Float.valueOf throws if star is null or not numeric; a star of "4.5" gives 4.5 stars and
        // the text "4.5分" set above.
        ratingBar.setRating(Float.valueOf(item.getStar()));

        // Status values 0, 1 and 2 choose the offline, online or in-call text, color and icon. Any
        // other value matches no case and leaves the badge as this recycled view last had it.
        int a = Integer.valueOf(item.getStatus());
        switch (a){
            case 0://离线
                tvIszx.setText("离线");
                tvIszx.setTextColor(Color.parseColor("#FFFF0000"));
                tvtips.setImageResource(R.drawable.prompt_offline);
                break;
            case 1://在线
                tvIszx.setText("在线");
                tvIszx.setTextColor(Color.parseColor("#FF45BB56"));
                tvtips.setImageResource(R.drawable.prompt_online);
                break;
            case 2://通话中
                tvIszx.setText("通话中");
                tvIszx.setTextColor(Color.parseColor("#FFFF7200"));
                tvtips.setImageResource(R.drawable.prompt_call);
                break;
        }

        // A new TagAdapter is set on every bind so the tags match this item's skill list.
        flowlayout.setAdapter(new TagAdapter<String>(item.getSkill()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Passing false for attachToRoot applies flowlayout's layout params while leaving
                // TagFlowLayout to add the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listsx_tv_sx_zjzy, flowlayout, false);
                tv.setText(s);
                return tv;
            }
        });

        // The head image path is joined to the Cofig.cdn() prefix before loading.
        DataUtils.MyGlide(mContext, ivImg, Cofig.cdn() + item.getHead_img(), 2,false);
    }
}
