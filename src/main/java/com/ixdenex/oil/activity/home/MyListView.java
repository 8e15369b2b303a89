/*
 * A ListView that measures itself tall enough for all of its rows, so it can sit inside a
 * ScrollView, which then does all the scrolling.
 */
package com.ixdenex.oil.activity.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在ScrollView中的ListView，显示全部行
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度取全部行的高度
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the bound within the bits MeasureSpec has for a size; the width spec is
        // passed through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
