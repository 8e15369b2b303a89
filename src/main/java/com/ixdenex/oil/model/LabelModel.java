/*
 * Immutable pair of a display name and its value; both are set once by the constructor and only
 * read afterwards.
 */
package com.ixdenex.oil.model;

/**
 * 详情列表的一行：名称和值
 */
public class LabelModel {

    private String label;
    private String value;

    public LabelModel(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
