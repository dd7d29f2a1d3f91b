/*
 * Plain string holder for the card in a Unipay response: card number as the caller sets it, entry
 * mode, issuer, scheme and expiry. Unlike the client-side ResponseCard, entry mode is a free
 * string rather than a manual-entry flag, and nothing here checks month or year ranges.
 */
package org.norvonor.unipay;

/**
 * Card detail of a Unipay response.
 */
public class ResponseCardDetailUnipay {

	private String cardNumber;
	private String entryMode;
	private String issuer;
	private String schemeType;
	private String expiryMonth;
	private String expiryYear;

	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getEntryMode() {
		return entryMode;
	}
	public void setEntryMode(String entryMode) {
		this.entryMode = entryMode;
	}
	public String getIssuer() {
		return issuer;
	}
	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}
	public String getSchemeType() {
		return schemeType;
	}
	public void setSchemeType(String schemeType) {
		this.schemeType = schemeType;
	}
	public String getExpiryMonth() {
		return expiryMonth;
	}
	public void setExpiryMonth(String expiryMonth) {
		this.expiryMonth = expiryMonth;
	}
	public String getExpiryYear() {
		return expiryYear;
	}
	public void setExpiryYear(String expiryYear) {
		this.expiryYear = expiryYear;
	}
}
