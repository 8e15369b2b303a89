/*
 * Carries one logistics listing as private String fields: company, contact, product, route,
 * vehicle and audit details, with a getter and setter pair for every field. The accessors only
 * read and assign, with no checks, trimming or conversion, so an unset field reads back as null
 * and an empty string stays empty. Values that look numeric, such as price, distances and weight,
 * stay text, so callers must parse them. The single Gson annotation ties one field to a JSON key
 * spelled differently, so the class is shaped for mapping to and from JSON.
 */
package com.ixdenex.oil.model;

import com.google.gson.annotations.SerializedName;

/**
 * 求货信息
 */
public class LogisticsModel {
    /**
     * Its own note says this id is obtained on publishing, so a model built locally before that
     * reads null here unless it is set.
     */
    private String logisticsId;//发布时获得的id
    private String logisticsType;//服务类型
    private String userId;
    private String companyId;
    private String companyName;
    private String companyAddr;
    /**
     * A single linkmanName and linkmanMobileNum sit beside three numbered name and mobile pairs.
     * The class does not relate them or fill one from another, so each must be set on its own.
     */
    private String linkmanName;
    private String linkmanMobileNum;
    private String linkman1Name;
    private String linkman1Mobile;
    private String linkman2Name;
    private String linkman2Mobile;
    private String linkman3Name;
    private String linkman3Mobile;
    private String companyTel;
    private String email;
    /**
     * productTypeId and productId are codes, and productIdName is the display text for productId.
     * Setting the code does not update the text.
     */
    private String productTypeId;//产品类型
    private String productId;// 品名
    private String productIdName;//品名中文
    /**
     * The start and end of delivery are separate plain strings with no ordering check, so nothing
     * stops an end that comes before the start.
     */
    private String deliveryStartDate;
    private String deliveryEndDate;
    private String price;//运费
    private String startKilometre;//里程
    private String remark;//备注
    private String isBan;//状态
    /**
     * Places follow an id-plus-name pattern: hopeDestination pairs with hopeDestinationName and
     * truckPalce with truckPalceName. provinceId has no name field in this class.
     */
    private String hopeDestination;//目的地id
    private String hopeDestinationName;//目的地
    private String assignerUserId;
    private String assignerDate;
    private String claimUserId;
    private String checkFlag;
    private String createUser;
    private String createDate;
    private String lastUpdateDate;
    private String lastUpdateUser;
    private String provinceId;//出发点id
    /**
     * The fields from truckId to driveDistance describe the transport vehicle. truckType is a code
     * with truckTypeName as its text, and the two are set independently.
     */
    private String truckId;//运输车辆id
    private String truckType;//车型
    private String truckTypeName;//车型
    private String truckBrand;//品牌
    private String plateNum;//车牌号
    private String truckPalce;
    private String truckPalceName;
    /**
     * Gson reads and writes this field under the JSON key deadWeirht instead of its field name.
     * Changing the spelling in the annotation breaks the match with payloads that use that key,
     * while renaming the Java field alone does not.
     */
    @SerializedName("deadWeirht")
    private String deadWeight;
    private String driveDistance;
    private String effectiveDate;

    /**
     * The accessors below are plain field reads and writes. Gson fills fields by reflection, so
     * any logic added to a setter would not run while Gson parses this class.
     */
    public String getProductIdName() {
        return productIdName;
    }

    public void setProductIdName(String productIdName) {
        this.productIdName = productIdName;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }


    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }


    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getTruckPalce() {
        return truckPalce;
    }

    public void setTruckPalce(String truckPalce) {
        this.truckPalce = truckPalce;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }


    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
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


    public String getLinkman1Mobile() {
        return linkman1Mobile;
    }

    public void setLinkman1Mobile(String linkman1Mobile) {
        this.linkman1Mobile = linkman1Mobile;
    }


    public String getAssignerDate() {
        return assignerDate;
    }

    public void setAssignerDate(String assignerDate) {
        this.assignerDate = assignerDate;
    }


    public String getClaimUserId() {
        return claimUserId;
    }

    public void setClaimUserId(String claimUserId) {
        this.claimUserId = claimUserId;
    }


    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }


    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }


    public String getHopeDestinationName() {
        return hopeDestinationName;
    }

    public void setHopeDestinationName(String hopeDestinationName) {
        this.hopeDestinationName = hopeDestinationName;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getLinkmanMobileNum() {
        return linkmanMobileNum;
    }

    public void setLinkmanMobileNum(String linkmanMobileNum) {
        this.linkmanMobileNum = linkmanMobileNum;
    }


    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    /**
     * effectiveDate, like the other date fields, is raw text; no format is enforced here.
     */
    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }


    public String getTruckPalceName() {
        return truckPalceName;
    }

    public void setTruckPalceName(String truckPalceName) {
        this.truckPalceName = truckPalceName;
    }


    public String getTruckBrand() {
        return truckBrand;
    }

    public void setTruckBrand(String truckBrand) {
        this.truckBrand = truckBrand;
    }


    public String getLinkman3Mobile() {
        return linkman3Mobile;
    }

    public void setLinkman3Mobile(String linkman3Mobile) {
        this.linkman3Mobile = linkman3Mobile;
    }


    public String getLinkman2Name() {
        return linkman2Name;
    }

    public void setLinkman2Name(String linkman2Name) {
        this.linkman2Name = linkman2Name;
    }


    public String getLinkman1Name() {
        return linkman1Name;
    }

    public void setLinkman1Name(String linkman1Name) {
        this.linkman1Name = linkman1Name;
    }


    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }


    /**
     * isBan is a status string with no allowed values defined or checked in this class.
     */
    public String getIsBan() {
        return isBan;
    }

    public void setIsBan(String isBan) {
        this.isBan = isBan;
    }


    /**
     * Returns whatever was stored under the deadWeirht key or through setDeadWeight, still as
     * unparsed text.
     */
    public String getDeadWeight() {
        return deadWeight;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }


    public String getLinkman3Name() {
        return linkman3Name;
    }

    public void setLinkman3Name(String linkman3Name) {
        this.linkman3Name = linkman3Name;
    }


    public String getDeliveryEndDate() {
        return deliveryEndDate;
    }

    public void setDeliveryEndDate(String deliveryEndDate) {
        this.deliveryEndDate = deliveryEndDate;
    }


    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public String getStartKilometre() {
        return startKilometre;
    }

    public void setStartKilometre(String startKilometre) {
        this.startKilometre = startKilometre;
    }


    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }


    /**
     * checkFlag is stored raw; unlike DetailsShipper, this class has no checkFlagName field beside
     * it.
     */
    public String getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(String checkFlag) {
        this.checkFlag = checkFlag;
    }


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }


    public String getHopeDestination() {
        return hopeDestination;
    }

    public void setHopeDestination(String hopeDestination) {
        this.hopeDestination = hopeDestination;
    }


    public String getAssignerUserId() {
        return assignerUserId;
    }

    public void setAssignerUserId(String assignerUserId) {
        this.assignerUserId = assignerUserId;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getLinkman2Mobile() {
        return linkman2Mobile;
    }

    public void setLinkman2Mobile(String linkman2Mobile) {
        this.linkman2Mobile = linkman2Mobile;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }


    /**
     * driveDistance and startKilometre are both distance-like strings kept separately; neither is
     * derived from the other.
     */
    public String getDriveDistance() {
        return driveDistance;
    }

    public void setDriveDistance(String driveDistance) {
        this.driveDistance = driveDistance;
    }


    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

}
