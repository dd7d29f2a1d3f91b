/*
 * Builds a RequestXml from a request XML string and returns null at the first missing required
 * part. parseRequestXmlClient finds the document element and its Transaction child, reads the ID
 * attribute, then passes the Card, Amount and POS children to updateRequestCard,
 * updateRequestAmount and updateRequestPos, in that order. Each of these helpers returns null to
 * reject; the caller then logs a reason and stops. Products and the POS user are optional: their
 * builders return an empty object for a null element instead of rejecting. main runs the parser on
 * an inline sample and logs the result through displayRequestXml.
 */
package org.norvonor.client;

import java.util.ArrayList;
import java.util.List;

import org.norvonor.xmlutil.LogFile;
import org.norvonor.xmlutil.XmlParserUtil;
import org.w3c.dom.Element;

public class RequestXmlParse {

	/**
	 * Returns either a fully populated RequestXml or null. Null covers a null input, a null
	 * document element, a missing Transaction node or ID, and a rejection by the card, amount or
	 * POS builders. Each rejection after the input check writes one log line before returning, so
	 * the log shows which check failed.
	 */
	public static RequestXml parseRequestXmlClient( String requestXmlString ){
		// The object is created before any check, so every early return discards it; setters fill
		// it only as each part passes.
		RequestXml requestXml = new RequestXml();
		if( requestXmlString == null ){
			return null;
		}

		Element docElement = XmlParserRequestParam.getDocumentElement(requestXmlString);
		if( docElement == null){
			LogFile.writeLog("Doc element is null");
			return null;
		}

		Element transactionElement = XmlParserRequestParam.getElementByParentElementAndTagName(docElement, "Transaction");
		if( transactionElement == null ){
			LogFile.writeLog("Transaction node is missing");
			return null;
		}
		String transactionId = transactionElement.getAttribute("ID");
		// DOM getAttribute gives an empty string for an absent attribute, so the length test
		// rejects a missing ID as well as an empty one.
		if( transactionId == null || transactionId.length() <= 0){
			LogFile.writeLog("Transaction Id is missing");

			return null;
		}
		requestXml.setTransactionId(transactionId);

		// The Card element may be null here; updateRequestCard turns that into null, which is
		// reported as missing card data.
		Element cardElement = XmlParserRequestParam.getElementByParentElementAndTagName(transactionElement , "Card");
		RequestCard requestCard = updateRequestCard(cardElement);
		if( requestCard == null ){
			LogFile.writeLog("Card data is missing");
			return null;
		}

		requestXml.setRequestCard(requestCard);

		// This looks up Amount under Transaction; the amount element's own child, also named
		// Amount, is read inside updateRequestAmount.
		Element amountElement = XmlParserRequestParam.getElementByParentElementAndTagName(transactionElement , "Amount");
		RequestAmount requestAmount = updateRequestAmount(amountElement);
		if( requestAmount == null){
			LogFile.writeLog("Amout is missing");
			return null;
		}
		requestXml.setRequestAmount(requestAmount);


		Element posElement = XmlParserRequestParam.getElementByParentElementAndTagName(transactionElement , "POS");
		RequestPos requestPos = updateRequestPos(posElement , null );
		if( requestPos == null){
			LogFile.writeLog("POS is missing");
			return null;
		}
		requestXml.setRequestPos(requestPos);

		return requestXml;
	}

	/**
	 * Requires ReferenceNumber and TransactionTime; a null from the check helper for either one
	 * rejects the whole POS. TrackingNumber is optional. Product and User children are then
	 * collected, and neither can cause a rejection, so a valid POS always carries a non-null
	 * product list and user.
	 */
	private static RequestPos updateRequestPos( Element posElement , Element cardElement ){
		RequestPos requestPos = new RequestPos();

		if( posElement == null ){
			LogFile.writeLog(" PosElement is null");
			return null;
		}

		String referenceNumber = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(posElement , "ReferenceNumber");
		String transactionTime = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(posElement , "TransactionTime");
		String trackingNumber = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(posElement , "TrackingNumber" );

		if( referenceNumber == null ){
			LogFile.writeLog(" POS reference number tag is missing");
			return null;
		}

		if( transactionTime == null ){
			LogFile.writeLog(" POS transaction Time tag is missing");
			return null;
		}

		if( trackingNumber == null ){
			// A missing tracking number is stored as an empty string, so readers of the POS get a
			// non-null value.
			trackingNumber = "";
		}

		requestPos.setReferenceNUmber(referenceNumber);
		requestPos.setTransactionTime(transactionTime);
		requestPos.setTrackingNumber(trackingNumber);

		List<RequestProduct> requestProducts = new ArrayList<>();

		// at most 12 products are read per POS element
		for( int i = 0 ; i < 12 ; i++ ){
			// The loop stops at the first index with no Product element. For example, with two
			// products, indices 0 and 1 are read and index 2 breaks.
			Element tempElement = XmlParserUtil.getElementByParentElementAndTagName(posElement, "Product", i);
			if( tempElement == null ){
				break;
			}
			// updateRequestProduct never returns null, so each element found adds exactly one list
			// entry.
			RequestProduct requestProduct = updateRequestProduct(tempElement);
			requestProducts.add(requestProduct);
		}

		requestPos.setRequestProductList(requestProducts);
		// A missing User element still yields an empty RequestPosUser from updateRequestPosUser,
		// never null.
		Element posUserElement = XmlParserUtil.getElementByParentElementAndTagName(posElement , "User" );

		RequestPosUser requestPosUser = updateRequestPosUser(posUserElement);

		requestPos.setRequestPosUser(requestPosUser);

		return requestPos;	
	}

	/**
	 * Reads seven tags under the product element and sets each field only when the value is
	 * non-null and non-empty. An absent or empty tag leaves that field as the constructor left it.
	 * A null element gives an empty product rather than null.
	 */
	private static RequestProduct updateRequestProduct( Element posProductElement ){
		RequestProduct requestProduct = new RequestProduct();
		if( posProductElement == null ){
			return requestProduct;
		}
		String productCode = XmlParserUtil.getValueByParentElementAndTagName(posProductElement , "Code" );
		String unitPriceValue = XmlParserUtil.getValueByParentElementAndTagName(posProductElement , "Value" );
		String unitPriceCurrency = XmlParserUtil.getValueByParentElementAndTagName(posProductElement , "Currency" );
		String unitPriceQuantity = XmlParserUtil.getValueByParentElementAndTagName(posProductElement , "Quantity" );
		String unitPriceMeasuringUnit = XmlParserUtil.getValueByParentElementAndTagName(posProductElement , "MeasuringUnit" );
		String unitPriceDiscountAmount = XmlParserUtil.getValueByParentElementAndTagName(posProductElement , "DiscountAmount" );
		String unitPricePaidAmount = XmlParserUtil.getValueByParentElementAndTagName(posProductElement , "PaidAmount" );

		if( productCode != null && productCode.length() > 0 ){
			requestProduct.setProductCode(productCode);
		}

		if( unitPriceValue != null && unitPriceValue.length() > 0 ){
			requestProduct.setUnitPriceValue(unitPriceValue);
		}

		if( unitPriceCurrency != null && unitPriceCurrency.length() > 0 ){
			requestProduct.setUnitPriceCurrency(unitPriceCurrency);
		}

		if( unitPriceQuantity != null && unitPriceQuantity.length() > 0 ){
			requestProduct.setUnitPriceQuantity(unitPriceQuantity);
		}

		if( unitPriceMeasuringUnit != null && unitPriceMeasuringUnit.length() > 0 ){
			requestProduct.setUnitPriceMeasuringUnit(unitPriceMeasuringUnit);
		}

		if( unitPriceDiscountAmount != null && unitPriceDiscountAmount.length() > 0 ){
			requestProduct.setUnitPriceDiscountAmount(unitPriceDiscountAmount);
		}

		if( unitPricePaidAmount != null && unitPricePaidAmount.length() > 0 ){
			requestProduct.setUnitPricePaidAmount(unitPricePaidAmount);
		}
		return requestProduct;
	}

	/**
	 * Follows the same pattern as the product builder for the ID and Name tags, looked up through
	 * XmlParserRequestParam rather than XmlParserUtil.
	 */
	private static RequestPosUser updateRequestPosUser( Element posUserElement ){
		RequestPosUser requestPosUser = new RequestPosUser();
		if( posUserElement == null ){
			return requestPosUser;
		}

		String userId =  XmlParserRequestParam.getValueByParentElementAndTagName(posUserElement, "ID" );
		String userName = XmlParserRequestParam.getValueByParentElementAndTagName(posUserElement, "Name" );

		if( userId != null && userId.length() > 0 ){
			requestPosUser.setUserId(userId);
		}
		if( userName != null && userName.length() > 0 ){
			requestPosUser.setUserName(userName);
		}

		return requestPosUser;
	}

	/**
	 * IsManualEntry picks which fields are read. "true" in any case requires CardNumber, MM and
	 * YY, or the card is rejected. "false" stores Track1 and Track2 as found, even if null. A null
	 * element, or any other IsManualEntry value, returns null.
	 */
	private static RequestCard updateRequestCard(  Element cardElement  ){
		RequestCard requestCard = new RequestCard();
		if( cardElement == null ){
			return null;
		}
		
		String isManualEntry = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(cardElement, "IsManualEntry" );
		// The raw entry flag is stored before the branch, but the card is returned only when the
		// flag is true or false.
		requestCard.setIsManualEntry(isManualEntry);

		// With the literal on the left, a null flag is never dereferenced and falls through to the
		// else branch.
		if( "true".equalsIgnoreCase(isManualEntry) ){
			String cardNumber = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(cardElement, "CardNumber" );
			String expiryMonth = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(cardElement, "MM" );
			String expiryYear = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(cardElement, "YY" );

			// Any one missing value rejects the card. For example, with CardNumber and MM present
			// but YY absent, the result is null.
			if(  cardNumber == null || expiryMonth == null || expiryYear == null ){
				LogFile.writeLog(" card number exp month year tag is misssing");
				return null;
			}

			requestCard.setCardNumber(cardNumber);
			requestCard.setExpirationMonth(expiryMonth);
			requestCard.setExpirationYear(expiryYear);

		}else if(  "false".equalsIgnoreCase(isManualEntry) ){

			// swiped card: keep the raw track data
			String track1 = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(cardElement, "Track1" );
			String track2 = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(cardElement, "Track2" );

			requestCard.setTrack1(track1);
			requestCard.setTrack2(track2);

		}else{
			// Any other IsManualEntry value, including an absent tag, rejects the card.
			LogFile.writeLog(" IsManualEntry is neither true nor false");
			return null;
		}

		return requestCard;
	}


	/**
	 * All four of BaseAmount, discount, Amount and CurrencyCode are required, and any null rejects
	 * the amount. Values are stored as strings, unparsed, with no arithmetic between them.
	 */
	private static RequestAmount updateRequestAmount( Element amountElement ){
		RequestAmount requestAmount = new RequestAmount();
		if( amountElement == null ){
			return null;
		}
		// This logs the whole text content of the Amount element before validation, so nested
		// values reach the log even when the amount is later rejected.
		LogFile.writeLog("Amt Element : "+amountElement.getTextContent());
		String baseAmount = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(amountElement, "BaseAmount" );
		LogFile.writeLog("Base Amt : "+baseAmount);
		// The tag name is lowercase here, matching the sample in main. XML names are
		// case-sensitive, so a Discount tag would not be found.
		String discount = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(amountElement, "discount" );
		String amount = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(amountElement, "Amount" );
		LogFile.writeLog("amount Amt : "+amount);
		String currencyCode = XmlParserUtil.getValueByParentElementAndTagNameWithCheck(amountElement, "CurrencyCode" );
		
		if(  baseAmount == null || discount == null || amount == null || currencyCode == null ){
			LogFile.writeLog("parent amount tag is invalid ");
			return null;
		}
		requestAmount.setBaseAmount(baseAmount);
		requestAmount.setDiscount(discount);
		requestAmount.setAmount(amount);
		requestAmount.setCurrencyCode(currencyCode);
		LogFile.writeLog("amount discount getter : "+discount);
		LogFile.writeLog("amount currencyCode getter : "+currencyCode);
		LogFile.writeLog("amount Amt getter : "+requestAmount.getAmount());
		return requestAmount;
	}

	/**
	 * Parses the inline sample and logs it. displayRequestXml reads the parts without null checks,
	 * so it needs a non-null parse result.
	 */
	public static void main(String[] args) {

		// The sample sets IsManualEntry to false, so the card branch reads Track1 and Track2. It
		// has two Product elements, and User and TrackingNumber appear after the products.
		String requestXmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?> "
				+ "<purchase-request>   <Transaction ID=\"ID000001\">     <Card>       "
				+ "<IsManualEntry>false</IsManualEntry>       <Track1>B6799990200000001148^Test Card    "
				+ "/^151012600644000000</Track1>       <Track2>6799990200000001148=1510126644</Track2>     </Card>     "
				+ "<Amount>       <BaseAmount>1276000</BaseAmount> \t<discount>100</discount> \t<Amount>1263240</Amount>     "
				+ "  <CurrencyCode>INR</CurrencyCode>     </Amount>     <POS>       <ReferenceNumber>23456</ReferenceNumber> "
				+ "      <TransactionTime>2006-09-17T09:30:47.0Z</TransactionTime>       <Product> "
				+ "        <Code>SK77736</Code>         <unitPrice> \t   \t<Value>40000</Value> \t\t<Currency>INR</Currency>"
				+ " \t\t<Quantity>4</Quantity> \t\t<MeasuringUnit>Kg</MeasuringUnit> \t   \t<DisccountAmount>400</DisccountAmount>"
				+ " \t   \t<PaidAmount>38600</PaidAmount>         </unitPrice>       </Product>       <Product>       "
				+ "  <Code>SK123456</Code>         <unitPrice> \t   \t<Value>80000</Value> \t\t<Currency>INR</Currency>"
				+ " \t\t<Quantity>4</Quantity> \t\t<MeasuringUnit>Kg</MeasuringUnit> \t   \t<DiscountAmount>400</DiscountAmount>"
				+ " \t   \t<PaidAmount>79600</PaidAmount>\t\t\t   \t</unitPrice>       </Product>       <User>        "
				+ " <ID>0001</ID>         <Name>TESTUSER</Name>       </User>       <TrackingNumber>818</TrackingNumber>   "
				+ "  </POS>   </Transaction> </purchase-request>";



		RequestXml requestXml = parseRequestXmlClient(requestXmlString);
		displayRequestXml(requestXml);

	}


	/**
	 * Logs fields in a fixed order: transaction ID, card track fields and entry flag, amount, POS,
	 * each product, then the tracking number last. It dereferences card, amount, POS and product
	 * list directly; parseRequestXmlClient sets all of these on any non-null result.
	 */
	private static void displayRequestXml( RequestXml r ){

		LogFile.writeLog("displayRequestXml"+r.getTransactionId());
		LogFile.writeLog( r.getRequestCard().getTrack1());
		LogFile.writeLog( r.getRequestCard().getTrack2());
		LogFile.writeLog( r.getRequestCard().getIsManualEntry());
		LogFile.writeLog( r.getRequestAmount().getBaseAmount());
		LogFile.writeLog( r.getRequestAmount().getAmount());
		LogFile.writeLog( r.getRequestAmount().getDiscount());
		LogFile.writeLog( r.getRequestAmount().getCurrencyCode());

		LogFile.writeLog("Pos value");
		LogFile.writeLog( r.getRequestPos().getReferenceNUmber());
		LogFile.writeLog( r.getRequestPos().getTransactionTime());

		RequestProduct p;
		for( int i = 0 ; i < r.getRequestPos().getRequestProductList().size() ; i++ ){
			p = (RequestProduct)r.getRequestPos().getRequestProductList().get(i);
			LogFile.writeLog(" product ");
			LogFile.writeLog( p.getProductCode());
			LogFile.writeLog( p.getUnitPriceCurrency());
			LogFile.writeLog( p.getUnitPriceDiscountAmount());
			LogFile.writeLog( p.getUnitPriceMeasuringUnit());
			LogFile.writeLog( p.getUnitPricePaidAmount());
			LogFile.writeLog( p.getUnitPriceQuantity());
			LogFile.writeLog( p.getUnitPriceValue());
		}
		LogFile.writeLog( r.getRequestPos().getTrackingNumber());
	}

}
