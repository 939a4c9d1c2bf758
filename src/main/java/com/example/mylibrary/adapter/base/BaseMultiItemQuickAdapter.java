package com.example.mylibrary.adapter.base;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.example.mylibrary.adapter.base.entity.AbstractExpandableItem;
import com.example.mylibrary.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** An adapter whose row layout follows each item's type; expandable items show or hide their sub items. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayouts.get(viewType);
    }

    /** Shows the sub items of the expandable item at this adapter position. */
    @SuppressWarnings("unchecked")
    public void expand(int position) {
        AbstractExpandableItem group = group(position);
        if (group != null && !group.isExpanded()) {
            group.setExpanded(true);
            List<T> subItems = group.getSubItems();
            mData.addAll(position - getHeaderLayoutCount() + 1, subItems);
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, subItems.size());
        }
    }

    /** Hides the sub items of the expandable item at this adapter position. */
    public void collapse(int position) {
        AbstractExpandableItem group = group(position);
        if (group != null && group.isExpanded()) {
            group.setExpanded(false);
            int next = position - getHeaderLayoutCount() + 1;
            int count = 0;
            while (next < mData.size() && group.getSubItems().contains(mData.get(next))) {
                mData.remove(next);
                count++;
            }
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i + getHeaderLayoutCount());
        }
    }

    private AbstractExpandableItem group(int position) {
        T item = getItem(position - getHeaderLayoutCount());
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem) item : null;
    }

    /** A removed sub item also leaves its group, so a later expand does not bring it back. */
    @Override
    public void remove(int position) {
        T item = getItem(position);
        for (T t : mData) {
            if (t instanceof AbstractExpandableItem && ((AbstractExpandableItem) t).getSubItems().remove(item)) {
                break;
            }
        }
        super.remove(position);
    }
}
