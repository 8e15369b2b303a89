/*
 * Stacks a header, a scrollable view and a footer vertically and turns drags at the scroll view's
 * top or bottom into refresh or load gestures. onInterceptTouchEvent takes a gesture once it
 * passes the touch slop in a ready direction; onTouchEvent then sizes the header or footer from
 * the drag and, on release, collapses it or sets it REFRESHING and posts the listener callback.
 * The caller ends the work with onPullDownRefreshComplete or onPullUpRefreshComplete.
 */
package com.ixdenex.oil.list;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.ixdenex.oil.list.ILoadingLayout.State;

/**
 * 下拉刷新、上拉加载的基类：竖直排列 头部 + 可刷新的 View + 尾部。
 *
 * @param <T> 可刷新的 View
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 刷新监听
     */
    public interface OnRefreshListener<V extends View> {

        /**
         * 下拉刷新
         */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /**
         * 上拉加载更多
         */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 拉动阻尼系数 */
    private static final float OFFSET_RADIO = 2.0f;

    private OnRefreshListener<T> mRefreshListener;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final T mRefreshableView;
    private boolean mPullLoadEnabled = false;
    private final int mTouchSlop;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 拖动方向：1 下拉，-1 上拉，0 未拖动 */
    private int mPullDirection;
    /**
     * The Y of the last reset point: the DOWN event, then the point where the drag was taken over.
     */
    private float mStartY;

    /**
     * Fixed Runnable objects so notifyRefresh can remove a pending one before posting again; the
     * listener is read when the task runs, so one set late is still called.
     */
    private final Runnable mPullDownTask = new Runnable() {
        @Override
        public void run() {
            if (mRefreshListener != null) {
                mRefreshListener.onPullDownToRefresh(PullToRefreshBase.this);
            }
        }
    };

    private final Runnable mPullUpTask = new Runnable() {
        @Override
        public void run() {
            if (mRefreshListener != null) {
                mRefreshListener.onPullUpToRefresh(PullToRefreshBase.this);
            }
        }
    };

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        // Called from this constructor, so a subclass's own field initializers have not run yet
        // and createRefreshableView must not depend on them.
        mRefreshableView = createRefreshableView(context, attrs);
        // Header and footer start at height zero, hidden; the weight gives the scroll view all
        // height they leave, so it shrinks as either grows.
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * 创建可刷新的 View
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 可刷新的 View 是否已滚到顶部
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * 可刷新的 View 是否已滚到底部
     */
    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * 是否允许上拉（拖动）加载更多
     */
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        mPullLoadEnabled = pullLoadEnabled;
    }

    public boolean isPullRefreshing() {
        return mHeaderLayout.getState() == State.REFRESHING;
    }

    public boolean isPullLoading() {
        return mFooterLayout.getState() == State.REFRESHING;
    }

    /**
     * 显示头部的刷新状态并（延迟 delayMillis 后）回调 onPullDownToRefresh
     */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        startRefreshing(true, smoothScroll, delayMillis);
    }

    /**
     * 下拉刷新完成，收起头部
     */
    public void onPullDownRefreshComplete() {
        // Does nothing unless the header is refreshing, so a repeated call leaves the header
        // alone.
        if (isPullRefreshing()) {
            mHeaderLayout.setState(State.RESET);
            mHeaderLayout.setVisibleHeight(0, true);
            mHeaderLayout.setLastUpdatedLabel(
                    new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        }
    }

    /**
     * 上拉加载完成，收起尾部
     */
    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            mFooterLayout.setState(State.RESET);
            mFooterLayout.setVisibleHeight(0, true);
        }
    }

    /**
     * 延迟 delayMillis 后回调监听
     *
     * @param pullDown true 为 onPullDownToRefresh，false 为 onPullUpToRefresh
     */
    protected void notifyRefresh(boolean pullDown, long delayMillis) {
        Runnable task = pullDown ? mPullDownTask : mPullUpTask;
        // Removing first means repeated calls leave one pending callback; a delay of 0 still
        // posts, so the listener runs after the current touch event rather than inside it.
        mHandler.removeCallbacks(task);
        mHandler.postDelayed(task, delayMillis);
    }

    private void startRefreshing(boolean pullDown, boolean smooth, long delayMillis) {
        LoadingLayout layout = pullDown ? mHeaderLayout : mFooterLayout;
        layout.setState(State.REFRESHING);
        layout.setVisibleHeight(layout.getContentSize(), smooth);
        notifyRefresh(pullDown, delayMillis);
    }

    /**
     * 拖动超过触摸阈值且 View 已到顶部（或底部）时开始拖动头部（或尾部）
     */
    private boolean startPullIfReady(float y) {
        // A drag's direction is fixed once per gesture, and none starts while the header or footer
        // is refreshing.
        if (mPullDirection == 0 && !isPullRefreshing() && !isPullLoading()) {
            float dy = y - mStartY;
            // Example with an 8 px slop: a move 10 px down with the list at its top starts a pull
            // down; 10 px up starts a pull up only if pull loading is enabled and the list is at
            // its bottom.
            if (dy > mTouchSlop && isReadyForPullDown()) {
                mPullDirection = 1;
            } else if (dy < -mTouchSlop && mPullLoadEnabled && isReadyForPullUp()) {
                mPullDirection = -1;
            }
            if (mPullDirection != 0) {
                // Restarting from here makes the header or footer grow from zero instead of
                // jumping by the slop distance.
                mStartY = y;
            }
        }
        return mPullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startPullIfReady(ev.getY());
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child, which gets a cancel event,
        // and sends later events to onTouchEvent.
        return mPullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming DOWN keeps later events coming here when no child took the gesture.
            return true;
        }
        if (!startPullIfReady(ev.getY())) {
            return false;
        }
        LoadingLayout layout = mPullDirection > 0 ? mHeaderLayout : mFooterLayout;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Multiplying by the direction makes both pulls positive; the drag is halved and
                // clamped at zero. Example: with 100 px content, 150 px down gives 75 px and scale
                // 0.75, still PULL_TO_REFRESH; 240 px gives 120 px and scale 1.2,
                // RELEASE_TO_REFRESH.
                int offset = (int) Math.max(0, (ev.getY() - mStartY) * mPullDirection / OFFSET_RADIO);
                float scale = offset / (float) layout.getContentSize();
                layout.setVisibleHeight(offset, false);
                layout.onPull(scale);
                layout.setState(scale >= 1 ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last move decides: a pull let go past full height starts refreshing with no
                // delay, and a shorter one animates back to zero.
                if (layout.getState() == State.RELEASE_TO_REFRESH) {
                    startRefreshing(mPullDirection > 0, true, 0);
                } else {
                    layout.setState(State.RESET);
                    layout.setVisibleHeight(0, true);
                }
                mPullDirection = 0;
                break;
            default:
                break;
        }
        return true;
    }

}
