/*
 * Runs one payment request end to end. For request types "0" and "2", innovEFT reads card tracks
 * through MSRCardData, writes them into the request XML, and sends the request through
 * UnipayClient. It prints a receipt through printxml when the response code is "00". MSRCardData
 * connects, reads up to two tracks into the given GlobalData and closes the link. innovEFT judges
 * the swipe from the stored track fields, not from MSRCardData's return value. XMLfromString
 * parses a string into a DOM Document.
 */
package org.norvonor.norvonor;

import android.content.Context;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.norvonor.integrate.UnipayClient;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.unipay.CreateXmlUtil;
import org.norvonor.unipay.ErrorMsgConstants;
import org.norvonor.xmlutil.LogFile;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Wrapper {
    public Wrapper() {
    }

    public static String innovEFT(Context context, String requestType, String requestMode,
                                  String requestXmlArg, Inno_SerialComm_Process_EDC stEDC) throws ParserConfigurationException, SAXException,
            IOException, InterruptedException {
        LogFile.writeLog("Inside innovEFT call");
        LogFile.writeLog("Txn Mode :" + requestMode + " Txn Type : " + requestType);
        LogFile.writeLog("Printing requestXML: " + requestXmlArg.length() + " characters");
        String responseString = "";
        GlobalData global = new GlobalData();
        global.context = context;
        if (requestType.equalsIgnoreCase("0") || requestType.equalsIgnoreCase("2")) // sale or void
        {
            GlobalData.setMessage("Please swipe the card ");
            LogFile.writeLog("before MSRCardData call");

            // The returned string is ignored; only track1Data and track2Data set during the read
            // decide what follows.
            MSRCardData(context, global);

            try {
                Thread.sleep(100);
            }
            catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            GlobalData.setMessage("Processing....");
            LogFile.writeLog("GlobalData.getMessage (): processing... : " + GlobalData.getMessage());
            // Both tracks are required: if either is missing, an error response with the
            // swipe-failure code is returned and UnipayClient is never called.
            if (global.track1Data == null || global.track1Data == "" || global.track2Data == null || global.track2Data == "") {
                responseString = CreateXmlUtil.getErrorXmlString(ErrorMsgConstants.CARD_SWIPE_FAIL_CODE, ErrorMsgConstants.CARD_SWIPE_FAIL_MSG, "000000");
                LogFile.writeLog("responseString : " + responseString);
                return responseString;

            } else {
                // Each track value is written into the request XML under the Track1 or Track2 name
                // through trackchange.parseRequestXml.
                requestXmlArg = trackchange.parseRequestXml(requestXmlArg, "Track1", global.track1Data);
                requestXmlArg = trackchange.parseRequestXml(requestXmlArg, "Track2", global.track2Data);
            }


        }

        LogFile.writeLog("Final requestXML: " + requestXmlArg.length() + " characters");
        String outputXmlData = UnipayClient.innovEFT(requestType,
                requestMode, requestXmlArg, stEDC);
        try {
            String appcode = "";

            if ((outputXmlData != null)
                    && (outputXmlData.contains("<ResponseCode>"))
                    && (outputXmlData.contains("</ResponseCode>"))) {
                // 14 is the length of "<ResponseCode>", so the substring is the element's text;
                // "<ResponseCode>00</ResponseCode>" yields "00".
                appcode = outputXmlData
                        .substring(
                                outputXmlData.indexOf("<ResponseCode>") + 14,
                                outputXmlData.indexOf("</ResponseCode>"));

                // Print the receipt only for approved transactions
                if (appcode.equalsIgnoreCase("00")) {
                    printxml.Gettagdata(outputXmlData, context, global, requestType, requestMode);

                }

            }
        } catch (Exception e) {
            // Failures while reading the code or printing are only logged, and the response is
            // returned unchanged, so a printing failure does not alter the transaction result.
            LogFile.writeLog("Catch Exception innovEFT"
                    + e.getMessage() + " : " + e.toString());
        }


        LogFile.writeLog("Enf of innovEFT");
        // Null when UnipayClient returned null.
        return outputXmlData;
    }


    /**
     * Returns null when parsing fails, after printing the stack trace.
     */
    public static Document XMLfromString(String xml) {
        Document doc = null;

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                .newInstance();
        // Keep DOCTYPE declarations and external entities out of the parse
        try {
            documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // When the parser rejects that feature, entity references are at least left
            // unexpanded.
            documentBuilderFactory.setExpandEntityReferences(false);
        }
        DocumentBuilder documentBuilder = null;
        try {
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        InputSource inputSource = new InputSource();
        inputSource.setCharacterStream(new StringReader(xml));

        try {
            doc = documentBuilder.parse(inputSource);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return doc;

    }

    /**
     * Returns "ERROR" when both connect attempts fail or a track read or decode fails. It returns
     * "" otherwise, including when no track arrived or the first track failed its check. Track
     * text reaches the caller only through globalData. Error paths close through
     * bt.bluetoothClose; the others close the streams and socket directly.
     */
    public static String MSRCardData(Context context, GlobalData globalData)

    {
        Bluetooth bt = null;
        int lenReceive = 0;
        StringBuffer firstTrack = null;
        StringBuffer secondTrack = null;
        firstTrack = new StringBuffer();
        secondTrack = new StringBuffer();
        LogFile.writeLog("inside MSRCardData calllll");
        bt = new Bluetooth();

        LogFile.writeLog("before bluetoothConnect call");
        int ret = bt.bluetoothConnect(context, globalData);
        if (ret < 0) {
            // One retry is made before giving up.
            ret = bt.bluetoothConnect(context, globalData);
        }
        LogFile.writeLog("after bluetoothConnect call");
        if (ret < 0) {
            return "ERROR";
        }

        LogFile.writeLog("before Swipe");

        lenReceive = bt.receiveMagneticStripData(firstTrack, globalData);
        if (lenReceive > 0) {
            String firstResult = bt.vProcessData(firstTrack, lenReceive, globalData);

            if (firstResult == null) {

                bt.bluetoothClose(globalData);
                return "ERROR";

            } else {

                // A check failure on the first track skips the second read entirely.
                if (!firstResult.equals("LRC ERROR ")) {

                    lenReceive = bt.receiveMagneticStripData(secondTrack, globalData);
                    if (lenReceive > 0) {
                        String secondResult = bt.vProcessData(secondTrack, lenReceive, globalData);
                        if (secondResult == null) {
                            LogFile.writeLog("lenReceive > 0 and s2 == NULL");
                            bt.bluetoothClose(globalData);
                            return "ERROR";
                        }


                    } else {
                        LogFile.writeLog("lenReceive > 0 and s2 != NULL");
                        bt.bluetoothClose(globalData);
                        return "ERROR";
                    }
                }
            }
        }
        LogFile.writeLog("Mag data not resv i value " + lenReceive);
        try {
            // Closed in order input, output, socket; an exception from one close skips the rest.
            globalData.inputStream.close();
            globalData.outStream.close();
            globalData.btSocket.close();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        LogFile.writeLog("before processing.");
        return "";
    }
}
