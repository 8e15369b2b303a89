/*
 * Callback contract with one method, onbackForward, taking and returning nothing.
 */
package com.ixdenex.oil.http;

public interface FragmentBackListener {
    /**
     * 退回上一个页面
     */
    public void onbackForward();
}
