package com.galralor.common.widget.recycler;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galralor.common.widget.RefreshHeader;

/**
 * RecyclerView with pull-to-refresh through a {@link RefreshHeader} and an empty view.
 * <p>
 * Use it with a {@link CustomRecyclerViewAdapter}, which shows the header before the items. A
 * refresh, pulled or started with {@link #refresh()}, calls the refresh listener; the caller ends
 * it with {@link #loadComplete()} once its data is in the adapter, which also shows the empty view
 * when the adapter has no items.
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * Finger travel per pixel of header height.
     */
    private static final float DRAG_RATE = 2f;

    public interface OnRefreshListener {
        void onRefresh();
    }

    private boolean mPullRefreshable;
    private RefreshHeader mRefreshHeader;
    /**
     * Paging: whether the list loads page by page, and the items per page.
     */
    private boolean mPageable;
    private int mPageSize;
    private View mEmptyView;
    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    private float mLastY = -1;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    /**
     * Read when the adapter is set.
     */
    public void setPullRefreshable(boolean pullRefreshable) {
        mPullRefreshable = pullRefreshable;
    }

    /**
     * Read when the adapter is set.
     */
    public void setRefreshHeader(RefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public void setPageable(boolean pageable) {
        mPageable = pageable;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * The view shown instead of the items when the adapter has none after a load.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof CustomRecyclerViewAdapter) {
            ((CustomRecyclerViewAdapter) adapter).setRefreshHeader(isPullRefreshEnabled() ? mRefreshHeader : null);
        }
        super.setAdapter(adapter);
    }

    private boolean isPullRefreshEnabled() {
        return mPullRefreshable && mRefreshHeader != null;
    }

    /**
     * Shows the header refreshing and calls the refresh listener, also while a refresh runs, so a
     * new request replaces the one before.
     */
    public void refresh() {
        if (isPullRefreshEnabled()) {
            scrollToPosition(0);
            mRefreshHeader.onRefreshing();
        }
        mRefreshing = true;
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * Ends a refresh and shows the empty view if the adapter has no items.
     */
    public void loadComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            if (isPullRefreshEnabled()) {
                mRefreshHeader.refreshComplete();
            }
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(getItemCountWithoutHeader() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private int getItemCountWithoutHeader() {
        Adapter adapter = getAdapter();
        if (adapter instanceof CustomRecyclerViewAdapter) {
            return ((CustomRecyclerViewAdapter) adapter).getInnerAdapter().getItemCount();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The header is at the top when it is laid out, i.e. the list is scrolled to its start.
     */
    private boolean isHeaderOnTop() {
        return mRefreshHeader.getHeaderView().getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isPullRefreshEnabled() || mRefreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The down event may have gone to a child.
                if (mLastY == -1) {
                    mLastY = e.getRawY();
                }
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (isHeaderOnTop() && (deltaY > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE, e.getRawY());
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return true;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isHeaderOnTop() && mRefreshHeader.onRelease()) {
                    refresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
