/*
 * Mirrors ResponseXml: a transaction ID string plus card, state and charge-slip objects created at
 * construction. The two classes share no common type, so one cannot be passed where the other is
 * expected.
 */
package org.norvonor.client;

public class ResponseXmlClient 
{	
	private String transactionId;
	
	/**
	 * Each new instance gets its own parts, so two responses share a part only if a setter hands
	 * the same object to both.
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
