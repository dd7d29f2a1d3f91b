/*
 * Carries the fee breakdown of a transaction response as strings: product charge, service charge,
 * service tax, other charges and total, each as a value paired with a message. Every field starts
 * null and changes only through its setter. No arithmetic is done here, so nothing ties the total
 * to the other four values.
 */
package org.norvonor.unipay;

public class ResponseFeeUnipay {
	
	/**
	 * Values are held as text, not numbers, so a caller that sums or compares charges has to parse
	 * them first and handle null or malformed strings.
	 */
	private String productChargeValue;
	private String productChargeMessage;
	private String serviceChargeValue; 
	private String serviceChargeMessage; 
	private String serviceTaxValue;
	private String serviceTaxMessage; 
	private String otherChargeValue; 
	private String otherChargeMessage; 
	/**
	 * The total is stored as given, and the class never checks it against the other charge values.
	 */
	private String totalChargeValue; 
	private String totalChargeMessage;
	
	public String getProductChargeValue() {
		return productChargeValue;
	}
	public void setProductChargeValue(String productChargeValue) {
		this.productChargeValue = productChargeValue;
	}
	public String getProductChargeMessage() {
		return productChargeMessage;
	}
	public void setProductChargeMessage(String productChargeMessage) {
		this.productChargeMessage = productChargeMessage;
	}
	public String getServiceChargeValue() {
		return serviceChargeValue;
	}
	public void setServiceChargeValue(String serviceChargeValue) {
		this.serviceChargeValue = serviceChargeValue;
	}
	public String getServiceChargeMessage() {
		return serviceChargeMessage;
	}
	public void setServiceChargeMessage(String serviceChargeMessage) {
		this.serviceChargeMessage = serviceChargeMessage;
	}
	public String getServiceTaxValue() {
		return serviceTaxValue;
	}
	public void setServiceTaxValue(String serviceTaxValue) {
		this.serviceTaxValue = serviceTaxValue;
	}
	public String getServiceTaxMessage() {
		return serviceTaxMessage;
	}
	public void setServiceTaxMessage(String serviceTaxMessage) {
		this.serviceTaxMessage = serviceTaxMessage;
	}
	public String getOtherChargeValue() {
		return otherChargeValue;
	}
	public void setOtherChargeValue(String otherChargeValue) {
		this.otherChargeValue = otherChargeValue;
	}
	public String getOtherChargeMessage() {
		return otherChargeMessage;
	}
	public void setOtherChargeMessage(String otherChargeMessage) {
		this.otherChargeMessage = otherChargeMessage;
	}
	public String getTotalChargeValue() {
		return totalChargeValue;
	}
	public void setTotalChargeValue(String totalChargeValue) {
		this.totalChargeValue = totalChargeValue;
	}
	public String getTotalChargeMessage() {
		return totalChargeMessage;
	}
	public void setTotalChargeMessage(String totalChargeMessage) {
		this.totalChargeMessage = totalChargeMessage;
	}

}
