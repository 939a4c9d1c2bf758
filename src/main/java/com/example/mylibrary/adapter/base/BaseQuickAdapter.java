/*
 * Computes every row count on demand from mData and the three wrapper layouts instead of storing
 * it, so getItemCount, getItemViewType and every notify offset come from getHeaderLayoutCount,
 * dataRows, footerCount and loadMoreCount. Subclasses fill a data row in convert and may override
 * getDefItemViewType and getLayoutId to use several layouts. Binding the load-more row is what
 * asks for the next page: bindLoadMore moves the state from idle to loading and calls the
 * listener. The caller then reports the outcome through loadMoreComplete, loadMoreEnd or
 * loadMoreFail, and each of these goes through updateLoadMore.
 */
package com.example.mylibrary.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.mylibrary.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over mData with one row layout. Rows in order: headers (one row), the data (or the empty view
 * when there is none), footers (one row), the load-more row. Positions given to callers count data rows only.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These view types are reserved for the wrapper rows. A subclass's getDefItemViewType must not
     * return any of them, or a data row would be created and bound as a header, footer, empty or
     * load-more row.
     */
    private static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, FOOTER_VIEW = 0x333, EMPTY_VIEW = 0x555;
    /**
     * bindLoadMore relies on this order, because every state up to LOAD_LOADING shows the spinner.
     */
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;
    private static final int SLIDEIN_LEFT = 4;

    /**
     * Set from the RecyclerView in onAttachedToRecyclerView, so it stays null until the adapter is
     * attached.
     */
    protected Context mContext;
    protected int mLayoutResId;
    /**
     * Never null, because both constructors and setNewData replace a null list with an empty
     * ArrayList; the caller's list object itself is kept.
     */
    protected List<T> mData;

    private LinearLayout mHeaderLayout, mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable, mEndGone, mSlideIn;
    private int mLoadState = LOAD_IDLE;
    /**
     * Highest layout position already animated; setNewData resets it to -1 so that a new list
     * slides in again from the top.
     */
    private int mLastAnimated = -1;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Also resets the load-more state, the end flag and the animation mark, so paging starts over
     * with the new first page.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadState = LOAD_IDLE;
        mEndGone = false;
        mLastAnimated = -1;
        notifyDataSetChanged();
    }

    /**
     * Only the appended range is announced, placed after the header row. When the list was empty
     * the whole set is refreshed instead, since the empty row goes away and the load-more row may
     * appear. For example, with a header and 3 items, adding 2 notifies positions 4 and 5.
     */
    public void addData(Collection<? extends T> data) {
        int old = mData.size();
        mData.addAll(data);
        if (old == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + old, data.size());
        }
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Returns null for an out-of-range data position instead of throwing; the touch listener
     * relies on this to skip non-data rows.
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    /**
     * position is a data position. Removing the last item refreshes everything so the empty view
     * can take its row. Otherwise every row from the removed one to the end of the data is
     * rebound. For example, with a header and 5 items, removing item 1 notifies a removal at 2 and
     * then 3 changed rows from 2.
     */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int p = position + getHeaderLayoutCount();
        notifyItemRemoved(p);
        notifyItemRangeChanged(p, mData.size() - position);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        updateLoadMore(true, mLoadState, mEndGone);
    }

    /**
     * Switching load more back on from off restarts at idle, so the next bind of the row requests
     * a page; in every other case the state is kept.
     */
    public void setEnableLoadMore(boolean enable) {
        updateLoadMore(enable, enable && !mLoadMoreEnable ? LOAD_IDLE : mLoadState, mEndGone);
    }

    public void loadMoreComplete() {
        updateLoadMore(mLoadMoreEnable, LOAD_IDLE, false);
    }

    /** No more pages: the load-more row says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        updateLoadMore(mLoadMoreEnable, LOAD_END, gone);
    }

    public void loadMoreFail() {
        updateLoadMore(mLoadMoreEnable, LOAD_FAIL, false);
    }

    /**
     * Compares whether the row shows before and after the change, and notifies the slot after
     * headers, data and footer. The row is removed when it disappears, inserted when it appears,
     * or changed when it stays but its state or end flag differs. For example, with no header, 10
     * items and no footer, loadMoreEnd(true) removes position 10.
     */
    private void updateLoadMore(boolean enable, int state, boolean endGone) {
        int old = loadMoreCount();
        // Must be computed before the fields below are overwritten.
        boolean changed = state != mLoadState || endGone != mEndGone;
        mLoadMoreEnable = enable;
        mLoadState = state;
        mEndGone = endGone;
        int now = loadMoreCount();
        int position = getHeaderLayoutCount() + dataRows() + footerCount();
        if (old > now) {
            notifyItemRemoved(position);
        } else if (now > old) {
            notifyItemInserted(position);
        } else if (now == 1 && changed) {
            notifyItemChanged(position);
        }
    }

    /**
     * The FrameLayout holder is made once and reused, and a refresh is needed only while the empty
     * row is showing.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only the first header adds a row; later headers go into the same vertical LinearLayout.
     */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 1) {
            mHeaderLayout.removeAllViews();
            notifyItemRemoved(0);
        }
    }

    /**
     * The footer row comes after the data rows or the empty row, so it is inserted at headers plus
     * dataRows.
     */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount() + dataRows());
        }
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Rows slide in from the left the first time they show; 4 is the only type offered. */
    public void openLoadAnimation(int animationType) {
        mSlideIn = animationType == SLIDEIN_LEFT;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    void onChildClick(View view, int adapterPosition) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, adapterPosition - getHeaderLayoutCount());
        }
    }

    /**
     * Zero or one, because all headers share a single row; callers subtract it to turn an adapter
     * position into a data position.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int dataRows() {
        if (!mData.isEmpty()) {
            return mData.size();
        }
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 ? 1 : 0;
    }

    /**
     * The row needs a listener, load more enabled and at least one item, and it is hidden in the
     * end state when gone was asked for.
     */
    private int loadMoreCount() {
        boolean shown = mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty();
        return shown && !(mLoadState == LOAD_END && mEndGone) ? 1 : 0;
    }

    private static boolean isSpecial(int viewType) {
        return viewType == HEADER_VIEW || viewType == LOADING_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + dataRows() + footerCount() + loadMoreCount();
    }

    /**
     * For example, with a header, 3 items, a footer and the load-more row, position 0 is the
     * header, 1 to 3 are data, 4 is the footer and 5 is load more.
     */
    @Override
    public int getItemViewType(int position) {
        int p = position - getHeaderLayoutCount();
        if (p < 0) {
            return HEADER_VIEW;
        }
        int rows = dataRows();
        if (p < rows) {
            return mData.isEmpty() ? EMPTY_VIEW : getDefItemViewType(p);
        }
        return p - rows < footerCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    /**
     * In a grid, every wrapper row spans the full width; data rows keep the span lookup that was
     * installed before, which is captured so it is still consulted.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isSpecial(getItemViewType(position)) ? grid.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    /**
     * Wrapper rows reuse their single layout object instead of inflating one, and the load-more
     * row inflates the library layout. Each holder gets a reference back to this adapter so that
     * child clicks can reach it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            view = mHeaderLayout;
        } else if (viewType == FOOTER_VIEW) {
            view = mFooterLayout;
        } else if (viewType == EMPTY_VIEW) {
            view = mEmptyLayout;
        } else {
            int layout = viewType == LOADING_VIEW ? R.layout.mylibrary_load_more : getLayoutId(viewType);
            view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.mAdapter = this;
        return holder;
    }

    /**
     * Only data rows get the click listener and convert. The listener reads the position at click
     * time, so it stays correct after inserts, and it ignores holders that have left the adapter.
     */
    @Override
    public void onBindViewHolder(final K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            bindLoadMore(holder);
        } else if (!isSpecial(type)) {
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int p = holder.getAdapterPosition();
                        if (p != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, p - getHeaderLayoutCount());
                        }
                    }
                });
            }
            // position is an adapter position, which is why the header offset is subtracted.
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    /**
     * The row shows the spinner while idle or loading, the end view in the end state and the retry
     * view on failure. Binding it while idle starts a load, and the state moves to loading first
     * so that a second bind does not ask again.
     */
    private void bindLoadMore(final K holder) {
        holder.getView(R.id.load_more_loading).setVisibility(mLoadState <= LOAD_LOADING ? View.VISIBLE : View.GONE);
        holder.getView(R.id.load_more_end).setVisibility(mLoadState == LOAD_END ? View.VISIBLE : View.GONE);
        View fail = holder.getView(R.id.load_more_fail);
        fail.setVisibility(mLoadState == LOAD_FAIL ? View.VISIBLE : View.GONE);
        fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry is allowed only from the failed state: it goes back to idle, and binding
                // again triggers the request below.
                if (mLoadState == LOAD_FAIL) {
                    mLoadState = LOAD_IDLE;
                    bindLoadMore(holder);
                }
            }
        });
        if (mLoadState == LOAD_IDLE) {
            mLoadState = LOAD_LOADING;
            mLoadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * Each row slides in from one parent-width to the left, and only when its layout position is
     * above every position animated so far; rows scrolled back into view stay still.
     */
    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (mSlideIn && !isSpecial(holder.getItemViewType()) && position > mLastAnimated) {
            mLastAnimated = position;
            View view = holder.itemView;
            ObjectAnimator.ofFloat(view, "translationX", -((View) view.getParent()).getWidth(), 0).setDuration(300).start();
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
