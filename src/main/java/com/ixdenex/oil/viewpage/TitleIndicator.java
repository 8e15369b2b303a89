/*
 * Row of equal-width tab titles built from the tab list. It marks the chosen tab with selected
 * state, text size and an underline, and moves the ViewPager when a title is clicked. A click only
 * changes the pager; setCurrentTab runs when the pager's listener calls it back, as
 * IndicatorFragmentActivity does in onPageSelected.
 */
package com.ixdenex.oil.viewpage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.oil.R;

import java.util.List;

/**
 * 标签栏：每个标签一个标题，当前标签文字变色并显示下划线，点击切换页面
 */
public class TitleIndicator extends LinearLayout implements View.OnClickListener {

    private ColorStateList textColor;
    private float textSizeNormal;
    private float textSizeSelected;
    private int titlePadding;
    private int footerLineHeight;
    private int footerColor;
    private ViewPager pager;

    public TitleIndicator(Context context) {
        this(context, null);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleIndicator);
        textColor = a.getColorStateList(R.styleable.TitleIndicator_textColor);
        if (textColor == null) {
            textColor = getResources().getColorStateList(R.color.tab_indicator_text);
        }
        // The default is 15 scaled pixels, so with scaledDensity 2 the text is 30 px.
        textSizeNormal = a.getDimension(R.styleable.TitleIndicator_textSizeNormal, 15 * scaled);
        // The selected size defaults to the normal one, so without this attribute the size does
        // not change on selection.
        textSizeSelected = a.getDimension(R.styleable.TitleIndicator_textSizeSelected, textSizeNormal);
        titlePadding = a.getDimensionPixelSize(R.styleable.TitleIndicator_titlePadding, (int) (5 * density));
        footerLineHeight = a.getDimensionPixelSize(R.styleable.TitleIndicator_footerLineHeight, (int) (2 * density));
        footerColor = a.getColor(R.styleable.TitleIndicator_footerColor, 0xFFE5322D);
        a.recycle();
    }

    /**
     * 按标签列表生成标题
     * @param startPos 初始选中的位置
     * @param tabs 标签
     * @param pager 点击标题时切换的ViewPager
     */
    public void init(int startPos, List<IndicatorFragmentActivity.TabInfo> tabs, ViewPager pager) {
        this.pager = pager;
        // Old titles are removed first, so calling init again rebuilds the row instead of adding
        // to it.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabs.size(); i++) {
            View item = inflater.inflate(R.layout.tab_item, this, false);
            TextView text = (TextView) item.findViewById(R.id.tab_item_label_text);
            text.setText(tabs.get(i).name);
            text.setTextColor(textColor);
            // Only the left and right padding come from the attribute; top and bottom keep the
            // layout's values.
            text.setPadding(titlePadding, text.getPaddingTop(), titlePadding, text.getPaddingBottom());
            View line = item.findViewById(R.id.tab_item_iv_line);
            line.setBackgroundColor(footerColor);
            line.getLayoutParams().height = footerLineHeight;
            // The tag holds the index that onClick passes to the pager.
            item.setTag(i);
            item.setOnClickListener(this);
            // Width 0 with weight 1 gives each title an equal share of the row.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(startPos);
    }

    /**
     * 标记当前标签
     */
    public void setCurrentTab(int position) {
        // A position outside 0 to count-1 leaves no title selected.
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            boolean selected = i == position;
            // setSelected reaches the item's children, so the text takes its selected color from
            // the ColorStateList; sizes are set in px because they are already pixel values, and
            // sp would scale them a second time.
            item.setSelected(selected);
            ((TextView) item.findViewById(R.id.tab_item_label_text)).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, selected ? textSizeSelected : textSizeNormal);
            // INVISIBLE rather than GONE keeps the line's height, so the titles do not shift when
            // the selection moves.
            item.findViewById(R.id.tab_item_iv_line).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Before init there is no pager, and a click does nothing.
        if (pager != null) {
            pager.setCurrentItem((Integer) v.getTag());
        }
    }
}
