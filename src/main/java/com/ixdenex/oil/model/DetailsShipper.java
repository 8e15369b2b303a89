/*
 * Holds one shipping listing's details as public String fields with no behaviour, so callers read
 * and assign the fields directly. Every value, including weight, price, dates and flags, is kept
 * as text, so parsing into numbers or dates falls to whoever reads the object.
 */
package com.ixdenex.oil.model;

public class DetailsShipper {
    public String logisticsId;
    public String logisticsType;
    public String userId;
    public String companyId;
    public String companyName;
    public String companyAddr;
    public String linkman1Name;
    public String linkman1Mobile;
    public String linkman2Name;
    public String linkman2Mobile;
    public String linkman3Name;
    public String linkman3Mobile;
    public String companyTel;
    public String email;
    public String productTypeId;
    public String productId;
    public String productIdName;
    public String productGrade;
    public String provinceId;
    public String hopeDestination;
    public String hopeDestinationName;
    public String hopeDestinationDetail;
    public String productWeight;
    public String productKilometre;
    public String loadingPalce;
    public String loadingPalceName;
    public String loadingPalceDetail;
    public String price;
    /**
     * The start and creation dates each come as a plain field and a Format-suffixed field. Nothing
     * in this class keeps the two in step, so code that changes one must also set the other.
     */
    public String deliveryStartDate;
    public String deliveryStartDateFormat;
    public String otherRequirement;
    public String remark;
    public String assignerUserId;
    public String assignerDate;
    public String claimUserId;
    public String checkFlag;
    public String checkFlagName;
    public String effectiveDate;
    public String createDate;
    public String createDateFormat;
    public String createUser;
    public String lastUpdateDate;
    public String lastUpdateUser;
    public String isBan;

}
