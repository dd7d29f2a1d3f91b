/*
 * Builds Unipay response objects from a JResponseInfo terminal response, and offers small
 * formatting helpers for receipt dates, card expiry and error replies.
 * convertRespPacToResponseXmlUnipay is the entry point. It fills the card detail and then the
 * state detail, and the state detail in turn pulls in the acquirer, merchant and host-response
 * builders. Most getter calls are wrapped so that an exception leaves a blank or single-space
 * field instead of stopping the conversion. getMop is separate: it looks up a transaction mode in
 * a key=value file named by GloabalValueAndPath.MOP_FILE.
 */
package org.norvonor.unipay;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.norvonor.client.ResponseXmlClient;
import org.norvonor.portUtil.JResponseInfo;
import org.norvonor.xmlutil.LogFile;

public class Utils {

    /**
     * Returns "" when the input fails ValidationUtil.validateDateTimeFormat. Otherwise each "T"
     * becomes seven spaces plus "TIME:", a trailing ".0Z" becomes a space, and "DATE:" is put in
     * front. For example, "yyyy-MM-ddTHH:mm:ss.0Z" yields "DATE:yyyy-MM-dd       TIME:HH:mm:ss ".
     */
    public static String getDateFromTransactionTime(String transDateTime){
	String lineValue = "DATE:";
	
	if(!ValidationUtil.validateDateTimeFormat(transDateTime)){
	    LogFile.writeLog("trans date time format fails");
	    return "";
	}
	
	transDateTime = transDateTime.replaceAll("T", "       TIME:");
	transDateTime = transDateTime.replaceAll(".0Z", " ");
	lineValue = lineValue + transDateTime;
	return lineValue;

    }
    
    
    /**
     * Same validation and replacements as getDateFromTransactionTime, but without the "DATE:"
     * prefix.
     */
    public static String getDateFromTransactionTimePac(String transDateTime){
		
		if(!ValidationUtil.validateDateTimeFormat(transDateTime)){
			LogFile.writeLog("trans date time format fails");
			return "";
		}
			
		transDateTime = transDateTime.replaceAll("T", "       TIME:");
		transDateTime = transDateTime.replaceAll(".0Z", " ");
		return transDateTime;
	
    }

    /**
     * Joins month and year with a slash, so month "07" and year "25" give "07/25". A null card
     * detail gives "".
     */
    public static String getExpiryDate(ResponseCardDetailUnipay cardUnipay) {

	String month;
	String year;
	if (cardUnipay == null) {
	    LogFile.writeLog("getExpiryDate is null");
	    return "";
	}

	year = cardUnipay.getExpiryYear();
	month = cardUnipay.getExpiryMonth();
	String expiryDate = month + "/" + year;
	return expiryDate;
    }

    /**
     * Puts the same code and message into both the host response and the overall status. It sets
     * every receipt line count to zero and marks the customer and EMI-customer copies true and the
     * merchant copies false. The chained getters are called without null checks, so a new
     * ResponseXmlClient must already hold its nested state and chargeslip objects.
     */
    public static ResponseXmlClient generateErrorResponseXmlClient(String errorCode, String errorMessage) {

	ResponseXmlClient responseXmlClient = new ResponseXmlClient();
	responseXmlClient.getResponseState().getResponseHostResponse().setResponseCode(errorCode);
	responseXmlClient.getResponseState().getResponseHostResponse().setResponseMessage(errorMessage);
	responseXmlClient.getResponseState().setStatusCode(errorCode);
	responseXmlClient.getResponseState().setStatusMessage(errorMessage);

	responseXmlClient.getChargeslipData().setLineCount(0);
	responseXmlClient.getChargeslipData().setPrinterWidth("0");

	responseXmlClient.getChargeslipData().getResponseReceiptCustomerClient().setIsCustomerCopy("true");
	responseXmlClient.getChargeslipData().getResponseReceiptCustomerClient().setLineCount("0");

	responseXmlClient.getChargeslipData().getResponseReceiptMerchantClient().setIsCustomerCopy("false");
	responseXmlClient.getChargeslipData().getResponseReceiptMerchantClient().setLineCount("0");

	responseXmlClient.getChargeslipData().getResponseReceiptEmiClient().setIsCustomerCopy("true");
	responseXmlClient.getChargeslipData().getResponseReceiptEmiClient().setLineCount("0");

	responseXmlClient.getChargeslipData().getResponseReceiptEmiMerchant().setIsCustomerCopy("false");
	responseXmlClient.getChargeslipData().getResponseReceiptEmiMerchant().setLineCount("0");

	return responseXmlClient;
    }

    /**
     * Null or all-whitespace input gives ""; any other input is returned trimmed, so the result is
     * never null.
     */
    public static String giveValidatedString(String src) {
	String dest = "";

	if (src == null || "".equals(src.trim())) {
	    dest = "";
	} else {
	    dest = src.trim();
	}
	return dest;
    }
    
    /**
     * The AID goes into entry mode unchecked. An exception while reading the expiry sets both
     * month and year to "xx", so getExpiryDate would then show "xx/xx".
     */
    public static ResponseCardDetailUnipay getResponseCardDetailUnipayFromPac(JResponseInfo jResponseInfo){
    	ResponseCardDetailUnipay cardDetail = new ResponseCardDetailUnipay();
    	cardDetail.setEntryMode(jResponseInfo.getAID());
    	try {
    		cardDetail.setCardNumber(giveValidatedString(jResponseInfo.getCardNumber()));
    	} catch (Exception e) {
    		 cardDetail.setCardNumber("");
    	}
    	try {
    		cardDetail.setExpiryMonth(jResponseInfo.getExpMM());
    		cardDetail.setExpiryYear(jResponseInfo.getExpYY());
    	} catch (Exception e) {
    		cardDetail.setExpiryMonth("xx");
    		cardDetail.setExpiryYear("xx");
    	}
    	try {
    		cardDetail.setSchemeType(giveValidatedString(jResponseInfo.getSchemeType()));
    	} catch (Exception e) {
    		cardDetail.setSchemeType(" ");
    	}
    	try {
    		cardDetail.setIssuer(giveValidatedString(jResponseInfo.getIssuerName()));
    	} catch (Exception e) {
    		cardDetail.setIssuer(" ");
    	}
    	
    	return cardDetail; 
    }
    
    /**
     * Only an empty acquirer ID is replaced by "111"; a null ID is not equal to "" and is stored
     * as null. The status is taken from the response message.
     */
    public static ResponseAcquirerUnipay getResponseAcquirerUnipayFromPAC(JResponseInfo jResponseInfo){
    	ResponseAcquirerUnipay acquirerDetail = new ResponseAcquirerUnipay();
    	if("".equals(jResponseInfo.getAcqID()))
    		acquirerDetail.setId("111");
    	else
    		acquirerDetail.setId(jResponseInfo.getAcqID());
    	acquirerDetail.setDiscountRate("NA");
 
    	try {
    		acquirerDetail.setName(jResponseInfo.getAcqName());
    	} catch (Exception e) {
    		acquirerDetail.setName(" ");
    	}
    	try {
    		acquirerDetail.setStatus(jResponseInfo.getResponseMsg());
    	} catch (Exception e) {
    		acquirerDetail.setStatus(" ");
    	}
    	return acquirerDetail; 
    }

    /**
     * An exception on any of name, address or city resets all three to a single space, even ones
     * already set. The merchant ID read before the try has no fallback.
     */
    public static ResponseMerchantUnipay getResponseMerchantUnipayPac(JResponseInfo jResponseInfo){
    	ResponseMerchantUnipay merchantDetail = new ResponseMerchantUnipay();
    	merchantDetail.setId(giveValidatedString(jResponseInfo.getMID()));
    	try {
    		merchantDetail.setName(giveValidatedString(jResponseInfo.getMerchantName()));
    		merchantDetail.setAddress(giveValidatedString(jResponseInfo.getMerchantAddress()));
    		merchantDetail.setCity(giveValidatedString(jResponseInfo.getMerchantCity()));
    	} catch (Exception e) {
    		merchantDetail.setName(" ");
    		merchantDetail.setAddress(" ");
    		merchantDetail.setCity(" ");
    	}
    	return merchantDetail; 
    }

    /**
     * Approval code and RRN pass through giveValidatedString without a try, so a null comes out as
     * "" but an exception from those getters propagates.
     */
    public static HostResponseUnipay getResponseHostResponsePac(JResponseInfo jResponseInfo){
    	HostResponseUnipay hostResponse = new HostResponseUnipay();
    	try {
    		hostResponse.setResponseCode(giveValidatedString(jResponseInfo.getResponseCode()));
    	} catch (Exception e) {
    		hostResponse.setResponseCode("");
    	}
    	try {
    		hostResponse.setResponseMessage(giveValidatedString(jResponseInfo.getResponseMsg()));
    	} catch (Exception e) {
    		hostResponse.setResponseMessage("");
    	}
    	hostResponse.setApprovalCode(giveValidatedString(jResponseInfo.getApprovalCode()));
    	hostResponse.setRrnNumber(giveValidatedString(jResponseInfo.getRRN()));
    	return hostResponse; 
    }


    /**
     * Order matters here. The acquirer must be set before its name is copied into the acquirer
     * name, and the host response must be set before its message is copied into the status
     * message.
     */
    public static ResponseStateDetailUnipay getResponseStateDetailUnipayFromPac(JResponseInfo jResponseInfo){
    	ResponseStateDetailUnipay stateDetail = new ResponseStateDetailUnipay();
    	// fieldValue is never changed from a single space, so the else branch below is the one
    	// that runs.
    	String fieldValue=" ";
    	stateDetail.setResponseAcquirer(getResponseAcquirerUnipayFromPAC(jResponseInfo));
    	stateDetail.setTerminalId(giveValidatedString(jResponseInfo.getTID()));
    	try {
    		stateDetail.setInvoiceNumber(giveValidatedString(jResponseInfo.getInvoice()));
    	} catch (Exception e) {
    		stateDetail.setInvoiceNumber(" ");
    	}
    	try {
    		stateDetail.setBankTerminalId(giveValidatedString(jResponseInfo.getTID()));
    	} catch (Exception e) {
    		stateDetail.setBankTerminalId(" ");
    	}
    	// A missing signature, or one containing "EOD", is replaced by a blank signature line for
    	// the receipt.
    	if(jResponseInfo.getSign() == null || (jResponseInfo.getSign().contains("EOD")))
    		stateDetail.setSign("SIGN :____________________________________");
    	else
    		stateDetail.setSign(giveValidatedString(jResponseInfo.getSign()));
    	try {
    		stateDetail.setBankMerchantId(giveValidatedString(jResponseInfo.getMID()));
    	} catch (Exception e) {
    		stateDetail.setBankMerchantId(" ");
    	}
    	try {
    		// The balance line reuses the footer text with a "BAL :" prefix; the footer is also
    		// stored on its own further down.
    		stateDetail.setBalance("BAL :"+jResponseInfo.getFooter());
    	} catch (Exception e) {
    		 stateDetail.setBalance(" ");
    	}
    	stateDetail.setMerchant(getResponseMerchantUnipayPac(jResponseInfo));
        if(fieldValue==null || "".equals(fieldValue)){
        	 stateDetail.setBatchNumber(" ");
        	 stateDetail.setCardHolderName(" ");
        	 stateDetail.setFooter(" ");
        }else{
        	
        	try {
        		 stateDetail.setBatchNumber(giveValidatedString(jResponseInfo.getBatchNumber()));
        	} catch (Exception e) {
        		 stateDetail.setBatchNumber(" ");
        	}

        	try {
        		 stateDetail.setCardHolderName(giveValidatedString(jResponseInfo.getCardHolderName()));
        	} catch (Exception e) {
        		 stateDetail.setCardHolderName(" ");
        	}
        	try {
        		stateDetail.setFooter(giveValidatedString(jResponseInfo.getFooter()));
        	} catch (Exception e) {
        		stateDetail.setFooter(" ");
        	}
        }
        stateDetail.setAcquirerName(stateDetail.getResponseAcquirer().getName());
        try {
        	stateDetail.setTransactionType(giveValidatedString(jResponseInfo.getTxnType()));
        } catch (Exception e) {
        	stateDetail.setTransactionType("");
        }
        
        // The response supplies only month, day and time, so the year comes from the local clock
        // when this runs. dateTemp must be at least four characters, or substring throws. For
        // example, MM "07", DD "21" and time "10:11:12" give "<current year>-07-21T10:11:12.0Z".
        String timeTemp=jResponseInfo.getTxnTime();
        String dateTemp=jResponseInfo.getMM()+jResponseInfo.getDD();
	    SimpleDateFormat sdf = 
	    	     new SimpleDateFormat("yyyy");
	    // current year + MMDD from the response + time, e.g. yyyy-MM-ddTHH:mm:ss.0Z
	    String timeStamp =sdf.format(new Date())+"-"+dateTemp.substring(0,2)+"-"+dateTemp.substring(2,4)+"T"+timeTemp+".0Z";
        stateDetail.setTransactionTime(timeStamp);
        stateDetail.setCurrencyCode("");
       
        try {
        	stateDetail.setAmount(jResponseInfo.getAmount());
        } catch (Exception e) {
        	stateDetail.setAmount(jResponseInfo.getAmount());
        }
        stateDetail.setTipAdjustAmount("");
        // When a discount amount is present, it becomes the pre-balance and the bill amount
        // replaces the amount set above. Otherwise both balances are blank.
        if(jResponseInfo.getDiscountAmount() == null){
        	stateDetail.setPreBalance("");
        	stateDetail.setPostBalance("");
        }else{
        	stateDetail.setPreBalance(jResponseInfo.getDiscountAmount());
        	stateDetail.setAmount(jResponseInfo.getBillAmount());
        }
        stateDetail.setHostResponse(getResponseHostResponsePac(jResponseInfo));
        
        stateDetail.setStatusCode(giveValidatedString(jResponseInfo.getStatusCode()));
        stateDetail.setStatusMessage(stateDetail.getHostResponse().getResponseMessage());
        stateDetail.setTransactionNumber("");
        stateDetail.setOfferList(new ArrayList<>());
        stateDetail.setResponseFee(new ResponseFeeUnipay());
    	
    	return stateDetail; 
    }
    
    /**
     * Card detail is built before state detail because the card type on the state detail is copied
     * from the card's scheme type. The header ID and PIN detail are always empty defaults.
     */
    public static ResponseXmlUnipay convertRespPacToResponseXmlUnipay(JResponseInfo jResponseInfo){
    	ResponseXmlUnipay respUnipay = new ResponseXmlUnipay();
    	respUnipay.setCardDetail(getResponseCardDetailUnipayFromPac(jResponseInfo));
    	respUnipay.setStateDetail(getResponseStateDetailUnipayFromPac(jResponseInfo));
		respUnipay.getStateDetail().setCardType(respUnipay.getCardDetail().getSchemeType());
    	respUnipay.setTxnHeaderIdValue("");
    	respUnipay.setPinDetail(new ResponsePinBlockDetail());
    	
    	return respUnipay;
    	
    }
    
    /**
     * Returns modifier as a fallback whenever src is null or blank.
     */
    public static String validateStringAndInsert(String src, String modifier){
        if(!ValidationUtil.validateString(src)) return modifier;
        else return src;
    }

    /**
     * Splits every line on "=" and appends the pieces to one flat list, then returns the piece
     * right after the first piece equal to txnMode. For example, lines "A=1" and "B=2" give [A, 1,
     * B, 2], so "B" returns "2". Returns null when nothing matches or the file cannot be read; the
     * finally block closes both readers.
     */
    public static String getMop(String txnMode) throws IndexOutOfBoundsException{

    	BufferedReader br = null;
    	FileReader fr = null;
    	String sCurrentLine =null;
    	ArrayList<String> tokens = new ArrayList<String>();
    	
    	try {
    		fr = new FileReader(GloabalValueAndPath.MOP_FILE);
    		br = new BufferedReader(fr);
    		// each line is key=value; keys and values are stored in sequence
    		while ((sCurrentLine = br.readLine()) != null) {
    			for (String token: sCurrentLine.split("=", 0)) {
    				tokens.add(token);
    			}
    		}
    		try {
    			// The i+1 bound keeps the lookup from reading past the list when the match is the
    			// last piece.
    			for(int i=0;i+1<tokens.size();i++){
    				if(tokens.get(i).equals(txnMode))
    					return tokens.get(i+1);
    			}
    		}
    		catch(Exception e){
    			e.printStackTrace();
    		}
    		
    	} catch (IOException e) {
    		e.printStackTrace();
    	} finally {
    		try {
    			if (br != null)br.close();
    			if (fr != null)fr.close();
    		} catch (IOException ex) {
    			ex.printStackTrace();
    		}
    	}
    	return null;
    }
}
