/*
 * Holds one panic-buy (抢购) offer as the server sends it. The detail page builds it with Gson from
 * the JSON under panicBuyMap, reads its fields to fill the screen and the order request, and
 * writes countDownDesc back on every countdown tick. Gson matches JSON keys to these field names
 * directly rather than going through the setters, so a renamed field is simply left at its
 * default. Start and end dates are numbers on the same scale as the app's shared clock, while
 * prices and quantities stay strings and are shown as received.
 */
package com.ixdenex.oil.activity.home.Qianggouliebiao;

/**
 * 抢购
 *
 */
public class Qianggou {
	
	private String panicBuyId;//抢购ID

	/**
	 * Compared with the shared clock HttpUrl.getSysTime(). While the clock is at or before this
	 * value, the page counts down to it and refuses orders.
	 */
	private long panicBuyStartDate;//开抢时间
	
	private int tupian;//图片id
	
	/**
	 * The detail page recomputes this from the clock on every tick and shows it as the countdown
	 * text, so any value sent by the server is overwritten.
	 */
	private String countDownDesc;//倒计时
	
	public String time;//时间戳
	public boolean isTimer;//是否开启倒计时
	
	private String originalPrice;//原价
	private String productName;//产品名称
	/**
	 * A numeric original price kept beside the string originalPrice; the detail page displays the
	 * string one.
	 */
	private long driginalPrice;//原价
	/**
	 * Once the clock passes the start, the countdown runs toward this value and is held at zero
	 * after it.
	 */
	private long panicBuyEndDate;//抢购结束日期
	
	
	public String getLeastBuyNum() {
		return leastBuyNum;
	}
	public void setLeastBuyNum(String leastBuyNum) {
		this.leastBuyNum = leastBuyNum;
	}
	public String getSpecId() {
		return specId;
	}
	public void setSpecId(String specId) {
		this.specId = specId;
	}
	public String getProductTypeId() {
		return productTypeId;
	}
	public void setProductTypeId(String productTypeId) {
		this.productTypeId = productTypeId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTransportType() {
		return transportType;
	}
	public void setTransportType(String transportType) {
		this.transportType = transportType;
	}
	public String getDeliveryAddr() {
		return deliveryAddr;
	}
	public void setDeliveryAddr(String deliveryAddr) {
		this.deliveryAddr = deliveryAddr;
	}
	public String getReceiveAddr() {
		return receiveAddr;
	}
	public void setReceiveAddr(String receiveAddr) {
		this.receiveAddr = receiveAddr;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getSurplusNum() {
		return surplusNum;
	}
	public void setSurplusNum(String surplusNum) {
		this.surplusNum = surplusNum;
	}
	public String getPanicBuyId() {
		return panicBuyId;
	}
	public void setPanicBuyId(String panicBuyId) {
		this.panicBuyId = panicBuyId;
	}
	public long getPanicBuyStartDate() {
		return panicBuyStartDate;
	}
	public void setPanicBuyStartDate(long panicBuyStartDate) {
		this.panicBuyStartDate = panicBuyStartDate;
	}
	public int getTupian() {
		return tupian;
	}
	public void setTupian(int tupian) {
		this.tupian = tupian;
	}
	public String getCountDownDesc() {
		return countDownDesc;
	}
	public void setCountDownDesc(String countDownDesc) {
		this.countDownDesc = countDownDesc;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public boolean isTimer() {
		return isTimer;
	}
	public void setIsTimer(boolean isTimer) {
		this.isTimer = isTimer;
	}
	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}
	public String getOriginalPrice() {
		return originalPrice;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductName() {
		return productName;
	}
	public void setPanicBuyPrice(String panicBuyPrice) {
		this.panicBuyPrice = panicBuyPrice;
	}
	public String getPanicBuyPrice() {
		return panicBuyPrice;
	}
	public void setDriginalPrice(long driginalPrice) {
		this.driginalPrice = driginalPrice;
	}
	public long getDriginalPrice() {
		return driginalPrice;
	}
	public void setPanicBuyEndDate(long panicBuyEndDate) {
		this.panicBuyEndDate = panicBuyEndDate;
	}
	public long getPanicBuyEndDate() {
		return panicBuyEndDate;
	}
	/**
	 * Shown as received, and passed unchanged as the "price" extra when the order confirmation is
	 * opened.
	 */
	private String panicBuyPrice;//抢购价格
	/**
	 * Parsed as an integer and used as a 1-based index into KeyValue.getKindList(), so "1" selects
	 * the first kind; it must be a decimal string.
	 */
	private String productTypeId;//类型Id
	private String remark;//发布信息
    /**
     * Shown with a trailing space, and passed as a string, together with leastBuyNum, to the order
     * confirmation.
     */
    private String surplusNum;//剩余数量
    private String leastBuyNum;//最少购买量
    //运输方式
    private String transportType;

	private String specId;//规格ID

	private String deliveryAddr;//交货地点

	private String receiveAddr;//提货地点

	private String createDate;//创建时间

	private String companyName;//公司名称

}
