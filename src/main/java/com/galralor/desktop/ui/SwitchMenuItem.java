/*
 * Keeps the checked state in the item and mirrors it onto the bound Switch only while a frame is
 * bound, so the state survives the frame being reused for another item.
 */
package com.galralor.desktop.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Switch;

import com.galralor.lancy.assistant.R;

/**
 * 开关选项：名称右侧显示开关状态，点击选项切换状态并回调状态监听。
 */
public class SwitchMenuItem extends MenuItem {

    private boolean mChecked;
    private Switch mSwitch;

    protected SwitchMenuItem(String label, int iconId) {
        super(Type.SWITCH, label, iconId);
    }

    /**
     * Sets the state without calling the state listener.
     */
    public SwitchMenuItem setChecked(boolean checked) {
        mChecked = checked;
        if (mSwitch != null) {
            mSwitch.setChecked(checked);
        }
        return this;
    }

    @Override
    protected void onBindView(LayoutInflater inflater, ViewGroup container, boolean inflateContent) {
        if (inflateContent) {
            inflater.inflate(R.layout.menu_item_switch, container);
        }
        // Also found when a reused frame already holds the switch layout.
        mSwitch = container.findViewById(R.id.sw_state);
        mSwitch.setChecked(mChecked);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        // Dropped so that setChecked on an unbound item only stores the state.
        mSwitch = null;
    }

    @Override
    public void performClick() {
        // The state listener gets the new state before the click listener runs.
        setChecked(!mChecked);
        notifyStateChange(mChecked);
        super.performClick();
    }
}
