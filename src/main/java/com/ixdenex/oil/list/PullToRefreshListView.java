/*
 * Plugs a ListView into the pull-to-refresh base and adds a second way to load more: an optional
 * footer row inside the list that starts a load when scrolling reveals it. Both the drag footer
 * and this row count as loading, and mHasMoreData stops both once the caller reports no further
 * data.
 */
package com.ixdenex.oil.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixdenex.oil.list.ILoadingLayout.State;

/**
 * 下拉刷新的 ListView；开启滚动加载时，列表尾部显示加载更多，滚到最后一行时回调 onPullUpToRefresh。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    /** 列表尾部的加载更多（仅滚动加载开启时存在） */
    private LoadingLayout mLoadMoreFooter;
    private boolean mHasMoreData = true;
    /**
     * The last state reported by the list; onScroll acts only while it is not idle.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // While this runs from the base constructor, mHasMoreData still reads false and
        // mLoadMoreFooter null.
        listView.setOnScrollListener(this);
        return listView;
    }

    /**
     * 是否滚动到底部时自动加载更多
     */
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        if (scrollLoadEnabled && mLoadMoreFooter == null) {
            mLoadMoreFooter = new LoadingLayout(getContext(), false);
            mLoadMoreFooter.setState(mHasMoreData ? State.RESET : State.NO_MORE_DATA);
            // The row is not selectable and carries no data; repeated enable calls add it only
            // once.
            getRefreshableView().addFooterView(mLoadMoreFooter, null, false);
        } else if (!scrollLoadEnabled && mLoadMoreFooter != null) {
            getRefreshableView().removeFooterView(mLoadMoreFooter);
            mLoadMoreFooter = null;
        }
    }

    /**
     * 是否还有更多数据；false 时尾部显示“没有更多数据了”且不再加载
     */
    public void setHasMoreData(boolean hasMoreData) {
        mHasMoreData = hasMoreData;
        // A row that is loading keeps its state; onPullUpRefreshComplete applies the new value
        // when the load ends.
        if (mLoadMoreFooter != null && mLoadMoreFooter.getState() != State.REFRESHING) {
            mLoadMoreFooter.setState(hasMoreData ? State.RESET : State.NO_MORE_DATA);
        }
    }

    @Override
    public boolean isPullLoading() {
        // Including the list row here makes the base refuse new drags while a scroll load runs.
        return super.isPullLoading()
                || (mLoadMoreFooter != null && mLoadMoreFooter.getState() == State.REFRESHING);
    }

    @Override
    public void onPullUpRefreshComplete() {
        super.onPullUpRefreshComplete();
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter.setState(mHasMoreData ? State.RESET : State.NO_MORE_DATA);
        }
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        if (listView.getChildCount() == 0) {
            return true;
        }
        // At the top means the first row is shown and not scrolled above the top padding; an empty
        // list always counts as at the top.
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        if (!mHasMoreData) {
            return false;
        }
        if (listView.getChildCount() == 0) {
            return true;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        // getCount includes header and footer rows: with 20 data rows and the load-more row the
        // count is 21, so position 20 must be visible and end within the bottom padding.
        return listView.getLastVisiblePosition() >= listView.getCount() - 1
                && last.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    /**
     * 滚动加载：最后一行（加载更多）露出、还有数据且没有在刷新或加载时开始加载
     */
    private void loadIfLastRowShown() {
        ListView listView = getRefreshableView();
        if (mLoadMoreFooter != null && mHasMoreData && !isPullLoading() && !isPullRefreshing()
                && listView.getChildCount() > 0
                && listView.getLastVisiblePosition() >= listView.getCount() - 1) {
            // The state is set before the callback, so isPullLoading blocks repeat triggers until
            // onPullUpRefreshComplete.
            mLoadMoreFooter.setState(State.REFRESHING);
            notifyRefresh(false, 0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        if (scrollState == SCROLL_STATE_IDLE) {
            // Checks again when scrolling stops, covering the final resting position.
            loadIfLastRowShown();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 只在用户滚动时检查；数据变化引起的重新布局不触发加载
        if (mScrollState != SCROLL_STATE_IDLE) {
            loadIfLastRowShown();
        }
    }

}
