/*
 * Shared helpers for payment transactions: converting amounts between rupee strings and paise
 * digit strings, checking input strings, small file utilities, formatting the current time, and
 * building plain-text receipts for a narrow printer. Amounts pass through getPaiseFormatAmount,
 * appendZero and getStringAmountFromPaiseString, which all work with exactly two fraction digits.
 * The receipt builders read every printed field from a JResponseInfo and centre heading lines with
 * makeCenterAlign against a 24-column width. They join everything with newlines into one string.
 * getFormattedReceipt hands EMI transactions to getconsent_receipt, which adds a second section.
 */
package org.norvonor.portUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.norvonor.xmlutil.LogFile;

/**
 * This Class contain the Common functions used across all the payment transactions
 *
 * 
 */
public class InnoPayment {

	/**
	 * Function to write the log text to the file
	 *  
	 */
	public void writeLog(String data) {
		// Each call reopens inno_logfile.txt, relative to the working directory, in append mode
		// and ends the text with a line separator. Any I/O error is swallowed, so the text is lost
		// without notice.
		try {
			FileWriter fstream = new FileWriter("inno_logfile.txt", true);
			BufferedWriter out = new BufferedWriter(fstream);

			out.write(data);
			out.newLine();
			out.close();

		} catch (Exception e) {
		}
	}

	/**
	 * Function to check whether have write permissions for file
	 *  
	 */
	public int hasWritePermission(String fileName) {

		// Returns 171 when the path does not exist. Returns 172 when opening it for append throws
		// FileNotFoundException, as FileWriter does for a directory or a file it cannot open. Any
		// other outcome returns 0. Opening in append mode and closing at once tests writability
		// without changing the content.
		File file = new File(fileName);

		if (!file.exists())
			return 171;

		FileWriter fstream = null;
		try {
			fstream = new FileWriter(fileName, true);
			fstream.close();

		} catch (FileNotFoundException e) {
			try {
				fstream.close();
			} catch (Exception ex) {
			}

			return 172;

		} catch (Exception e) {
		}

		return 0;

	}

	/**
	 * Function to parse the File
	 *  
	 */
	public String parseFile() {
		return " ";
	}

	/**
	 * function to convert double amount to paise format(String)
	 *  
	 */
	public String getPaiseFormatAmount(double amount) {
		// Rounds to at most two decimals, pads to exactly two, then drops the dot. For example,
		// 100.0 formats as "100", parses back to 100.0, becomes "100.0", then "100.00", then
		// "10000".
		String amt = null;

		// Upto 2 decimal places
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		// The round trip through "#.##" trims extra fraction digits, so 7.256 becomes 7.26 and
		// ends as "726".
		amount = Double.parseDouble(twoDForm.format(amount));

		// Append Zero if Only one number after "."
		amt = appendZero(amount);

		// Replace "." with ""
		amt = amt.replace(".", "");

		return amt;

	}

	/**
	 * function to convert String paise amount to a String Amount
	 *  
	 */
	public String getStringAmountFromPaiseString(String paise) {
		// Reverses getPaiseFormatAmount: "5" gives "0.05", "50" gives "0.50" and "1250" gives
		// "12.50". Null or blank input gives "0.00". The characters are not checked to be digits.
		if (paise == null)
			return "0.00";
		paise = paise.trim();

		String amt = null;
		if (paise.length() == 0)
			amt = "0.00";
		else if (paise.length() == 1)
			amt = "0.0" + paise;
		else if (paise.length() == 2)
			amt = "0." + paise;
		else {
			StringBuffer strBuff = new StringBuffer(paise);
			// The dot always goes before the last two characters, whatever the length.
			strBuff.insert(strBuff.length()-2, '.');
			amt = strBuff.toString();			
		}
		return amt;
	}

	/**
	 * function to append 0 to double amount if length after "." is 1
	 *  
	 */
	public String appendZero(double amount) {
		// For finite values Double.toString always contains a dot, so tmp[1] exists. "3.5" becomes
		// "3.50", while "3.25" and longer fractions pass through unchanged.
		String amt = Double.toString(amount);

		String tmp[] = new String[3];

		tmp = amt.split("\\.");
		if (tmp[1].length() == 1)
			tmp[1] = tmp[1] + "0";
		amt = tmp[0] + "." + tmp[1];

		return amt;
	}

	/**
	 * function to validate Amount
	 *  
	 */
	public boolean validateAmount(String amount) {
		// True only if Double.valueOf accepts the string, the part before the dot has at most six
		// characters, and the part after has exactly two. "123456.78" passes; "1234567.00" and
		// "12.5" fail.
		boolean status = true;
		try {

			String tmp[] = new String[2];
			Double.valueOf(amount);
			// Without a dot, split yields one element, so tmp[1] throws and the catch returns
			// false; "12" is rejected. A null amount fails the same way at Double.valueOf.
			tmp = amount.split("\\.");
			if (tmp[0].length() > 6)
				status=false;

			else if (tmp[1].length() != 2) {
				status=false;
			}

		} catch (Exception e) {
			status=false;
		}

		return status;
	}


	/**
	 * function to validate Numeric String
	 *  
	 */

	public boolean numericCheck(String value) {
		// The star allows zero digits, so an empty string returns true.
		Pattern p = Pattern.compile("([0-9]*)");
		Matcher m = p.matcher(value);
		if (m.matches()) {
			return true;
		} else
			return false;
	}

	public boolean alphaNumericCheck(String value) {
		// Only ASCII letters and digits match, and an empty string also returns true.
		if (value.matches("([0-9a-zA-Z]*)")) {
			return true;
		} else
			return false;
	}
	
	/**
	 * function to get Date format
	 *  
	 */
		// 1) "hhmmss"; // HR:MIN:SEC
		// 2)"MM/dd/yy"; //MM:DAY:YYYY

	
		  public String getDateFormat(String dateFormat) 
			    {
			        // Uses the default time zone and locale. An invalid pattern makes
			        // SimpleDateFormat throw IllegalArgumentException.
			        Calendar cal = Calendar.getInstance();
			        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
					return sdf.format(cal.getTime());
			    }
		  public void nullMethod() {
			   
			  }
		  
		  
		  //Examples just for reference can be removed for production
		 public void examples() {
			 // This first result is discarded; the later calls print each pattern's output to
			 // standard output.
			 getDateFormat("hhmmss"); 
			 Date myDate = new Date();
			 // Date.getMonth is zero-based and getDate is the day of the month, so this line
			 // differs from the formatted outputs below.
			 System.out.println(myDate.getHours()+":"+myDate.getMinutes()+":"+myDate.getSeconds()+":"+myDate.getDate()+":"+myDate.getMonth());
			 System.out.println(getDateFormat("dd MMMMM yyyy"));
			 System.out.println(getDateFormat("yyyyMMdd"));
		     System.out.println(getDateFormat("dd.MM.yy"));
		     System.out.println(getDateFormat("MM/dd/yy"));
		     System.out.println(getDateFormat("yyyy.MM.dd G 'at' hh:mm:ss z"));
		     System.out.println(getDateFormat("EEE, MMM d, ''yy"));
		     System.out.println(getDateFormat("h:mm a"));
		     System.out.println(getDateFormat("H:mm:ss:SSS"));
		     System.out.println(	getDateFormat("K:mm a,z"));
		     System.out.println(getDateFormat("yyyy.MMMMM.dd GGG hh:mm aaa"));
		     System.out.println(getDateFormat("yyyy-MM-dd'T'hh:mm:ss'.0Z'"));
				
			}

	/**
	 * program to delete the file in the system
	 *  
	 */

	public boolean delFile(String fileName) {
		// Returns true only when the file existed and File.delete succeeded. A missing file, a
		// refused delete or an exception all give false; exceptions are also logged.
		boolean deleted = false;
		File file = new File(fileName);
		if (file.exists()) {
			try {
				deleted = file.delete();
			} catch (Exception E) {
				LogFile.writeLog("Could not able to delete file : "
						+ fileName);
				LogFile.writeLog("Exception: " + E.toString());
			}
		}

		return deleted;

	}

	/**
	 * program to read file from system
	 *  
	 */

	public String readFile(String fileName) {
		// Lines are joined with no separator, so lines "ab" and "cd" give "abcd". An empty file
		// gives null, and so does a failure to open it. Bytes are decoded with the platform
		// default charset.
		String line = null;
		String content = null;
		try {
			FileInputStream fstream = new FileInputStream(fileName);
			// Get the object of DataInputStream
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			while ((line = br.readLine()) != null) {
				content = (content == null) ? line : content + line;
			}
			in.close();
			return content;
		} catch (Exception e) {// Catch exception if any
			// After a read error, whatever was gathered before it is returned.
			e.printStackTrace();
		}
		return content;
	}


	/**
	 * program to keep only the numeric characters of a string and put a "."
	 * before the last two digits
	 *  
	 */
	public String getOnlyNumerics(String input) {
		// Keeps only digit characters, then marks the last two as paise; "Rs 1,250" gives "12.50".
		if (input == null)
			return null;

		StringBuffer strBuff = new StringBuffer();

		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (Character.isDigit(c)) {
				strBuff.append(c);
			}
		}
		// Fewer than two digits makes the insert index negative, and StringBuffer throws
		// StringIndexOutOfBoundsException.
		strBuff.insert(strBuff.length()-2,'.');

		return strBuff.toString();
		
		

	}

	/**
	 *  'RECEIPT GENERATION FUNCTION(CONTACT/CONTACTLESS)'
	 */
	public String getFormattedReceipt(JResponseInfo info, String copy) {

		// The receipt has a header, then either a UPI body or a card body, then a footer. Each
		// line is appended in order with a leading newline.
		String printString = null;
		String destBuffer = null;
		String isManual = null;
		// Any exception is logged, and the partly built receipt is returned instead of thrown; it
		// is null if the first header line failed.
		try {

			// Header
			destBuffer = makeCenterAlign(info.getAcqName());
			printString = "\n" + destBuffer;

			destBuffer = makeCenterAlign(info.getMerchantName());
			printString = printString + "\n" + destBuffer;

			destBuffer = makeCenterAlign(info.getMerchantAddress());
			printString = printString + "\n" + destBuffer;

			destBuffer = makeCenterAlign(info.getMerchantCity());
			printString = printString + "\n" + destBuffer;

			printString = printString + "\n";
			printString = printString + "\n" + "Time :" + info.getTxnTime();
			printString = printString + "    Date :" + info.getDD() + "/"
					+ info.getMM();
			// for upi only the invoice is printed
			if ("UPI".equals(info.getSchemeType())) {
				// UPI receipts print only the invoice here, with no MID, TID or batch number.
				printString = printString + "\n" + "Invoice :"
						+ info.getInvoice();
			} else {
				printString = printString + "\n" + "MID :" + info.getMID();
				printString = printString + "    TID :" + info.getTID();
				printString = printString + "\n" + "BATCH NUMBER :"
						+ info.getBatchNumber();
				printString = printString + "       INVOICE :"
						+ info.getInvoice();
			}
			printString = printString + "\n";
			destBuffer = makeCenterAlign(info.getTxnType());
			printString = printString + "\n" + destBuffer;

			// for upi- RRN as Payment ID, CardHolder Name as Merchant VPA,
			// Card No as Payer VPA
			if ("UPI".equals(info.getSchemeType())) {
				printString = printString + "\n" + "Payer VPA : "
						+ info.getCardNumber();
				printString = printString + "\n" + "Payment ID :"
						+ info.getRRN();
				printString = printString + "\n" + "Merchant VPA :"
						+ info.getCardHolderName();
				printString = printString + "\n" + "Amount: Rs "
						+ info.getAmount();
			} else {

				// For EMI, the centred tenure line sits just below the transaction type.
				if (info.isEmi()) {
					// Tenure
					destBuffer = makeCenterAlign(info.getTenure());
					printString = printString + "\n" + destBuffer;
				}

				isManual = info.getIsManual();
				String isSwipe;
				// Entry mode is MANUAL whenever isManual is non-null and not exactly "false".
				// Otherwise it is CHIP if an AID is present, else SWIPE.
				if (isManual != null && !(isManual.equals("false")))
					isSwipe = "MANUAL";
				else {

					if (info.getAID() != null && info.getAID().length() != 0)
						isSwipe = "CHIP";
					else
						isSwipe = "SWIPE";
				}
				printString = printString + "\n";

				// Card Number and Expiry
				printString = printString + "\n" + "Card No :"
						+ info.getCardNumber() + "    " + isSwipe;

				if (info.getCardNumber().length() == 16)
					printString = printString + "\n" + "Expiry Date :"
							+ info.getExpDate();
				else
					printString = printString + "\n" + "Expiry Date :"
							+ info.getExpDate();

				// Schemetype and Approval code
				if (info.getSchemeType() == null)
					info.setSchemeType(" ");
				// The null check above writes a single space into info itself, so the caller's
				// object is changed as well as the printout.
				printString = printString + "    Card:" + info.getSchemeType();
				printString = printString + "\n" + "Approval code :"
						+ info.getApprovalCode();

				// RRN
				printString = printString + "     RRN No :" + info.getRRN();
				printString = printString + "\n";

				// The chip block prints only when both TSI and AID are non-empty. Inside it, the
				// card label and TVR are dereferenced without null checks; a null there lands in
				// the catch below.
				if (info.getTSI() != null && info.getAID() != null
						&& !info.getTSI().isEmpty() && !info.getAID().isEmpty()) {
					String TSI = info.getTSI();
					String TVR = info.getTVR();
					String label = info.getCardLabel().trim().toUpperCase();

					printString = printString + "\n" + "AID : "
							+ info.getAID();
					printString = printString + "    Label :" + label;
					printString = printString + "\n" + "TVR : "
							+ TVR.toUpperCase();
					printString = printString + "    TSI : "
							+ TSI.toUpperCase();
					printString = printString + "\n" + "TC : " + info.getTC();
					printString = printString + "\n";
				}

				// Transaction mode "12" adds the first disclaimer above the amount. A null mode
				// throws, and the catch returns the receipt built so far.
				if (info.gettxnmode().equals("12"))
					printString = printString + "\n" + info.getDisclaimer1();

				printString = printString + "\n" + "Amount: Rs "
						+ info.getAmount();
				printString = printString + "\n\n\n" + info.getSign().trim();
				if (info.getCardHolderName() != null)
					printString = printString + "\n" + info.getCardHolderName(); // CardHolder
																					// Name

			}
			printString = printString + "\n";

			// Footer

			printString = printString + "\n" + info.getFooter();
			printString = printString + "\n";
			printString = printString + "\n" + "www.payments.example";
			printString = printString + "\n" + "uniPAYNext";
			// Non-EMI receipts and mode-12 EMI receipts end with the merchant-copy line. Other EMI
			// receipts get the consent section instead, which carries its own merchant-copy line.
			if (!info.isEmi() || info.gettxnmode().equals("12")) {
				printString = printString + "\n" + "*****Merchant Copy*****";
			}

			if (info.isEmi() && !info.gettxnmode().equals("12"))
				printString = printString + getconsent_receipt(info);

			LogFile.writeLog("Getting printString Completed");

		} catch (Exception e) {
			LogFile.writeLog(e.toString());
		}
		return printString;

	}

		
	public String getconsent_receipt(JResponseInfo info) {

		// There is no try block, so exceptions reach the caller. In getFormattedReceipt the catch
		// then returns the main receipt without this section, because the assignment never
		// completes.
		String printString = "\n\n" + "    CONSENT RECEIPT  ";
		String destBuffer = null;
		String isManual = null;

		// Header
		destBuffer = makeCenterAlign(info.getIssuerName());
		// The consent header starts with the issuer name above the merchant lines, whereas the
		// sale receipt starts with the acquirer name.
		printString = printString + "\n" + destBuffer;

		destBuffer = makeCenterAlign(info.getMerchantName());
		printString = printString + "\n" + destBuffer;

		destBuffer = makeCenterAlign(info.getMerchantAddress());
		printString = printString + "\n" + destBuffer;

		destBuffer = makeCenterAlign(info.getMerchantCity());
		printString = printString + "\n" + destBuffer;

		printString = printString + "\n";
		printString = printString + "\n" + "Time :" + info.getTxnTime();
		printString = printString + "    Date :" + info.getDD() + "/"
				+ info.getMM();

		printString = printString + "\n" + "MID :" + info.getMID();
		printString = printString + "    TID :" + info.getTID();
		printString = printString + "\n" + "BATCH NUMBER :"
				+ info.getBatchNumber();
		printString = printString + "       INVOICE :" + info.getInvoice();

		printString = printString + "\n";
		destBuffer = makeCenterAlign(info.getTxnType());
		printString = printString + "\n" + destBuffer;

		// Emi only

		isManual = info.getIsManual();
		String isSwipe;
		// Same entry-mode rule as the sale receipt: a non-"false" isManual wins, then the AID
		// decides between CHIP and SWIPE.
		if (isManual != null && !(isManual.equals("false")))
			isSwipe = "MANUAL";
		else {

			if (info.getAID() != null && info.getAID().length() != 0)
				isSwipe = "CHIP";
			else
				isSwipe = "SWIPE";
		}
		printString = printString + "\n";

		// Card Number
		printString = printString + "\n" + "Card No :" + info.getCardNumber()
				+ "    " + isSwipe;

		printString = printString + "\n" + "ISSUER   : " + info.getIssuerName();
		printString = printString + "\n" + "ACQUIRER : "
				+ info.getAcqName();

		if (info.getTSI() != null && info.getAID() != null
				&& !info.getTSI().isEmpty() && !info.getAID().isEmpty()) {
			String TSI = info.getTSI();
			String TVR = info.getTVR();
			String label = info.getCardLabel().trim().toUpperCase();

			printString = printString + "\n" + "AID : " + info.getAID();
			printString = printString + "    Label :" + label;
			printString = printString + "\n" + "TVR : " + TVR.toUpperCase();
			printString = printString + "    TSI : " + TSI.toUpperCase();
			printString = printString + "\n" + "TC : " + info.getTC();
			printString = printString + "\n";
		}

		// The disclaimer, the PIN-verified line and the blank signature line print on every
		// consent receipt, unlike the sale receipt's conditions.
		printString = printString + "\n" + info.getDisclaimer1();
		// Amount
		printString = printString + "\n BASE AMT : Rs " + info.getAmount();

		// Cardholder Verification Method

		printString = printString + "\n      PIN VERIFIED OK ";
		// Card Holder Sign
		printString = printString + "\n\nSIGN :____________________________________";

		if (info.getCardHolderName() != null)
			printString = printString + "\n" + info.getCardHolderName(); // CardHolder
																			// Name

		printString = printString + "\n";

		// Footer

		printString = printString + "\n" + info.getFooter();
		printString = printString + "\n";
		printString = printString + "\n" + "www.payments.example";
		printString = printString + "\n" + "uniPAYNext";
		printString = printString + "\n" + "*****Merchant Copy*****";
		return printString;
	}


	
	/**
	 *  'RECEIPT GENERATION FUNCTION(SDK SALE)'
	 */
	public String getFormattedReceiptEmvSale(JResponseInfo info, String copy,
			SerialCommResponse commResponse) {

		String printString = null;
		String destBuffer = null;
		new SerialCommResponse();

		try {

			// Header
			destBuffer = makeCenterAlign(info.getAcqName());
			// Centred lines here also get a leading tab, so they sit further right than in
			// getFormattedReceipt.
			printString = "\n\n\t" + destBuffer;

			destBuffer = makeCenterAlign(info.getMerchantName());
			printString = printString + "\n\t" + destBuffer;

			destBuffer = makeCenterAlign(info.getMerchantAddress());
			printString = printString + "\n\t" + destBuffer;

			destBuffer = makeCenterAlign(info.getMerchantCity());
			printString = printString + "\n\t" + destBuffer;

			printString = printString + "\n";
			printString = printString + "\n" + info.getTxnTime();
			printString = printString + "\n" + "MID:" + info.getMID();
			printString = printString + "\n" + "TID:" + info.getTID();
			printString = printString + "\n" + "Batch No:"
					+ info.getBatchNumber();
			printString = printString + "\n" + "Invoice No:"
					+ info.getInvoice();

			printString = printString + "\n";
			destBuffer = makeCenterAlign(info.getTxnType());
			printString = printString + "\n\t" + destBuffer;

			// Card Number and Expiry
			printString = printString + "\n";
			printString = printString + "\n" + "Card No:"
					+ info.getCardNumber();

			// For a 16-character card number the expiry is appended to the card-number line with
			// no separator; other lengths put it on its own line.
			if (info.getCardNumber().length() == 16)
				printString = printString + "Expiry Date:" + info.getExpDate();
			else
				printString = printString + "\n" + "Expiry Date:"
						+ info.getExpDate();

			// Schemetype and Approval code

			printString = printString + "\n" + "Card:" + info.getSchemeType();
			printString = printString + "\n" + "Approval code:"
					+ info.getApprovalCode();

			// RRN
			printString = printString + "\n" + "RRN No:" + info.getRRN();

			// The chip fields print unconditionally, so a missing value appears as the text
			// "null".
			printString = printString + "\n" + "AID :" + info.getAID();
			printString = printString + "\n" + "Label :" + info.getCardLabel();
			printString = printString + "\n" + "TC :" + info.getTC();
			printString = printString + "\n" + "TSI :" + info.getTSI();
			printString = printString + "\n" + "Amount: Rs "
					+ info.getAmount();

			printString = printString + "\n";
			printString = printString + "\n";
			printString = printString + "\n";
			// After these blank lines, a stored signature is printed trimmed unless it is null or
			// ends with "|EOD|"; in those cases a blank signature line is drawn.
			printString = printString + "\n";

			// Card Holder Sign

			if (info.getSign() != null
					&& !info.getSign().endsWith("|EOD|"))
				printString = printString + "\n" + info.getSign().trim();
			else
				printString = printString
						+ "\n"
						+ "SIGN :____________________________________";
			// The cardholder name prints even when null, appearing as "null", unlike the null
			// check in the other builders.
			printString = printString + "\n" + info.getCardHolderName(); // CardHolder
																			// Name

			printString = printString + "\n";
			printString = printString + "\n" + info.getAgreeToPay();

			printString = printString + "\n";

			LogFile.writeLog("Getting printString Completed");

		} catch (Exception e) {
			LogFile.writeLog(e.toString());
		}
		return printString;

	}

	/**
	* 'function to align the text to center of print output'
	* 
	*/

	public static String makeCenterAlign(String srcBuffer) {
		// Pads on the left only, with (24 - length) / 2 spaces using integer division; "ABC" gets
		// 10 spaces. Text of 24 characters or more is returned unchanged. A null input throws at
		// the length call.
		int srcLength = 0;
		String destBuffer = new String();

		srcLength = srcBuffer.length();

		if (srcLength < 24) {
			for (int i = 0; i < ((24 - srcLength) / 2); i++) {
				destBuffer = destBuffer.concat(" ");
			}
			destBuffer = destBuffer.concat(srcBuffer);
		} else
			destBuffer = srcBuffer;

		return destBuffer;
	}

	// input like "DateTime: yyyy-MM-dd TIME: HH:mm:ss", output "DateTime:dd/MM TIME: HH:mm:ss"
	public String convertDataToprintFormat(String srcBuffer) {

		String dataBuffer = new String();
		String timeBuffer = new String();
		String destBuffer = new String();
		String finaldataBuffer = null;
		// Needs "TIME" in the input; without it indexOf returns -1 and substring throws. The part
		// before it must contain a colon and a value with two dashes.
		int find = srcBuffer.indexOf("TIME");

		// The time part keeps the "TIME" label and everything after it untouched.
		timeBuffer = srcBuffer.substring((find), srcBuffer.length());

		dataBuffer = srcBuffer.substring(0, find).trim();

		String dataBuffer1 = dataBuffer.split(":")[0];
		// Splitting on ":" separates the label from the value, e.g. "DateTime" and " yyyy-MM-dd";
		// this relies on the label part holding just that one colon.
		String dataBuffer2 = dataBuffer.split(":")[1];

		// The third dash-separated piece then the second, joined by "/", give day/month; the
		// leading space stays with the first piece, which is dropped.
		finaldataBuffer = dataBuffer2.split("-")[2] + "/"
				+ dataBuffer2.split("-")[1];

		destBuffer = dataBuffer1 + ":" + finaldataBuffer + " " + timeBuffer;

		return destBuffer;

	}
	public static void main(String[] args) {

	}

}
