/*
 * Groups a response's transaction ID with its card, state and charge-slip parts. Each part starts
 * as a fresh empty object, so getters return non-null values until a setter stores something else.
 */
package org.norvonor.client;

public class ResponseXml 
{	
	private String transactionId;
	
	/**
	 * These fields are package-private, so classes in the same package can reach them directly as
	 * well as through the accessors.
	 */
	ResponseCard responseCard = new ResponseCard();
	ResponseState responseState = new ResponseState();
	ResponseChargeslipData chargeslipData = new ResponseChargeslipData();
		
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public ResponseCard getResponseCard() {
		return responseCard;
	}
	public void setResponseCard(ResponseCard responseCard) {
		this.responseCard = responseCard;
	}
	public ResponseState getResponseState() {
		return responseState;
	}
	public void setResponseState(ResponseState responseState) {
		this.responseState = responseState;
	}
	public ResponseChargeslipData getChargeslipData() {
		return chargeslipData;
	}
	public void setChargeslipData(ResponseChargeslipData chargeslipData) {
		this.chargeslipData = chargeslipData;
	}
	
	
	
}
