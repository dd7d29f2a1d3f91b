/*
 * Element and attribute names for a request Transaction document, grouped by section: card,
 * amount, and POS with its movie, user and product subsections. The values are matched against
 * XML, where names are case-sensitive.
 */
package org.norvonor.client;

public class RequestXmlConstants {
	
	public static final String TRANSACTION_NODE="Transaction";
	/**
	 * The sample response in CreateXmlUtil carries ID as an attribute of Transaction, not as a
	 * child element.
	 */
	public static final String TRANSACTION_ID="ID";
	
	public static final String CARD_NODE="Card";
	public static final String CARD_IS_MANUAL_ENTRY="IsManualEntry";
	public static final String CARD_CARDNUMBER="CardNumber";
	public static final String CARD_EXPIRY_MONTH="MM";
	public static final String CARD_EXPIRY_YEAR="YY";
	
	public static final String AMOUNT_NODE="Amount";
	public static final String AMOUNT_BASE_AMOUNT="BaseAmount";
	/**
	 * Lowercase, unlike its siblings, so a tag spelled Discount would not match.
	 */
	public static final String AMOUNT_DISCOUNT="discount";
	/**
	 * Shares the text Amount with AMOUNT_NODE, so a lookup by tag name alone can match either the
	 * section or its child. Search inside the section element instead.
	 */
	public static final String AMOUNT_AMOUNT="Amount";
	public static final String AMOUNT_CURRENCYCODE="CurrencyCode";
	
	
	public static final String POS_NODE="POS";
	public static final String POS_REFERENCE_NUMBER="ReferenceNumber";
	public static final String POS_TRANSACTION_TIME="TransactionTime";
	
	public static final String POS_MOVIE_NODE="Movie"; 
	/**
	 * Code, Name and ID repeat across the movie, user and product sections, so they must be looked
	 * up under their parent element.
	 */
	public static final String POS_MOVIE_CODE="Code";
	public static final String POS_MOVIE_NAME="Name";
	public static final String POS_MOVIE_DATE_TIME="DateTime";
	public static final String POS_MOVIE_NO_OF_TICKETS="NoOfTickets";
	
	
	public static final String POS_USER_NODE="User"; 
	public static final String POS_USER_ID="ID";
	public static final String POS_USER_NAME="Name";
	
	public static final String POS_TRACKING_NUMBER="TrackingNumber"; 
	/**
	 * These track names belong to the card section despite sitting after the POS group.
	 */
	public static final String CARD_TRACK1="Track1";
	public static final String CARD_TRACK2="Track2";
	
	public static final String POS_PRODUCT_NODE="Product";
	public static final String POS_PRODUCT_CODE="Code";
	/**
	 * Starts lowercase, unlike the other node names.
	 */
	public static final String POS_PRODUCT_UNIT_PRICE_NODE="unitPrice";
	public static final String POS_PRODUCT_UNIT_PRICE_VALUE="Value";
	public static final String POS_PRODUCT_UNIT_PRICE_CURRENCY="Currency";
	public static final String POS_PRODUCT_UNIT_PRICE_QUANTITY="Quantity";
	public static final String POS_PRODUCT_UNIT_PRICE_MEASURING_UNIT="MeasuringUnit";
	public static final String POS_PRODUCT_UNIT_PRICE_DISCOUNT_AMOUNT="DiscountAmount";
	public static final String POS_PRODUCT_UNIT_PRICE_PAID_AMMOUNT="PaidAmount";
}
