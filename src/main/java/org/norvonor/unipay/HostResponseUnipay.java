/*
 * Plain string holder for the host's answer inside a Unipay response: approval code, RRN, response
 * code and message, all null until set, with no checking.
 */
package org.norvonor.unipay;

/**
 * Host response of a Unipay response.
 */
public class HostResponseUnipay {

	private String approvalCode;
	private String rrnNumber;
	/**
	 * Text, so codes with leading zeros keep them.
	 */
	private String responseCode;
	private String responseMessage;

	public String getApprovalCode() {
		return approvalCode;
	}
	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}
	public String getRrnNumber() {
		return rrnNumber;
	}
	public void setRrnNumber(String rrnNumber) {
		this.rrnNumber = rrnNumber;
	}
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
}
