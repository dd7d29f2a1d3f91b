/*
 * Sends receipt text to the Bluetooth printer. It connects through Bluetooth_print with a fresh
 * GlobalData, sends the text in 41-character packets built by CreateprintPacket, and waits for an
 * acknowledgement after each. It then sends four empty-text packets and closes the link, returning
 * "Success" or "Fail".
 */
package org.norvonor.norvonor;

import android.content.Context;

import java.io.IOException;

import org.norvonor.xmlutil.LogFile;

public class PrintData {


    public static String print(final String recdata, final Context context) {
        byte size = (byte) 0x92;
        GlobalData globalData = new GlobalData();
        try {
            LogFile.writeLog("Printdata : " + recdata);

            Bluetooth_print bt = new Bluetooth_print();
            // The result is not checked: after a failed connect, printrecept throws on a null
            // stream, or the acknowledgement read fails or returns another value, and either way
            // the method ends with "Fail".
            bt.bluetoothConnect(context, globalData);
            CreateprintPacket packet = new CreateprintPacket();
            byte[] bufferToPrint = new byte[24];
            String temp = "";

            // Send the receipt in chunks of 41 characters
            for (int i = 0; i <= recdata.length(); i += 41) {

                // The loop runs while i is at most the length, so a length divisible by 41 also
                // sends an empty chunk. Example: 50 characters give chunks 0–41 and 41–50; 82 give
                // 0–41, 41–82 and an empty one at 82.
                if (recdata.length() < i + 41) {
                    temp = recdata.substring(i, recdata.length());


                } else {
                    temp = recdata.substring(i, i + 41);

                }

                bufferToPrint = packet.printReceipt(temp, size);
                LogFile.writeLog("bufferToPrint " + bufferToPrint);

                bt.printrecept(bufferToPrint, globalData);
                // The printer acknowledges each chunk with 0x80
                if (globalData.inputStream.read() == 0x80) {
                    try {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any reply other than 0x80, including -1 at end of stream, closes everything
                    // and stops before later chunks.
                    LogFile.writeLog("Res of Printer is fail");
                    globalData.outStream.close();
                    globalData.inputStream.close();
                    globalData.btSocket.close();
                    return "Fail";
                }
            }
            // The empty-text packet is sent four times, 100 ms apart, without reading any
            // acknowledgement; printrecept results are ignored.
            bufferToPrint = packet.printReceipt("", size);
            bt.printrecept(bufferToPrint, globalData);
            try {
                Thread.sleep(100);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
            bt.printrecept(bufferToPrint, globalData);
            try {
                Thread.sleep(100);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
            bt.printrecept(bufferToPrint, globalData);
            try {
                Thread.sleep(100);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
            bt.printrecept(bufferToPrint, globalData);
            try {
                LogFile.writeLog("Res of Printer is Success");
                globalData.outStream.close();
                globalData.inputStream.close();
                globalData.btSocket.close();
                return "Success";
            } catch (IOException e) {
                e.printStackTrace();
                LogFile.writeLog("Fali to close the bluetooth");
                // A close failure still counts as a printed receipt.
                return "Success";
            }

        } catch (Exception e) {
            LogFile.writeLog("Printdata Exception" + e.toString());
            try {
                if (globalData.btSocket != null)
                    globalData.btSocket.close();
            } catch (IOException e1) {
                LogFile.writeLog("Fali to close the bluetooth");
            }
            return "Fail";

        }
    }

}
