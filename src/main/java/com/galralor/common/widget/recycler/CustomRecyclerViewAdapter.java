/*
 * Presents an inner adapter's items behind an optional single header slot and shifts every
 * position by the header count in both directions. The inner adapter's change notifications are
 * forwarded with the same shift, view types pass through except the header's reserved type, and
 * binding skips the header. The header count is read on each call, so it follows whatever header
 * CustomRecyclerView sets in setAdapter.
 */
package com.galralor.common.widget.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galralor.common.widget.RefreshHeader;

/**
 * Wraps an item adapter and puts the refresh header of a {@link CustomRecyclerView} before its
 * items. Positions given to the wrapped adapter are its own, without the header; in a grid the
 * header takes a whole row.
 */
public class CustomRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view type for the header slot; the inner adapter must not return this value from
     * getItemViewType.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private RefreshHeader mRefreshHeader;

    @SuppressWarnings("unchecked")
    public CustomRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        mInnerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) innerAdapter;
        // With a header present, an insert at inner position 0 is reported at outer position 1.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
            }
        });
    }

    /**
     * Set by {@link CustomRecyclerView#setAdapter}; null when pull refresh is off.
     */
    void setRefreshHeader(RefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return mInnerAdapter;
    }

    private int getHeaderCount() {
        return mRefreshHeader == null ? 0 : 1;
    }

    private boolean isRefreshHeader(int position) {
        return position < getHeaderCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isRefreshHeader(position) ? TYPE_REFRESH_HEADER : mInnerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header's own view,
            // which is reused rather than inflated.
            return new RecyclerView.ViewHolder(mRefreshHeader.getHeaderView()) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isRefreshHeader(position)) {
            // With a header, outer position 3 binds inner position 2.
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager must already be set on the RecyclerView at this point; one set later
        // gets no span lookup. The new lookup replaces any the grid had.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a 4-column grid the header spans all 4 columns and each inner item takes
                    // 1.
                    return isRefreshHeader(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
        // Forwarded so the inner adapter gets the same attach callback.
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }
}
