/*
 * Plain holder for the amount block of a request: base amount, discount, final amount and currency
 * code. Each is kept as a string with no parsing or check, so a caller that needs numbers must
 * convert them itself.
 */
package org.norvonor.client;

/**
 * Amount part of a request; the values stay as the request spells them.
 */
public class RequestAmount {

	private String baseAmount;
	private String discount;
	private String amount;
	private String currencyCode;

	public String getBaseAmount() {
		return baseAmount;
	}
	public void setBaseAmount(String baseAmount) {
		this.baseAmount = baseAmount;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
