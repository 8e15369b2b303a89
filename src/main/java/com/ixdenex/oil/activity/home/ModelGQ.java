/*
 * Holds one record as forty-one text fields, each with a matching getter and setter, and does no
 * validation, conversion or defaulting. The fields are public, so direct access and the accessors
 * read and write the same values. Every field starts as null, and each setter stores exactly what
 * it is given, including null or empty text.
 */
package com.ixdenex.oil.activity.home;

public class ModelGQ {

    /**
     * Every value is a String, including counts, prices and dates such as productNum, productPrice
     * and deliveryStartDate. Any comparison or arithmetic therefore needs the caller to parse the
     * text and handle null or malformed input.
     */
    public String provinceId;
    public String logisticsFlag;
    public String productTypeId;
    public String remark;
    public String lastUpdateUser;
    public String deliveryStartDate;
    public String supDemId;
    public String assignerDate;
    public String type;
    /**
     * surplusNum and productNum are stored independently, and no rule here ties one to the other.
     */
    public String surplusNum;
    public String claimUserId;
    /**
     * Id and name pairs such as productTypeId and productTypeName are separate fields. Setting one
     * never updates the other, so the caller keeps each pair consistent.
     */
    public String productTypeName;
    public String userId;
    public String productNum;
    public String createDate;
    public String effectiveDate;
    public String paymentType;
    public String supDemTypeName;
    public String companyName;
    public String deliveryEndDate;
    public String url;
    public String lastUpdateDate;
    /**
     * checkFlag and checkFlagName, like supDemType and supDemTypeName, are set independently with
     * no check that they match.
     */
    public String checkFlag;
    public String supDemType;
    public String assignerUserName;
    public String checkFlagName;
    public String productId;
    public String takeDeliveryType;
    public String createUser;
    public String checkAttId;
    public String assignerUserId;
    public String checkReason;
    public String anonymousFlag;
    /**
     * urlPublish is kept apart from url, and neither setter touches the other field.
     */
    public String urlPublish;
    public String specId;
    public String productGrade;
    public String deliveryAddr;
    public String companyId;
    public String productName;
    public String productPrice;
    public String productStandard;

    /**
     * Getters return the stored reference directly. Because Java strings are immutable, callers
     * cannot change the record through the returned value.
     */
    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Setters overwrite the previous value without comparing or checking it.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getLogisticsFlag() {
        return logisticsFlag;
    }

    public void setLogisticsFlag(String logisticsFlag) {
        this.logisticsFlag = logisticsFlag;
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

    public String getLastUpdateUser() {
        return lastUpdateUser;
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getDeliveryStartDate() {
        return deliveryStartDate;
    }

    public void setDeliveryStartDate(String deliveryStartDate) {
        this.deliveryStartDate = deliveryStartDate;
    }

    public String getSupDemId() {
        return supDemId;
    }

    public void setSupDemId(String supDemId) {
        this.supDemId = supDemId;
    }

    public String getAssignerDate() {
        return assignerDate;
    }

    public void setAssignerDate(String assignerDate) {
        this.assignerDate = assignerDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getClaimUserId() {
        return claimUserId;
    }

    public void setClaimUserId(String claimUserId) {
        this.claimUserId = claimUserId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getSupDemTypeName() {
        return supDemTypeName;
    }

    public void setSupDemTypeName(String supDemTypeName) {
        this.supDemTypeName = supDemTypeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getSupDemType() {
        return supDemType;
    }

    public void setSupDemType(String supDemType) {
        this.supDemType = supDemType;
    }

    public String getAssignerUserName() {
        return assignerUserName;
    }

    public void setAssignerUserName(String assignerUserName) {
        this.assignerUserName = assignerUserName;
    }

    public String getCheckFlagName() {
        return checkFlagName;
    }

    public void setCheckFlagName(String checkFlagName) {
        this.checkFlagName = checkFlagName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTakeDeliveryType() {
        return takeDeliveryType;
    }

    public void setTakeDeliveryType(String takeDeliveryType) {
        this.takeDeliveryType = takeDeliveryType;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCheckAttId() {
        return checkAttId;
    }

    public void setCheckAttId(String checkAttId) {
        this.checkAttId = checkAttId;
    }

    public String getAssignerUserId() {
        return assignerUserId;
    }

    public void setAssignerUserId(String assignerUserId) {
        this.assignerUserId = assignerUserId;
    }

    public String getCheckReason() {
        return checkReason;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public String getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(String anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public String getUrlPublish() {
        return urlPublish;
    }

    public void setUrlPublish(String urlPublish) {
        this.urlPublish = urlPublish;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getProductGrade() {
        return productGrade;
    }

    public void setProductGrade(String productGrade) {
        this.productGrade = productGrade;
    }

    public String getDeliveryAddr() {
        return deliveryAddr;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        this.deliveryAddr = deliveryAddr;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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
}
