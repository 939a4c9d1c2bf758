package com.example.mylibrary.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** A group item whose sub items a BaseMultiItemQuickAdapter shows below it while it is expanded. */
public abstract class AbstractExpandableItem<T> {

    private boolean mExpanded;
    private final List<T> mSubItems = new ArrayList<>();

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }
}
