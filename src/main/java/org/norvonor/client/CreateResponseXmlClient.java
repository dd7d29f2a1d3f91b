/*
 * Converts a ResponseXmlClient object into a "hub-response" XML string. It builds a DOM tree of
 * Transaction, Card, State and ChargeslipData elements and serialises it with a JAXP Transformer.
 * getResponseXmlStringByResponseXml is the entry point: it creates one Document and passes it down
 * to the private builders, which return detached elements for the caller to append, so every node
 * belongs to that single Document. Each builder swaps a null source object for a freshly
 * constructed one and uses validateString to replace null or empty field values with a default,
 * usually "". validateResponseXml is a separate presence check on a ResponseXml and is not called
 * during building.
 */
package org.norvonor.client;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.norvonor.xmlutil.LogFile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds only static methods and no fields, so nothing is shared between calls and each conversion
 * works on its own Document.
 */
public class CreateResponseXmlClient 
{
	
	/**
	 * Builds one Receipt element with a PrintLine child for each entry of the receipt's print-line
	 * list, kept in list order. The result is detached; the caller appends it. Any exception,
	 * including a ClassCastException from a list item that is not a ResponsePrintLineClient, is
	 * logged and turned into a null return.
	 */
	private static Element createReceiptElementByResponseReceiptClient(Document document, Element chargeSlipElement,ResponseReceiptClient receiptClient)
	{
		
		try
		{
			if(receiptClient == null)
			{
				// Substituting an empty receipt lets the method still emit a Receipt element, with
				// isCustomerCopy written as an empty attribute.
				receiptClient = new ResponseReceiptClient();
			}
			
			String tempString = "";
			Element receiptElement = document.createElement("Receipt");
			
			tempString = receiptClient.getIsCustomerCopy();
			
			if(!validateString(tempString))
			{
				tempString = "";
			}
			
			// isCustomerCopy is always written, so a missing value appears as isCustomerCopy=""
			// rather than as an absent attribute.
			receiptElement.setAttribute("isCustomerCopy", tempString);
			
			ResponsePrintLineClient printLine = null;
			Element printElement = null;
			
			// The list is fetched from the receipt on every pass. Each item is cast, so the list
			// must hold ResponsePrintLineClient objects.
			for (int i = 0; i < receiptClient.getPrintLineList().size(); i++) 
			{
				printLine = (ResponsePrintLineClient) receiptClient.getPrintLineList().get(i);
				
				printElement = document.createElement("PrintLine");
				
				// isBold and isCentered are optional: when the value is null or "", the attribute
				// is left off entirely. For example, isBold "" and lineNumber null give a
				// PrintLine with no isBold attribute but with lineNumber="".
				tempString = printLine.getIsBold();
				if (validateString(tempString)) 
				{
					printElement.setAttribute("isBold", tempString);
				}
				
				tempString = printLine.getIsCentered();
				if (validateString(tempString)) 
				{
					printElement.setAttribute("isCentered", tempString);
				}
				
				tempString = printLine.getLineNumber();
				
				if(!validateString(tempString))
				{
					tempString = "";
				}
				// Unlike isBold and isCentered, lineNumber is written on every PrintLine, empty
				// when missing.
				printElement.setAttribute("lineNumber", tempString);
				
				tempString = printLine.getElementValue();
				
				if(!validateString(tempString))
				{
					tempString = "";
				}
				
				// The print line's text becomes the element content through CreateXmlUtil, with an
				// empty string when none is set.
				CreateXmlUtil.setValueForElement(document, printElement, tempString);
				
				receiptElement.appendChild(printElement);
			}
		
			return receiptElement;
		}
		catch(Exception e)
		{
			// A null return makes createChargeSlipElement fail in turn, and the top-level method
			// then answers with the error XML.
			LogFile.writeLog(e.toString());
			return null;
		}
	}

	
	/**
	 * This method will return the host response element
	 * 
	 * @param _document document object
	 * @param stateElement State Element
	 * @param state ResponseState
	 * @return Element
	 */
	
	private static Element createHostResponseElement(Document _document,Element stateElement,ResponseState state)
	{
		String tempString = "";//will be used as temp string
		
		// A missing host response is replaced by an empty one, so the HostResponse element and its
		// four children are still produced.
		ResponseHostResponse hostRes = state.getResponseHostResponse();
		
		if(hostRes == null)
		{
			hostRes = new ResponseHostResponse();
		}
		
		Element hostResponsElement = _document.createElement("HostResponse");
		
		Element reponseCodeElement = _document.createElement("ResponseCode");	
		tempString = hostRes.getResponseCode();
		if(!validateString(tempString))
		{
			// ResponseCode and ResponseMessage get non-empty defaults ("123" and "INVALID
			// PARAMETER") when absent, while ApprovalCode and RetrievalReferenceNumber fall back
			// to "". An empty ResponseHostResponse therefore serialises with those two default
			// values.
			tempString = "123";
		}
		CreateXmlUtil.setValueForElement(_document, reponseCodeElement, tempString);
		
		Element reponseMsgElement = _document.createElement("ResponseMessage");
		tempString = hostRes.getResponseMessage();
		if(!validateString(tempString))
		{
			tempString = "INVALID PARAMETER";
		}
		CreateXmlUtil.setValueForElement(_document, reponseMsgElement, tempString);
		
		Element approvalCodeElement = _document.createElement("ApprovalCode");
		tempString = hostRes.getApprovalCode();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, approvalCodeElement, tempString);
		
		Element rrnNumberElement = _document.createElement("RetrievalReferenceNumber");
		tempString = hostRes.getRetrievalReferenceNumber();
		
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, rrnNumberElement, tempString);
		
		// Append order fixes output order: ResponseCode, ResponseMessage, ApprovalCode, then
		// RetrievalReferenceNumber.
		hostResponsElement.appendChild(reponseCodeElement);
		hostResponsElement.appendChild(reponseMsgElement);
		hostResponsElement.appendChild(approvalCodeElement);
		hostResponsElement.appendChild(rrnNumberElement);
		
		return hostResponsElement;
			
	}
	
	/**
	 * This method will return the merchant element 
	 * 
	 * @param _document Document object
	 * @param stateElement state Element
	 * @param responseState ResponseState
	 * @return Element
	 */
	
	private static Element createMerchantElement(Document _document,Element stateElement,ResponseState responseState)
	{
		
		String tempString = "";//will be used as temp string 
		
		// A null merchant becomes an empty one, so Merchant always carries ID, Name, Address and
		// City children, each holding "" when its value is missing.
		ResponseMerchant responseMerchant = responseState.getResponseMerchant();
		
		if(responseMerchant == null)
		{
			responseMerchant = new ResponseMerchant();
		}
		
		Element merchantElement = _document.createElement("Merchant");
		
		Element idElement = _document.createElement("ID");
		tempString = responseMerchant.getId();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, idElement, tempString);
		
		Element nameElement = _document.createElement("Name");
		tempString = responseMerchant.getName();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, nameElement, tempString);
		
		Element addressElement = _document.createElement("Address");
		tempString = responseMerchant.getAddress();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, addressElement, tempString);
		
		Element cityElement = _document.createElement("City");
		tempString = responseMerchant.getCity();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, cityElement, tempString);
		
		// Children are appended only after all four are filled, in the order ID, Name, Address,
		// City.
		merchantElement.appendChild(idElement);
		merchantElement.appendChild(nameElement);
		merchantElement.appendChild(addressElement);
		merchantElement.appendChild(cityElement);
		
		return merchantElement;
	}
	
	/**
	 * This method will return the selected Acquirer element which involved in a transaction
	 * 
	 * @param _document Document object
	 * @param stateElement State Element
	 * @param responseState ResponseState 
	 * @return Element
	 */
	
	private static Element createSelectedAcquirerElement(Document _document,Element stateElement,ResponseState responseState)
	{
		String tempString = "";//will be used as a temp string
		
		// Same pattern as the merchant builder: a null acquirer is replaced, and ID, Name,
		// DiscountRate and Status are always present, with empty text as the fallback.
		ResponseSelectedAcquirer selectedAcquirer = responseState.getResponseSelectedAcquirer();
		
		if(selectedAcquirer == null)
		{
			selectedAcquirer = new ResponseSelectedAcquirer();
		}
		
		Element selectedAcquirerElement = _document.createElement("SelectedAcquirer");
		
		Element idElement = _document.createElement("ID");
		tempString = selectedAcquirer.getId();		
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, idElement, tempString);
		
		Element nameElement = _document.createElement("Name");
		tempString = selectedAcquirer.getName();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, nameElement, tempString);
		
		Element discountElement = _document.createElement("DiscountRate");
		tempString = selectedAcquirer.getDiscountRate();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, discountElement, tempString);
		
		Element statusElement = _document.createElement("Status");
		tempString = selectedAcquirer.getStatus();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, statusElement, tempString);
		
		selectedAcquirerElement.appendChild(idElement);
		selectedAcquirerElement.appendChild(nameElement);
		selectedAcquirerElement.appendChild(discountElement);
		selectedAcquirerElement.appendChild(statusElement);
		
		return selectedAcquirerElement;
	}
	
	/**
	 * This method will check response's all mandatory part exists in response object
	 * @param response ResponseXml object
	 * @return boolean true if response has all mandatory parts
	 */
	
	public static boolean validateResponseXml(ResponseXml response)
	{  
		// Checks only that the response, its state and its card are non-null; no field values are
		// inspected. A null response returns false without logging, while a missing state or card
		// is logged before false is returned. The checks run in that order, so a response missing
		// both state and card logs only the state message.
		boolean resultValue = true;//will be used to return result
		
		if(response == null)
		{
			resultValue = false;
			return resultValue;
		}
		
		ResponseState state = response.getResponseState();
		
		if(state == null)
		{
			LogFile.writeLog("Response state is null");
			resultValue = false;
			return resultValue;
		}
		
		ResponseCard responseCard = response.getResponseCard();
		
		if(responseCard == null)
		{
			LogFile.writeLog("Response card is null");
			resultValue = false;
			return resultValue;
		}
		
		return resultValue;
	}
	
	/**
	 * This method will check string is valid or not 
	 * @param tempString
	 * @return boolean true if string is valid
	 */
	
	public static boolean validateString(String tempString)
	{
		// Only null and the empty string count as invalid; a value such as " " passes and is
		// written unchanged.
		if(tempString == null || tempString.equals(""))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 *  This method will create a xml tree with all the response value 
	 *  @param responseXml response object
	 *  @return xml string, or the error xml string on failure
	 */
	
	public static String getResponseXmlStringByResponseXml(ResponseXmlClient responseXml)
	{   
		// Starts from "" and is set to CreateXmlUtil's error XML on every failure path, so callers
		// get a string back rather than null on those paths.
		String responseXmlString = "";//string that contain error xml
		
		String tempString = "";//will be used as a temp String
		
		if(responseXml == null)
		{
			// A null input short-circuits before any DOM work.
			responseXmlString = CreateXmlUtil.getErrorXmlString();
			return responseXmlString;
		}
		
		Document _document = CreateXmlUtil.getEmptyDocument();
		// When CreateXmlUtil cannot supply a Document, the error XML is returned in the same way.
		if(_document == null)
		{
			responseXmlString = CreateXmlUtil.getErrorXmlString();
			return responseXmlString;
		}
		
		Element hubElement = _document.createElement("hub-response");
		Element transactionElement = _document.createElement("Transaction");
		
		tempString = responseXml.getTransactionId();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		// The ID attribute is always present on Transaction, empty when the transaction id is
		// missing.
		transactionElement.setAttribute("ID", tempString);

		// The card and state builders have no exception handling and sit outside this method's try
		// block, so an exception thrown while reading the input propagates to the caller. Only the
		// charge-slip builder signals failure through a null return.
		Element cardElement = createCardElementInResponse(_document, transactionElement, responseXml);
		Element stateElement = createStateElement( _document, transactionElement, responseXml);
		Element chargeSlipElement = createChargeSlipElement(_document, transactionElement, responseXml);
		// A null charge slip means a receipt or charge-slip step threw, and that error was already
		// logged. The partial tree is discarded in favour of the error XML.
		if(chargeSlipElement == null)
		{
			return CreateXmlUtil.getErrorXmlString();
		}
		
		// Output order under Transaction is Card, State, then ChargeslipData, matching the append
		// order rather than the build order.
		transactionElement.appendChild(cardElement);
		transactionElement.appendChild(stateElement);
		transactionElement.appendChild(chargeSlipElement);
		hubElement.appendChild(transactionElement);
		
		// The root is attached only after the subtree is complete, so the Document never holds a
		// half-built Transaction.
		_document.appendChild(hubElement);
		
		
		try
		{
			DOMSource domSource = new DOMSource(_document);
			TransformerFactory tf = TransformerFactory.newInstance();
	        Transformer transformer;
	        transformer = tf.newTransformer();
	        // The declared encoding is ISO-8859-1 and indentation is off. Because the result is a
	        // StringWriter, the encoding only affects the XML declaration in the returned String;
	        // no bytes are produced here.
	        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
	        transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
	        transformer.setOutputProperty(OutputKeys.INDENT, "no");
	        StringWriter sw = new StringWriter();
	        StreamResult sr = new StreamResult(sw);
	        transformer.transform(domSource, sr);
	        String xml = sw.toString();
			
			return xml;
		}
		catch(Exception e)
		{
			responseXmlString = CreateXmlUtil.getErrorXmlString();
			return responseXmlString;	
		}
		
	}
	
	
	/**
	 * This method will return then charge slip element 
	 * @param _document Document Object 
	 * @param transactionElement Element 
	 * @param _response Response Xml
	 * @return Element 
	 */
	
	private static Element createChargeSlipElement(Document _document,Element transactionElement,ResponseXmlClient _response)
	{
		// Every exception in here is logged and reported as null, which the caller turns into the
		// error XML.
		try
		{
			String tempString = "";//will be used a temp string
			
			
			// A null charge-slip object and each of its four null receipts are replaced with empty
			// instances, so ChargeslipData always holds exactly four Receipt children.
			ResponseChargeslipData responseChargeSlipData = _response.getChargeslipData();
			
			if(responseChargeSlipData == null)
			{
				responseChargeSlipData = new ResponseChargeslipData();
			}
			
			ResponseReceiptClient merchantReceipt = responseChargeSlipData.getResponseReceiptMerchantClient();
			
			if(merchantReceipt == null)
			{
				merchantReceipt = new ResponseReceiptClient();
			}
			
			ResponseReceiptClient customerReceipt = responseChargeSlipData.getResponseReceiptCustomerClient();
			
			if(customerReceipt == null)
			{
				customerReceipt = new ResponseReceiptClient();
			}
			
			ResponseReceiptClient emiReceiptClient = responseChargeSlipData.getResponseReceiptEmiClient();
			
			if(emiReceiptClient == null)
			{
				emiReceiptClient = new ResponseReceiptClient();
			}
			
			ResponseReceiptClient emiReceiptMerchant = responseChargeSlipData.getResponseReceiptEmiMerchant();
			
			if(emiReceiptMerchant == null)
			{
				emiReceiptMerchant = new ResponseReceiptClient();
			}
			
			Element chargeSlipElement = _document.createElement("ChargeslipData");
			
			tempString = responseChargeSlipData.getPrinterWidth();
			
			if(!validateString(tempString))
			{
				tempString = "";
			}
			
			// printerWidth is always written, empty when missing.
			chargeSlipElement.setAttribute("printerWidth", tempString);
			
			// lineCount is an int, so its text is always numeric; for example, 0 becomes
			// lineCount="0".
			int lineCount = responseChargeSlipData.getLineCount();
			
			chargeSlipElement.setAttribute("lineCount", ""+lineCount);
			
			
			
			// Receipts are built in the order merchant, customer, EMI client, EMI merchant, but
			// the appends below set a different output order.
			Element merchantElement = createReceiptElementByResponseReceiptClient(_document, chargeSlipElement, merchantReceipt);
			
			Element customerElement = createReceiptElementByResponseReceiptClient(_document, chargeSlipElement, customerReceipt);
			
			Element emiElementClent = createReceiptElementByResponseReceiptClient(_document, chargeSlipElement, emiReceiptClient);
			
			Element emiElementMerchant = createReceiptElementByResponseReceiptClient(_document, chargeSlipElement, emiReceiptMerchant);
			
			
			
			
			
			
			// Output order is merchant, EMI merchant, customer, then EMI client. Reorder these
			// lines, not the build calls, to change the XML.
			chargeSlipElement.appendChild(merchantElement);
			chargeSlipElement.appendChild(emiElementMerchant);
			chargeSlipElement.appendChild(customerElement);
			chargeSlipElement.appendChild(emiElementClent);
			
			return chargeSlipElement;
		}
		catch(Exception e)
		{
			LogFile.writeLog(e.toString());
			return null;
		}
	}
	
	/**
	 *  This method will create a State Element
	 *  
	 *  @param _document Document object
	 *  @param transactionElement Transaction Element
	 *  @param _response Response Xml
	 *  @return Element  
	 */
	
	private static Element createStateElement(Document _document,Element transactionElement,ResponseXmlClient _response)
	{
		String tempString = "";//will be used as a temp string
		
		
		// A null state is replaced by an empty one, so State always has all fourteen children. The
		// nested SelectedAcquirer, Merchant and HostResponse elements come from their own
		// builders, using the same ResponseState.
		ResponseState responseState = _response.getResponseState();
		
		if(responseState == null)
		{
			responseState = new ResponseState();
		}
		
		Element stateElement =_document.createElement("State");
		
		Element selectedAcquirerElement = createSelectedAcquirerElement(_document, stateElement, responseState);;
		
		Element terminalIdElement = _document.createElement("TID");
		tempString = responseState.getTerminalId();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, terminalIdElement, tempString);
		
		Element merchantElement = createMerchantElement(_document, stateElement, responseState);
		
		Element invoiceNumberElement = _document.createElement("InvoiceNumber");
		tempString = responseState.getInvoiceNumber();
		
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, invoiceNumberElement, tempString);
		
		Element batchNumberElement = _document.createElement("BatchNumber");
		tempString = responseState.getBatchNumber();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, batchNumberElement, tempString);
		
		Element acquirerElement = _document.createElement("AcquirerName");
		tempString = responseState.getAcquirerName();
		
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, acquirerElement, tempString);
		
		Element transactionTimeElement = _document.createElement("TransactionTime");
		tempString = responseState.getTransactionTime();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, transactionTimeElement, tempString);
		

		tempString = "";
		Element transactionamountElement = _document.createElement("Amount");	
		tempString = responseState.getTransactionAmount();		
		if(!validateString(tempString))
		{
			tempString = "";
		}
		// Every dot is removed using the regex "\\.", which matches a literal period. For example,
		// "125.50" becomes "12550" and "1.2.3" becomes "123"; an empty value stays empty.
		tempString = tempString.replaceAll("\\.", "");		
		CreateXmlUtil.setValueForElement(_document, transactionamountElement, tempString);
		
		tempString = "";
		Element transactionDiscountElement = _document.createElement("Discount");
		// The Discount element takes its text from getPreBalance and is dot-stripped the same way
		// as Amount.
		tempString = responseState.getPreBalance();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		tempString = tempString.replaceAll("\\.", "");
		CreateXmlUtil.setValueForElement(_document, transactionDiscountElement, tempString);

		tempString = "";
		Element transactionTotalAmtElement = _document.createElement("TotalAmount");
		// TotalAmount takes its text from getPostBalance, also with dots removed.
		tempString = responseState.getPostBalance();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		tempString = tempString.replaceAll("\\.", "");
		CreateXmlUtil.setValueForElement(_document, transactionTotalAmtElement, tempString);
		
		// The host response block is built from the same state object and placed after TotalAmount
		// in the output.
		Element hostResponsElement = createHostResponseElement(_document, stateElement, responseState);
		
		Element statusCodeElement = _document.createElement("StatusCode");
		tempString = responseState.getStatusCode();
		
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, statusCodeElement, tempString);
		
		Element statusMessageElement = _document.createElement("StatusMessage");
		tempString = responseState.getStatusMessage();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, statusMessageElement, tempString);
		
		Element balanceMessageElement = _document.createElement("Balance");
		// Balance is copied as given, without dot stripping, so "10.00" stays "10.00".
		tempString = responseState.getBalance();
		if(!validateString(tempString))
		{
			tempString = "";
		}
		CreateXmlUtil.setValueForElement(_document, balanceMessageElement, tempString);
		
		// These appends fix the State child order: SelectedAcquirer, TID, Merchant, InvoiceNumber,
		// BatchNumber, AcquirerName, TransactionTime, Amount, Discount, TotalAmount, HostResponse,
		// StatusCode, StatusMessage, Balance.
		stateElement.appendChild(selectedAcquirerElement);
		stateElement.appendChild(terminalIdElement);
		stateElement.appendChild(merchantElement);
		stateElement.appendChild(invoiceNumberElement);
		stateElement.appendChild(batchNumberElement);
		stateElement.appendChild(acquirerElement);
		stateElement.appendChild(transactionTimeElement);
		stateElement.appendChild(transactionamountElement);
		stateElement.appendChild(transactionDiscountElement);
		stateElement.appendChild(transactionTotalAmtElement);
		stateElement.appendChild(hostResponsElement);
		stateElement.appendChild(statusCodeElement);
		stateElement.appendChild(statusMessageElement);
		stateElement.appendChild(balanceMessageElement);
		
		return stateElement;
	}

	
	/**
	 *  This method will return the card Element
	 *  @param _document Document object
	 *  @param transactionElement Transaction Element
	 *  @param responseXml Response Xml Object
	 *  @return Element 
	 */
	
	private static Element createCardElementInResponse(Document _document,Element transactionElement,ResponseXmlClient responseXml)
	{	
		// A null card is replaced by an empty one, so Card is always emitted with all five
		// children.
		ResponseCard responseCard = responseXml.getResponseCard();
		
		if(responseCard == null)
		{
			responseCard = new ResponseCard();
		}
		
		String value = "";
		Element cardElement = _document.createElement("Card");
		Element isManualElement = _document.createElement("IsManualEntry");
		value = responseCard.getIsManualEntry() ;
		if(!validateString(value))
		{
			value = "";
		}
		CreateXmlUtil.setValueForElement(_document, isManualElement,value);
		
		// The card number is copied into CardNumber exactly as supplied; nothing is altered here.
		value = responseCard.getCardNumber();
		if(!validateString(value))
		{
			value = "";
		}
		Element cardNumberElement = _document.createElement("CardNumber");
		CreateXmlUtil.setValueForElement(_document, cardNumberElement,value);
		
		// ExpirationDate is a container holding MM and YY children, each empty when its value is
		// missing.
		Element expirationElement = _document.createElement("ExpirationDate");
		Element expirationMonthElement = _document.createElement("MM");
		value = responseCard.getExpirationMonth();
		if(!validateString(value))
		{
			value = "";
		}
		CreateXmlUtil.setValueForElement(_document, expirationMonthElement,value);
		
		Element expirationYearElement = _document.createElement("YY");
		value = responseCard.getExpirationYear();
		if(!validateString(value))
		{
			value = "";
		}
		CreateXmlUtil.setValueForElement(_document, expirationYearElement,value);
		
		expirationElement.appendChild(expirationMonthElement);
		expirationElement.appendChild(expirationYearElement);
		Element issuerElement = _document.createElement("IssuerName");	
		value = responseCard.getIssuerName();
		
		if(!validateString(value))
		{
			value = "";
		}
		
		CreateXmlUtil.setValueForElement(_document, issuerElement,value);
		
		
		Element schemeTypeElement = _document.createElement("SchemeType");
		value = responseCard.getSchemeType();
		if(!validateString(value))
		{
			// SchemeType falls back to "." rather than "", so an empty card yields SchemeType text
			// ".".
			value = ".";
		}
		
		CreateXmlUtil.setValueForElement(_document, schemeTypeElement, value);
		
		// Output order under Card is IsManualEntry, CardNumber, ExpirationDate, IssuerName, then
		// SchemeType.
		cardElement.appendChild(isManualElement);
		cardElement.appendChild(cardNumberElement);
		cardElement.appendChild(expirationElement);
		cardElement.appendChild(issuerElement);
		cardElement.appendChild(schemeTypeElement);
		
		return cardElement;
	}
}
