/*
 * Shows a fixed extra text at the end of the row and sets it again on every bind.
 */
package com.galralor.desktop.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galralor.lancy.assistant.R;

/**
 * 文本选项：名称右侧可显示一段附加文本（如版本号），点击回调点击监听。
 */
public class TextMenuItem extends MenuItem {

    private final String mExtraText;

    protected TextMenuItem(String label, int iconId, String extraText) {
        super(Type.TEXT, label, iconId);
        mExtraText = extraText;
    }

    @Override
    protected void onBindView(LayoutInflater inflater, ViewGroup container, boolean inflateContent) {
        if (inflateContent) {
            inflater.inflate(R.layout.menu_item_text, container);
        }
        TextView extraTextView = container.findViewById(R.id.tv_extra);
        // Null becomes empty so a reused frame never keeps the previous item's text.
        extraTextView.setText(mExtraText == null ? "" : mExtraText);
    }
}
