/*
 * Holds one choice in a radio group: its display text, its starting checked state and the key it
 * reports when picked. The setters return this, so one item can be built in a single chained
 * expression.
 */
package com.galralor.desktop.entity;

/**
 * 选项卡的一个描述条目，使用该POJO对象描述每个选择分组中的条目项。
 * <ul>
 *     <li><font color="red">label</font> 主要用于界面展示用；</li>
 *     <li><font color="red">checked</font> 布尔类型，表明该条目是否呗选中；</li>
 *     <li><font color="red">key</font> 条目映射code，用于业务判断；</li>
 * </ul>
 */
public class RadioItem {

    private String label;
    private boolean checked;
    /**
     * This is a boxed Integer, so it stays null if setKey is never called. RadioMenuItem passes it
     * unchanged to notifyValueChange.
     */
    private Integer key;

    public RadioItem() {
    }

    public RadioItem setLabel(String label) {
        this.label = label;
        return this;
    }

    public RadioItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public RadioItem setKey(Integer key) {
        this.key = key;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public Integer getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "RadioItem{" +
                "label='" + label + '\'' +
                ", checked=" + checked +
                ", key=" + key +
                '}';
    }
}
