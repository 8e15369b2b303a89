/*
 * Plain data holder for one truck record: owner, plate, brand, weight, distance, audit and truck
 * status, and the ids of attached documents. Every field is a private string with a matching
 * getter and setter that keep the value exactly as passed, so a field never set reads as null.
 * Status values come in pairs of a code and its display name: checkStatus with checkStatusName and
 * truckStatus with truckStatusName. The class does not keep the two halves of a pair in step.
 */
package com.ixdenex.oil.model;

public class TruckModel{
	private String productId;//商品编号
	private String truckType;//车辆类型
	 private String applyDate;//申请日期
	 /**
	  * checkStatus holds the code and checkStatusName its text; setting one leaves the other
	  * unchanged, so callers write both together.
	  */
	 private String checkStatus;//审核状态
	 private String checkStatusName;//审核状态名称
	 private String createUser;//创建人
	 private String containerAttId;//容器证明附件
	 private String createDate;//创建日期
	 /**
	  * Held as text, so it must be parsed before any weight calculation; the accessor names follow
	  * this field's spelling.
	  */
	 private String deadWeirht;//总重
	 /**
	  * Distance is text too and is stored without any unit check.
	  */
	 private String driveDistance;//运输距离
	 /**
	  * drivingAttId and vehicleDrivingAttId carry the same label but are two fields, and neither
	  * is copied into the other, so callers must pick which one they read.
	  */
	 private String drivingAttId;//行驶证附件
	 private String escortingAttId;//押运证附件
	 private String lastUpdateDate;//最后更新时间
	 private String lastUpdateUser;//最后更新人
	 private String occupationAttId;//从业资格证附件
	 private String plateNum;//车牌号
	 private String roadTransportAttId;//道路运输证附件
	 private String truckBrand;//车辆品牌
	 private String truckId;//运输编号
	 private String truckMobileNum;//车主手机号
	 /**
	  * truckStatus and truckStatusName form a second code and name pair, kept apart like the audit
	  * pair.
	  */
	 private String truckStatus;//状态
	 private String truckStatusName;//状态名称
	 private String truckUserName;//车主姓名
	 private String vehicleDrivingAttId;//行驶证附件
	/**
	 * Each accessor pair below stores and returns the field reference as is, with no conversion,
	 * trimming or checks.
	 */
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getTruckType() {
		return truckType;
	}
	public void setTruckType(String truckType) {
		this.truckType = truckType;
	}
	public String getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	public String getCheckStatus() {
		return checkStatus;
	}
	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}
	public String getCheckStatusName() {
		return checkStatusName;
	}
	public void setCheckStatusName(String checkStatusName) {
		this.checkStatusName = checkStatusName;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getContainerAttId() {
		return containerAttId;
	}
	public void setContainerAttId(String containerAttId) {
		this.containerAttId = containerAttId;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getDeadWeirht() {
		return deadWeirht;
	}
	public void setDeadWeirht(String deadWeirht) {
		this.deadWeirht = deadWeirht;
	}
	public String getDriveDistance() {
		return driveDistance;
	}
	public void setDriveDistance(String driveDistance) {
		this.driveDistance = driveDistance;
	}
	public String getDrivingAttId() {
		return drivingAttId;
	}
	public void setDrivingAttId(String drivingAttId) {
		this.drivingAttId = drivingAttId;
	}
	public String getEscortingAttId() {
		return escortingAttId;
	}
	public void setEscortingAttId(String escortingAttId) {
		this.escortingAttId = escortingAttId;
	}
	public String getLastUpdateDate() {
		return lastUpdateDate;
	}
	public void setLastUpdateDate(String lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	public String getLastUpdateUser() {
		return lastUpdateUser;
	}
	public void setLastUpdateUser(String lastUpdateUser) {
		this.lastUpdateUser = lastUpdateUser;
	}
	public String getOccupationAttId() {
		return occupationAttId;
	}
	public void setOccupationAttId(String occupationAttId) {
		this.occupationAttId = occupationAttId;
	}
	public String getPlateNum() {
		return plateNum;
	}
	public void setPlateNum(String plateNum) {
		this.plateNum = plateNum;
	}
	public String getRoadTransportAttId() {
		return roadTransportAttId;
	}
	public void setRoadTransportAttId(String roadTransportAttId) {
		this.roadTransportAttId = roadTransportAttId;
	}
	public String getTruckBrand() {
		return truckBrand;
	}
	public void setTruckBrand(String truckBrand) {
		this.truckBrand = truckBrand;
	}
	public String getTruckId() {
		return truckId;
	}
	public void setTruckId(String truckId) {
		this.truckId = truckId;
	}
	public String getTruckMobileNum() {
		return truckMobileNum;
	}
	public void setTruckMobileNum(String truckMobileNum) {
		this.truckMobileNum = truckMobileNum;
	}
	public String getTruckStatus() {
		return truckStatus;
	}
	public void setTruckStatus(String truckStatus) {
		this.truckStatus = truckStatus;
	}
	public String getTruckStatusName() {
		return truckStatusName;
	}
	public void setTruckStatusName(String truckStatusName) {
		this.truckStatusName = truckStatusName;
	}
	public String getTruckUserName() {
		return truckUserName;
	}
	public void setTruckUserName(String truckUserName) {
		this.truckUserName = truckUserName;
	}
	public String getVehicleDrivingAttId() {
		return vehicleDrivingAttId;
	}
	public void setVehicleDrivingAttId(String vehicleDrivingAttId) {
		this.vehicleDrivingAttId = vehicleDrivingAttId;
	}
	 
	 
}
