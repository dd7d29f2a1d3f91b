/*
 * Holds one charge slip's print data: a printer width, a line count, and four receipt objects for
 * customer, merchant and two EMI copies. Each receipt field starts as an empty
 * ResponseReceiptClient, so its getter returns a non-null object until a setter replaces it.
 */
package org.norvonor.client;

public class ResponseChargeslipData {
	
	/**
	 * The width is kept as text while the slip's line count is an int; ResponseReceiptClient keeps
	 * its own line count as a String.
	 */
	private String printerWidth;
	private int lineCount;
	/**
	 * These receipt fields are package-private, so other classes in org.norvonor.client can read
	 * or replace them without the setters.
	 */
	ResponseReceiptClient responseReceiptCustomerClient = new ResponseReceiptClient();
	ResponseReceiptClient responseReceiptMerchantClient = new ResponseReceiptClient();
	ResponseReceiptClient responseReceiptEmiClient = new ResponseReceiptClient();
	ResponseReceiptClient responseReceiptEmiMerchant = new ResponseReceiptClient();
	
	public String getPrinterWidth() {
		return printerWidth;
	}
	public ResponseReceiptClient getResponseReceiptEmiClient() {
		return responseReceiptEmiClient;
	}
	public void setResponseReceiptEmiClient(
			ResponseReceiptClient responseReceiptEmiClient) {
		this.responseReceiptEmiClient = responseReceiptEmiClient;
	}
	public ResponseReceiptClient getResponseReceiptEmiMerchant() {
		return responseReceiptEmiMerchant;
	}
	public void setResponseReceiptEmiMerchant(
			ResponseReceiptClient responseReceiptEmiMerchant) {
		this.responseReceiptEmiMerchant = responseReceiptEmiMerchant;
	}
	public void setPrinterWidth(String printerWidth) {
		this.printerWidth = printerWidth;
	}
	public int getLineCount() {
		return lineCount;
	}
	public void setLineCount(int lineCount) {
		this.lineCount = lineCount;
	}
		
	public ResponseReceiptClient getResponseReceiptCustomerClient() {
		return responseReceiptCustomerClient;
	}
	public void setResponseReceiptCustomerClient(
			ResponseReceiptClient responseReceiptCustomerClient) {
		this.responseReceiptCustomerClient = responseReceiptCustomerClient;
	}
	public ResponseReceiptClient getResponseReceiptMerchantClient() {
		return responseReceiptMerchantClient;
	}
	public void setResponseReceiptMerchantClient(
			ResponseReceiptClient responseReceiptMerchantClient) {
		this.responseReceiptMerchantClient = responseReceiptMerchantClient;
	}
	
}
