/*
 * Keeps the item list for a RecyclerView and leaves view creation and binding to subclasses, which
 * read items by position through getDataList. The count the RecyclerView sees is always the list's
 * size. clear and add each redraw every row after changing the list.
 */
package com.galralor.lancy.assistant.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galralor.lancy.assistant.adapter.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items; subclasses create and bind the item views.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Final and handed out by getDataList. Changes made through that reference skip
     * notifyDataSetChanged, so whoever makes them must notify the adapter.
     */
    private final List<T> mDataList = new ArrayList<>();

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    protected abstract SuperViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(SuperViewHolder holder, int position);

    public List<T> getDataList() {
        return mDataList;
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items rather than replacing them, so call clear first to get a
     * fresh list. A null list throws from addAll.
     */
    public void add(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
