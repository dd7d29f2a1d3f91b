/*
 * Carries the state block of a Unipay response. It has three nested holders, an offer list, a fee
 * holder and many flat string fields for transaction identity, bank ids, card, receipt text,
 * balances, amounts and status. The nested holders and the list are created with the object and
 * are package-visible, so code in the same package can fill them in place. A setter swaps in a
 * different object rather than copying into the existing one. Tip-adjust amount, transaction
 * number, offer list and fee have setters only, so this class gives no way to read them back.
 */
package org.norvonor.unipay;

import java.util.ArrayList;
import java.util.List;

/**
 * State detail of a Unipay response. The acquirer, merchant and host response are created up
 * front, so their getters return non-null unless a setter stores null.
 */
public class ResponseStateDetailUnipay {

	/**
	 * Package-private like the other nested holders, so code in this package can bypass the
	 * accessors.
	 */
	ResponseAcquirerUnipay responseAcquirer = new ResponseAcquirerUnipay();
	ResponseMerchantUnipay merchant = new ResponseMerchantUnipay();
	HostResponseUnipay hostResponse = new HostResponseUnipay();
	private String transactionType;
	private String transactionTime;
	/**
	 * Bank-side merchant and terminal ids, kept apart from the merchant holder's id and from
	 * terminalId below.
	 */
	private String bankMerchantId;
	private String bankTerminalId;
	private String batchNumber;
	private String invoiceNumber;
	private String cardType;
	private String cardHolderName;
	/**
	 * sign and footer are plain strings; nothing here formats them or limits their length.
	 */
	private String sign;
	private String footer;
	/**
	 * postBalance, preBalance and balance are independent strings; none is derived from another or
	 * from amount.
	 */
	private String postBalance;
	private String currencyCode;
	/**
	 * This status code and message sit beside the host response's code and message, and each pair
	 * is set on its own.
	 */
	private String statusCode;
	private String statusMessage;
	private String terminalId;
	private String acquirerName;
	private String amount;
	private String preBalance;
	private String balance;
	private String tipAdjustAmount;
	private String transactionNumber;
	/**
	 * A raw List with no fixed element type, so any object can be added and readers must cast.
	 */
	List offerList = new ArrayList();
	/**
	 * Created up front like the other holders, so it stays non-null unless setResponseFee stores
	 * null.
	 */
	ResponseFeeUnipay responseFee = new ResponseFeeUnipay();

	public ResponseAcquirerUnipay getResponseAcquirer() {
		return responseAcquirer;
	}
	public void setResponseAcquirer(ResponseAcquirerUnipay responseAcquirer) {
		this.responseAcquirer = responseAcquirer;
	}
	public ResponseMerchantUnipay getMerchant() {
		return merchant;
	}
	public void setMerchant(ResponseMerchantUnipay merchant) {
		this.merchant = merchant;
	}
	public HostResponseUnipay getHostResponse() {
		return hostResponse;
	}
	public void setHostResponse(HostResponseUnipay hostResponse) {
		this.hostResponse = hostResponse;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	public String getTransactionTime() {
		return transactionTime;
	}
	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}
	public String getBankMerchantId() {
		return bankMerchantId;
	}
	public void setBankMerchantId(String bankMerchantId) {
		this.bankMerchantId = bankMerchantId;
	}
	public String getBankTerminalId() {
		return bankTerminalId;
	}
	public void setBankTerminalId(String bankTerminalId) {
		this.bankTerminalId = bankTerminalId;
	}
	public String getBatchNumber() {
		return batchNumber;
	}
	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}
	public String getInvoiceNumber() {
		return invoiceNumber;
	}
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardHolderName() {
		return cardHolderName;
	}
	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getFooter() {
		return footer;
	}
	public void setFooter(String footer) {
		this.footer = footer;
	}
	public String getPostBalance() {
		return postBalance;
	}
	public void setPostBalance(String postBalance) {
		this.postBalance = postBalance;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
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
	public String getTerminalId() {
		return terminalId;
	}
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
	public String getAcquirerName() {
		return acquirerName;
	}
	public void setAcquirerName(String acquirerName) {
		this.acquirerName = acquirerName;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getPreBalance() {
		return preBalance;
	}
	public void setPreBalance(String preBalance) {
		this.preBalance = preBalance;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setTipAdjustAmount(String tipAdjustAmount) {
		this.tipAdjustAmount = tipAdjustAmount;
	}
	public void setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
	}
	/**
	 * Stores the given list itself in place of the one created with the object; a null argument is
	 * stored as is.
	 */
	public void setOfferList(List offerList) {
		this.offerList = offerList;
	}
	public void setResponseFee(ResponseFeeUnipay responseFee) {
		this.responseFee = responseFee;
	}
}
