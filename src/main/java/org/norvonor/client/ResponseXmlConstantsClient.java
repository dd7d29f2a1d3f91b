/*
 * Collects the XML tag and attribute names of a response document, grouped by node. The groups are
 * the transaction header, the card, the state (acquirer, merchant, host response, status) and the
 * charge slip with its receipts and print lines. All are public static final strings that any
 * class can use.
 */
package org.norvonor.client;

public class ResponseXmlConstantsClient 
{	
	public static final String TXN_HEADER = "Transaction";
	/**
	 * This is an attribute name, not an element name; the request parser reads the transaction ID
	 * the same way, through getAttribute("ID").
	 */
	public static final String TXN_HEADER_ATTRIBUTE = "ID";
	
	public static final String CARD_NODE = "Card";
	public static final String CARD_ENTRY_MODE = "IsManualEntry";
	public static final String CARD_NUMBER = "CardNumber";
	
	/**
	 * This names an ExpirationDate node; the month and year names below are the same MM and YY
	 * that the request parser reads directly under Card.
	 */
	public static final String CARD_EXPIRY_NODE = "ExpirationDate";
	public static final String CARD_EXPIRY_MONTH = "MM";
	public static final String CARD_EXPIRY_YEAR = "YY";

	public static final String CARD_ISSUER = "IssuerName";
	
	public static final String CARD_SCHEME_TYPE = "SchemeType";
	
	public static final String STATE_NODE = "State";

	public static final String STATE_SELECTED_ACQUIRER_NODE = "SelectedAcquirer";
	/**
	 * Several constants share the value ID or Name, for both acquirer and merchant. Only the
	 * parent node tells them apart, so a lookup must start from the right parent element.
	 */
	public static final String STATE_SELECTED_ACQUIRER_ID = "ID";
	public static final String STATE_SELECTED_ACQUIRER_NAME = "Name";
	public static final String STATE_SELECTED_ACQUIRER_DISCOUNT_RATE = "DiscountRate"; 
	public static final String STATE_SELECTED_ACQUIRER_STATUS = "Status";
	public static final String STATE_TID = "TID";
	
	public static final String STATE_MERCHANT_NODE = "Merchant";
	public static final String STATE_MERCHANT_ID = "ID";
	public static final String STATE_MERCHANT_NAME = "Name";
	public static final String STATE_MERCHANT_ADDRESS = "Address";
	public static final String STATE_MERCHANT_CITY = "City";
	
	public static final String STATE_INVOICE_NUMBER = "InvoiceNumber";
	public static final String STATE_BATCH_NUMBER = "BatchNumber";
	public static final String STATE_ACQUIRER = "AcquirerName";
	
	 public static final String STATE_BALANCE = "Balance";
     public static final String STATE_TRANSACTION_TIME = "TransactionTime"; 
     public static final String STATE_AMOUNT = "Amount";

     public static final String STATE_DISCOUNT = "Discount";
     public static final String STATE_TOTALAMOUNT = "TotalAmount";
     
     public static final String STATE_CARD_HOLDER_NAME ="CHN";

 	 public static final String STATE_FOOTER ="FTR";


	public static final String STATE_HOST_RESPONSE_NODE = "HostResponse";
	public static final String STATE_HOST_RESPONSE_RESPONSE_CODE = "ResponseCode";
	public static final String STATE_HOST_RESPONSE_RESPONSE_MESSAGE = "ResponseMessage";
	public static final String STATE_HOST_RESPONSE_APPROVAL_CODE = "ApprovalCode";
	public static final String STATE_HOST_RESPONSE_RRN_NUMBER = "RetrievalReferenceNumber";

	public static final String STATE_STATUS_CODE = "StatusCode";
	public static final String STATE_STATUS_MESSAGE = "StatusMessage";
		
	public static final String CHARGE_NODE = "ChargeslipData";
	/**
	 * The charge-slip names from here on start lowercase, unlike the earlier tags. XML is
	 * case-sensitive, so the case must match the document exactly.
	 */
	public static final String CHARGE_PRINTER_WIDTH = "printerWidth";
	
	public static final String CHARGE_RECEIPT_NODE = "Receipt";
	public static final String CHARGE_RECEIPT_IS_CUSTOMER = "isCustomerCopy";
	public static final String CHARGE_RECEIPT_LINE_COUNT = "lineCount";
	
	public static final String CHARGE_RECEIPT_PRINTLINE_NODE = "PrintLine";
	public static final String CHARGE_RECEIPT_PRINTLINE_LINE_NUMBER = "lineNumber";
	public static final String CHARGE_RECEIPT_PRINTLINE_IS_BOLD = "isBold";
	public static final String CHARGE_RECEIPT_PRINTLINE_IS_CENTERED = "isCentered";

	/**
	 * This uses the same lowercase, hyphenated style as the purchase-request root element in the
	 * request sample.
	 */
	public static final String HUB_RESPONSE = "hub-response";	
	
}
