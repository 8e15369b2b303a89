/*
 * Constant image base URL and request path strings; the three list paths end in "?" so a query
 * string can follow directly.
 */
package com.ixdenex.oil.http;

public class HttpContant {
    public static final String IMAGE_URL = "http://203.0.113.10:81/pdsyImg";
    public static final String LOGISTICS_METHOD = "/hhapp/logisticsIndexListAjax?";
    public static final String SUPPLY_OIL_METHOD = "/supplyDemandForApp/oilIndexAjax?";
    public static final String SUPPLY_AIR_METHOD = "/supplyDemandForApp/gasIndexAjax?";
    public static final String CREATE_ORDER_METHOD = "/orderForApp/createOrder";

}
