package com.galralor.desktop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galralor.common.helper.StyleManager;
import com.galralor.desktop.entity.RadioItem;
import com.galralor.lancy.assistant.R;

import java.util.List;

/**
 * 菜单选项基类：每个选项由图标、名称和按类型绑定的内容组成。
 * <p>
 * The item frame (R.layout.menu_item) holds the icon and the label, a container at the end of the
 * row for a switch or an extra text, and a container under the label for a radio group. Each
 * subclass binds its own content into the container of its type in {@link #onBindView}.
 * <p>
 * A frame handed back by the list is unbound from the item last bound to it before it is bound
 * again. It keeps its content when that item was of the same type, so the subclass finds its views
 * in the container instead of inflating them ({@code inflateContent} is false then).
 */
public abstract class MenuItem {

    public enum Type {
        SWITCH,
        TEXT,
        RADIO
    }

    public interface OnClickListener {
        void onClick(View itemView);
    }

    public interface OnStateChangeListener {
        void onStateChange(View itemView, boolean state);
    }

    public interface OnValueChangeListener {
        void onValueChange(View itemView, Integer value);
    }

    private final Type mType;
    private final String mLabel;
    private final int mIconId;
    /**
     * The frame this item is bound to, or null while unbound.
     */
    private View mItemView;

    private OnClickListener mOnClickListener;
    private OnStateChangeListener mOnStateChangeListener;
    private OnValueChangeListener mOnValueChangeListener;

    protected MenuItem(Type type, String label) {
        this(type, label, 0);
    }

    protected MenuItem(Type type, String label, int iconId) {
        mType = type;
        mLabel = label;
        mIconId = iconId;
    }

    public static SwitchMenuItem createSwitchMenuItem(String label, int iconId) {
        return new SwitchMenuItem(label, iconId);
    }

    public static RadioMenuItem createRadioMenuItem(String label, int iconId, List<RadioItem> radioItems) {
        return new RadioMenuItem(label, iconId, radioItems);
    }

    public static TextMenuItem createTextItem(String label, int iconId) {
        return new TextMenuItem(label, iconId, null);
    }

    public static TextMenuItem createTextItem(String label, int iconId, String extraText) {
        return new TextMenuItem(label, iconId, extraText);
    }

    public MenuItem setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    public MenuItem setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
        return this;
    }

    public MenuItem setOnValueChangeListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
        return this;
    }

    public View getView(View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = convertView;
        boolean inflateContent = true;
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.menu_item, parent, false);
        } else if (itemView.getTag() instanceof MenuItem && ((MenuItem) itemView.getTag()).mItemView == itemView) {
            MenuItem boundItem = (MenuItem) itemView.getTag();
            boundItem.onUnbindView();
            inflateContent = boundItem.mType != mType;
        }
        ViewGroup widgetContainer = itemView.findViewById(R.id.widget_container);
        ViewGroup contentContainer = itemView.findViewById(R.id.content_container);
        if (inflateContent) {
            widgetContainer.removeAllViews();
            contentContainer.removeAllViews();
        }

        Context context = parent.getContext();
        ImageView iconView = itemView.findViewById(R.id.iv_icon);
        if (mIconId != 0) {
            iconView.setImageResource(mIconId);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
        TextView labelView = itemView.findViewById(R.id.tv_label);
        labelView.setTypeface(StyleManager.getInstance(context).getTypeface());
        labelView.setText(mLabel);

        mItemView = itemView;
        itemView.setTag(this);
        onBindView(inflater, mType == Type.RADIO ? contentContainer : widgetContainer, inflateContent);
        return itemView;
    }

    /**
     * Binds this item's content into its container; inflates it first when {@code inflateContent}.
     */
    protected abstract void onBindView(LayoutInflater inflater, ViewGroup container, boolean inflateContent);

    /**
     * Called before the frame is bound to an item again. Subclasses drop their view references
     * here and clear what a bind adds.
     */
    protected void onUnbindView() {
        mItemView = null;
    }

    /**
     * The list's item click: calls the click listener with the bound frame.
     */
    public void performClick() {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(mItemView);
        }
    }

    protected void notifyStateChange(boolean state) {
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChange(mItemView, state);
        }
    }

    protected void notifyValueChange(Integer key) {
        if (mOnValueChangeListener != null) {
            mOnValueChangeListener.onValueChange(mItemView, key);
        }
    }
}
