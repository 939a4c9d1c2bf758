/*
 * Shows a dialog listing service contact entries in a vertical RecyclerView and reacts to taps on
 * an entry's child views. Construction inflates the layout, binds views through ButterKnife, gives
 * the list to a KFLBAdapter once, and installs the layout as the dialog content. A tap on ll_qq or
 * ll_wx copies that entry's qq or wechat value through DataUtils.copy, and a tap on ll_phone
 * passes its phone value to DataUtils.Call.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.dpnmt.R;
import com.example.dpnmt.adapter.KFLBAdapter;
import com.example.dpnmt.pingtuan.bean.ApiPTSPXQ;
import com.example.dpnmt.tools.DataUtils;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.List;

public class SureDialogKF extends RxDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Entries to display. initview reads this once, so assigning it after construction does not
     * reach the adapter.
     */
    List<ApiPTSPXQ.ServiceInfoBean> service_info;

    public SureDialogKF(Context context, int themeResId) {
        super(context, themeResId);
        initview();
    }

    public SureDialogKF(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public SureDialogKF(Context context, List<ApiPTSPXQ.ServiceInfoBean> list) {
        super(context);
        // Must come before initview, which gives the list to the adapter a single time. The other
        // constructors leave it null.
        this.service_info  = list;
        initview();
    }

    public SureDialogKF(Context context) {
        super(context);
        initview();
    }

    public SureDialogKF(Context context, float widthRatio, int themeResId) {
        super(context, widthRatio, themeResId);
        initview();
    }


    private void initview() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sure_dialog_kf, null);
        // Binding must run before recyclerView is used below, because ButterKnife fills that field
        // from the inflated view.
        ButterKnife.bind(this, inflate);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        KFLBAdapter kfInfoAdapter = new KFLBAdapter();
        recyclerView.setAdapter(kfInfoAdapter);
        kfInfoAdapter.setNewData(service_info);
        kfInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter item at the tapped position, cast to the entry type the list holds.
                ApiPTSPXQ.ServiceInfoBean infoBean = (ApiPTSPXQ.ServiceInfoBean) adapter.getItem(position);
                Logger.d(infoBean.getName());
                // Child ids other than the three cases below fall through with no action.
                switch (view.getId()) {
                    case R.id.ll_qq:
                        DataUtils.copy(mContext,infoBean.getQq());
                        break;
                    case R.id.ll_wx:
                        DataUtils.copy(mContext,infoBean.getWechat());
                        break;
                    case R.id.ll_phone:
                        DataUtils.Call(mContext,infoBean.getPhone());
                        break;
                }
            }
        });
        setContentView(inflate);
    }



}
