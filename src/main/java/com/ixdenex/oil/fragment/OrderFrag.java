/*
 * Lists the user's orders for one status in a pull-to-refresh list built by ListFrag. setData
 * records the status and hands the order-list request to setHttpData. setItemView creates and
 * binds ModelOrder rows and keeps each bound holder, so that stopTimer can interrupt their threads
 * when the status is "1".
 */
package com.ixdenex.oil.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ixdenex.oil.R;
import com.ixdenex.oil.activity.login.UserText;
import com.ixdenex.oil.http.Http;
import com.ixdenex.oil.list.PullToRefreshBase;
import com.ixdenex.oil.model.ModelOrder;

import java.util.ArrayList;
import java.util.List;

public class OrderFrag extends ListFrag<ModelOrder, ModelOrder.ViewHolder> {
    public static final int GET_DATA = 0;
    private final String METHOD = "/orderForApp/myOrderListAjax";
    private ModelOrder.ViewHolder holder;
    /**
     * Holders that have been bound to a row; stopTimer interrupts the thread of each one.
     */
    private List<ModelOrder.ViewHolder> holderList;
    /**
     * Status from the last setData call. stopTimer compares it with "1", so setData must have run
     * first.
     */
    private String status;

    /**
     * Every constructor ends here; the shorter ones pass ModelOrder and a null Http.
     */
    public OrderFrag(int layoutId, Class<ModelOrder> clazz, Http http) {
        super(layoutId, clazz, http);
    }

    public OrderFrag(){
        this(R.layout.item_order);
    }

    public OrderFrag(int layoutId) {
        this(layoutId, ModelOrder.class, null);
    }

    public OrderFrag(int layoutId,Class<ModelOrder> clazz){
        this(layoutId,clazz,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        holderList = new ArrayList<>();
        // The list is created here so that setItemView can add holders; rows are spaced 15 px
        // apart.
        list.getRefreshableView().setDividerHeight(15);
    }

    /**
     * 按订单状态请求列表数据
     */
    public void setData(String orderStatus, UserText userText) {
        // orderType is fixed to "0". setHttpData sends these pairs to METHOD.
        status = orderStatus;
        String[] keysValues = {
                "orderStatus", orderStatus,
                "token", userText.getCreateUser(),
                "mobileNum", userText.getMobileNum(),
                "orderType", "0"
        };
        setHttpData(keysValues, METHOD);
    }

    @Override
    public ModelOrder.ViewHolder setItemView(ModelOrder item, ModelOrder.ViewHolder holder, View v, int position) {
        // On the first call for a new row view only its holder is created. A holder passed back on
        // later calls is recorded and bound to the item.
        if (holder == null) {
            holder = new ModelOrder.ViewHolder(v);
        } else {
            holderList.add(holder);
            holder.setView(getActivity(), item);
        }

        return holder;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        super.onPullDownToRefresh(refreshView);
    }


    private void stopTimer() {
        if (status.equals("1")) {
            for (ModelOrder.ViewHolder holder : holderList) {
                holder.t.interrupt();
            }
        }

    }
}
