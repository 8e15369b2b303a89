/*
 * Read-only row of a supply product list, filled from JSON field by field by name, with no setters
 * of its own. Every text field starts as an empty string, so a field the JSON never assigns reads
 * as "" rather than null. collected starts as false. Adapters can therefore show any getter's
 * value directly without null checks.
 */
package com.ixdenex.oil.model;

/**
 * 供应产品列表的一行（ChildSupplyOilAdapter），字段按名称由json填充
 */
public class TradeProductsModel {

    private String type = "";//产品种类
    private String sellStatus = "";//销售状态
    private String status = "";//状态
    private String name = "";//产品名称
    private String num = "";//数量
    private String address = "";//地址
    private String price = "";//价格
    private String supplier = "";//供应方
    private String opponent = "";//交易方
    private String date = "";//日期
    private boolean collected;//是否已收藏

    public String getType() {
        return type;
    }

    public String getSellStatus() {
        return sellStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getOpponent() {
        return opponent;
    }

    public String getDate() {
        return date;
    }

    public boolean isCollected() {
        return collected;
    }
}
