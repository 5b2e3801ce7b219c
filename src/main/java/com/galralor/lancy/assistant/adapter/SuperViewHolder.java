/*
 * Caches each child view of a recycler item by its id, so only the first lookup of an id calls
 * findViewById.
 */
package com.galralor.lancy.assistant.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;

    public SuperViewHolder(View itemView) {
        super(itemView);
        this.mViews = new SparseArray<>();
    }

    /**
     * Unchecked cast: the caller's target type must match the view's class, or a
     * ClassCastException occurs at the assignment.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

}
