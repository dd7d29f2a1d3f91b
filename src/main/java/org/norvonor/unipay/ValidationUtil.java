/*
 * Checks transaction fields and client responses before they are used. It covers date-time format,
 * positive amounts of up to twelve characters, non-blank strings, and a sale response together
 * with its merchant receipt. validateResponseXmlClientForSale checks the host response code and,
 * only for code zero, calls validateReceipt on the merchant copy. Failures are written with
 * LogFile and returned as false instead of thrown.
 */
package org.norvonor.unipay;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

import org.norvonor.client.ResponseChargeslipData;
import org.norvonor.client.ResponseHostResponse;
import org.norvonor.client.ResponsePrintLineClient;
import org.norvonor.client.ResponseReceiptClient;
import org.norvonor.client.ResponseState;
import org.norvonor.client.ResponseXmlClient;
import org.norvonor.xmlutil.LogFile;

public class ValidationUtil {

    /**
     * Removes "T" and ".0Z" so "yyyy-MM-ddTHH:mm:ss.0Z" becomes "yyyy-MM-ddHH:mm:ss", which
     * matches the parse pattern. A null input or a ParseException gives false; on success the
     * parsed date is logged.
     */
    public static boolean validateDateTimeFormat(String transDateTime) {

	boolean valid = false;
	
	if(transDateTime == null) return false;
	transDateTime = transDateTime.trim();
	transDateTime = transDateTime.replaceAll("T", "");
	transDateTime = transDateTime.replaceAll("\\.0Z", "");

	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
	try {
	    LogFile.writeLog(dateFormat.parse(transDateTime) + "");
	    valid = true;
	} catch (ParseException e) {
	    e.printStackTrace();
	    valid = false;
	}
	return valid;
    }

    /**
     * The value must parse as a long after trimming and be greater than zero, and the untrimmed
     * text may be at most 12 characters. For example, "1500" passes while "0" and "-5" fail. A
     * null or non-numeric input throws inside the try and gives false.
     */
    public static boolean validateAmount(String amount) {
	try {
	    long amt = Long.parseLong(amount.trim());
	    if (amt > 0 && amount.length() <= 12) {
		return true;
	    } else {
		LogFile.writeLog("Amount is 0 or more than 999999999999");
		return false;
	    }

	} catch (Exception e) {
	    return false;
	}

    }

    public static boolean validateString(String tempString) {
	if (tempString == null || tempString.trim().equals(""))
	    return false;
	else
	    return true;

    }
    
    /**
     * Only null is rejected here; unlike validateString, an empty or blank value passes.
     */
    public static boolean validateStringrrn(String tempString) {
    	if (tempString == null)
    		return false;
    	return true;
    	
       }

    public static boolean validateResponseXmlClientForSale(ResponseXmlClient clientResponse) {

	if (clientResponse == null) {
	    LogFile.writeLog("ResponseXmlClient is null");
	    return false;
	}

	ResponseState responseState = clientResponse.getResponseState();
	ResponseChargeslipData chargeslipData = clientResponse.getChargeslipData();

	if (responseState == null) {
	    LogFile.writeLog("ResponseState is null ");
	    return false;
	}

	ResponseHostResponse hostResponse = responseState.getResponseHostResponse();
	if (hostResponse == null) {
	    LogFile.writeLog("ResponseHostResponse is null ");
	    return false;
	}

	// The code must be non-blank and parse as an int. Any non-zero code, such as "05", is accepted
	// without checking receipts. Code 0, as from "00", requires a valid merchant receipt.
	int responseCode = -1;
	String tempString = "";
	tempString = hostResponse.getResponseCode();
	if (!validateString(tempString)) {
	    LogFile.writeLog("getResponseCode is null ");
	    return false;
	}
	try {
	    responseCode = Integer.parseInt(tempString);
	} catch (Exception e) {
	    LogFile.writeLog("responseCode is not integer ");
	    return false;
	}
	if (responseCode != 0)
	    return true;

	// A missing chargeslip becomes a null receipt, which validateReceipt rejects.
	ResponseReceiptClient merchantReceipt = chargeslipData == null ? null : chargeslipData.getResponseReceiptMerchantClient();
	boolean isValidReceipt = validateReceipt(merchantReceipt);
	if (!isValidReceipt) {
	    LogFile.writeLog("recipt validation fails");
	    return false;
	}
	return true;

    }

    /**
     * Null receipt or null line list gives false, and the line count must parse as int. The count
     * is logged but not compared with the list size. An exception while iterating returns false.
     */
    public static boolean validateReceipt(ResponseReceiptClient merchantReceipt) {

	LogFile.writeLog("Inside validateReceipt");
	int receiptLength = 0;
	if (merchantReceipt == null)
	    return false;
	List printLineList = merchantReceipt.getPrintLineList();
	if (printLineList == null)
	    return false;

	try {
	    receiptLength = Integer.parseInt(merchantReceipt.getLineCount());
	} catch (Exception e) {
	    LogFile.writeLog("Receipt length is not int");
	    return false;
	}
	LogFile.writeLog("printLineList size" + printLineList.size() + "receiptLength" + receiptLength);

	String tempString = "";
	int i = 0;
	try {
	    for (Iterator iter = printLineList.iterator(); iter.hasNext();) {
		ResponsePrintLineClient printLine = (ResponsePrintLineClient) iter.next();
		tempString = "";
		tempString = printLine.getElementValue();
		// these line indexes may be empty
		if (i!=3 && i!=4 && i!=13 && i!=14 && i!=15 && i!=16 && i!=17 && i!=19 && i!=7 && !validateString(tempString)) {
		    LogFile.writeLog("line number " + (i + 1) + "value is null");
		    return false;
		}
		i++;
	    }
	} catch (Exception e) {
	    LogFile.writeLog(e.toString());
	    return false;
	}

	return true;

    }

    public static void main(String[] args) {

	
    }

}
