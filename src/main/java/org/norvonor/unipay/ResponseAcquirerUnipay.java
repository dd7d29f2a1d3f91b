/*
 * Plain string holder for the acquirer in a Unipay response. It has the same four fields as the
 * client-side ResponseSelectedAcquirer in a different order, with no logic and no defaults.
 */
package org.norvonor.unipay;

/**
 * Acquirer of a Unipay response.
 */
public class ResponseAcquirerUnipay {

	private String name;
	private String id;
	private String discountRate;
	private String status;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
