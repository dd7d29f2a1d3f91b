/*
 * Runs one payment request from start to finish. innovEFT checks the type, mode and request XML
 * strings, parses the XML and reads the registry settings. It then builds a processing code,
 * passes everything to Transaction_Process_EDC.doTransaction and turns the result into response
 * XML. Each failed check returns an error XML at once, with 000000 as the transaction ID until the
 * parsed request supplies a real one.
 */
package org.norvonor.integrate;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

import org.norvonor.client.CreateResponseXmlClient;
import org.norvonor.client.RegistryFields;
import org.norvonor.client.RegistryParser;
import org.norvonor.client.RequestXml;
import org.norvonor.client.RequestXmlParse;
import org.norvonor.client.ResponseXmlClient;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.unipay.CreateXmlUtil;
import org.norvonor.unipay.ErrorMsgConstants;
import org.norvonor.unipay.Transaction_Process_EDC;
import org.norvonor.unipay.ValidationUtil;
import org.norvonor.xmlutil.LogFile;

public class UnipayClient {

	/**
	 * Overwritten by each innovEFT call with the connection passed in. Because it is static, every
	 * caller shares it and the last call wins.
	 */
	static Inno_SerialComm_Process_EDC innoSerialCommProcessEdc;

	/*********************************************************
	 * SDK method to initiate a UNIPAY transaction
	 * 
	 * @param requestType
	 *            ,requestMode,requestXmlArg
	 * @return response_XML
	 */
	public static String innovEFT(String requestType, String requestMode,
			String requestXmlArg,
			Inno_SerialComm_Process_EDC inno_serialComm_process_edc) {

		LogFile.writeLog("inside innovEFT Function");

		innoSerialCommProcessEdc = inno_serialComm_process_edc;

		// Only a starting value: each exit below assigns its own response.
		String responseString = CreateXmlUtil.getErrorXmlString();

		// Checks run in a fixed order: type, mode, XML text, parsed XML, transaction ID, registry,
		// then processing code. The first failure decides the error code returned.
		if (!ValidationUtil.validateString(requestType)) {

			// LOGSteP-"requestType is not valid"
			LogFile.writeLog("requestType is not valid");
			responseString = CreateXmlUtil.getErrorXmlString(
					ErrorMsgConstants.REQUEST_TYPE_NULL_CODE, ErrorMsgConstants.REQUEST_TYPE_NULL_MSG,
					"000000");
			
			return responseString;
		}

		if (!ValidationUtil.validateString(requestMode)) {
			LogFile.writeLog("requestMode is not valid");

			responseString = CreateXmlUtil.getErrorXmlString(
					ErrorMsgConstants.REQUEST_MODE_NULL_CODE, ErrorMsgConstants.REQUEST_MODE_NULL_MSG,
					"000000");

			return responseString;
		}

		if (!ValidationUtil.validateString(requestXmlArg)) {
			LogFile.writeLog("requestParameters is not valid");
			responseString = CreateXmlUtil.getErrorXmlString(
					ErrorMsgConstants.REQUEST_XML_ARGUMENT_NULL_CODE, ErrorMsgConstants.REQUEST_XML_ARGUMENT_NULL_MSG,
					"000000");

			return responseString;
		}

		// ------------------------------------------------------------------------------------------------
		// Parsing XMl String into Our Object
		RequestXml requestXmlClient = RequestXmlParse
				.parseRequestXmlClient(requestXmlArg);

		if (requestXmlClient == null) {

			responseString = CreateXmlUtil.getErrorXmlString(
					ErrorMsgConstants.REQUEST_XML_PARSE_FAIL_CODE,
					ErrorMsgConstants.REQUEST_XML_PARSE_FAIL_MSG,
					"000000");

			return responseString;
		}

		String transactionID = requestXmlClient.getTransactionId();

		// A blank or whitespace-only ID is treated like a missing one.
		if (transactionID == null || transactionID.trim().equals("")) {

			responseString = CreateXmlUtil.getErrorXmlString(
					ErrorMsgConstants.TRANSACTION_ID_NULL_CODE, ErrorMsgConstants.TRANSACTION_ID_NULL_MSG,
					"000000");

			return responseString;
		}

		// Reading Registry File

		RegistryFields registryFields = RegistryParser.parseRegistry();

		if (registryFields == null) {
			LogFile.writeLog("RegistryFields is not valid");
			// From here on, error responses carry the request's transaction ID so the caller can
			// match them.
			responseString = CreateXmlUtil.getErrorXmlString(
					ErrorMsgConstants.REGISTRY_NULL_CODE, ErrorMsgConstants.REGISTRY_NULL_MSG,
					transactionID);

			return responseString;
		}

		// Mode 21 is handled as mode 10
		if (requestMode.equalsIgnoreCase("21")) {
			requestMode = "10";
		}

		// A null from trailingZero for either value counts as an invalid processing code below.
		String txnMode = Inno_SerialComm_Process_EDC.trailingZero(requestMode,
				2);
		String txnType = Inno_SerialComm_Process_EDC.trailingZero(requestType,
				2);

		// Validating Proc Code
		if (txnMode == null || txnType == null) {
			LogFile.writeLog("PROC CODE  is not valid");
			responseString = CreateXmlUtil.getErrorXmlString(
					ErrorMsgConstants.PROC_CODE_NULL_CODE,
					ErrorMsgConstants.PROC_CODE_NULL_MSG,
					transactionID);

			return responseString;
		}

		// Mode, then 00, then type. For example, if both come back as two characters, mode 10 and
		// type 01 give 100001.
		String processingCode = txnMode + "00" + txnType;

		// Doing Transaction
		ResponseXmlClient responseXmlClient = null;

		// Any exception from the device exchange becomes a send/receive failure response instead
		// of reaching the caller.
		try {
			// Step- "Now CallING doTransaction"
			responseXmlClient = Transaction_Process_EDC.doTransaction(txnMode,
					txnType, processingCode, requestXmlClient,
					inno_serialComm_process_edc);
		} catch (Exception e) {

			e.printStackTrace();

			// step - "EXCEPTION WHILE TRANSACTION"
			LogFile.writeLog("EXCEPTION WHILE TRANSACTION");
			responseString = CreateXmlUtil.getErrorXmlString(
					ErrorMsgConstants.SEND_RECEIVE_FAIL_CODE, ErrorMsgConstants.SEND_RECEIVE_FAIL_MSG,
					transactionID);
			LogFile.writeLog(responseString);
			return responseString;

		}

		responseString = "";

		// Only a transaction that returned without throwing reaches this conversion into the
		// response XML string.
		responseString = CreateResponseXmlClient
				.getResponseXmlStringByResponseXml(responseXmlClient);

		LogFile.writeLog("RETURNING: " + responseString);

		return responseString;

	}

	/**
	 * Builds a File for a norvonor folder under the external storage root. Constructing a File
	 * does not create anything on disk, and any exception is only printed.
	 */
	public static void main(String args[]) throws IOException {

		try {

			File sdCardRoot = Environment.getExternalStorageDirectory();
			new File(sdCardRoot, "norvonor");

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

}
