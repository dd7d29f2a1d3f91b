/*
 * Plain string holder for the merchant's identity and location in a response; fields start null
 * and are set one by one, with no checking.
 */
package org.norvonor.client;

/**
 * Merchant part of a response's state.
 */
public class ResponseMerchant {

	private String id;
	private String name;
	private String address;
	private String city;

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
}
