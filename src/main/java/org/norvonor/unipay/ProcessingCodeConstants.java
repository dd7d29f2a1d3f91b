/*
 * Six-digit processing codes for each transaction type; the last digit separates sale, void,
 * refund and reversal, and a leading 05 or 09 marks reward or enquiry codes.
 */
package org.norvonor.unipay;

public class ProcessingCodeConstants {

	public static final String SALE = "000000";
	public static final String VOID = "000001";
	public static final String REFUND = "000002";
	public static final String REVERSAL = "000003";
	public static final String REWARD_SALE = "050000";
	public static final String REWARD_VOID = "050001";
	public static final String ENQUIRY = "090013";
	public static final String SUMMARY_REPORT = "090014";
	
}
