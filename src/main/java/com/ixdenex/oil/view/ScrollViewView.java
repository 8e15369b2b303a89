/*
 * A ScrollView that, on every scroll change, tells a registered listener whether its first child
 * is scrolled to the bottom. It needs at least one child to make the check.
 */
package com.ixdenex.oil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ScrollViewView extends ScrollView {

    /**
     * Optional listener; while it is null, scrolling still works but neither callback fires.
     */
    OnScrollToBottomListener mOnScrollToBottomListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View view = getChildAt(0);
        // Bottom is reached when viewport height plus the top offset covers the child's measured
        // height. For example, with height 800 and a 2000-tall child, t=1200 gives 2000 and
        // reports bottom. It fires on every change, not once.
        if (getHeight() + t >= view.getMeasuredHeight()) {
            if (mOnScrollToBottomListener != null) {
                mOnScrollToBottomListener.onScrollToBottom();
            }
        } else {
            if (mOnScrollToBottomListener != null) {
                mOnScrollToBottomListener.onNotScrollToBottom();
            }
        }
    }

    public interface OnScrollToBottomListener {
        public void onScrollToBottom();
        public void onNotScrollToBottom();
    }

    public void setScrollToBottomListener(OnScrollToBottomListener listener) {
        mOnScrollToBottomListener = listener;
    }


    public ScrollViewView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public ScrollViewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewView(Context context) {
        super(context);
    }
}
