/*
 * Shows a fixed list of MenuItem objects in a ListView or GridView. The list is copied once when
 * the adapter is built, and each item builds its own row view.
 */
package com.galralor.desktop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galralor.desktop.ui.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单选项数据适配器，传入一组相关菜单选项数据对象，构配适配器用于ListView和GridView展示。
 *
 * @see MenuItem
 */
public class MenuItemAdapter extends BaseAdapter {

    /**
     * 当前菜单下的所有选项集合
     */
    private List<MenuItem> mMenuItems = new ArrayList<>();

    public MenuItemAdapter(List<MenuItem> menuItems) {
        this.mMenuItems.addAll(menuItems);
    }

    @Override
    public int getCount() {
        return mMenuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mMenuItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItem item = mMenuItems.get(position);
        // The item gets convertView so it can reuse it. The adapter then only sets the row's
        // enabled state.
        View itemView = item.getView(convertView, parent);
        itemView.setEnabled(isEnabled(position));
        return itemView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
