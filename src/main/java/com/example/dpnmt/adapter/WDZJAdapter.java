/*
 * Fills swipeable item_wdzj rows from ApiWDZJ.ListBean goods entries and reports row actions to a
 * host through the allCheck callback. Each row shows name, price and icon. Goods with status "3"
 * get an overlay image and a toast instead of the detail page, and all others open ActivitySPXQ.
 * The flog flag set by the host decides whether the selection checkbox shows, and check changes
 * and delete taps are passed up with the row position.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.bean.ApiWDZJ;
import com.example.dpnmt.net.Cofig;
import com.example.dpnmt.tools.DataUtils;
import com.example.dpnmt.tools.RxToast;
import com.example.mylibrary.SwipeItemLayout;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class WDZJAdapter extends BaseQuickAdapter<ApiWDZJ.ListBean,BaseViewHolder>{


    SwipeItemLayout.OnSwipeItemTouchListener onSwipeItemTouchListener;

    public WDZJAdapter() {
        super(R.layout.item_wdzj);
    }
    private boolean flog=false;// true:可编辑

    @Override
    protected void convert(BaseViewHolder holder, final ApiWDZJ.ListBean testBean) {

        // The position is read once while binding, and both callbacks below report this captured
        // value.
        final  int position = holder.getPosition();
        holder.setText(R.id.tv_title,testBean.getGoods_name())
                .setText(R.id.tv_money,"￥"+DataUtils.mprice(String.valueOf(testBean.getGoods_cost())));

        ImageView iv_img=holder.getView(R.id.iv_img);
        ImageView iv_img_xj=holder.getView(R.id.iv_img_xj);
        CheckBox single_checkBox=holder.getView(R.id.single_checkBox);
        LinearLayout rl=holder.getView(R.id.rl);
        DataUtils.MyGlide(mContext,iv_img, Cofig.cdn()+testBean.getGoods_icon(),0,false);
        Button btn_delete=holder.getView(R.id.delete);

        if("3".equals(testBean.getGoods_status())){
            iv_img_xj.setVisibility(View.VISIBLE);
        }else{
            iv_img_xj.setVisibility(View.GONE);
        }

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Only the position is reported. Removing the entry from the data and
                    // refreshing the list is left to the callback.
                    mCallBack.OnRemove(position);
                }
            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此商品已下架不能查看详情
                if("3".equals(testBean.getGoods_status())){
                    RxToast.info("此商品已下架不能查看详情");
                }else{
                    Intent mIntent=new Intent(mContext, ActivitySPXQ.class);
                    mIntent.putExtra("goods_index",testBean.getGoods_index());
                    mContext.startActivity(mIntent);
                }
            }
        });

//        checkbox
        if(flog==true){
            single_checkBox.setVisibility(View.VISIBLE);
        }else{
            single_checkBox.setVisibility(View.GONE);
        }

        // The old listener is cleared before setChecked. Otherwise, restoring the bean's stored
        // choice on a recycled checkbox would fire the listener left by the previous binding with
        // that row's position.
        single_checkBox.setOnCheckedChangeListener(null);
        single_checkBox.setChecked(testBean.isChoosed());
        single_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    // The bean's choosed state is not updated here. The host receives the new
                    // state and position and must record it, or the next rebind restores the old
                    // value from isChoosed.
                    mCallBack.OnCheckListener(isChecked,position);
                }
            }
        });

    }


    /**
     * 全选按钮的回调接口
     */
    public interface allCheck {
        void OnCheckListener(boolean flag, int position);
        void OnRemove(int position);
    }

    /**
     * The callback may be left unset; both click paths check it for null and then do nothing.
     */
    private allCheck mCallBack;
    public void setCallBack(allCheck mCallBack) {
        this.mCallBack = mCallBack;
    }


    public boolean isFlog() {
        return flog;
    }

    /**
     * The flag is read only in convert, so rows already on screen gain or lose the checkbox only
     * after the list is refreshed.
     */
    public void setFlog(boolean flog) {
        this.flog = flog;
    }


}
