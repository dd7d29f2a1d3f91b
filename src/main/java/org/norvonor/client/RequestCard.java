/*
 * Plain holder for the card block of a request, with no logic. Either the manual-entry fields or
 * the two track strings may be filled, and nothing here checks which, so the code that reads it
 * has to decide which set to use.
 */
package org.norvonor.client;

/**
 * Card part of a request: manual entry with card number and expiry, or the swiped tracks.
 */
public class RequestCard {

	/**
	 * Kept as text rather than boolean, so the flag is held exactly as the request spells it.
	 */
	private String isManualEntry;
	private String cardNumber;
	private String expirationMonth;
	private String expirationYear;
	private String track1;
	private String track2;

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
	public String getTrack1() {
		return track1;
	}
	public void setTrack1(String track1) {
		this.track1 = track1;
	}
	public String getTrack2() {
		return track2;
	}
	public void setTrack2(String track2) {
		this.track2 = track2;
	}
}
