/*
 * Lists saved delivery addresses with contact, phone and full address, and shows a checked or
 * unchecked icon for the default flag. Edit, delete and set-default taps are forwarded to one
 * OnAddressPickerSureListener with the address id, and delete and set-default also pass the row
 * position. Without a registered listener, taps do nothing.
 */
package com.example.dpnmt.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.bean.ApiDZLB;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

public class DZLBAdapter extends BaseQuickAdapter<ApiDZLB.ListBean, BaseViewHolder> {

    /**
     * These three views are reassigned on every bind. They only hold the most recently bound row's
     * views, so they must not be used outside convert.
     */
    TextView tvBianji;
    ImageView tvDelete;
    TextView tvMoren;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public DZLBAdapter() {
        super(R.layout.item_dzlb);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, final ApiDZLB.ListBean testBean) {
        viewHolder.setText(R.id.tv_name, testBean.getContacts())
                .setText(R.id.tv_phone, testBean.getPhone())
                .setText(R.id.tv_dz, testBean.getFull_address());
        tvBianji = viewHolder.getView(R.id.tv_bianji);
        tvDelete = viewHolder.getView(R.id.tv_delete);
        tvMoren = viewHolder.getView(R.id.tv_moren);

        // A default_address of "1" marks the default address, and any other value shows the
        // unchecked icon. A null value throws, because equals is called on it.
        if (testBean.getDefault_address().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.sl_true);
            tvMoren.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.sl_false);
            tvMoren.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        tvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddressPickerSureListener != null) {
                    mOnAddressPickerSureListener.onBianjiClick(testBean.getAddress_id());
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddressPickerSureListener != null) {
                    // getPosition is read when the tap happens, not at bind time, so the position
                    // stays current after earlier rows were removed.
                    mOnAddressPickerSureListener.onDeleteClick(testBean.getAddress_id(), viewHolder.getPosition());
                }
            }
        });

        tvMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddressPickerSureListener != null) {
                    mOnAddressPickerSureListener.onCheckBoxClick(testBean.getAddress_id(), viewHolder.getPosition());
                }
            }
        });
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }

    /**
     * Callback registered by the host screen. The address parameter carries the address id, not
     * the address text.
     */
    public interface OnAddressPickerSureListener {
        void onBianjiClick(String address);

        void onCheckBoxClick(String address, int position);

        void onDeleteClick(String address, int position);
    }


}
