/*
 * Plain string holder for the acquirer block of a response; discount rate and status stay text, so
 * any arithmetic or comparison on them is up to the reader.
 */
package org.norvonor.client;

/**
 * Acquirer that handled the transaction.
 */
public class ResponseSelectedAcquirer {

	private String id;
	private String name;
	private String discountRate;
	private String status;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDiscountRate() {
		return discountRate;
	}
	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
