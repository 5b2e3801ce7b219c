/*
 * Renders a radio-style menu entry. On bind, it fills the layout's RadioGroup with one styled
 * RadioButton per RadioItem, each with a custom check drawable. Each button's listener enforces
 * single selection by hand: it unchecks every sibling, rechecks itself and reports its item's key
 * through notifyValueChange. onUnbindView clears the buttons and drops the group reference, so
 * each bind starts from an empty group. The two shorter constructors give no items, so the group
 * stays empty.
 */
package com.galralor.desktop.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galralor.common.helper.StyleManager;
import com.galralor.common.util.LogUtils;
import com.galralor.desktop.entity.RadioItem;
import com.galralor.lancy.assistant.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * <font color="red">该类主要用于创建单选选项模块</font> 渲染布局共分为两部分，一部分主标题名称，另一部分为标题下的选择条目列表，
 * 每个条目左侧为选择框、右侧为条目名称。在创建模块时需要传入一组键值映射列表{@link RadioItem}。
 * <br>
 * 示例定义如下选择项模块：
 * <blockquote>
 * <pre>{@code
 *  List<RadioItem> languages = new ArrayList<>();
 *  RadioItem calendar = new RadioItem()
 *                       .setLabel("calendar")
 *                       .setChecked(CALENDAR == CodeMapping.getCode(R.string.calendar))
 *                       .setKey(CODE_CALENDAR);
 *  languages.add(calendar);
 *  RadioItem clock = new RadioItem()
 *                       .setLabel("clock")
 *                       .setChecked(CLOCK == CodeMapping.getCode(R.string.clock))
 *                       .setKey(CODE_CLOCK);
 *  languages.add(clock);
 *  RadioItem lunar = new RadioItem()
 *                      .setLabel("lunar")
 *                      .setChecked(LUNAR == CodeMapping.getCode(R.string.lunar))
 *                      .setKey(CODE_LUNAR);
 *  languages.add(lunar);
 *  new RadioMenuItem("radio", R.drawable.radio_menu, languages) {
 *      相关选择状态回调封装，回调中的键值即为预定的{@code CODE_*}
 *  }
 *
 *  public interface CodeMapping {
 *      int CODE_LUNAR = R.string.lunar;
 *      int CODE_CLOCK = R.string.clock;
 *      int CODE_CALENDAR = R.string.calendar;
 *      int LUNAR = CodeManager.getCode(CODE_LUNAR);
 *      int CLOCK = CodeManager.getCode(CODE_CLOCK);
 *      int CALENDAR = CodeManager.getCode(CODE_CALENDAR);
 *  }
 * }</pre>
 * </blockquote>
 * </p>
 */
public class RadioMenuItem extends MenuItem {

    private static final String TAG = "RadioMenuItem";

    /**
     * The caller's list is stored as given, not copied. It is read on every bind, so changes to it
     * show at the next bind.
     */
    private final List<RadioItem> mRadioItems;
    private String mCurLabel;
    /**
     * Set in onBindView and null after onUnbindView. The button listeners read it when a button is
     * checked.
     */
    RadioGroup mRadioGroup;

    protected RadioMenuItem(String label) {
        super(Type.RADIO, label);
        mRadioItems = Collections.emptyList();
    }

    protected RadioMenuItem(String label, int iconId) {
        super(Type.RADIO, label, iconId);
        mRadioItems = Collections.emptyList();
    }

    protected RadioMenuItem(String label, int iconId, List<RadioItem> radioItems) {
        super(Type.RADIO, label, iconId);
        mRadioItems = radioItems;
    }

    @Override
    protected void onBindView(LayoutInflater inflater, ViewGroup container, boolean inflateContent) {
        // If inflateContent is false, the container must already hold a view with id radio_group.
        if (inflateContent) {
            inflater.inflate(R.layout.menu_item_radio, container);
        }
        mRadioGroup = container.findViewById(R.id.radio_group);
        // All buttons share this one LayoutParams instance. Only its left margin is set, so every
        // button gets the same gap before it.
        final RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                                                                                 , ViewGroup.LayoutParams.WRAP_CONTENT);
        Context context = mRadioGroup.getContext();
        int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.menu_item_radio_button_horizontal_gap);
        layoutParams.leftMargin = horizontalMargin;
        for (final RadioItem radioItem : mRadioItems) {
            LogUtils.debug(TAG, "radioItem: " + radioItem);
            RadioButton rb = new RadioButton(mRadioGroup.getContext());
            initRadioButton(rb, radioItem.getLabel());
            rb.setHint(radioItem.getLabel());
            // The starting state is applied before the listener is attached, so it does not call
            // notifyValueChange.
            rb.setChecked(radioItem.isChecked());
            // 手动实现单选：选中某项时取消其他所有项的选中状态
            rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only the check event acts. The unchecks from the loop below reach the other
                // buttons' listeners with isChecked false and do nothing. The loop also unchecks
                // this button, which is why setChecked(true) follows it. Every child is cast to
                // RadioButton, so the group must hold nothing else.
                if (isChecked) {
                    int childCount = mRadioGroup.getChildCount();
                    if (childCount > 0) {
                        for (int i = 0; i < childCount; i++) {
                            RadioButton radioButton = ((RadioButton) mRadioGroup.getChildAt(i));
                            radioButton.setChecked(false);
                        }
                    }
                    buttonView.setChecked(true);
                    notifyValueChange(radioItem.getKey());
                }
            });
            mRadioGroup.addView(rb, layoutParams);
        }
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        // addView appends, so clearing here stops a later bind into the same group from adding a
        // second set of buttons.
        if (mRadioGroup != null) {
            mRadioGroup.removeAllViews();
            mRadioGroup = null;
        }
    }

    private void initRadioButton(RadioButton rb, String codeValue) {
        try {
            // 通过反射去掉默认的选择框图标
            final Class<?> clazz = rb.getClass().getSuperclass();
            Objects.requireNonNull(clazz);
            Field checkButton = clazz.getDeclaredField("mButtonDrawable");
            checkButton.setAccessible(true);
            checkButton.set(rb, null);
        } catch (Exception e) {
            // A failed lookup is only printed. The styling below still runs and the default
            // indicator stays in place.
            e.printStackTrace();
        }
        Context context = rb.getContext();
        rb.setTypeface(StyleManager.getInstance(context).getTypeface());
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.menu_item_radio_button_text_size);
        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        rb.setTextColor(context.getResources().getColor(R.color.menu_item_text_color));
        // The leading space separates the label from the left drawable, so "clock" becomes "
        // clock".
        rb.setText(String.format(" %s", codeValue));
        Drawable drawable = context.getResources().getDrawable(R.drawable.radio_button);
        int minWidth = drawable.getMinimumWidth();
        int minHeight = drawable.getMinimumHeight();
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, minWidth, minHeight);
        rb.setCompoundDrawables(drawable, null, null, null);
    }

}
