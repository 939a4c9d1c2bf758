/*
 * Shows lists of ApiWDZJ.ListBean as sections. Each outer item is titled with its first entry's
 * foot_time and holds a nested vertical RecyclerView driven by a new WDZJAdapter. The outer flog
 * is copied into each child when it is bound. Child check and delete callbacks are forwarded
 * through this class's allCheck with both the outer and the inner position.
 */
package com.example.dpnmt.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiWDZJ;
import com.example.mylibrary.SwipeItemLayout;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDataTool;

import java.util.List;

public class WDZJFAdapter extends BaseQuickAdapter<List<ApiWDZJ.ListBean>,BaseViewHolder>{


    SwipeItemLayout.OnSwipeItemTouchListener onSwipeItemTouchListener;

    public WDZJFAdapter() {
        super(R.layout.item_wdzjf);
    }
    private boolean flog=false;


    @Override
    protected void convert(BaseViewHolder holder, final List<ApiWDZJ.ListBean> list) {
        final  int position = holder.getPosition();

        // Each group list must hold at least one entry, because get(0) supplies the section time
        // and throws on an empty list.
        holder.setText(R.id.tv_time,list.get(0).getFoot_time());


        RecyclerView rl_item_sb=holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_item_sb.setLayoutManager(linearLayoutManager);

//        Swipe侧滑删除
        if (RxDataTool.isEmpty(onSwipeItemTouchListener)) {
            onSwipeItemTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(mContext);
        }
        rl_item_sb.removeOnItemTouchListener(onSwipeItemTouchListener);
        rl_item_sb.addOnItemTouchListener(onSwipeItemTouchListener);

        // A new child adapter is built on every bind, so the child's flog and callback reflect
        // this adapter's state at that moment. Changing flog takes effect only after the outer
        // rows are rebound.
        final WDZJAdapter wdzjAdapter =new WDZJAdapter();
        rl_item_sb.setAdapter(wdzjAdapter);
        wdzjAdapter.setNewData(list);
        wdzjAdapter.setFlog(flog);

        wdzjAdapter.setCallBack(new WDZJAdapter.allCheck() {
            @Override
            public void OnCheckListener(boolean flag, int position_son) {
                if (mCallBack != null) {
                    // position is the outer index captured at bind time and position_son is the
                    // child's index. For example, when both adapters hold only data rows, a check
                    // on the third entry of the second group reports 1 and 2.
                    mCallBack.OnItemCheckListener(flag,position,position_son);
                }
            }
            @Override
            public void OnRemove(int position_son) {
                if (mCallBack != null) {
                    mCallBack.OnRemove(position,position_son);
                }
            }
        });
    }

    /**
     * 全选按钮的回调接口
     */
    public interface allCheck {
        void OnItemCheckListener(boolean flag, int position, int position_son);
        void OnRemove(int position,int position_son);
    }

    private allCheck mCallBack;
    public void setCallBack(allCheck mCallBack) {
        this.mCallBack = mCallBack;
    }

    public boolean isFlog() {
        return flog;
    }

    public void setFlog(boolean flog) {
        this.flog = flog;
    }


}
