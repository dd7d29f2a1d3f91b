/*
 * Mutable bean for the POS part of a request: a reference number, a transaction time, a tracking
 * number, a product list and a user. All scalar values stay as strings.
 */
package org.norvonor.client;

import java.util.ArrayList;
import java.util.List;

public class RequestPos {
	
	private String referenceNUmber;
	private String transactionTime;
	/**
	 * Starts as an empty raw list, and the getter returns this same list, so callers can add
	 * entries in place. The list accepts any object type, and the setter replaces it, null
	 * included.
	 */
	List requestProductList=new ArrayList();
	/**
	 * Created up front so that getRequestPosUser returns an object on a fresh instance until the
	 * setter replaces it.
	 */
	RequestPosUser requestPosUser=new RequestPosUser();
	private String trackingNumber;
	public String getReferenceNUmber() {
		return referenceNUmber;
	}
	public void setReferenceNUmber(String referenceNUmber) {
		this.referenceNUmber = referenceNUmber;
	}
	public String getTransactionTime() {
		return transactionTime;
	}
	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}
	public List getRequestProductList() {
		return requestProductList;
	}
	public void setRequestProductList(List requestProductList) {
		this.requestProductList = requestProductList;
	}
	public RequestPosUser getRequestPosUser() {
		return requestPosUser;
	}
	public void setRequestPosUser(RequestPosUser requestPosUser) {
		this.requestPosUser = requestPosUser;
	}
	public String getTrackingNumber() {
		return trackingNumber;
	}
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
	
	
}
