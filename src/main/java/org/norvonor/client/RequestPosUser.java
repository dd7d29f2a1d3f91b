/*
 * Holds the user id and name of a POS block; it offers setters and no getters for either field.
 */
package org.norvonor.client;

/**
 * User part of a request's POS block.
 */
public class RequestPosUser {

	private String userId;
	private String userName;

	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
