/*
 * Holds state for one card or print operation plus process-wide values. Instance fields (socket,
 * streams, decoded tracks, last read result) belong to one operation: PrintData and Wrapper each
 * create a fresh instance and pass it to the Bluetooth code, so connection state does not carry
 * over between calls. Static fields (message, transaction type and id, dbc, amount, response
 * message, done flag) are shared by all instances and screens, as when DBCActivity writes dbc and
 * the message.
 */
package org.norvonor.norvonor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

public class GlobalData {
    // GLOBAL DATA
    public BluetoothSocket btSocket = null;
    /**
     * The socket and both streams are filled by bluetoothConnect even after a failed connect, so
     * non-null does not prove the link is open; PrintData and MSRCardData close them when done.
     */
    public OutputStream outStream = null;
    public InputStream inputStream = null;
    public BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Decoded text written by vProcessData; innovEFT treats either one missing as a failed swipe.
     */
    public String track1Data = null, track2Data = null;
    private String innoResp;
    /**
     * Status text, set during a swipe by innovEFT and on submit by DBCActivity.
     */
    public static String message = null;
    public static String txntype = null;
    public static String txnid = null;
    private static boolean txnDone = false;
    /**
     * Kept until DBCActivity stores a submitted value of at least four characters.
     */
    public static String dbc = "4dbc";
    public Context context = null;
    public int datalength = 0;
    public static String responseMessage = null;
    public static String amount = null;
    /**
     * Written by the reader thread of the two-argument receiveMagneticStripData: -1 before the
     * read and on failure, otherwise the track's check byte.
     */
    private int inputStreamLen = 0;

    /**
     * @return the responseMessage
     */
    public static String getResponseMessage() {
        return responseMessage;
    }

    /**
     * @param responseMessage the responseMessage to set
     */
    public static void setResponseMessage(String responseMessage) {
        GlobalData.responseMessage = responseMessage;
    }

    /**
     * @return the amount
     */
    public static String getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    public static void setAmount(String amount) {
        GlobalData.amount = amount;
    }

    public int getInputStreamLen() {
        return inputStreamLen;
    }

    public void setInputStreamLen(int inputStreamLen) {
        this.inputStreamLen = inputStreamLen;
    }

    /**
     * @return the dbc
     */
    public static String getdbc() {
        return dbc;
    }

    /**
     * @param dbc the dbc to set
     */
    public static void setdbc(String dbc) {
        GlobalData.dbc = dbc;
    }

    /**
     * @return the txnid
     */
    public static String gettxnid() {
        return txnid;
    }

    /**
     * @param txnid the txnid to set
     */
    public static void settxnid(String txnid) {
        GlobalData.txnid = txnid;
    }

    /**
     * @return the txntype
     */
    public static String getTxntype() {
        return txntype;
    }

    /**
     * @param txntype the txntype to set
     */
    public static void setTxntype(String txntype) {
        GlobalData.txntype = txntype;
    }

    /**
     * @return the message
     */
    public static String getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public static void setMessage(String message) {
        GlobalData.message = message;
    }

    /**
     * @return the txnDone
     */
    public static boolean isTxnDone() {
        return txnDone;
    }

    /**
     * @param txnDone the txnDone to set
     */
    public static void setTxnDone(boolean txnDone) {
        GlobalData.txnDone = txnDone;
    }

    /**
     * @return the innoResp
     */
    public String getInnoResp() {
        return innoResp;
    }

    /**
     * @param innoResp the innoResp to set
     */
    public void setInnoResp(String innoResp) {
        this.innoResp = innoResp;
    }

    /**
     * @return the btSocket
     */
    public BluetoothSocket getBtSocket() {
        return btSocket;
    }

    /**
     * @param btSocket the btSocket to set
     */
    public void setBtSocket(BluetoothSocket btSocket) {
        this.btSocket = btSocket;
    }

    /**
     * @return the outStream
     */
    public OutputStream getOutStream() {
        return outStream;
    }

    /**
     * @param outStream the outStream to set
     */
    public void setOutStream(OutputStream outStream) {
        this.outStream = outStream;
    }

    /**
     * @return the inputStream
     */
    public InputStream getInputStream() {
        return inputStream;
    }

    /**
     * @param inputStream the inputStream to set
     */
    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * @return the mBluetoothAdapter
     */
    public BluetoothAdapter getmBluetoothAdapter() {
        return mBluetoothAdapter;
    }

    /**
     * @param mBluetoothAdapter the mBluetoothAdapter to set
     */
    public void setmBluetoothAdapter(BluetoothAdapter mBluetoothAdapter) {
        this.mBluetoothAdapter = mBluetoothAdapter;
    }


}
