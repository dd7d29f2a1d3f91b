/*
 * Carries the outcome of one exchange over a serial port or socket, each part behind a plain
 * getter and setter. That outcome covers the error code and message, response code and message,
 * data length, raw request and response ISO byte arrays, a transaction flag and an int return
 * value. The class also declares fixed error codes and user-facing messages for port, handshake,
 * socket and checksum failures. PrintReceipt passes an instance on to the EMV sale receipt
 * formatting.
 */
package org.norvonor.portUtil;

public class SerialCommResponse {

	/**
	 * These constants are final instance fields, so reading them requires an object, unlike the
	 * static ones below. Their types also differ: the success and handshake codes are Strings
	 * while 4001 to 4003 are ints, so comparing the int ones against the String errorCode needs a
	 * conversion.
	 */
	public final String _ERR_CODE_SUCCESS = "1";
	public final String _ERR_STR_SUCCESS = "EDC COMM - SUCCESS";

	public final int _ERR_CODE_AUTO_PORT_SELECTION = 4001;
	public final String _ERR_STR_AUTO_PORT_SELECTION = "EDC Not Found - Auto Port Identification Failed";

	public final int _ERR_CODE_SERIAL_PORT_OPEN = 4002;
	public final String _ERR_STR_SERIAL_PORT_OPEN = "EDC Not Found - Check EDC Communication Port";

	public final int _ERR_CODE_DEFAULT = 4003;
	public final String _ERR_STR_DEFAULT = "EDC COMM - SERIAL PORT COMMUNICATION FAIL";

	public final String _ERR_CODE_INITIAL_HANDSHAKE = "4004";
	public final String _ERR_STR_INITIAL_HANDSHAKE = "Communication With EDC Failed - Check EDC Connection ";

	public final String _ERR_CODE_SEND_TRANSACTION_REQUEST = "4025";
	public final String _ERR_STR_SEND_TRANSACTION_REQUEST = "EDC COMM - TRANSACTION REQUEST SENDING FAILED  ";
	/**
	 * Static constants, readable as SerialCommResponse.SOCKET_OPEN_ERROR_CODE without an instance.
	 * SOCKET_RECEIVE_CODE and _ERR_CODE_SEND_CHECKSOM are ints, while the others here are Strings.
	 */
	public final static String SOCKET_OPEN_ERROR_CODE = "4026";
	public final static String SOCKET_OPEN_ERROR_MSG = "Network connectivity error. Please check with store IT help";
	public final static int SOCKET_RECEIVE_CODE = 4027;
	public final static String SOCKET_RECEIVE_MSG = "SEND RECEIVE FAILED";
	
	public final static String SOCKET_COMM_CODE = "4028";
	public final static String SOCKET_COMM_MSG = "Bank response not received. Transaction reversed. Please swipe/insert the card again";
	public final static int _ERR_CODE_SEND_CHECKSOM = 4029;
	public final static String _ERR_STR_SEND_CHECKSOM = "EDC COMM - ISO PACKET CORRUPTED ";
	public final static String CANTACT_SUPPORT = "Cantact Support";
	public final static String _ERR_STR_NO_RESPONSE_FROM_EDC = "POS-EDC cable problem.  Please check cable.  Press Status Inquiry to check transaction status and print charge-slip.";
	private String errorCode;
	private String errorMsg;
	private String socketError;
	
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	private String failedMsg;
	/**
	 * expiryYYMM holds the expiry as one string, whereas JResponseInfo keeps expMM and expYY
	 * apart; nothing here splits it.
	 */
	private String expiryYYMM;

	public String getExpiryYYMM() {
		return expiryYYMM;
	}

	public void setExpiryYYMM(String expiryYYMM) {
		this.expiryYYMM = expiryYYMM;
	}

	public String getResponceCode() {
		return responceCode;
	}

	public void setResponceCode(String responceCode) {
		this.responceCode = responceCode;
	}

	public String getDataLenth() {
		return dataLenth;
	}

	public void setDataLenth(String dataLenth) {
		this.dataLenth = dataLenth;
	}

	public String getResponceMessage() {
		return responceMessage;
	}

	public void setResponceMessage(String responceMessage) {
		this.responceMessage = responceMessage;
	}

	private String responceCode;
	private String dataLenth;

	private String responceMessage;
	/**
	 * The byte arrays are stored and returned by reference. A change made to the array after
	 * setReqestISO, or to one obtained from getResponceISO, is seen by every holder of that array.
	 */
	private byte[] reqestISO;
	private byte[] responceISO;
	private String txnFlag;
	/**
	 * retvalue is a primitive int and reads 0 until set.
	 */
	private int retvalue;

	public byte[] getReqestISO() {
		return reqestISO;
	}

	public void setReqestISO(byte[] reqestISO) {
		this.reqestISO = reqestISO;
	}

	public String getTxnFlag() {
		return txnFlag;
	}

	public void setTxnFlag(String txnFlag) {
		this.txnFlag = txnFlag;
	}

	public byte[] getResponceISO() {
		return responceISO;
	}

	public void setResponceISO(byte[] responceISO) {
		this.responceISO = responceISO;
	}

	public int getRetvalue() {
		return retvalue;
	}

	public void setRetvalue(int retvalue) {
		this.retvalue = retvalue;
	}

	public String getFailedMsg() {
		return failedMsg;
	}

	public void setFailedMsg(String failedMsg) {
		this.failedMsg = failedMsg;
	}

	public String getSocketError() {
		return socketError;
	}

	public void setSocketError(String socketError) {
		this.socketError = socketError;
	}

}
