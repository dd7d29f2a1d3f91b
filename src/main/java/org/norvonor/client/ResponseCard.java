/*
 * Plain holder for the card block of a response. It has the same manual-entry, number and expiry
 * fields as RequestCard, and issuer name and scheme type in place of the track data; all values
 * are strings and nothing is checked.
 */
package org.norvonor.client;

/**
 * Card part of a response.
 */
public class ResponseCard {

	/**
	 * Text, matching RequestCard's flag of the same name.
	 */
	private String isManualEntry;
	private String cardNumber;
	private String expirationMonth;
	private String expirationYear;
	private String issuerName;
	private String schemeType;

	public String getIsManualEntry() {
		return isManualEntry;
	}
	public void setIsManualEntry(String isManualEntry) {
		this.isManualEntry = isManualEntry;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getExpirationMonth() {
		return expirationMonth;
	}
	public void setExpirationMonth(String expirationMonth) {
		this.expirationMonth = expirationMonth;
	}
	public String getExpirationYear() {
		return expirationYear;
	}
	public void setExpirationYear(String expirationYear) {
		this.expirationYear = expirationYear;
	}
	public String getIssuerName() {
		return issuerName;
	}
	public void setIssuerName(String issuerName) {
		this.issuerName = issuerName;
	}
	public String getSchemeType() {
		return schemeType;
	}
	public void setSchemeType(String schemeType) {
		this.schemeType = schemeType;
	}
}
