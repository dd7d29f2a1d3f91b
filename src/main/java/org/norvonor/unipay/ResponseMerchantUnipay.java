/*
 * Plain string holder for merchant name, address, city and id in a Unipay response; fields stay
 * null until set, and the class does no formatting or checking.
 */
package org.norvonor.unipay;

/**
 * Merchant of a Unipay response.
 */
public class ResponseMerchantUnipay {

	private String name;
	private String address;
	private String city;
	private String id;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
