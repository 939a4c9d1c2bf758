/*
 * Binds one shopping-cart group per supplier, showing its name, a supplier-level checkbox and a
 * nested list of that supplier's goods, which a new GridAdapter renders. The child adapter reports
 * only a child position. Each wrapper built here adds this row's group position and passes the
 * event to the listeners stored by setCallBack, onDelete and onIncreaseDecrease. The checkbox
 * callback is skipped when unset. The delete and quantity listeners are called directly, so the
 * owner sets them before any such tap can happen. Tapping a goods row's details area or the
 * supplier name starts an activity from here instead of forwarding.
 */
package com.example.dpnmt.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.activity.ActivityDPZY;
import com.example.dpnmt.activity.ActivitySPXQ;
import com.example.dpnmt.bean.ApiGWCLB;
import com.example.mylibrary.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.base.BaseViewHolder;

import java.util.List;

public class FuAdapter extends BaseQuickAdapter<ApiGWCLB.CartListBean, BaseViewHolder> {

    /**
     * Receives both the supplier-level toggle and the single-item toggles, each carrying this
     * group's position.
     */
    private allCheck mCallBack;
    private Delete mDelete;
    private IncreaseDecrease mIncreaseDecrease;

    public FuAdapter() {
        super(R.layout.gwc_item_fu);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiGWCLB.CartListBean testBean) {
        // Every listener below closes over this value, so the group position they forward is the
        // row's position when it was last bound.
        final int position = helper.getAdapterPosition();
        //标题
        TextView textView = helper.getView(R.id.store_name);
        textView.setText(testBean.getSupplier_name());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the supplier page and passes this group's supplier_id as the extra.
                Intent intent = new Intent(mContext, ActivityDPZY.class);
                intent.putExtra("supplier_id", testBean.getSupplier_id());
                mContext.startActivity(intent);

            }
        });
        CheckBox checkBox = helper.getView(R.id.store_checkBox);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // Each bind gives the nested list a fresh layout manager and a fresh GridAdapter, so no
        // child adapter or child callback outlives a rebind of this row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<ApiGWCLB.CartListBean.ListBean> stores = testBean.getList();
        GridAdapter shopProductAdapter = new GridAdapter();
        recyclerView.setAdapter(shopProductAdapter);
        // The child rows are filled from this group's own goods list.
        shopProductAdapter.setNewData(stores);
        //商品全选按钮
        checkBox.setOnCheckedChangeListener(null);
        // The listener is detached just above so that showing the stored choosed state on a
        // recycled view does not fire the previous row's listener as a user change.
        checkBox.setChecked(testBean.isChoosed());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != mCallBack) {
                    // Reports only the supplier toggle and this group's position; the receiver
                    // decides what happens to the goods in the group.
                    mCallBack.OnCheckListener(isChecked, position);
                }
            }
        });
        // A goods checkbox toggle in the child list comes back as OnItemCheckListener(isChecked,
        // groupPosition, childPosition).
        shopProductAdapter.setCallBack(new GridAdapter.allCheck() {
            @Override
            public void OnCheckListener(boolean isChecked, int childPosition) {
                //子Item点击之后该位置会更新
                if (null != mCallBack) {
                    mCallBack.OnItemCheckListener(isChecked, position, childPosition);
                }

            }
        });
        // Delete requests from a child row are forwarded with this group's position added.
        shopProductAdapter.onDelete(new GridAdapter.Delete() {
            @Override
            public void onDeleteListener(int childPosition) {
                //子Item点击之后该位置会更新
                mDelete.onDeleteListener(position, childPosition);
            }
        });
        shopProductAdapter.onIncreaseDecrease(new GridAdapter.IncreaseDecrease() {
            @Override
            public void doIncrease(int childPosition, View v) {

                // The count TextView v from the child row is handed on unchanged, so the receiver
                // can update the shown quantity in place.
                mIncreaseDecrease.doIncrease(position, childPosition, v);

            }

            @Override
            public void doDecrease(int childPosition, View v) {
                mIncreaseDecrease.doDecrease(position, childPosition, v);

            }

            @Override
            public void doUpdate(int childPosition, View v) {
                mIncreaseDecrease.doUpdate(position, childPosition, v);
            }

            // Details taps are not forwarded, because this class's IncreaseDecrease has no such
            // method; the goods page opens here with goods_index as the extra.
            @Override
            public void doSPXQ(int childPosition, String goodsIndex) {
                Intent intent = new Intent(mContext, ActivitySPXQ.class);
                intent.putExtra("goods_index", goodsIndex);
                mContext.startActivity(intent);
            }

        });
    }

    /**
     * Contract for checkbox events: one method for a whole supplier group, one for a single goods
     * row inside it.
     */
    public interface allCheck {
        void OnCheckListener(boolean isCheck, int position);

        void OnItemCheckListener(boolean isCheck, int itemPosition, int childPosition);
    }

    public void setCallBack(allCheck mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface Delete {
        void onDeleteListener(int groupPosition, int childPosition);
    }

    public void onDelete(Delete mDelete) {
        this.mDelete = mDelete;
    }

    /**
     * Quantity events addressed by group and child position, together with the count view they
     * concern.
     */
    public interface IncreaseDecrease {

        void doIncrease(int groupPosition, int childPosition, View v);

        void doDecrease(int groupPosition, int childPosition, View v);

        void doUpdate(int groupPosition, int childPosition, View v);
    }

    public void onIncreaseDecrease(IncreaseDecrease mIncreaseDecrease) {
        this.mIncreaseDecrease = mIncreaseDecrease;
    }

}
