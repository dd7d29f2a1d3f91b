/*
 * Connects to the first paired Bluetooth device whose name holds a fixed marker, reads framed
 * magnetic-stripe tracks from it, checks and decodes them, and writes print packets to it.
 * bluetoothConnect must run first: it fills the caller's GlobalData with the socket and streams
 * and, on success, keeps the input stream here for the one-argument receive method. A track read
 * by receiveMagneticStripData yields the body and its trailing check byte. vProcessData verifies
 * that byte through CalcLRC and decodes the body through Decryption.
 */
package org.norvonor.norvonor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.norvonor.xmlutil.LogFile;

public class Bluetooth_print {
    // MEMBER VARIABLES
    private static final UUID MY_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Static, so the matched address is shared by every instance; the placeholder is never used,
     * because the method returns before getRemoteDevice when no device matches.
     */
    private static String address = "XX:XX:XX:XX:XX:XX";

    private BluetoothSocket btSocket = null;
    /**
     * Set only by a successful bluetoothConnect; the one-argument receiveMagneticStripData throws
     * while it is still null.
     */
    private InputStream inputStream = null;
    private BluetoothAdapter mBluetoothAdapter = null;

    // MEMBER FUNCTIONS
    public int bluetoothConnect(Context context, GlobalData globaldata) {
        LogFile.writeLog("inside bluetoothConnect call");
        // Check for Bluetooth support
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LogFile.writeLog("mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();");

        if (mBluetoothAdapter == null) {
            LogFile.writeLog("mBluetoothAdapter is null");
            return -1;
        }
        Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
        BluetoothDevice btDevice = null;
        Iterator<BluetoothDevice> it = devices.iterator();
        while (it.hasNext()) {
            btDevice = it.next();
            if (btDevice.getName().contains("ESYS")) {
                address = btDevice.getAddress();
                LogFile.writeLog("inside ESYS :" + btDevice.getName());

                break;
            }

        }
        // After the loop btDevice holds the last device seen, so the name test is repeated: an
        // empty set leaves null and a set with no match leaves a non-matching device, and both end
        // in -1.
        if (btDevice == null || !btDevice.getName().contains("ESYS")) {
            LogFile.writeLog("No paired ESYS device");
            return -1;
        }

        // Two things are needed to make a connection:
        // A MAC address, which we already have
        // A Service ID or UUID
        // In this case we are using the
        // UUID for SPP
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);

        // Get a BluetoothSocket ready for an outgoing connection
        try {
            btSocket = device.createRfcommSocketToServiceRecord(MY_UUID);
            LogFile.writeLog("after btSocket =  device.createRfcommSocketToServiceRecord(MY_UUID);");

        } catch (IOException e) {
            LogFile.writeLog("inside catch");
            LogFile.writeLog(e.toString());
            return -1;
        }

        // Discovery is resource intensive. Make sure it isn't going on
        // when you attempt to connect and pass your message.
        LogFile.writeLog("before cancelDiscovery");
        mBluetoothAdapter.cancelDiscovery();
        LogFile.writeLog("after cancelDiscovery");
        // Establish the connection. This will block until it connects.

        try {
            LogFile.writeLog("before connect");
            btSocket.connect();
            LogFile.writeLog("after connect");
            LogFile.writeLog("ON RESUME: BT connection established, data  transfer link open.");
        } catch (IOException e) {
            LogFile.writeLog("exp : " + e.toString());

            // After a failed connect the socket is closed, yet globaldata still receives it and
            // its streams; callers must go by the -1 result, not by the fields being non-null.
            try {
                btSocket.close();
            } catch (IOException e2) {
                LogFile.writeLog("Unable to close socket during connection failure"
                        + e2.toString());
            }


            try {
                globaldata.btSocket = btSocket;

                globaldata.outStream = btSocket.getOutputStream();
                globaldata.inputStream = btSocket.getInputStream();
                LogFile.writeLog("after get the input and output stream");
            } catch (IOException e1) {
                LogFile.writeLog("ON RESUME: Output stream creation failed."
                        + e1.toString());
            }

            return -1;
        }


        // A stream failure here is only logged and 0 is still returned, so callers check the
        // stream fields themselves, as printrecept does for outStream.
        try {
            globaldata.btSocket = btSocket;

            globaldata.outStream = btSocket.getOutputStream();
            globaldata.inputStream = btSocket.getInputStream();
            inputStream = globaldata.inputStream;
            LogFile.writeLog("after get the input and output stream");
        } catch (IOException e) {
            LogFile.writeLog("ON RESUME: Output stream creation failed."
                    + e.toString());
        }

        return 0;
    }

    /**
     * Returns "LRC ERROR " when the check byte does not match. Headers 0xD0 and 0xD1 give the
     * decoded text, also stored in globalData.track1Data or track2Data. 0xD2 gives a swipe-error
     * text, and any other header or any exception gives null. lenReceive is the check byte
     * returned by receiveMagneticStripData, not a length.
     */
    public String vProcessData(StringBuffer readBuffer, int lenReceive,
                               GlobalData globalData) {
        LogFile.writeLog("inside vProcessData");
        int lrcCalc = 0;
        String Track1Data = null;
        String Track2Data = null;
        String msg = null;
        try {


            lrcCalc = CalcLRC(new String(readBuffer));


            if (lrcCalc != lenReceive) {

                msg = "LRC ERROR ";


            }

            else {

                if (readBuffer.charAt(0) == 0xD0) {

                    Track1Data = Decryption(new String(readBuffer));

                    globalData.track1Data = Track1Data;

                    msg = "Track1Data-----" + Track1Data + "\n";


                }
                if (readBuffer.charAt(0) == 0xD1) {
                    Track2Data = Decryption(new String(readBuffer));

                    globalData.track2Data = Track2Data;
                    msg = "Track2Data-----" + Track2Data + "\n";

                }
                if (readBuffer.charAt(0) == 0xD2) {
                    msg = "Swipe Error----- " + readBuffer;

                }
            }


        } catch (Exception e) {

            return null;
        }


        return msg;


    }

    /**
     * XORs every character and then 0x04, the terminator the receive methods drop, so the result
     * matches the check byte that follows it. Example: header 0xD0 and body 0x41 give 0x91, then
     * 0x91 ^ 0x04 = 0x95; an empty string yields 4.
     */
    public int CalcLRC(String encText) {
        int temp = 0;
        int lrcCalc = 0;
        int count = 0;


        for (count = 0; count < encText.length(); count++) {

            temp = encText.charAt(count);
            lrcCalc = lrcCalc ^ temp;

        }
        lrcCalc = lrcCalc ^ 0x04;

        return lrcCalc;
    }

    /**
     * Skips the header character and decodes each remaining one. Each byte is rotated right within
     * eight bits by the low three bits of the key character at the same index modulo 10, then all
     * eight bits are inverted. Example: with a shift of 1, odd 0x03 becomes 0x01 | 0x80 = 0x81,
     * and 0x81 ^ 0xFF gives 0x7E. The rotation stays inside a byte only for values 0 to 255, as
     * appended from read(). An empty input throws on the substring.
     */
    public String Decryption(String encText) {

        String EncDecKey = "IMPRESSIVE";
        String TempInp = "";
        char[] tempEnc = new char[encText.length()];
        int[] decrypted_info = new int[encText.length()];
        TempInp = encText.substring(1, encText.length());
        int count = 0;
        int count1 = 0;

        for (count = 0; count < TempInp.length(); count++) {
            decrypted_info[count] = TempInp.charAt(count);

            for (count1 = 0; count1 < (EncDecKey.charAt(count % 10) & 0x07); count1++) {

                if ((decrypted_info[count] & 1) > 0) {
                    decrypted_info[count] >>= 1;
                    decrypted_info[count] |= 0x80;
                } else {
                    decrypted_info[count] >>= 1;
                }
            }

            decrypted_info[count] ^= 0xFF;
            tempEnc[count] = (char) decrypted_info[count];

        }

        String decryptText = new String(tempEnc, 0, TempInp.length());


        return decryptText;
    }

    /**
     * Discards bytes up to the one whose signed value is -118. It then appends the next byte as
     * the header, even when it is not one. For headers 208, 209 and 211 it appends bytes up to
     * 0x04 and returns the byte after it as the check byte. Otherwise, at end of stream, or after
     * a logged exception, it returns -1, and the buffer may hold partial data.
     */
    public int receiveMagneticStripData(StringBuffer stringbuffer) {
        int i = -1;

        if (inputStream == null)
            throw new RuntimeException("Device is not connected...");

        try {
            int b;
            while ((b = inputStream.read()) != -1 && (byte) b != -118)
            {

            }
            int j = inputStream.read();
            stringbuffer.append((char) j);
            if (j == 208 || j == 209 || j == 211) { // Track 1,2,3
                do {
                    int k = inputStream.read();
                    if (k == -1)
                        break;
                    if (k != 4) // 0x04 ends the track; the next byte is its LRC
                        stringbuffer.append((char) k);
                    else {
                        i = inputStream.read();
                        return i;
                    }
                } while (true);
            }
        } catch (Exception exception) {
            LogFile.writeLog("receiveMagneticStripData " + exception.toString());
        }

        return i;
    }

    /**
     * Runs the same framing on a background thread and passes the result back through
     * globalData.setInputStreamLen, which starts at -1. The caller sleeps 500 ms per poll and,
     * after 60 polls (30000 ms counted by sleeps, not by a clock), closes the input stream and
     * stops waiting. It returns the check byte if the reader stored one by then, otherwise -1.
     */
    public int receiveMagneticStripData(final StringBuffer stringbuffer, final GlobalData globalData) {
        LogFile.writeLog("inside Magnetic data rev ");
        if (globalData.inputStream == null)
            throw new RuntimeException("Device is not connected...");
        globalData.setInputStreamLen(-1);

        try {
            Thread readThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {

                        int b;
                        while ((b = globalData.inputStream.read()) != -1 && (byte) b != -118)
                        {

                        }
                        int j = globalData.inputStream.read();
                        stringbuffer.append((char) j);
                        if (j == 208 || j == 209 || j == 211) { // Track 1,2,3
                            do {
                                int k = globalData.inputStream.read();
                                if (k == -1)
                                    return;
                                if (k != 4) // 0x04 ends the track; the next byte is its LRC
                                    stringbuffer.append((char) k);
                                else {
                                    globalData.setInputStreamLen(globalData.inputStream.read());
                                    return;
                                }
                            } while (true);
                        }
                    } catch (IOException e) {
                        globalData.setInputStreamLen(-1);
                        e.printStackTrace();
                    }

                }
            });

            // Poll the reader thread and close the stream once 30 seconds have passed
            synchronized (readThread) {
                readThread.start();
                long BTclose = 0;
                while (readThread.isAlive()) {


                    if (BTclose >= 30000) {
                        LogFile.writeLog("Time > 30Sec");
                        // The reader thread is neither interrupted nor joined, so this method can
                        // return while it still runs.
                        globalData.inputStream.close();
                        LogFile.writeLog("Read Time Out");
                        System.out.println("Timeout exceeded!");
                        break;
                    } else {
                        LogFile.writeLog("Time < 30Sec");
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The counter advances even when a sleep is interrupted early, which
                        // shortens the real wait.
                        BTclose = BTclose + 500;
                    }
                }
            }

        } catch (IOException e1) {
            globalData.setInputStreamLen(-1);
            e1.printStackTrace();
        }
        return globalData.getInputStreamLen();
    }

    /**
     * Writes the whole packet in one call and returns 0, or -1 when the write throws. A null
     * stream raises RuntimeException instead, which callers catching only IOException do not
     * handle.
     */
    public static int printrecept(byte[] res, GlobalData globalData) {
        if (globalData.outStream == null)
            throw new RuntimeException("Device is not connected...");

        try {
            LogFile.writeLog("msgBuffer : " + CreateprintPacket.toHexString(res));


            globalData.outStream.write(res);
            LogFile.writeLog("Data Sent to device");
        } catch (IOException e) {
            LogFile.writeLog("ON RESUME: Exception during write." + e.toString());
            return -1;
        }

        return 0;

    }
}
