/*
 * Draws the pull-to-refresh header or the load-more footer: a fixed-height content view whose
 * hint, arrow and progress bar follow the State set by the owning list, inside a frame whose
 * height is set directly or animated to reveal or hide it. The footer has no arrow or time view,
 * so those fields are null and every use checks them.
 */
package com.ixdenex.oil.list;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixdenex.oil.R;

/**
 * 刷新头部（header 布局）或加载尾部（footer 布局）。可见高度由 {@link #setVisibleHeight} 控制，
 * 内容高度固定，超出部分被裁掉。
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {

    /** 回弹动画时长 */
    private static final int SCROLL_DURATION = 200;

    private final boolean mHeader;
    private final View mContent;
    private final View mArrow;
    private final View mProgressBar;
    private final TextView mHintView;
    private final TextView mTimeView;
    private State mState = State.NONE;
    /**
     * The running height animation, or null; kept so that a new height request can cancel it.
     */
    private ValueAnimator mAnimator;

    /**
     * @param header true 为下拉刷新头部，false 为加载更多尾部
     */
    public LoadingLayout(Context context, boolean header) {
        super(context);
        mHeader = header;
        // Attaching to this frame makes the inflated layout its child; the ids looked up below
        // must exist in the matching layout.
        LayoutInflater.from(context).inflate(header ? R.layout.header : R.layout.footer, this, true);
        if (header) {
            mContent = findViewById(R.id.pull_to_refresh_header_content);
            mArrow = findViewById(R.id.pull_to_refresh_header_arrow);
            mProgressBar = findViewById(R.id.pull_to_refresh_header_progressbar);
            mHintView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
            mTimeView = (TextView) findViewById(R.id.pull_to_refresh_header_text);
        } else {
            mContent = findViewById(R.id.pull_to_load_footer_content);
            mArrow = null;
            mProgressBar = findViewById(R.id.pull_to_load_footer_progressbar);
            mHintView = (TextView) findViewById(R.id.pull_to_load_footer_hint_textview);
            mTimeView = null;
        }
        // Sets the first hint text and progress bar visibility before the view is shown.
        setState(State.NONE);
    }

    @Override
    public void onPull(float scale) {
        // 箭头随拉动转向，拉够距离时朝上
        if (mArrow != null) {
            // The scale is clamped to 0 to 1, so 0.5 turns the arrow 90 degrees and any pull past
            // full height stops at 180.
            mArrow.setRotation(180 * Math.min(1f, Math.max(0f, scale)));
        }
    }

    @Override
    public void setState(State state) {
        mState = state;
        boolean loading = state == State.REFRESHING || state == State.LOADING;
        int hint;
        if (loading) {
            hint = R.string.pull_to_refresh_header_hint_loading;
        } else if (state == State.NO_MORE_DATA) {
            hint = R.string.pull_to_refresh_no_more_data;
        } else if (state == State.RELEASE_TO_REFRESH) {
            hint = mHeader ? R.string.pull_to_refresh_header_hint_ready : R.string.pull_to_refresh_footer_hint_ready;
        } else {
            hint = mHeader ? R.string.pull_to_refresh_header_hint_normal : R.string.pull_to_refresh_header_hint_normal2;
        }
        mHintView.setText(hint);
        // The header's bar stays INVISIBLE, keeping its space in the layout; the footer's is GONE.
        mProgressBar.setVisibility(loading ? View.VISIBLE : (mHeader ? View.INVISIBLE : View.GONE));
        if (mArrow != null) {
            mArrow.setVisibility(loading || state == State.NO_MORE_DATA ? View.INVISIBLE : View.VISIBLE);
            if (state == State.NONE || state == State.RESET) {
                // Only the finished states put the arrow back, so it starts upright on the next
                // pull.
                mArrow.setRotation(0);
            }
        }
    }

    @Override
    public State getState() {
        return mState;
    }

    /**
     * Requires a fixed pixel height in the layout file; match_parent or wrap_content would give a
     * negative value here.
     */
    @Override
    public int getContentSize() {
        // 内容高度在布局文件中固定，无需等待测量
        return mContent.getLayoutParams().height;
    }

    /**
     * 显示“最后更新时间”（仅头部）
     */
    public void setLastUpdatedLabel(CharSequence time) {
        if (mTimeView != null) {
            mTimeView.setText(getContext().getString(R.string.pull_to_refresh_header_last_time) + time);
            mTimeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置可见高度（0 为隐藏）
     *
     * @param smooth 是否以动画过渡
     */
    public void setVisibleHeight(int height, boolean smooth) {
        // A running animation would keep overwriting the height, so it is stopped before any new
        // height is applied.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Reads the layout params, so this view must already be added to a parent, as
        // PullToRefreshBase does with height 0.
        int current = getLayoutParams().height;
        if (smooth && current != height) {
            // Example: from 0 to a 120 px content height, the height steps through in-between
            // values over 200 ms.
            mAnimator = ValueAnimator.ofInt(current, height);
            mAnimator.setDuration(SCROLL_DURATION);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    applyHeight((Integer) animation.getAnimatedValue());
                }
            });
            mAnimator.start();
        } else {
            applyHeight(height);
        }
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        // Setting the params again requests a new layout; changing the height field alone would
        // not.
        setLayoutParams(params);
    }

}
