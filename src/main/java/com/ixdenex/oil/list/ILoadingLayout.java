package com.ixdenex.oil.list;

public interface ILoadingLayout {

    /**
     * States a loading header or footer moves through. LOADING is deprecated; NO_MORE_DATA marks
     * that nothing further can be loaded.
     */
    public enum State {
        /**
         * 什么都没做（初始化及无需求刷新时）
         */
        NONE,
        /**
         * 重置状态
         */
        RESET,
        /**
         * 下来到可以刷新的距离
         */
        PULL_TO_REFRESH,
        /**
         * 释放立即刷新
         */
        RELEASE_TO_REFRESH,
        /**
         * 正在刷新
         */
        REFRESHING,
        /**
         * 没什么用，作废
         */
        @Deprecated
        LOADING,
        /**
         * 没有更多数据
         */
        NO_MORE_DATA,
    }

    /**
     * 拉动时显示的进度
     *
     * @param scale 拉动进度
     */
    public void onPull(float scale);

    /**
     * 设置刷新状态
     *
     * @param state 刷新状态，枚举变量
     */
    public void setState(State state);

    /**
     * 刷新状态
     */
    public State getState();

    /**
     * 头部刷新时布局高度
     */
    public int getContentSize();

}
