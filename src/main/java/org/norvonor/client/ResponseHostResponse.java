/*
 * Plain string holder for the host's verdict on a transaction. It has no logic and sets no
 * defaults, so each field is null until a setter fills it.
 */
package org.norvonor.client;

/**
 * What the host answered: response code and message, approval code and RRN.
 */
public class ResponseHostResponse {

	/**
	 * Kept as text so codes with leading zeros, such as 00, keep them.
	 */
	private String responseCode;
	private String responseMessage;
	private String approvalCode;
	private String retrievalReferenceNumber;

	public String getResponseCode() {
		return responseCode;
	}
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	public String getResponseMessage() {
		return responseMessage;
	}
	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
	public String getApprovalCode() {
		return approvalCode;
	}
	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}
	public String getRetrievalReferenceNumber() {
		return retrievalReferenceNumber;
	}
	public void setRetrievalReferenceNumber(String retrievalReferenceNumber) {
		this.retrievalReferenceNumber = retrievalReferenceNumber;
	}
}
