/*
 * Plain bean for one region entry whose fields are filled through the setters. A child links to
 * its parent when its pid equals the parent's regionId, so a region tree can be built by matching
 * those two fields.
 */
package com.ixdenex.oil.model;

/**
 * 地区（省、市），由/hhapp/getCitys的trendRegionList解析
 */
public class RegionModel {

    private String regionId;//地区编号
    private String regionName;//地区名称
    private String pid;//上级地区编号

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
