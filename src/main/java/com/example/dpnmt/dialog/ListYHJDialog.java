/*
 * Shows a list of discount coupons in a dialog with a close icon and a button that opens
 * ActivityFL. initview inflates the layout, binds the views and click handlers through
 * ButterKnife, and gives the coupon list to an FFYHJLBAdapter in a vertical RecyclerView.
 */
package com.example.dpnmt.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityFL;
import com.example.dpnmt.adapter.FFYHJLBAdapter;
import com.example.dpnmt.bean.DiscountListBean;
import com.vondear.rxui.view.dialog.RxDialog;

import java.util.ArrayList;

public class ListYHJDialog extends RxDialog {


    /**
     * Coupons shown in the list; only the constructor that takes carts sets it.
     */
    private ArrayList<DiscountListBean> data;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_yhj)
    RecyclerView rlYhj;
    @BindView(R.id.tv_ljsy)
    TextView tvLjsy;

    /**
     * data is assigned before initview so that the adapter receives the coupons.
     */
    public ListYHJDialog(Context context, ArrayList<DiscountListBean> carts) {
        super(context);
        data = carts;
        initview();

    }

    public ListYHJDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initview();
    }

    public ListYHJDialog(Context context) {
        super(context);
        initview();
    }

    public ListYHJDialog(Context context, float width, int height) {
        super(context, width, height);
        initview();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }


    FFYHJLBAdapter yhjlbAdapter;

    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_yhj_dialog, null);
        ButterKnife.bind(this, view);
        rlYhj.setLayoutManager(new LinearLayoutManager(mContext));
        yhjlbAdapter = new FFYHJLBAdapter();
        rlYhj.setAdapter(yhjlbAdapter);
        // The adapter gets whatever data holds at this moment; with the constructors that take no
        // list, that is null.
        yhjlbAdapter.setNewData(data);

        setContentView(view);
    }


    /**
     * ButterKnife.bind in initview attaches this handler to both ids.
     */
    @OnClick({R.id.tv_ljsy, R.id.iv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ljsy:
                // The dialog closes first, then ActivityFL is started from the same context.
                dismiss();

                mContext.startActivity(new Intent(mContext, ActivityFL.class));
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
        }
    }
}
