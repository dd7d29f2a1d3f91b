/*
 * Decides from a JResponseInfo whether a transaction succeeded. For the buffer methods, it then
 * asks InnoPayment to format the merchant copy as receipt text. Each method logs through LogFile,
 * converts the code with Integer.parseInt and treats anything other than 0 as no receipt.
 * Exceptions are caught, logged and turned into "FAIL" or null. An enquiry processing code marks
 * the buffer as a duplicate.
 */
package org.norvonor.portUtil;

import org.norvonor.client.RegistryFields;
import org.norvonor.unipay.ProcessingCodeConstants;
import org.norvonor.xmlutil.LogFile;

public class PrintReceipt {

	/**
	 * Returns "FAIL" when the status code is null or not zero, and a single space otherwise. A
	 * non-numeric code or a null procCode throws inside the try; the exception is logged and the
	 * method also returns "FAIL".
	 */
	public static String printReceiptForTxn(String procCode, JResponseInfo jInfo,RegistryFields registryFieldsTemp) {

		LogFile.writeLog("inside print receipt");

		try {
			String responseCode = jInfo.getStatusCode();
			if (responseCode == null)
				return "FAIL";
			int responseCodeInt = Integer.parseInt(responseCode);
			LogFile.writeLog("responseCode" + responseCodeInt);

			if (responseCodeInt != 0)
				return "FAIL";
			else
				LogFile.writeLog("Print copy");
			if (procCode.equals(ProcessingCodeConstants.ENQUIRY)) 
			{
			}
		} catch (Exception e) {
			LogFile.writeLog("print fail");
			LogFile.writeLog(e.toString());
			return "FAIL";
		}

		return " ";
	}

	public static String getPrintBufferEmvSale(String procCode,JResponseInfo jInfo, SerialCommResponse SerialResponce)
	 {
		String merchantPrintBuffer = null;

		LogFile.writeLog("inside getPrintBuffer()");

		try {
			InnoPayment innoPayment = new InnoPayment();
			String responseCode = jInfo.getStatusCode();
			// Reads statusCode. A null or non-numeric value makes parseInt throw
			// NumberFormatException, which the catch logs before the method returns null.
			int responseCodeInt = Integer.parseInt(responseCode);
			LogFile.writeLog("responseCode" + responseCodeInt);

			if (responseCode == null || responseCodeInt != 0)
				return null;
			else {
				String merchantCopy = jInfo.getMerchantCopy();
				// The serial response is handed on only to the formatting call; this method reads
				// nothing from it.
				merchantPrintBuffer = innoPayment.getFormattedReceiptEmvSale(jInfo, merchantCopy, SerialResponce);

				// For ProcessingCodeConstants.ENQUIRY the text gets "   Duplicate receipt\n"
				// appended, so a reprint is marked as such.
				if (procCode.equals(ProcessingCodeConstants.ENQUIRY)) {
					merchantPrintBuffer = merchantPrintBuffer + "   Duplicate receipt\n";
				}
				return merchantPrintBuffer;

			}
		} catch (Exception e) {
			LogFile.writeLog("print Buffer fail");
			LogFile.writeLog(e.toString());
		}

		return null;
	}
	
	public static String getPrintBuffer(String procCode, JResponseInfo jInfo) {
		String merchantPrintBuffer = null;

		LogFile.writeLog("inside getPrintBuffer()");

		try {
			InnoPayment innoPayment = new InnoPayment();
			// Unlike the EMV variant, this method reads responseCode rather than statusCode, so
			// the two methods can disagree on the same object if only one code is set.
			String responseCode = jInfo.getResponseCode();
			int responseCodeInt = Integer.parseInt(responseCode);
			LogFile.writeLog("responseCode" + responseCodeInt);

			if (responseCode == null || responseCodeInt != 0)
				return null;
			else {
				String merchantCopy = jInfo.getMerchantCopy();
				merchantPrintBuffer = innoPayment.getFormattedReceipt(jInfo,
						merchantCopy);

				if (procCode.equals(ProcessingCodeConstants.ENQUIRY)) {
					merchantPrintBuffer = merchantPrintBuffer
							+ "   Duplicate receipt\n";
				}
				return merchantPrintBuffer;

			}
		} catch (Exception e) {
			LogFile.writeLog("print Buffer fail");
			LogFile.writeLog(e.toString());
		}

		return null;
	}
}
