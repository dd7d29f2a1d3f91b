/*
 * Converts a ResponseXmlUnipay into the client-side ResponseXmlClient and builds the fixed-layout
 * printable receipts that travel with it. convertResponseUnipayToResponseClient is the entry
 * point. It copies card, state, merchant, acquirer and host-response fields into client objects,
 * then hands receipt building to the chargeslip builder. That builder calls the standard or EMI
 * receipt builder once per copy and stamps copy labels onto fixed line indexes. The receipt
 * builders both read from and write to the caller's JResponseInfo, so the last build to reach a
 * given setter decides what jinfo holds afterwards. Three static helpers at the end reformat a
 * timestamp, a date string and a minor-unit amount for printing.
 */
package org.norvonor.unipay;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.norvonor.client.ResponseCard;
import org.norvonor.client.ResponseChargeslipData;
import org.norvonor.client.ResponseHostResponse;
import org.norvonor.client.ResponseMerchant;
import org.norvonor.client.ResponsePrintLineClient;
import org.norvonor.client.ResponseReceiptClient;
import org.norvonor.client.ResponseSelectedAcquirer;
import org.norvonor.client.ResponseState;
import org.norvonor.client.ResponseXmlClient;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.portUtil.JResponseInfo;
import org.norvonor.xmlutil.LogFile;

/**
 * Holds only static methods and no fields; values pass between steps through arguments, return
 * values and the caller's JResponseInfo.
 */
public class ConvertionUtil {
	
	/**
	 * This method takes unipay response and returns client response
	 * @param unipayResponse
	 * @param jinfo
	 * @return ResponseXmlClient
	 */
	public static ResponseXmlClient convertResponseUnipayToResponseClient(ResponseXmlUnipay unipayResponse,JResponseInfo jinfo) {
		// jinfo must be non-null, because the chargeslip builder calls jinfo.isEmi() before any
		// other check; only unipayResponse has a null fallback.
		LogFile.writeLog("Inside convertResponseUnipayToResponseClient");
		
		//Return object client
		ResponseXmlClient responseXmlClient = new ResponseXmlClient();
		
		// A null response is swapped for an empty ResponseXmlUnipay so every helper still runs and
		// the caller gets a ResponseXmlClient rather than null; each helper also falls back on its
		// own for missing nested parts.
		if(unipayResponse == null){
			LogFile.writeLog("convertResponseUnipayToResponseClient ; unipayResponse is null");
			unipayResponse = new ResponseXmlUnipay();
		}
		
		//get TransactionId
		String transactionId =  unipayResponse.getTxnHeaderIdValue();
		
		//get responseCardClient
		ResponseCard clientCard = getResponseCardClientByResponseXmlUnipay(unipayResponse);
		
		LogFile.writeLog("got ResponseCard client");
		
		//get responseStateClient
		ResponseState clientState = getResponseStateClientByResponseXmlUnipay(unipayResponse);
				
		LogFile.writeLog("got ResponseState client");
				
		
		//get responseChargeslipClientData
		ResponseChargeslipData clientChargeslip = getResponseChargeslipDataClientByResponseXmlUnipay(unipayResponse,jinfo);
				
		LogFile.writeLog("got ResponseChargeslipData client");
		
		//set
		responseXmlClient.setTransactionId(transactionId);
		responseXmlClient.setResponseCard(clientCard);
		responseXmlClient.setChargeslipData(clientChargeslip);
		responseXmlClient.setResponseState(clientState);
		
		return responseXmlClient;
	}

	
	/**
	 * This will take unipay response and returns client chargeslip data
	 * @param unipayResponse
	 * @param jinfo 
	 * @return ResponseChargeslipData
	 */
	private static ResponseChargeslipData getResponseChargeslipDataClientByResponseXmlUnipay(ResponseXmlUnipay unipayResponse, JResponseInfo jinfo) {
		// Each builder call creates a new ResponseReceiptClient with new print-line objects. The
		// label edits below on one copy therefore do not leak into the other copy, even though
		// both copies come from the same input.
		LogFile.writeLog("Inside getResponseChargeslipDataClientByResponseXmlUnipay");
		
		//return object
		ResponseChargeslipData chargeslipData = new ResponseChargeslipData();
		
		//Each line Max 40 char; 20 lines
		String printerWidth = "40";
		
		//merchant, customer receipt
		ResponseReceiptClient merchantReceipt=null;
		
		ResponseReceiptClient customerReceipt=null;
		
		//EMI customer and merchant receipt
		ResponseReceiptClient emiReceiptClient=null;
		
		ResponseReceiptClient emiReceiptMerchant=null;
		
		
		// Matches the 20 print lines each receipt builder emits. It is reported on the chargeslip
		// only after a pair of receipts has been built and labelled; otherwise the count is 0.
		int lineCount = 20;
		
		// In EMI mode the customer copy is built before the merchant copy, and the two EMI copies
		// follow. Because every builder writes to jinfo, the values left there come from the last
		// successful call, e.g. txnType ends as the plain type when the EMI builder succeeds, not
		// the tenure-suffixed one.
		if(jinfo.isEmi()){
			
			customerReceipt = getResponseReceiptClientByResponseXmlUnipay(unipayResponse,jinfo);
			
			merchantReceipt = getResponseReceiptClientByResponseXmlUnipay(unipayResponse,jinfo);
			
			emiReceiptClient = getResponseReceiptClientByResponseXmlUnipayEMI(unipayResponse,jinfo);
			
			emiReceiptMerchant = getResponseReceiptClientByResponseXmlUnipayEMI(unipayResponse,jinfo);
			
		}else{

		//get ResponseReceipt Client get by Response xml Unipay
		 merchantReceipt = getResponseReceiptClientByResponseXmlUnipay(unipayResponse,jinfo);
		
		 customerReceipt = getResponseReceiptClientByResponseXmlUnipay(unipayResponse,jinfo);
		 
		}
		
		// Both copies must exist. If either builder returned null because a required field failed
		// its check, both are replaced by empty receipts and the line count is 0.
		if(merchantReceipt!=null && customerReceipt!=null){

			//mark merchant/customer copy lines
			merchantReceipt.setIsCustomerCopy("false");
			List updateMerchantReceipt = new ArrayList();
			// Index 18 is the 19th printed line, which the standard builder leaves as an empty
			// string, so the copy label fills a blank row. Index 17, otherwise a single space,
			// carries the duplicate marker only when the processing code equals ENQUIRY, ignoring
			// case.
			for (int i=0; i< merchantReceipt.getPrintLineList().size();i++){
				ResponsePrintLineClient tempResPrintLineClient = (ResponsePrintLineClient) merchantReceipt.getPrintLineList().get(i);
				if(i==18){tempResPrintLineClient.setElementValue("***** MERCHANT COPY *****");
				}else if(i==17 && jinfo.getProcCode().equalsIgnoreCase(ProcessingCodeConstants.ENQUIRY)){
					tempResPrintLineClient.setElementValue("*** DUPLICATE RECEIPT ***");
				}
				updateMerchantReceipt.add(tempResPrintLineClient);
			}		
			merchantReceipt.setPrintLineList(updateMerchantReceipt);
			jinfo.setMerchantCopy("***** MERCHANT COPY *****");
			customerReceipt.setIsCustomerCopy("true");
			List updateCustomerReceipt = new ArrayList();
			// Same relabelling for the customer copy. getProcCode() is called whenever index 17 is
			// reached, so it must be non-null for any receipt of 18 or more lines.
			for (int i=0; i< customerReceipt.getPrintLineList().size();i++){
				ResponsePrintLineClient tempCusResPrintLineClient = (ResponsePrintLineClient) customerReceipt.getPrintLineList().get(i);
				if(i==18){tempCusResPrintLineClient.setElementValue("***** CUSTOMER COPY *****");}
				else if(i==17 && jinfo.getProcCode().equalsIgnoreCase(ProcessingCodeConstants.ENQUIRY)){
					tempCusResPrintLineClient.setElementValue("*** DUPLICATE RECEIPT ***");
				}
				updateCustomerReceipt.add(tempCusResPrintLineClient);
			}		
			customerReceipt.setPrintLineList(updateCustomerReceipt);
			// Set only once both copies have been relabelled.
			chargeslipData.setLineCount(lineCount);
			jinfo.setCustomerCopy("***** CUSTOMER COPY *****");

		}else{
			LogFile.writeLog("getResponseReceiptClientByResponseXmlUnipay is null");
			// Empty receipts are substituted so the chargeslip never carries null receipts.
			merchantReceipt = new ResponseReceiptClient();
			customerReceipt = new ResponseReceiptClient();
			chargeslipData.setLineCount(0);
		}	

		// Non-null only when jinfo.isEmi() was true and both EMI builds succeeded; in non-EMI mode
		// both are null and the else branch runs.
		if(emiReceiptClient!=null && emiReceiptMerchant!=null){

			//mark merchant/customer copy lines
			emiReceiptMerchant.setIsCustomerCopy("false");
			List updateEmiMerchantReceipt = new ArrayList();
			for (int i=0; i< emiReceiptMerchant.getPrintLineList().size();i++){
				ResponsePrintLineClient tempResPrintLineClient = (ResponsePrintLineClient) emiReceiptMerchant.getPrintLineList().get(i);
				// The EMI layout is one row lower. Index 19 holds the THANK YOU line from the EMI
				// builder and is overwritten with the copy label. Index 18, a single space, takes
				// the duplicate marker for ENQUIRY.
				if(i==19){tempResPrintLineClient.setElementValue("***** MERCHANT COPY *****");
				}else if(i==18 && jinfo.getProcCode().equalsIgnoreCase(ProcessingCodeConstants.ENQUIRY)){
					tempResPrintLineClient.setElementValue("*** DUPLICATE RECEIPT ***");
				}
				updateEmiMerchantReceipt.add(tempResPrintLineClient);
			}		
			emiReceiptMerchant.setPrintLineList(updateEmiMerchantReceipt);
			jinfo.setMerchantCopy("***** MERCHANT COPY *****");
			emiReceiptClient.setIsCustomerCopy("true");
			List updateEmiReceipt = new ArrayList();
			for (int i=0; i< emiReceiptClient.getPrintLineList().size();i++){
				ResponsePrintLineClient tempEmiResPrintLineClient = (ResponsePrintLineClient) emiReceiptClient.getPrintLineList().get(i);
				if(i==19){tempEmiResPrintLineClient.setElementValue("***** CUSTOMER COPY *****");}
				else if(i==18 && jinfo.getProcCode().equalsIgnoreCase(ProcessingCodeConstants.ENQUIRY)){
					tempEmiResPrintLineClient.setElementValue("*** DUPLICATE RECEIPT ***");
				}
				updateEmiReceipt.add(tempEmiResPrintLineClient);
			}		
			emiReceiptClient.setPrintLineList(updateEmiReceipt);
			// This sets the count back to 20 even if the standard pair failed above, so in EMI
			// mode the reported count follows the EMI receipts.
			chargeslipData.setLineCount(lineCount);
			jinfo.setCustomerCopy("***** CUSTOMER COPY *****");

			}else{
				LogFile.writeLog("getResponseReceiptClientByResponseXmlUnipay is null");
				// Placeholders only; they reach the chargeslip solely in EMI mode.
				emiReceiptClient = new ResponseReceiptClient();
				emiReceiptMerchant = new ResponseReceiptClient();
				// only an EMI conversion loses its line count with its EMI receipts
				if(jinfo.isEmi()){
					chargeslipData.setLineCount(0);
				}
			}			
	
		//set
		chargeslipData.setResponseReceiptCustomerClient(customerReceipt);
		chargeslipData.setResponseReceiptMerchantClient(merchantReceipt);
		// Non-EMI chargeslips leave both EMI receipt fields unset.
		if(jinfo.isEmi()){
			chargeslipData.setResponseReceiptEmiClient(emiReceiptClient);
			chargeslipData.setResponseReceiptEmiMerchant(emiReceiptMerchant);
		}
		chargeslipData.setPrinterWidth(printerWidth);
		
		return chargeslipData;
	}

	
	/**
	 * This method will take UnipayResponse and returns ResponseReceiptCLient
	 * @param unipayResponse
	 * @param jinfo 
	 * @return ResponseReceiptClient
	 */
	private static ResponseReceiptClient getResponseReceiptClientByResponseXmlUnipay(ResponseXmlUnipay unipayResponse, JResponseInfo jinfo) {
		//validate
		if(unipayResponse==null){
			// Returns null at the first missing or rejected required field, and the caller treats
			// that as failure of the whole copy pair. Values set on jinfo before the failing check
			// stay set.
			LogFile.writeLog("Inside getResponseReceiptClientByResponseXmlUnipayunipay Response is null");
			return null;
		}
		
		//return object
		ResponseReceiptClient receiptClient = new ResponseReceiptClient();
		
		//get card and state unipay
		ResponseCardDetailUnipay cardUnipay = unipayResponse.getCardDetail();
		// Card detail and state detail are both required, as are the acquirer, merchant and
		// host-response parts of the state checked next.
		ResponseStateDetailUnipay stateUnipay = unipayResponse.getStateDetail();
		
		//validate
		if(cardUnipay == null || stateUnipay==null){
			LogFile.writeLog("cardUnipay stateUnipay is null");
			return null;
		}
		
		//get acquirer, merchant and host response
		ResponseAcquirerUnipay acquirerUnipay = stateUnipay.getResponseAcquirer();
		ResponseMerchantUnipay merchantUnipay = stateUnipay.getMerchant();
		HostResponseUnipay hostResponseUnipay = stateUnipay.getHostResponse();
		
		if(acquirerUnipay == null || merchantUnipay==null || hostResponseUnipay==null){
			LogFile.writeLog("acquirerUnipay merchantUnipay hostResponseUnipay is null");
			return null;
		}
		
		LogFile.writeLog(" stateUnipay.getTransactionType() "+ stateUnipay.getTransactionType());
		
		// Each index is one printed row: 0 bank, 1 merchant, 2 address, 3 city, 4 spacer, 5 date,
		// 6–7 MID/TID and batch/invoice, 8 type, 9 card, 10 expiry and scheme, 11 approval and
		// RRN, 12 amount, 13 spacer, 14 sign, 15 card holder, 16 footer, 17 spacer, 18 empty, 19
		// closing line. Only indexes 0–19 are printed.
		String[] lineValue = new String[22];
		
		//acquirerUnipay 
		String bankName = acquirerUnipay.getName();
		
		//merchangerUnipay
		String merchantName = merchantUnipay.getName();
		String address = merchantUnipay.getAddress();
		String city = merchantUnipay.getCity();
		
		//State Unipay
		String transDateTime = stateUnipay.getTransactionTime();
		// Utils turns the raw transaction time into the printed date row; if validateString
		// rejects the result, the method returns null further down.
		String dateTimeLine = Utils.getDateFromTransactionTime(transDateTime);
		String merchantId = stateUnipay.getBankMerchantId();
		String terminalId = stateUnipay.getBankTerminalId();
		String batchNumber = stateUnipay.getBatchNumber();
		String invoiceNumber = stateUnipay.getInvoiceNumber();
		String transactionType = stateUnipay.getTransactionType();
		
		String cardNumber = cardUnipay.getCardNumber();
		
		String expiryDate = Utils.getExpiryDate( cardUnipay );
		
		String cardType = stateUnipay.getCardType();

		String approvalCode = hostResponseUnipay.getApprovalCode();
		String rrnNumber = hostResponseUnipay.getRrnNumber();
		
		String cardHolderName = stateUnipay.getCardHolderName();
		String sign =  stateUnipay.getSign();
		String footer = stateUnipay.getFooter();
		
		String TC=cardUnipay.getEntryMode();
		
		String baseAmount = stateUnipay.getPostBalance();
		String vpa = stateUnipay.getCardHolderName();
		//the receipt always prints the amount of the request
		if(baseAmount == null || "".equals(baseAmount.trim()) || 0 == Double.parseDouble(baseAmount.trim())){
			baseAmount = jinfo.getAmount();
		}else{
			baseAmount = jinfo.getAmount();
		}
		
		// validate and set
		if(ValidationUtil.validateString(bankName)){
			lineValue[0] = bankName;
			jinfo.setAcqName(bankName);
		}
		else{
			LogFile.writeLog("bankName is null; acquirer name");
			return null;
		}
		
		if(ValidationUtil.validateString(merchantName)){
			lineValue[1] = merchantName;
			jinfo.setMerchantName(merchantName);
		}
		else{
			LogFile.writeLog("Merchant Name is null");
			return null;
		}
		
		if(ValidationUtil.validateString(address)){
			lineValue[2] = address;
			jinfo.setMerchantAddress(address);
		}
		else{
			LogFile.writeLog("address is null");
			return null;
		}
		
		if(ValidationUtil.validateString(city)){
			lineValue[3] = city;
		// Row 4 is a single-space spacer between the city and the date rows.
		lineValue[4] = " "; 
		jinfo.setMerchantCity(city);
		}
		else{
			LogFile.writeLog("city is null");
			return null;
		}
		
		if(ValidationUtil.validateString(dateTimeLine)){
			lineValue[5] = dateTimeLine;
		}
		else{
			LogFile.writeLog("date time is null");
			return null;
		}
		
		//set mid tid
		if(!ValidationUtil.validateString(terminalId)){
			LogFile.writeLog("mid tid is null");
			return null;
		}
		
		//set
		if(ValidationUtil.validateString(batchNumber) && ValidationUtil.validateString(invoiceNumber)){
			
			// MID, TID, batch and invoice reach jinfo only when batch and invoice both pass
			// validateString.
			jinfo.setMID(merchantId);
			jinfo.setTID(terminalId);
			jinfo.setBatchNumber(batchNumber);
			jinfo.setInvoice(invoiceNumber);
		}
		else{
			LogFile.writeLog("batch invoice is null");
			return null;
		}
		
		//txnType
		if(ValidationUtil.validateString(transactionType)){
			
			// In EMI mode the tenure follows after three spaces, e.g. type SALE with tenure 6
			// prints as "SALE   6".
			if(jinfo.isEmi()){
				lineValue[8] = transactionType + "   " +  jinfo.getTenure();
				jinfo.setTxnType(transactionType+ "   " +  jinfo.getTenure());	
			}else{
				lineValue[8] = transactionType;
			    jinfo.setTxnType(transactionType);
				}


		}
		else{
			LogFile.writeLog("trans type is null");
			return null;
		}
		
		// Card types other than UPI get MID/TID, batch, entry mode, expiry and host approval rows.
		// UPI receipts reuse rows 6–11 for invoice and VPA fields instead. cardType must be
		// non-null for this comparison.
		if(!cardType.equals("UPI")){
			
			lineValue[6] = "MID: " + merchantId + "  TID: " + terminalId ;
			lineValue[7] = "BATCH NUM: " + batchNumber +  "     INV. NUM: " + invoiceNumber ;
			
			//validate and set
			String ismManual=jinfo.getIsManual();
			// getTxnType() returns the value stored just above, tenure suffix included in EMI
			// mode. So "01" is compared against this response's transaction type, and for "01" the
			// card row omits the entry mode.
			if (!jinfo.getTxnType().equals("01")){
				String isSwipe;
				// A manual flag other than null or "false" gives MANUAL, otherwise a non-empty AID
				// gives CHIP, else SWIPE. Unlike the EMI builder, an empty AID means SWIPE here,
				// and getAID() must be non-null.
				if(ismManual!=null && !ismManual.equals("false")){
					isSwipe="MANUAL";
				}else if(jinfo.getAID().length() != 0){
					isSwipe="CHIP";
				}else{
					isSwipe="SWIPE";
				}
				
				// An empty card number is accepted; a non-empty one must pass validateString.
				if((!cardNumber.isEmpty() && !ValidationUtil.validateString(cardNumber)) || !ValidationUtil.validateString(isSwipe)){
					LogFile.writeLog("card number isSwipe is null");
					return null;
				}
				lineValue[9] = "Card No.: " + cardNumber + " "  + isSwipe;
			}else{
				lineValue[9] = "Card No.: " + cardNumber;
			}
			jinfo.setCardNumber(cardNumber);
			
			// Only the empty string counts as no AID here; any other value adds the trailing
			// newline to the expiry row.
			if(!"".equals(jinfo.getAID())){
				lineValue[10] = "EXP DATE: " + expiryDate + "      CARD: " + cardType + " \n ";
			}else{
				lineValue[10] = "EXP DATE: " + expiryDate + "      CARD: " + cardType ;
			}
			jinfo.setExpDate(expiryDate);
			jinfo.setSchemeType(cardType);
			
			// Approval code and RRN are checked only on this card path; the UPI branch prints the
			// RRN as given.
			if(!ValidationUtil.validateString(approvalCode) || !ValidationUtil.validateStringrrn(rrnNumber)){
				LogFile.writeLog("approval code rrn  is null");
				return null;
			}

			// A non-empty TC switches row 11 to the chip layout, which embeds the AID, uppercased
			// TSI, TVR, TC and the trimmed, uppercased card label. getTSI() and getCardLabel()
			// must be non-null then.
			if(!"".equals(jinfo.getTC())){
				//approval code,rrn number and chip data add
				String TSI=jinfo.getTSI().toUpperCase();
				String label=jinfo.getCardLabel().trim().toUpperCase();
				lineValue[11] = "APPR. CODE: " + approvalCode + "   RRN: " + rrnNumber + "\n \n AID:" + jinfo.getAID() + "  TSI:" + TSI + " \n TVR :" + jinfo.getTVR() + "\n TC:" + jinfo.getTC() + " Label:" + label;
			}else{
				//approval code,rrn number add
				lineValue[11] = "APPR. CODE: " + approvalCode + "   RRN: " + rrnNumber ;
			}
		}
		else{
			// UPI layout: row 6 shows only the invoice and row 7 is blank. Rows 9–11 show the
			// payer VPA from the card number, the payment id from the RRN and the merchant VPA
			// from the card-holder name field.
			lineValue[6] = "INV. NUM: " + invoiceNumber  ;
			lineValue[7] = " " ;
			lineValue[9] =  "Payer VPA : " + cardNumber ;
			lineValue[10] = "Payment ID : " +  rrnNumber ;
			lineValue[11] = "Merchant VPA : "  + vpa;
		}
		
		// Stored on jinfo for both card and UPI receipts.
		jinfo.setApprovalCode(approvalCode);
		jinfo.setRRN(rrnNumber);

		if(ValidationUtil.validateString(baseAmount)){
			// A non-empty currency code prefixes the amount, e.g. code INR and amount 100.00 print
			// as "AMOUNT: INR 100.00". Otherwise Rs is used.
			if(stateUnipay.getCurrencyCode() != null && !"".equals(stateUnipay.getCurrencyCode())){ 
				lineValue[12] = "AMOUNT: " + stateUnipay.getCurrencyCode() + " " + baseAmount  ;
			}else{
					lineValue[12] = "AMOUNT: Rs " + baseAmount  ;
		}
			jinfo.setAmount(baseAmount);
		}
		else{
			LogFile.writeLog("base amount is null");
			return null;
		}
			lineValue[13] = " ";
			// Row 14 prints jinfo's sign value as read. When it is null or ends with |EOD|, only
			// jinfo's stored sign is replaced by the blank signature line; the printed row keeps
			// the value read.
			lineValue[14] = jinfo.getSign();
		if(lineValue[14]!=null &&!lineValue[14].endsWith("|EOD|"))
		{
			jinfo.setSign(lineValue[14]);
		}else{
			jinfo.setSign("SIGN :_______________________");
		}
		
		// The card-holder name is not validated and is printed and stored as given, null included.
		lineValue[15] = cardHolderName;
		jinfo.setCardHolderName(lineValue[15]);
		
		// footer
		lineValue[16] = footer ;
		lineValue[17] = " " ;
		lineValue[18] = "" ;
		lineValue[19] = "THANK YOU" ;

		// The response footer becomes jinfo's agree-to-pay text, while jinfo's footer is always
		// the fixed closing line.
		jinfo.setAgreeToPay(footer);
		jinfo.setFooter("THANK YOU");
		
		jinfo.setStatusCode(stateUnipay.getStatusCode());
		jinfo.setStatusMsg(stateUnipay.getStatusMessage());
		
		//set list of lines
		List responsePrintLineClientList = new ArrayList();
		
		int i=0;
		// Emits exactly 20 lines numbered 1–20 from rows 0–19. Row 0 is bold. The bank, merchant,
		// address, city, type, card-holder, footer, empty and closing rows are centered.
		for (i=0; i<20; i++){
			//temp
			ResponsePrintLineClient tempPrintLine = new ResponsePrintLineClient();
			tempPrintLine.setLineNumber(""+(i+1));
			if(i==0){
				tempPrintLine.setIsBold("true");
			}
			//set center
			//header, address, sign, agree to pay
			if(i==0 || i==1 || i==2 || i==3 || i==8 || i==15 || i==16 || i==18 || i==19){
				tempPrintLine.setIsCentered("true");;
			}
			tempPrintLine.setElementValue(lineValue[i]);
			
			responsePrintLineClientList.add(tempPrintLine);
		}
		
		//set
		receiptClient.setIsCustomerCopy("");
		// The copy flag starts empty and the chargeslip builder sets it per copy; i is 20 after
		// the loop.
		receiptClient.setLineCount(""+i);
		LogFile.writeLog("Total print line "+ i);
		receiptClient.setPrintLineList(responsePrintLineClientList);	
		
		//return 
		LogFile.writeLog("Success ful return of getResponseReceiptClientByResponseXmlUnipay");
		return receiptClient;
	}
	
	/**
	 * Builds the EMI receipt. It applies the same required-field checks as the standard builder
	 * but has no UPI branch and uses a different lower half: rows 12–13 disclaimers, 14 base
	 * amount, 15 signature line, 16 card holder, 17 footer, 18 spacer, 19 closing line. It returns
	 * null at the first failing check.
	 */
	private static ResponseReceiptClient getResponseReceiptClientByResponseXmlUnipayEMI(ResponseXmlUnipay unipayResponse, JResponseInfo jinfo) {
		//validate
		if(unipayResponse==null){
			LogFile.writeLog("Inside getResponseReceiptClientByResponseXmlUnipayunipay Response is null");
			return null;
		}
		
		//return object
		ResponseReceiptClient receiptClient = new ResponseReceiptClient();
		
		//get card and state unipay
		ResponseCardDetailUnipay cardUnipay = unipayResponse.getCardDetail();
		ResponseStateDetailUnipay stateUnipay = unipayResponse.getStateDetail();
		
		//validate
		if(cardUnipay == null || stateUnipay==null){
			LogFile.writeLog("cardUnipay stateUnipay is null");
			return null;
		}
		
		//get acquirer, merchant and host response
		ResponseAcquirerUnipay acquirerUnipay = stateUnipay.getResponseAcquirer();
		ResponseMerchantUnipay merchantUnipay = stateUnipay.getMerchant();
		HostResponseUnipay hostResponseUnipay = stateUnipay.getHostResponse();
		
		if(acquirerUnipay == null || merchantUnipay==null || hostResponseUnipay==null){
			LogFile.writeLog("acquirerUnipay merchantUnipay hostResponseUnipay is null");
			return null;
		}
		
		LogFile.writeLog(" stateUnipay.getTransactionType() "+ stateUnipay.getTransactionType());
		
		// Rows 6 and 7 are filled with MID/TID and batch/invoice here whatever the card type.
		String[] lineValue = new String[22];
		
		//acquirerUnipay 
		String bankName = acquirerUnipay.getName();
		
		//merchangerUnipay
		String merchantName = merchantUnipay.getName();
		String address = merchantUnipay.getAddress();
		String city = merchantUnipay.getCity();
		
		//State Unipay
		String transDateTime = stateUnipay.getTransactionTime();
		String dateTimeLine = Utils.getDateFromTransactionTime(transDateTime);
		String merchantId = stateUnipay.getBankMerchantId();
		String terminalId = stateUnipay.getBankTerminalId();
		String batchNumber = stateUnipay.getBatchNumber();
		String invoiceNumber = stateUnipay.getInvoiceNumber();
		String transactionType = stateUnipay.getTransactionType();
		
		String cardNumber = cardUnipay.getCardNumber();
		
		String expiryDate = Utils.getExpiryDate( cardUnipay );
		
		String cardType = stateUnipay.getCardType();

		String approvalCode = hostResponseUnipay.getApprovalCode();
		String rrnNumber = hostResponseUnipay.getRrnNumber();
		
		String cardHolderName = stateUnipay.getCardHolderName();
		String footer = stateUnipay.getFooter();
		
		// As in the standard builder, a non-empty, non-numeric postBalance makes
		// Double.parseDouble throw NumberFormatException.
		String baseAmount = stateUnipay.getPostBalance();
		//the receipt always prints the amount of the request
		if(baseAmount == null || "".equals(baseAmount.trim()) || 0 == Double.parseDouble(baseAmount.trim())){
			baseAmount = jinfo.getAmount();
		}else{
			baseAmount = jinfo.getAmount();
		}
		
		// validate and set
		if(ValidationUtil.validateString(bankName)){
			lineValue[0] = bankName;
			jinfo.setAcqName(bankName);
		}
		else{
			LogFile.writeLog("bankName is null; acquirer name");
			return null;
		}
		
		if(ValidationUtil.validateString(merchantName)){
			lineValue[1] = merchantName;
			jinfo.setMerchantName(merchantName);
		}
		else{
			LogFile.writeLog("Merchant Name is null");
			return null;
		}
		
		if(ValidationUtil.validateString(address)){
			lineValue[2] = address;
			jinfo.setMerchantAddress(address);
		}
		else{
			LogFile.writeLog("address is null");
			return null;
		}
		
		if(ValidationUtil.validateString(city)){
			lineValue[3] = city;
		lineValue[4] = " "; 
		jinfo.setMerchantCity(city);
		}
		else{
			LogFile.writeLog("city is null");
			return null;
		}
		
		if(ValidationUtil.validateString(dateTimeLine)){
			lineValue[5] = dateTimeLine;
		}
		else{
			LogFile.writeLog("date time is null");
			return null;
		}
		
		if(ValidationUtil.validateString(terminalId)){
			lineValue[6] = "MID: "+ merchantId +"  TID: " + terminalId ;
			jinfo.setMID(merchantId);
			jinfo.setTID(terminalId);
		}else{
			LogFile.writeLog("mid tid is null");
			return null;
		}
		if(ValidationUtil.validateString(batchNumber) && ValidationUtil.validateString(invoiceNumber)){
			lineValue[7] = "BATCH NUM: " + batchNumber +  "     INV. NUM: " + invoiceNumber ;
			jinfo.setBatchNumber(batchNumber);
			jinfo.setInvoice(invoiceNumber);
		}
		else{
			LogFile.writeLog("batch invoice is null");
			return null;
		}
		
		if(ValidationUtil.validateString(transactionType)){
			// No tenure suffix is added here. This overwrites the tenure-suffixed txnType that a
			// preceding standard build stored on jinfo.
			lineValue[8] = transactionType;
		    jinfo.setTxnType(transactionType);
		}
		else{
			LogFile.writeLog("trans type is null");
			return null;
		}
		String ismManual=jinfo.getIsManual();
		// Rule here: a manual flag other than null or "false" gives MANUAL; otherwise a non-null
		// AID, even an empty one, gives CHIP.
		String isSwipe=jinfo.getAID();
		if(ismManual==null || ismManual.equals("false"))
		{ 
			if(isSwipe!=null)
			{isSwipe="CHIP";}
			else{isSwipe="SWIPE";}
		}
		else{isSwipe="MANUAL";}
		// Same card-number rule as the standard builder; isSwipe is one of the three literals by
		// this point.
		if((!cardNumber.isEmpty() && !ValidationUtil.validateString(cardNumber)) || !ValidationUtil.validateString(isSwipe)){
			LogFile.writeLog("card number isSwipe is null");
			return null;
		}
		jinfo.setCardNumber(cardNumber);
		lineValue[9] = "Card No.: " + cardNumber + " "  + isSwipe;
	
			
			// Row 10 places issuer and acquirer names before expiry and scheme. getAcqName()
			// returns the bank name stored on jinfo earlier in this same call. When the AID is not
			// the empty string, the AID, uppercased TSI and TVR follow on further lines, and
			// getTSI() must be non-null.
			if(!"".equals(jinfo.getAID())){
				String TSI=jinfo.getTSI().toUpperCase();
				lineValue[10] = "ISSUER     :"+jinfo.getIssuerName()+"       ACQUIRER    :  "+jinfo.getAcqName()+" \n  EXP DATE: " + expiryDate + "      CARD: " + cardType + " \n  AID:"+jinfo.getAID()+"  TSI:"+TSI +"         \n TVR :"+jinfo.getTVR();
			}
			else{
				lineValue[10] = "ISSUER     :"+jinfo.getIssuerName()+"     ACQUIRER    :  "+jinfo.getAcqName()+" \n EXP DATE: "  + expiryDate + "      CARD: " + cardType ;
			}
			
			jinfo.setExpDate(expiryDate);
			jinfo.setSchemeType(cardType);
		 
		
		if(ValidationUtil.validateString(approvalCode) && ValidationUtil.validateStringrrn(rrnNumber)){

			// A non-empty TC appends the TC and the trimmed, uppercased card label to row 11. AID
			// and TSI are not repeated here because row 10 already carries them.
			if(!"".equals(jinfo.getTC())){
				//approval code,rrn number add
				
				String label=jinfo.getCardLabel().trim().toUpperCase();
				lineValue[11] = "APPR. CODE: " + approvalCode + "   RRN: " + rrnNumber +  " \n TC:"+jinfo.getTC()+" Label:"+label;
			}else{
				//approval code,rrn number add
				lineValue[11] = "APPR. CODE: " + approvalCode + "   RRN: " + rrnNumber ;
				
			}
			
		}
		else{
			LogFile.writeLog("approval code rrn  is null");
			return null;
		}
	
		jinfo.setApprovalCode(approvalCode);
		jinfo.setRRN(rrnNumber);
		// Disclaimer rows come straight from jinfo without checks and may be null.
		lineValue[12] = jinfo.getDisclaimer1() ;
		lineValue[13] = jinfo.getDisclaimer2() ;
		
		if(ValidationUtil.validateString(baseAmount)){
				if(stateUnipay.getCurrencyCode() != null && !"".equals(stateUnipay.getCurrencyCode())){ 
					// Same currency rule as the standard receipt, labelled BASE AMOUNT.
					lineValue[14] = "BASE AMOUNT: " + stateUnipay.getCurrencyCode() + " " + baseAmount  ;
				}else{
						lineValue[14] = "BASE AMOUNT: Rs " + baseAmount  ;
			}
	
			jinfo.setAmount(baseAmount);
		}
		else{
			LogFile.writeLog("base amount is null");
			return null;
		}

			lineValue[15] = " ";
		
			// The final row 15 is a fixed signature line; this builder neither reads nor changes
			// jinfo's sign.
			lineValue[15] = "SIGN :________________________________"; 
		
		// A null card holder prints as a single space, and that space is also what jinfo stores.
		if(cardHolderName!=null)
		{
			lineValue[16] = cardHolderName ;
		}else{
			lineValue[16] = " ";
		}
		jinfo.setCardHolderName(lineValue[16]);
		
				// footer
		if(ValidationUtil.validateString(footer)){
			// Unlike the standard builder, the footer is required here; a rejected footer returns
			// null.
			lineValue[17] = footer ;
			lineValue[18] = " " ;
			lineValue[19] = "THANK YOU" ;

			jinfo.setAgreeToPay(footer);
			jinfo.setFooter("THANK YOU");
		}
		else{
			LogFile.writeLog("footer is null");
			return null;
		}
		
		//status code
		jinfo.setStatusCode(stateUnipay.getStatusCode());
		jinfo.setStatusMsg(stateUnipay.getStatusMessage());
		
		//set list of lines
		List responsePrintLineClientList = new ArrayList();
		
		int i=0;
		for (i=0; i<20; i++){
			//temp
			ResponsePrintLineClient tempPrintLine = new ResponsePrintLineClient();
			tempPrintLine.setLineNumber(""+(i+1));
			if(i==0){
				tempPrintLine.setIsBold("true");
			}
			//set center
			//header, address, card holder, agree to pay
			if(i==0 || i==1 || i==2 || i==3 || i==8 || i==16 || i==17 || i==19){
				tempPrintLine.setIsCentered("true");;
			}
			tempPrintLine.setElementValue(lineValue[i]);
			
			responsePrintLineClientList.add(tempPrintLine);
		}
		
		//set
		receiptClient.setIsCustomerCopy("");
		receiptClient.setLineCount(""+i);
		LogFile.writeLog("Total print line "+ i);
		receiptClient.setPrintLineList(responsePrintLineClientList);	
		
		//return 
		LogFile.writeLog("Success ful return of getResponseReceiptClientByResponseXmlUnipay");
		return receiptClient;
	}
	/**
	 * This method gives response state client by response xml Unipay
	 * @param unipayResponse
	 * @return ResponseState
	 */
	private static ResponseState getResponseStateClientByResponseXmlUnipay(ResponseXmlUnipay unipayResponse) {
		
		//return obj
		ResponseState clientState = new ResponseState();
		// Each missing level is replaced by an empty object, so this never returns null and the
		// nested helpers always receive a non-null state.
		if(unipayResponse == null){
			LogFile.writeLog(" getResponseStateClientByResponseXmlUnipay ; unipayResponse is null");
			unipayResponse = new ResponseXmlUnipay();
		}
		
		//unipay state
		ResponseStateDetailUnipay unipayState = unipayResponse.getStateDetail();
		
		if(unipayState == null){
			LogFile.writeLog(" getResponseStateClientByResponseXmlUnipay ; unipayState is null");
			unipayState = new ResponseStateDetailUnipay();
		}
		
		LogFile.writeLog("In getResponseStateClientByResponseXmlUnipay");
		
		ResponseSelectedAcquirer responseSelectedAcquirer = getResponseSelectedAcquirerByResponseStateDetailUnipay(unipayState);
		// Comes from getTerminalId(), not the bank terminal id that the receipts print.
		String terminalId = unipayState.getTerminalId();
		ResponseMerchant responseMerchant = getResponseMerchantByResponseStateDetailUnipay(unipayState);
		String invoiceNumber = unipayState.getInvoiceNumber();
		String batchNumber = unipayState.getBatchNumber();
		String acquirerName = unipayState.getAcquirerName();
		LogFile.writeLog("unipay response trans time " + unipayState.getTransactionTime());
		String transactionTime =  unipayState.getTransactionTime();
		String transactionAmount = unipayState.getAmount();
		String TxnPreBalance = unipayState.getPreBalance();
		String TxnPostBalance = unipayState.getPostBalance();
		ResponseHostResponse hostResponse = getResponseHostResponseByResponseStateDetailUnipay(unipayState);
		String statusCode =  unipayState.getStatusCode();
		String statusMessage = unipayState.getStatusMessage();
		
		//set
		clientState.setResponseSelectedAcquirer(responseSelectedAcquirer);
		clientState.setTerminalId(terminalId);
		clientState.setResponseMerchant(responseMerchant);
		clientState.setInvoiceNumber(invoiceNumber);
		clientState.setBatchNumber(batchNumber);
		clientState.setAcquirerName(acquirerName);
		clientState.setTransactionTime(transactionTime);
		clientState.setTransactionAmount(transactionAmount);
		clientState.setPreBalance(TxnPreBalance);
		clientState.setPostBalance(TxnPostBalance);
		clientState.setResponseHostResponse(hostResponse);
		clientState.setStatusCode(statusCode);
		clientState.setStatusMessage(statusMessage);
		clientState.setBalance( unipayState.getBalance() );
		
		return clientState;
	}

	/**
	 * This method give HostReseponse Client By State detail Unipay
	 * @param unipayState
	 * @return ResponseHostResponse
	 */
	private static ResponseHostResponse getResponseHostResponseByResponseStateDetailUnipay(
			ResponseStateDetailUnipay unipayState) {
		
		//client
		ResponseHostResponse clientHostResponse = new ResponseHostResponse();
		
		// Missing state or host parts fall back to empty objects, so the result is never null and
		// holds whatever those empty objects return.
		if(unipayState == null){
			unipayState = new ResponseStateDetailUnipay();
		}
		
		//unipay
		HostResponseUnipay hostUnipay = unipayState.getHostResponse();
		
		if(hostUnipay == null){
			hostUnipay = new HostResponseUnipay();
		}
		
		String responseCode = hostUnipay.getResponseCode();
		String responseMessage = hostUnipay.getResponseMessage();
		String approvalCode = hostUnipay.getApprovalCode();
		String rrnNumber = hostUnipay.getRrnNumber();
		
		//set
		clientHostResponse.setResponseCode(responseCode);
		clientHostResponse.setResponseMessage(responseMessage);
		clientHostResponse.setApprovalCode(approvalCode);
		clientHostResponse.setRetrievalReferenceNumber(rrnNumber);
		
		return clientHostResponse;

	}

	/**
	 * This method return client merchant by unipay state detail
	 * @param unipayState
	 * @return ResponseMerchant
	 */
	private static ResponseMerchant getResponseMerchantByResponseStateDetailUnipay(
			ResponseStateDetailUnipay unipayState) {
		
		//return obj
		ResponseMerchant clientMerchant = new ResponseMerchant();
		
		if(unipayState == null){
			LogFile.writeLog(" getResponseMerchantByResponseStateDetailUnipay ; unipayState is null");
			unipayState = new ResponseStateDetailUnipay();
		}
		
		//unipay
		ResponseMerchantUnipay merchantUnipay = unipayState.getMerchant();
		
		if(merchantUnipay == null){
			LogFile.writeLog("getResponseMerchantByResponseStateDetailUnipay ; merchant unipay is null");
			merchantUnipay = new ResponseMerchantUnipay();
		}
		
		LogFile.writeLog("merchantUnipay.getId() "+ merchantUnipay.getId());
		LogFile.writeLog("merchantUnipay.getName() "+ merchantUnipay.getName());
		LogFile.writeLog("merchantUnipay.getAddress() "+ merchantUnipay.getAddress());
		LogFile.writeLog("merchantUnipay.getCity() "+ merchantUnipay.getCity());
			
		//get
		String id = unipayState.getBankMerchantId();
		String name = merchantUnipay.getName();
		String address = merchantUnipay.getAddress();
		String city = merchantUnipay.getCity();
		
		//set
		clientMerchant.setId(id);
		clientMerchant.setName(name);
		clientMerchant.setAddress(address);
		clientMerchant.setCity(city);
		
		LogFile.writeLog("clientMerchant.setId() "+ clientMerchant.getId());
		LogFile.writeLog("clientMerchant.setName() "+ clientMerchant.getName());
		LogFile.writeLog("clientMerchant.setAddress() "+ clientMerchant.getAddress());
		LogFile.writeLog("clientMerchant.setCity() "+ clientMerchant.getCity());
			
		return clientMerchant;
		
	}

	/**
	 * This method return client acquirer by unipay state detail
	 * @param unipayState
	 * @return ResponseSelectedAcquirer
	 */
	private static ResponseSelectedAcquirer getResponseSelectedAcquirerByResponseStateDetailUnipay(
			ResponseStateDetailUnipay unipayState) {
		
		//return obj
		ResponseSelectedAcquirer selectedAcquirer = new ResponseSelectedAcquirer();
		
		if(unipayState == null){
			unipayState = new ResponseStateDetailUnipay();
		}
		
		//unipay
		ResponseAcquirerUnipay acquirerUnipay = unipayState.getResponseAcquirer();
		
		if(acquirerUnipay == null){
			acquirerUnipay = new ResponseAcquirerUnipay();
		}
		
		//get
		String id = acquirerUnipay.getId();
		String name = acquirerUnipay.getName();
		String discountRate = acquirerUnipay.getDiscountRate();
		String status = acquirerUnipay.getStatus();
		
		//set
		selectedAcquirer.setId(id);
		selectedAcquirer.setName(name);
		selectedAcquirer.setDiscountRate(discountRate);
		selectedAcquirer.setStatus(status);
	
		return selectedAcquirer;
	}

	/**
	 * This mehtod return ResponseCardCLient from UnipayResponse
	 * @param unipayResponse
	 * @return ResponseCard
	 */
	private static ResponseCard getResponseCardClientByResponseXmlUnipay(ResponseXmlUnipay unipayResponse) {
		
		//return object
		ResponseCard clientCard = new ResponseCard();
		
		if(unipayResponse == null){
			LogFile.writeLog("getResponseCardClientByResponseXmlUnipay ; unipayResponse is null");
			unipayResponse = new ResponseXmlUnipay();
		}
		
		//to get uniay card;
		ResponseCardDetailUnipay unipayCard = unipayResponse.getCardDetail();     

		if(unipayCard == null){
			LogFile.writeLog("getResponseCardClientByResponseXmlUnipay ; unipayCard is null"); 
			unipayCard = new ResponseCardDetailUnipay();
		}
		
		//get 
		clientCard.setIsManualEntry(unipayCard.getEntryMode());
		clientCard.setIssuerName(unipayCard.getIssuer());
		clientCard.setSchemeType(unipayCard.getSchemeType());
		clientCard.setCardNumber(unipayCard.getCardNumber());
		clientCard.setExpirationMonth(unipayCard.getExpiryMonth());
		clientCard.setExpirationYear(unipayCard.getExpiryYear()); 
		
		LogFile.writeLog("Inside getResponseCardClientByResponseXmlUnipay \n unipayCard.getExpiryMonth() "+unipayCard.getExpiryMonth());
		LogFile.writeLog("unipayCard.getExpiryYear() "+unipayCard.getExpiryYear());
		
		return clientCard;
	}
	
	/***
	 * This method converts the transaction date and time to HHmmssddMM format
	 */
	public static String convertDateTimeFormatInHHmmssddMM(String transDateTime){
		// Null input, and input the pattern below cannot parse, return the fixed fallback string
		// instead of throwing.
		if(transDateTime==null){
			return "00000000";
		}
		String voidDateStr = "";
		
		//input date and time, e.g. "2015-05-27T12:12:24.0Z"
		transDateTime = transDateTime.trim();
		// Removing every T and then the .0Z suffix joins date and time into one string that the
		// yyyy-MM-ddHH:mm:ss pattern can parse. replaceAll treats its first argument as a regular
		// expression.
		transDateTime = transDateTime.replaceAll("T", "");
		transDateTime = transDateTime.replaceAll(".0Z", "");
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		// Output packs hour, minute, second, day and month into ten digits, e.g. 14:05:09 on day
		// 03 of month 11 gives 1405090311.
		DateFormat voidDateFormat = new SimpleDateFormat("HHmmssddMM");
		Date ipDate; 
		try {
			ipDate = dateFormat.parse(transDateTime);
			voidDateStr = voidDateFormat.format(ipDate);
			LogFile.writeLog("" + dateFormat.parse(transDateTime));
		} catch (ParseException e) {
			return "00000000";
		}
		return voidDateStr;
	}
	
	/**
	 * The input must contain TIME. Otherwise indexOf returns -1 and substring throws
	 * StringIndexOutOfBoundsException. Everything from TIME onward is kept unchanged.
	 */
	public static String convertDataToprintFormat(String srcBuffer){
		String dataBuffer = new String();
		String timeBuffer = new String();
		String destBuffer = new String();
		//e.g. srcBuffer = "3 : 06-08-2013 TIME: 15:53:16"
		int find = srcBuffer.indexOf("TIME"); 
		
		timeBuffer = srcBuffer.substring(find,srcBuffer.length());// TIME.content
		
		dataBuffer = srcBuffer.substring(0,find).trim();
		
		// The part before TIME is split at colons into a prefix and a hyphenated a-b-c value, and
		// the result is prefix, colon, c, slash, b, space, TIME part, e.g. "7 : 01-02-03 TIME:
		// 10:00:00" gives "7 :03/02 TIME: 10:00:00". A missing colon or fewer than three hyphen
		// fields throws ArrayIndexOutOfBoundsException.
		String dataBuffer1 = dataBuffer.split(":")[0];
		String dataBuffer2 = dataBuffer.split(":")[1];
		String dataBuffer3 = dataBuffer2.split("-")[2];
		
		String finaldataBuffer = dataBuffer3+"/"+dataBuffer2.split("-")[1];
		
		destBuffer = dataBuffer1 + ":"+finaldataBuffer+" " + timeBuffer;
		
		return destBuffer;
	}
	
	/**
	 * Reads the input as a whole count of hundredths, e.g. "12345" splits into 123 and 45, and the
	 * remainder passes through trailingZero with width 2. Null, decimal or other unparseable input
	 * is caught and returns "0.00".
	 */
	public static String formatAmount(String amountTemp){
		try{
			long amt = Long.parseLong(amountTemp);
			long rupee = amt/100;
			long paisa = amt%100;
			return rupee+"."+Inno_SerialComm_Process_EDC.trailingZero(""+paisa, 2);
		}catch(Exception e){
			return "0.00";
		}	
	}
}
