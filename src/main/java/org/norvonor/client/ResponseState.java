/*
 * Groups a response's state: three nested blocks (host response, merchant and selected acquirer)
 * plus flat string fields for terminal, invoice, batch, time, amount, balances and status. The
 * nested blocks are package-visible fields created with the object, so code in this package can
 * fill their fields directly without first calling a setter. A setter replaces the whole nested
 * object, so a holder obtained earlier through a getter no longer belongs to this state after the
 * swap.
 */
package org.norvonor.client;

/**
 * State part of a response. The host response, merchant and selected acquirer are created up front,
 * so their getters return non-null unless a setter stores null.
 */
public class ResponseState {

	/**
	 * Package-private, not private, so code in the same package can read or replace it without
	 * going through the accessors.
	 */
	ResponseHostResponse responseHostResponse = new ResponseHostResponse();
	ResponseMerchant responseMerchant = new ResponseMerchant();
	ResponseSelectedAcquirer responseSelectedAcquirer = new ResponseSelectedAcquirer();
	private String terminalId;
	private String invoiceNumber;
	private String batchNumber;
	private String acquirerName;
	private String transactionTime;
	private String transactionAmount;
	/**
	 * Pre-balance, post-balance and the plain balance are separate strings; nothing here relates
	 * them or computes one from another.
	 */
	private String preBalance;
	private String postBalance;
	/**
	 * This status code and message are separate from the host response's code and message, and
	 * each pair is set on its own.
	 */
	private String statusCode;
	private String statusMessage;
	private String balance;

	public ResponseHostResponse getResponseHostResponse() {
		return responseHostResponse;
	}
	public void setResponseHostResponse(ResponseHostResponse responseHostResponse) {
		this.responseHostResponse = responseHostResponse;
	}
	public ResponseMerchant getResponseMerchant() {
		return responseMerchant;
	}
	public void setResponseMerchant(ResponseMerchant responseMerchant) {
		this.responseMerchant = responseMerchant;
	}
	public ResponseSelectedAcquirer getResponseSelectedAcquirer() {
		return responseSelectedAcquirer;
	}
	public void setResponseSelectedAcquirer(ResponseSelectedAcquirer responseSelectedAcquirer) {
		this.responseSelectedAcquirer = responseSelectedAcquirer;
	}
	public String getTerminalId() {
		return terminalId;
	}
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
	public String getInvoiceNumber() {
		return invoiceNumber;
	}
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
	public String getBatchNumber() {
		return batchNumber;
	}
	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}
	public String getAcquirerName() {
		return acquirerName;
	}
	public void setAcquirerName(String acquirerName) {
		this.acquirerName = acquirerName;
	}
	public String getTransactionTime() {
		return transactionTime;
	}
	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}
	public String getTransactionAmount() {
		return transactionAmount;
	}
	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}
	public String getPreBalance() {
		return preBalance;
	}
	public void setPreBalance(String preBalance) {
		this.preBalance = preBalance;
	}
	public String getPostBalance() {
		return postBalance;
	}
	public void setPostBalance(String postBalance) {
		this.postBalance = postBalance;
	}
	public String getStatusCode() {
		return statusCode;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public String getStatusMessage() {
		return statusMessage;
	}
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
}
