/*
 * Keeps one shared User in a static field: initUser replaces it, and getInstance returns it,
 * creating an empty User on first use when none was set.
 */
package com.ixdenex.oil.model;

public class User {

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
	
	private static User user=null;
	
	/**
	 * Passing null clears the shared user, so the next getInstance call builds a fresh empty one.
	 */
	public static void  initUser(User u){
		user=u;
	}
	public static User getInstance(){
		if(user==null){
			user=new User();
		}
		return user;
	}
	
}
