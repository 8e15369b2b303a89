/*
 * Holds one signed-in user's profile as plain public strings; it is serializable so it can be
 * stored locally and read back, and init fills every field with a non-null default for the
 * signed-out case.
 */
package com.ixdenex.oil.activity.login;

import java.io.Serializable;

/**
 * 登录用户信息，由loginSave序列化保存在本地
 */
public class UserText implements Serializable {

    /**
     * Fixed so that objects stored earlier can still be read back after the class changes, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * On a new object every field is null until init sets it or stored data is read in.
     */
    public String userId;
    public String userName;
    public String passWord;
    public String mobileNum;
    public String email;
    public String userLevel;
    public String proviceId;
    public String companyId;
    public String companyName;
    public String checkFlag;
    public String headAttId;
    public String status;
    public String createDate;
    public String lastUpdateDate;
    public String createUser;
    public String lastUpdateUser;

    /**
     * 未登录时的默认值：文本为空，等级为"1"
     */
    public UserText init() {
        userId = "";
        userName = "";
        passWord = "";
        mobileNum = "";
        email = "";
        userLevel = "1";
        proviceId = "";
        companyId = "";
        companyName = "";
        checkFlag = "";
        headAttId = "";
        status = "";
        createDate = "";
        lastUpdateDate = "";
        createUser = "";
        lastUpdateUser = "";
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateUser() {
        return createUser;
    }
}
