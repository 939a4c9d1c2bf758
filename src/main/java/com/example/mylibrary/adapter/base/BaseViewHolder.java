/*
 * Caches child views by id in mViews on first lookup, so the setters that fill a row in convert do
 * not search the view tree again when the row is rebound. addOnClickListener sends a child's click
 * to the adapter that onCreateViewHolder stored here, and the adapter turns the holder's position
 * into a data position.
 */
package com.example.mylibrary.adapter.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A row holder that caches its views by id; child views added with addOnClickListener report to the adapter. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * The cast is unchecked, so asking for the wrong view class fails where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time; NO_POSITION means the holder is no longer in
                // the adapter.
                int position = getAdapterPosition();
                if (mAdapter != null && position != RecyclerView.NO_POSITION) {
                    mAdapter.onChildClick(v, position);
                }
            }
        });
        return this;
    }
}
