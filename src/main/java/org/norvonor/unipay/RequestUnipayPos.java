/*
 * Data holder for a point-of-sale request: reference number, transaction time, user, tracking
 * number, a product list and a customer, each read and written through getter and setter pairs.
 */
package org.norvonor.unipay;

import java.util.ArrayList;
import java.util.List;

public class RequestUnipayPos {
	
	private String referenceNumber; 
	private String transactionTime; 
	/**
	 * Raw, untyped list that starts empty and non-null; the getter returns this same list, so
	 * callers can add products to it directly, and elements come back as Object and need a cast.
	 */
	List requestUnipayProductList = new ArrayList();
	private String userId;
	private String userName;
	/**
	 * Created eagerly so getRequestUnipayCustomer returns an object until a setter replaces it,
	 * which may pass null.
	 */
	RequestUnipayCustomer requestUnipayCustomer=new RequestUnipayCustomer();
	private String trackingNumber;
	
	
	public String getReferenceNumber() {
		return referenceNumber;
	}
	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}
	public String getTransactionTime() {
		return transactionTime;
	}
	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}
	public List getRequestUnipayProductList() {
		return requestUnipayProductList;
	}
	public void setRequestUnipayProductList(List requestUnipayProductList) {
		this.requestUnipayProductList = requestUnipayProductList;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public RequestUnipayCustomer getRequestUnipayCustomer() {
		return requestUnipayCustomer;
	}
	public void setRequestUnipayCustomer(RequestUnipayCustomer requestUnipayCustomer) {
		this.requestUnipayCustomer = requestUnipayCustomer;
	}
	public String getTrackingNumber() {
		return trackingNumber;
	}
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
	

}
