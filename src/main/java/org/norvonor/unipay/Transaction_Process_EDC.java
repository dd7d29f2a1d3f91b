/*
 * Runs one terminal transaction over a serial link and turns the reply into a client response.
 * doTransaction checks the request, reshapes its time and reference fields, and picks a
 * pipe-delimited request layout from the mode-of-payment prefix and the transaction codes. It then
 * hands that text to sendTransactionRequest, which fills the shared JResponseInfo. A reply whose
 * error code is not "1" becomes an error response, except a reconciliation reply carrying
 * comma-separated totals, which convertRespToSummary turns into a summary with two receipt copies.
 * On success the filled JResponseInfo is converted, its receipt text written to the receipt file,
 * and the result validated before return.
 */
package org.norvonor.unipay;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.norvonor.client.RequestAmount;
import org.norvonor.client.RequestCard;
import org.norvonor.client.RequestPos;
import org.norvonor.client.RequestXml;
import org.norvonor.client.ResponseCard;
import org.norvonor.client.ResponseChargeslipData;
import org.norvonor.client.ResponseHostResponse;
import org.norvonor.client.ResponseMerchant;
import org.norvonor.client.ResponsePrintLineClient;
import org.norvonor.client.ResponseReceiptClient;
import org.norvonor.client.ResponseSelectedAcquirer;
import org.norvonor.client.ResponseState;
import org.norvonor.client.ResponseXmlClient;
import org.norvonor.client.XmlParserRequestParam;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.portUtil.JResponseInfo;
import org.norvonor.portUtil.PrintReceipt;
import org.norvonor.portUtil.SerialCommResponse;
import org.norvonor.xmlutil.LogFile;

public class Transaction_Process_EDC
{
	/**
	 * Every early exit returns an error response built by Utils.generateErrorResponseXmlClient
	 * rather than throwing, so callers always get a ResponseXmlClient back. The checks run in a
	 * fixed order: null parts, amount, time format, void/refund reference, then the reference rule
	 * for every proc code.
	 */
	public static ResponseXmlClient doTransaction(String txnMode,String txnType,String procCode,RequestXml requestXmlClient, Inno_SerialComm_Process_EDC inno_serialComm_process_edc) throws UnsupportedEncodingException
	{
		// Only a placeholder; each return path replaces it with an error response, the summary
		// response or the converted reply.
		ResponseXmlClient responseXmlClient = createResponseXmlClient();
		
		if(requestXmlClient == null) 
		{
			LogFile.writeLog("Request xml client is null");
			responseXmlClient = Utils.generateErrorResponseXmlClient(ErrorMsgConstants.REQUEST_XML_NULL_CODE, ErrorMsgConstants.REQUEST_XML_NULL_MSG);
			return responseXmlClient;
		}
		
		RequestCard requestCard = requestXmlClient.getRequestCard();
		RequestAmount requestAmount = requestXmlClient.getRequestAmount();
		RequestPos requestPos = requestXmlClient.getRequestPos();
		
		if(requestCard == null || requestAmount == null || requestPos == null) 
		{
			LogFile.writeLog("requestCard == null || requestAmount == null || requestPos == null ");
			responseXmlClient = Utils.generateErrorResponseXmlClient(ErrorMsgConstants.REQUEST_XML_NULL_CODE, ErrorMsgConstants.REQUEST_XML_NULL_MSG);
			return responseXmlClient;
		}
		
		// The base amount, not the amount field, is what goes into the request buffer.
		String amount = requestXmlClient.getRequestAmount().getBaseAmount();
		LogFile.writeLog("Amount."+amount);
		LogFile.writeLog("Amount. 2  : "+requestAmount.getBaseAmount());
		
		// A missing base amount is filled with zero defaults in the request itself, so the later
		// conversion and receipt steps see these values too. The amount then becomes "0000".
		if(amount == null)
		{
			requestXmlClient.getRequestAmount().setAmount("0000");
			requestXmlClient.getRequestAmount().setBaseAmount("0000");
			requestXmlClient.getRequestAmount().setDiscount("00");
			requestXmlClient.getRequestAmount().setCurrencyCode("INR");
			amount = requestXmlClient.getRequestAmount().getBaseAmount();
		}		
		
		//for proc code sale and refund amount validation
		if(procCode.equals(ProcessingCodeConstants.SALE) || procCode.equals(ProcessingCodeConstants.REFUND))
		{
			// Only sale and refund amounts are checked, so other proc codes pass even the "0000"
			// default through.
			if(ValidationUtil.validateAmount(amount) == false)
			{
				LogFile.writeLog("Amount validation fails.");
				responseXmlClient = Utils.generateErrorResponseXmlClient(ErrorMsgConstants.AMOUNT_CODE, ErrorMsgConstants.AMOUNT_MSG);
				return responseXmlClient;
			}
		}
		
		//transaction time validation for every proc code, since the device field is built from it
		if(ValidationUtil.validateDateTimeFormat(requestPos.getTransactionTime()) == false) 
		{
			LogFile.writeLog("datetime validation fails");
			responseXmlClient = Utils.generateErrorResponseXmlClient(ErrorMsgConstants.TRANSACTION_TIME_CODE, ErrorMsgConstants.TRANSACTION_TIME_MSG);
			return responseXmlClient;
		}
		
		JResponseInfo jResponseInfo = new JResponseInfo();
		SerialCommResponse responcePacket = null;
		ResponseXmlUnipay responseXmlUnipay = new ResponseXmlUnipay();
		
		String txnId = requestXmlClient.getTransactionId();		
		String txnDateTime = requestPos.getTransactionTime();
		
		// Void and refund need a reference to point at the earlier transaction. Clearing the
		// manual-entry flag to "" makes the check below take its else branch, so these requests
		// always send "0000" as card data.
		if(procCode.equals(ProcessingCodeConstants.VOID) || procCode.equals(ProcessingCodeConstants.REFUND)) 
		{			
			String referenceNumber = requestXmlClient.getRequestPos().getReferenceNUmber();
			if(ValidationUtil.validateString(referenceNumber) == false) 
			{
				LogFile.writeLog("referenceNumber validation fails");
				responseXmlClient = Utils.generateErrorResponseXmlClient(ErrorMsgConstants.REFERENCE_NUMBER_CODE, ErrorMsgConstants.REFERENCE_NUMBER_MSG);
				return responseXmlClient;
			}
			requestXmlClient.getRequestCard().setIsManualEntry("");			
		}

		
		/***Serial data Time & Date Format parsing START***/
		String tempTime = txnDateTime.split("T")[1];
		// Expects "date T time" input that passed validateDateTimeFormat; characters 0-2, 3-5 and
		// 6-8 of the time part drop the colons, so "14:05:09" becomes "140509".
		String finalTime = tempTime.substring(0, 2) + tempTime.substring(3, 5) + tempTime.substring(6, 8);
		LogFile.writeLog("Time is " + finalTime);
		
		String tempDate = txnDateTime.split("T")[0];
		// Characters 8-10 (day) and 5-7 (month) of a dash-separated year-month-day part give a
		// four-digit DDMM.
		String finalDate = tempDate.substring(8, 10) + tempDate.substring(5, 7);		
		LogFile.writeLog("Date is " + finalDate);
		
		// The device field is time then date, ten digits in HHmmssDDMM order.
		txnDateTime = finalTime + finalDate;
		
		// Both start from the same reference; the branch below zeroes one of them, so the buffer's
		// "invoice,RRN" pair always has exactly one real value.
		String InvoiceNumber = requestPos.getReferenceNUmber();
		String RRNnumber = requestPos.getReferenceNUmber();
		
		// An 8-character reference is sent as the RRN with a zeroed invoice number. Any other
		// length is sent as the invoice number with a zeroed RRN. A null reference is rejected.
		if(ValidationUtil.validateStringrrn(RRNnumber) == false)
		{
			LogFile.writeLog("referenceNumber validation fails");
			responseXmlClient = Utils.generateErrorResponseXmlClient(ErrorMsgConstants.REFERENCE_NUMBER_CODE, ErrorMsgConstants.REFERENCE_NUMBER_MSG);
			return responseXmlClient;
		}
		if(RRNnumber.length() == 8)
		{
			// Six zeros fill the invoice slot and twelve zeros the RRN slot.
			InvoiceNumber = "000000";
		}
		else
		{
			RRNnumber = "000000000000";
		}
		/***Serial data Time & Date Format parsing END***/	

		
		if(amount == null)
		{
			requestXmlClient.getRequestAmount().setAmount("0000");
			requestXmlClient.getRequestAmount().setBaseAmount("0000");
			requestXmlClient.getRequestAmount().setDiscount("00");
			requestXmlClient.getRequestAmount().setCurrencyCode("INR");
		}
				
		String txnBuffer = null;
		String mop = Utils.getMop(txnMode)+"";
		LogFile.writeLog("MOP : "+mop);
		String Card_Data = null;
		// Manual entry sends the card as track-like text: number, "=", expiry year then month, and
		// eight zeros.
		if(requestXmlClient.getRequestCard().getIsManualEntry().equalsIgnoreCase("true"))
		{
			// Card_Data = card number + "=" + exp year + exp month + "00000000"
			Card_Data =  requestXmlClient.getRequestCard().getCardNumber()+"="+requestXmlClient.getRequestCard().getExpirationYear()+requestXmlClient.getRequestCard().getExpirationMonth()+"00000000";
		}
		else
		{		
			// no manual card data
			Card_Data =  "0000";
		}
		
		// An empty mode of payment falls back to a fixed default label, which matches none of the
		// prefixes below and so reaches the final else layout.
		if(mop.isEmpty())
		{
			mop = "uniPAY";
			LogFile.writeLog("Default MOP is : "+mop);
		}
		
		// Branches are tested in order and the first match wins; the reconciliation test comes
		// after every mode-of-payment prefix, so a matching prefix takes precedence over it. Each
		// layout is BOD, a header code, a type, amount, transaction id, the HHmmssDDMM field,
		// invoice, a comma group, "invoice,RRN", a label, card data, application version and EOD.
		if(mop.startsWith("REWARD"))
		{
			// For rewards, type "04" is sent with fixed header "1" and type "15" instead of header
			// "05" and the caller's type.
			if(txnType.equalsIgnoreCase("04"))
			{
				txnBuffer = "|BOD|1|15|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,1,0|"+InvoiceNumber+","+RRNnumber+"|"+"EFT"+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
			}
			else
			{
				txnBuffer = "|BOD|05|"+txnType+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,1,0|"+InvoiceNumber+","+RRNnumber+"|"+"EFT"+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
			}
		}
		else if(mop.startsWith("EMI"))
		{
			txnBuffer = "|BOD|10|"+txnType+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}
		else if(mop.startsWith("BRAND_EMI"))
		{
			txnBuffer = "|BOD|11|"+txnType+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}		
		else if(mop.startsWith("BAJAJ_EMI"))
		{
			txnBuffer = "|BOD|12|"+txnType+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}
		else if(mop.startsWith("BAJAJ_BAL_ENQUIRY"))
		{
			txnBuffer = "|BOD|10|15|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}
		else if(mop.startsWith("LOYALTY_BAL_ENQUIRY"))		
		{
			txnBuffer = "|BOD|1|15|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}
		else if(mop.startsWith("MAINTENANCE"))
		{
			txnBuffer = "|BOD|20|"+txnType+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}		
		else if(mop.startsWith("STATUS_ENQUIRY"))
		{
			txnBuffer = "|BOD|09|13|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";			
		}
		
		else if(mop.startsWith("JIO_GENERIC_SELECTION") &&txnType.equalsIgnoreCase("00"))
		{
			// This branch and the next need both the prefix and a specific transaction type; with
			// any other type they fall through to later tests and usually end at the final else.
			txnBuffer = "|BOD|00|17|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"58,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|JIO_GENERIC_SELECTION"+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}

		else if((mop.startsWith("JioMoneyC") || mop.startsWith("JioMoneyW_MANUAL")) && txnType.equalsIgnoreCase("02"))
		{
			txnBuffer = "|BOD|00|02|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"58,0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|JIO_GENERIC_SELECTION"+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}
		
		else if(mop.startsWith("EFT_UPI"))
		{
			// UPI and Sodexo layouts use txnMode as the header code and send "00000" as card data
			// whatever the manual-entry flag.
			txnBuffer = "|BOD|"+txnMode+"|"+"00"+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+txnMode+",4,1,0|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+"00000"+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";			
		}
		else if(mop.startsWith("EFT_SODEXO"))
		{
			txnBuffer = "|BOD|"+txnMode+"|"+txnType+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+txnMode+",0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+"EFT"+"|"+"00000"+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";			
		}
		else if(txnType.equals("14") && txnMode.equals("09"))
		{	
			//Reconciliation
			txnBuffer = "|BOD|"+txnMode+"|"+txnType+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+"22,0,1,0|"+InvoiceNumber+","+RRNnumber+"|"+"EFT"+"|"+"0000"+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|"+"EOD|";			
		}
		else
		{
			
			txnBuffer = "|BOD|00|"+txnType+"|"+amount+"|"+txnId+"|"+txnDateTime+"|"+InvoiceNumber+"|"+txnMode+",0,80,0,NAC|"+InvoiceNumber+","+RRNnumber+"|"+mop+"|"+Card_Data+"|"+GloabalValueAndPath.APPLICATION_VERSION+"|EOD|";
		}
		
		jResponseInfo.settxnmode(txnMode);
		// The mask replaces every pipe-bounded copy of Card_Data, so with card data "0000" an
		// amount field of "0000" also logs as XXXX.
		LogFile.writeLog("Transaction Buffer : "+txnBuffer.replace("|"+Card_Data+"|", "|XXXX|"));
		// The serial component fills jResponseInfo with the device's reply fields; the returned
		// packet only carries the status, and its error code "1" means success.
		responcePacket = inno_serialComm_process_edc.sendTransactionRequest(txnBuffer, jResponseInfo, txnMode, txnType);
		if(!"1".equals(responcePacket.getErrorCode()))
		{
			responseXmlClient=Utils.generateErrorResponseXmlClient(responcePacket.getErrorCode(), responcePacket.getErrorMsg());			
			// Reconciliation
			if(txnType.equals("14") && txnMode.equals("09") && responcePacket.getErrorMsg().indexOf(",") != -1)
			{
			   responseXmlClient = Transaction_Process_EDC.convertRespToSummary(responcePacket);
			   String set = responcePacket.getErrorMsg();
			   String saledata= set.split("\\,")[0];
			   StringBuffer sb = new StringBuffer();

			   String voiddata= set.split("\\,")[1];
			   String refundata= set.split("\\,")[2];
			   String totaldata= set.split("\\,")[3];

			   sb.append("BANK NAME#@ "+saledata.split("\\:")[0]+"\t"+saledata.split("\\:")[1]+"\t"+saledata.split("\\:")[2]+"#@ ");
			   sb.append(voiddata.split("\\:")[0]+"\t"+voiddata.split("\\:")[1]+"\t"+voiddata.split("\\:")[2]+"#@ ");
			   sb.append(refundata.split("\\:")[0]+"\t"+refundata.split("\\:")[1]+"\t"+refundata.split("\\:")[2]+"#@ ");
			   sb.append(totaldata.split("\\:")[0]+"\t"+totaldata.split("\\:")[1]+"\t"+totaldata.split("\\:")[2]+"#@ ");

			   // The same summary text that convertRespToSummary built is set again as acquirer
			   // name, and both status fields report APPROVED.
			   responseXmlClient.getResponseState().setAcquirerName(sb.toString());
			   responseXmlClient.getResponseState().setStatusMessage("APPROVED");
			   responseXmlClient.getResponseState().getResponseHostResponse().setResponseMessage("APPROVED");
			}

			return responseXmlClient;
		}

		
		// Recorded only after a successful send; the manual flag is one of the reply fields that
		// conversion and receipt printing read.
		jResponseInfo.setIsManual(requestXmlClient.getRequestCard().getIsManualEntry());
		
		// An exact match, unlike the startsWith tests above, so only the plain label swaps the
		// footer for the first disclaimer.
		if(mop.equals("REWARD"))
		{
			jResponseInfo.setFooter(jResponseInfo.getDisclaimer1());
		}
				
		responseXmlUnipay = Utils.convertRespPacToResponseXmlUnipay(jResponseInfo);
		responseXmlUnipay.setTxnHeaderIdValue(requestXmlClient.getTransactionId());	
		responseXmlUnipay.getStateDetail().getStatusCode();		
		// The proc code must be on jResponseInfo before it is passed to the conversion and to
		// getPrintBuffer.
		jResponseInfo.setProcCode(procCode);
		responseXmlClient = ConvertionUtil.convertResponseUnipayToResponseClient(responseXmlUnipay, jResponseInfo);				
			
		// The receipt file is written before the response is validated, so it is produced even
		// when validation then returns a conversion error.
		XmlParserRequestParam.writeFile(PrintReceipt.getPrintBuffer(procCode,jResponseInfo),GloabalValueAndPath.RECEIPT_FILE);
				
		boolean isValid = ValidationUtil.validateResponseXmlClientForSale(responseXmlClient);
					
		if(isValid == false) 
		{
			LogFile.writeLog("validateResponseXmlClientForSale fails ");
			responseXmlClient = Utils.generateErrorResponseXmlClient(ErrorMsgConstants.CONVERSION_FAIL_CODE, ErrorMsgConstants.CONVERSION_FAIL_MSG);
			return responseXmlClient;
		}
		
		return responseXmlClient;
	}
	

	/**
	 * Builds a complete response from the reconciliation totals alone: card, merchant, terminal
	 * and host fields are fixed placeholder values, and the summary text goes into the acquirer,
	 * merchant and selected-acquirer names. Only the summary text and the expiry field come from
	 * the packet.
	 */
	private static ResponseXmlClient convertRespToSummary(SerialCommResponse responcePacket) {

			   String set = responcePacket.getErrorMsg();
			   // Same parsing as in doTransaction; fewer than four groups or three colon fields in
			   // any group throws ArrayIndexOutOfBoundsException.
			   String saledata= set.split("\\,")[0];
			   StringBuffer sb = new StringBuffer();

			   String voiddata= set.split("\\,")[1];
			   String refundata= set.split("\\,")[2];
			   String totaldata= set.split("\\,")[3];

			   sb.append("BANK NAME#@ "+saledata.split("\\:")[0]+"\t"+saledata.split("\\:")[1]+"\t"+saledata.split("\\:")[2]+"#@ ");
			   sb.append(voiddata.split("\\:")[0]+"\t"+voiddata.split("\\:")[1]+"\t"+voiddata.split("\\:")[2]+"#@ ");
			   sb.append(refundata.split("\\:")[0]+"\t"+refundata.split("\\:")[1]+"\t"+refundata.split("\\:")[2]+"#@ ");
			   sb.append(totaldata.split("\\:")[0]+"\t"+totaldata.split("\\:")[1]+"\t"+totaldata.split("\\:")[2]+"#@ ");

			

		ResponseXmlClient client = new ResponseXmlClient();
		ResponseCard respcard = new ResponseCard();
		ResponseState respstate = new ResponseState();
		ResponseSelectedAcquirer selectedAcq = new ResponseSelectedAcquirer();
		ResponseMerchant respmerchant = new ResponseMerchant();
		ResponseHostResponse hostresponse = new ResponseHostResponse();
		ResponseChargeslipData chargeslipdata = new ResponseChargeslipData();

		respcard.setCardNumber("111111xxxxxx1111");
		respcard.setIsManualEntry("true");
		respcard.setExpirationMonth("xx");
		respcard.setExpirationYear("xx");
		respcard.setIssuerName("xxxx");
		respcard.setSchemeType("SUMMARY");
		selectedAcq.setId("1");
		selectedAcq.setName(sb.toString() );
		selectedAcq.setDiscountRate("NA");
		selectedAcq.setStatus("APPROVED");
		respmerchant.setAddress("Sample Store");
		respmerchant.setCity("Bengalooroo");
		respmerchant.setId("10000000000001");
		respmerchant.setName(sb.toString() );
		respstate.setResponseSelectedAcquirer(selectedAcq);
		respstate.setTerminalId("1111111111");
		respstate.setResponseMerchant(respmerchant);
		respstate.setInvoiceNumber("0001");
		respstate.setBatchNumber("000001");
		respstate.setAcquirerName(sb.toString() );
		respstate.setTransactionTime("  ");
		respstate.setTransactionAmount("1000");
		hostresponse.setApprovalCode("123456");
		hostresponse.setResponseCode("00");
		hostresponse.setResponseMessage("APPROVED");
		hostresponse.setRetrievalReferenceNumber("123456789123");
		respstate.setResponseHostResponse(hostresponse);
		respstate.setStatusCode("00");
		respstate.setStatusMessage("APPROVED ");

		
		ResponseReceiptClient merchantReceipt=new ResponseReceiptClient();
		ResponseReceiptClient customerReceipt=new ResponseReceiptClient();
		
		
		

		// Only indexes 0 to 19 are filled and printed; index 18 starts empty and is later replaced
		// by each copy's label.
		String lineValue[];
	lineValue = new String[22];
	
	lineValue[0]=sb.toString() ;
	lineValue[1]="Sample Store";
	lineValue[2]="Bengalooro";
	lineValue[3]="Bangalore";
	lineValue[4]=" ";
	// The one receipt line taken from the device reply; the rest are fixed text.
	lineValue[5]=responcePacket.getExpiryYYMM();
	lineValue[6]="MID: 10000000000001  TID: 1111111111";
	lineValue[7]="BATCH NUM: 000001     INV. NUM: 0000001";
	lineValue[8]="SUMMARY";
	lineValue[9]="Card No.: 111111xxxxxx1111 ";
	lineValue[10]="EXP DATE: XX:XX      CARD: ABCX";
	lineValue[11]="APPR. CODE: 123456   RRN: 123456";
	lineValue[12]="AMOUNT: Rs 100";
	lineValue[13]=" ";
	lineValue[14]="SIGN :________________";
	lineValue[15]="CARD HOLDER NAME";
	lineValue[16]="I AGREE TO PAY AS PER CARD ISSUER AGRMNT Example Corp uniPAY (ver3.0)";
	lineValue[17]=" ";
	lineValue[18]="";
	lineValue[19]="THANK YOU";
	List responsePrintLineClientList = new ArrayList();	
	int i=0;
	// Line numbers run 1 to 20; index 0 (the summary) is bold, and indexes 0, 1, 8, 18 and 19 are
	// centered.
	for( i=0; i<20; i++) {
		
		ResponsePrintLineClient tempPrintLine = new ResponsePrintLineClient();
		tempPrintLine.setLineNumber((i+1)+"");			
		if( i== 0 ) {
			tempPrintLine.setIsBold("true");
		}
		
		if( i== 0 || i== 1 || i==8 || i==18 || i== 19) {
			tempPrintLine.setIsCentered("true");		
		}
		tempPrintLine.setElementValue(lineValue[i]);
		responsePrintLineClientList.add(tempPrintLine);
	}

	

	merchantReceipt.setLineCount("21");		
	merchantReceipt.setPrintLineList(responsePrintLineClientList);			
	merchantReceipt.setIsCustomerCopy("false");
	List updateMerchantReceipt = new ArrayList();
	System.out.println("The size of merchant receipt: "+merchantReceipt.getPrintLineList().size());
	// The merchant list holds the same line objects as responsePrintLineClientList, so setting
	// index 18 here also changes that shared object.
	for(i=0;i<merchantReceipt.getPrintLineList().size();i++) {

		ResponsePrintLineClient tempResPrintLineClient = (ResponsePrintLineClient)merchantReceipt.getPrintLineList().get(i);
		if(i == 18) {
			tempResPrintLineClient.setElementValue("***** MERCHANT COPY *****");
		}
		updateMerchantReceipt.add(tempResPrintLineClient);						
	}
	merchantReceipt.setPrintLineList(updateMerchantReceipt);		
	
	customerReceipt.setIsCustomerCopy("true");
	// The customer copy starts from the shared list, whose index 18 already holds the merchant
	// label; the loop below puts a new object in that slot.
	customerReceipt.setPrintLineList(responsePrintLineClientList);
	List updateCustomerReceipt = new ArrayList();
	for(i=0;i<customerReceipt.getPrintLineList().size();i++) {

		ResponsePrintLineClient tempCusResPrintLineClient = (ResponsePrintLineClient)customerReceipt.getPrintLineList().get(i);
		if(i == 18) {
			// a line of its own, so the merchant copy keeps its label
			tempCusResPrintLineClient = new ResponsePrintLineClient();
			tempCusResPrintLineClient.setLineNumber("19");
			tempCusResPrintLineClient.setIsCentered("true");
			tempCusResPrintLineClient.setElementValue("***** CUSTOMER COPY *****");
		}
		updateCustomerReceipt.add(tempCusResPrintLineClient);						
	}
	customerReceipt.setPrintLineList(updateCustomerReceipt);
	
	
	
	// The chargeslip holds both copies at a print width of 40 characters.
	chargeslipdata.setLineCount(21);
	chargeslipdata.setPrinterWidth("40");
	chargeslipdata.setResponseReceiptCustomerClient(customerReceipt);
	chargeslipdata.setResponseReceiptMerchantClient(merchantReceipt);
	client.setChargeslipData(chargeslipdata);
	client.setResponseCard(respcard);
	client.setResponseState(respstate);
		return client;
	}


	
	/**
	 * Returns a new, empty response with no parts set; doTransaction only uses it as a first
	 * value.
	 */
	public static ResponseXmlClient createResponseXmlClient()
	{
		ResponseXmlClient responseXmlClient = new ResponseXmlClient();
		
		return responseXmlClient;
	}	
}
