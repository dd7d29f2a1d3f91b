/*
 * Pairs numeric error codes with the text reported alongside them, as public string constants
 * grouped by the stage that fails: 2xxx for setting up a request, 3xxx for building the processing
 * code and for host communication, 22xx for summary data and 4001 for an internal conversion
 * failure. Each XXX_CODE constant has a matching XXX_MSG constant, and the names pair them for use
 * together. Codes are held as strings, not numbers, so they are compared with equals and their
 * digits are used exactly as written.
 */
package org.norvonor.unipay;

/**
 * Holds only static constants and no instance state, so callers read the values through the class
 * name.
 */
public class ErrorMsgConstants {
	
	//Error Message for Processing Code Generation

	public static final String REQUEST_XML_NULL_CODE="3001";
	/**
	 * Code 3001 covers an empty request at the processing-code stage and is separate from 2003,
	 * which reports an invalid request XML argument during initialization.
	 */
	public static final String REQUEST_XML_NULL_MSG="NO ENTRY ON REQUEST";
	
	public static final String TRANSACTION_TIME_CODE="3002";
	public static final String TRANSACTION_TIME_MSG="TRANSACTION TIME IS INVALID";
	
	public static final String TERMINAL_ID_CODE="3003";
	public static final String TERMINAL_ID_MSG="TERMINAL ID IS INVALID";
	
	public static final String MERCHANT_ID_CODE="3004";
	public static final String MERCHANT_ID_MSG="MERCHANT ID IS INVALID";
	
	public static final String ENTRY_MODE_CODE="3005";
	public static final String ENTRY_MODE_MSG="ENTRY MODE IS INVALID";
	
	public static final String ENTRY_MODE_CARD_CODE="3006";
	public static final String ENTRY_MODE_CARD_MSG="CARD NUMBER IS INVALID";
	
	public static final String ENTRY_MODE_TRACK_CODE="3007";
	public static final String ENTRY_MODE_TRACK_MSG="TRACK 2 DATA IS INVALID";
	
	public static final String ENTRY_MODE_NONE_CODE="3008";
	public static final String ENTRY_MODE_NONE_MSG="ENTRY MODE IS NOT MENTIONED";
	
	public static final String AMOUNT_CODE="3009";
	public static final String AMOUNT_MSG="AMOUNT IS INVALID";
	
	public static final String PORT_NAME_CODE="3013";
	/**
	 * The port codes 3013 and 3014 follow the amount code 3009 and belong to the same
	 * processing-code group.
	 */
	public static final String PORT_NAME_MSG="PORT NAME IS INVALID";
	
	public static final String PORT_NAME_OPEN_CODE="3014";
	public static final String PORT_NAME_OPEN_MSG="PORT OPEN FAIL";
	
	
	//Socket Error Message
	
	public static final String SOCKET_CONFIG_CODE="3100";
	/**
	 * Socket codes form the 3100 range: 3100 for bad connection settings, 3101 for a failed
	 * exchange and 3102 for failing to connect.
	 */
	public static final String SOCKET_CONFIG_MSG="SOCKET DETAIL IS INVALID";
	
	public static final String SOCKET_RECEIVE_CODE="3101";
	/**
	 * This text matches SEND_RECEIVE_FAIL_MSG, so only the code, 3101 here and 2007 there, tells
	 * the two failures apart.
	 */
	public static final String SOCKET_RECEIVE_MSG="SEND RECEIVE FAILED";
	
	public static final String SOCKET_OPEN_ERROR_CODE="3102";
	public static final String SOCKET_OPEN_ERROR_MSG="CONNECTIVITY ERROR";
	
	//Proc Code Error Message
	
	
	public static final String INVALID_PROC_CODE_FAIL_CODE="3201";
	public static final String INVALID_PROC_CODE_FAIL_MSG="PROC CODE IS INVALID";
	

	public static final String REFERENCE_NUMBER_CODE="3202";
	public static final String REFERENCE_NUMBER_MSG="REFERENCE NUMBER IS INVALID";
		
	//Error Message for Processing Initialization
	
	public static final String REQUEST_TYPE_NULL_CODE="2001";
	public static final String REQUEST_TYPE_NULL_MSG="REQUEST TYPE IS INVALID";
	
	public static final String REQUEST_MODE_NULL_CODE="2002";
	public static final String REQUEST_MODE_NULL_MSG="REQUEST MODE IS INVALID";
	
	public static final String REQUEST_XML_ARGUMENT_NULL_CODE="2003";
	public static final String REQUEST_XML_ARGUMENT_NULL_MSG="REQUEST XML IS INVALID";
	
	public static final String REGISTRY_NULL_CODE="2004";
	public static final String REGISTRY_NULL_MSG="REGISTRY READ FAILED";
	
	public static final String REQUEST_XML_PARSE_FAIL_CODE="2005";
	public static final String REQUEST_XML_PARSE_FAIL_MSG="REQUEST XML PARSING FAIL";
	
	public static final String PROC_CODE_NULL_CODE="2006";
	public static final String PROC_CODE_NULL_MSG="PROCESSING CODE GENERATION FAILED";
	
	public static final String SEND_RECEIVE_FAIL_CODE="2007";
	public static final String SEND_RECEIVE_FAIL_MSG="SEND RECEIVE FAILED";
	
	public static final String TRANSACTION_ID_NULL_CODE="2008";
	public static final String TRANSACTION_ID_NULL_MSG="TRANSACTION ID IS INVALID";
	
	public static final String REQUEST_XML_UNIPAY_CODE="2009";
	public static final String REQUEST_XML_UNIPAY_MSG="REQUEST FOR TRANSACTION INVALID";
	
	public static final String RESPONSE_XML_PARSING_ERROR_CODE="2010";
	/**
	 * This message and RESPONSE_XML_CREATE_ERROR_MSG differ only by a trailing full stop, so a
	 * parse failure (2010) and a creation failure (2011) are told apart by code rather than by
	 * text.
	 */
	public static final String RESPONSE_XML_PARSING_ERROR_MSG="RESPONSE FOR TRANSACTION FAILED";
	
	public static final String RESPONSE_XML_CREATE_ERROR_CODE="2011";
	public static final String RESPONSE_XML_CREATE_ERROR_MSG="RESPONSE FOR TRANSACTION FAILED.";
	
	
	public static final String SUMMARY_FAIL_CODE="2201";
	public static final String SUMMARY_FAIL_MSG="NO SUMMARY";
	
	public static final String SUMMARY_INVALID_CODE="2202";
	public static final String SUMMARY_INVALID_MSG="INVALID SUMMARY";
	
	public static final String CONVERSION_FAIL_CODE="4001";
	public static final String CONVERSION_FAIL_MSG="INTERNAL ERROR";
	
	/**
	 * Card swipe failure uses 3300 even though it is listed after the 4001 internal-error code.
	 */
	public static final String CARD_SWIPE_FAIL_CODE="3300";
	public static final String CARD_SWIPE_FAIL_MSG="CARD SWIPE FAILED";
}
