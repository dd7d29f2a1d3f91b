/*
 * Root bean of a request: a transaction id plus card, amount and POS parts.
 */
package org.norvonor.client;

public class RequestXml {
	
	private String transactionId;
	/**
	 * The parts are created up front, so chained calls such as getRequestPos().getRequestPosUser()
	 * work on a fresh object. The setters can replace a part, null included.
	 */
	RequestCard requestCard=new RequestCard();
	RequestAmount requestAmount=new RequestAmount();
	RequestPos requestPos=new RequestPos();
	
	public String getTransactionId() {
		return transactionId;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public RequestCard getRequestCard() {
		return requestCard;
	}
	public void setRequestCard(RequestCard requestCard) {
		this.requestCard = requestCard;
	}
	
	public RequestAmount getRequestAmount() {
		return requestAmount;
	}
	public void setRequestAmount(RequestAmount requestAmount) {
		this.requestAmount = requestAmount;
	}
	
	public RequestPos getRequestPos() {
		return requestPos;
	}
	public void setRequestPos(RequestPos requestPos) {
		this.requestPos = requestPos;
	}
	
	
}
