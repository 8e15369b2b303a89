/*
 * Plain data holder for one supply or demand record, with its company, contact, product, delivery,
 * audit and attachment details all kept as strings. Each private field has one getter and one
 * setter that store and return the value exactly as given, with no parsing or checks, so a field
 * never set reads as null. Unlike ModelTrade it adds company contact data, three linkman slots,
 * sample attachments and a minimum purchase amount. It lacks ModelTrade's display-name fields such
 * as productName and checkFlagName.
 */
package com.ixdenex.oil.model;

public class SupplyDemandModel {
	/**
	 * Company address, separate from deliveryAddr; setting one never changes the other.
	 */
	private String companyAddr;
	private String companyTel;// 公司电话
	private String checkFlag;// 审核状态
	private String anonymousFlag;// 是否匿名
	private String email;// 电子邮件
	private String lastUpdateUser;// 最后更新人
	private String remark;// 备注
	private String createDate;// 创建日期
	private String createUser;// 创建人
	private String deliveryAddr;// 交货地址
	/**
	 * Separate from deliveryAddr; code that shows both must set both itself, since neither setter
	 * fills the other.
	 */
	private String deliveryAddrName;// 交货地址名称
	private String productPlace;
	private String deliveryEndDate;// 交货结束时间
	private String deliveryStartDate;// 交货开始时间
	private String effectiveDate;// 有效时间
	/**
	 * checkAttId and checkAttachment carry the same label but are two fields that nothing here
	 * keeps in step.
	 */
	private String checkAttId;// 审核附件
	private String checkAttachment;// 审核附件
	private String companyId;// 公司编号
	private String companyName;// 公司名称
	/**
	 * Three fixed contact slots rather than a list; a slot that is never set stays null.
	 */
	private String linkman1Mobile;// 联系人1电话
	private String linkman1Name;// 联系人1姓名
	private String linkman2Mobile;// 联系人2电话
	private String linkman2Name;// 联系人2姓名
	private String linkman3Mobile;// 联系人3电话
	private String linkman3Name;// 联系人3姓名
	private String logisticsFlag;// 物流状态
	private String paymentType;// 支付方式
	private String productGrade;// 商品等级
	private String productId;// 商品编号
	/**
	 * productNum, surplusNum and productPrice are text, so they must be parsed before any
	 * arithmetic, and nothing here ties surplusNum to productNum or keeps it below it.
	 */
	private String productNum;// 商品数量
	private String productPrice;// 商品价格
	private String productStandard;// 商品规格
	private String productTypeId;// 商品类型
	/**
	 * sampleAttachment and sampleAttId share one label but are stored apart, like the two audit
	 * attachment fields above.
	 */
	private String sampleAttachment;// 样品附件
	private String sampleAttId;// 样品附件
	private String specId;// 地址
	private String supDemId;// 供需编号
	private String supDemType;// 供需类型
	private String surplusNum;// 剩余量
	/**
	 * Codes are kept as raw strings, so callers compare them in string form such as "1".
	 */
	private String takeDeliveryType;// 1:自提 2：送货
	private String type;// 1 采购  2 发布，3 暂存
	private String userId;// 用户编号
	/**
	 * Minimum purchase amount as text; no accessor here compares it with productNum or surplusNum.
	 */
	private String leastBuyNum;//最小购买量
	
	

	/**
	 * Every accessor pair below follows one pattern: the setter stores the reference it is given,
	 * null included, and the getter returns it unchanged.
	 */
	public String getLeastBuyNum() {
		return leastBuyNum;
	}

	public void setLeastBuyNum(String leastBuyNum) {
		this.leastBuyNum = leastBuyNum;
	}

	/**
	 * productPlace is independent of deliveryAddr and specId; each is set on its own.
	 */
	public String getProductPlace() {
		return productPlace;
	}

	public void setProductPlace(String productPlace) {
		this.productPlace = productPlace;
	}

	public String getDeliveryAddrName() {
		return deliveryAddrName;
	}

	public void setDeliveryAddrName(String deliveryAddrName) {
		this.deliveryAddrName = deliveryAddrName;
	}

	public String getCheckAttachment() {
		return checkAttachment;
	}

	public void setCheckAttachment(String checkAttachment) {
		this.checkAttachment = checkAttachment;
	}

	public String getAnonymousFlag() {
		return anonymousFlag;
	}

	public void setAnonymousFlag(String anonymousFlag) {
		this.anonymousFlag = anonymousFlag;
	}

	public String getCheckAttId() {
		return checkAttId;
	}

	public void setCheckAttId(String checkAttId) {
		this.checkAttId = checkAttId;
	}

	/**
	 * Returns the raw audit status code; there is no matching name field here, unlike ModelTrade's
	 * checkFlagName.
	 */
	public String getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(String checkFlag) {
		this.checkFlag = checkFlag;
	}

	public String getCompanyAddr() {
		return companyAddr;
	}

	public void setCompanyAddr(String companyAddr) {
		this.companyAddr = companyAddr;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyTel() {
		return companyTel;
	}

	public void setCompanyTel(String companyTel) {
		this.companyTel = companyTel;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getDeliveryAddr() {
		return deliveryAddr;
	}

	public void setDeliveryAddr(String deliveryAddr) {
		this.deliveryAddr = deliveryAddr;
	}

	public String getDeliveryEndDate() {
		return deliveryEndDate;
	}

	public void setDeliveryEndDate(String deliveryEndDate) {
		this.deliveryEndDate = deliveryEndDate;
	}

	public String getDeliveryStartDate() {
		return deliveryStartDate;
	}

	public void setDeliveryStartDate(String deliveryStartDate) {
		this.deliveryStartDate = deliveryStartDate;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLastUpdateUser() {
		return lastUpdateUser;
	}

	public void setLastUpdateUser(String lastUpdateUser) {
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getLinkman1Mobile() {
		return linkman1Mobile;
	}

	public void setLinkman1Mobile(String linkman1Mobile) {
		this.linkman1Mobile = linkman1Mobile;
	}

	public String getLinkman1Name() {
		return linkman1Name;
	}

	public void setLinkman1Name(String linkman1Name) {
		this.linkman1Name = linkman1Name;
	}

	public String getLinkman2Mobile() {
		return linkman2Mobile;
	}

	public void setLinkman2Mobile(String linkman2Mobile) {
		this.linkman2Mobile = linkman2Mobile;
	}

	public String getLinkman2Name() {
		return linkman2Name;
	}

	public void setLinkman2Name(String linkman2Name) {
		this.linkman2Name = linkman2Name;
	}

	public String getLinkman3Mobile() {
		return linkman3Mobile;
	}

	public void setLinkman3Mobile(String linkman3Mobile) {
		this.linkman3Mobile = linkman3Mobile;
	}

	public String getLinkman3Name() {
		return linkman3Name;
	}

	public void setLinkman3Name(String linkman3Name) {
		this.linkman3Name = linkman3Name;
	}

	public String getLogisticsFlag() {
		return logisticsFlag;
	}

	public void setLogisticsFlag(String logisticsFlag) {
		this.logisticsFlag = logisticsFlag;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getProductGrade() {
		return productGrade;
	}

	public void setProductGrade(String productGrade) {
		this.productGrade = productGrade;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductNum() {
		return productNum;
	}

	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getProductStandard() {
		return productStandard;
	}

	public void setProductStandard(String productStandard) {
		this.productStandard = productStandard;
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

	public String getSampleAttachment() {
		return sampleAttachment;
	}

	public void setSampleAttachment(String sampleAttachment) {
		this.sampleAttachment = sampleAttachment;
	}

	public String getSampleAttId() {
		return sampleAttId;
	}

	public void setSampleAttId(String sampleAttId) {
		this.sampleAttId = sampleAttId;
	}

	public String getSpecId() {
		return specId;
	}

	public void setSpecId(String specId) {
		this.specId = specId;
	}

	/**
	 * supDemId is stored like any other field, with no check for empty or duplicate values.
	 */
	public String getSupDemId() {
		return supDemId;
	}

	public void setSupDemId(String supDemId) {
		this.supDemId = supDemId;
	}

	public String getSupDemType() {
		return supDemType;
	}

	public void setSupDemType(String supDemType) {
		this.supDemType = supDemType;
	}

	public String getSurplusNum() {
		return surplusNum;
	}

	public void setSurplusNum(String surplusNum) {
		this.surplusNum = surplusNum;
	}

	public String getTakeDeliveryType() {
		return takeDeliveryType;
	}

	public void setTakeDeliveryType(String takeDeliveryType) {
		this.takeDeliveryType = takeDeliveryType;
	}

	/**
	 * Returns the raw type code listed on its field, with no conversion to a number.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
