/*
 * Prepares receipt output: trailingSpace pads a line to a fixed width, printReceipt puts one size
 * byte in front of the text bytes, and toHexString forwards to the serial helper.
 */
package org.norvonor.norvonor;

import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;

/**
 * Builds the packets sent to the ESYS receipt printer.
 */
public class CreateprintPacket {

    /**
     * One print packet: the size/font byte, then the text.
     */
    public byte[] printReceipt(String text, byte size) {
        // Uses the default charset, so the text "AB" with size 1 gives {1, 65, 66}, and a
        // non-ASCII character may take several bytes.
        byte[] textBytes = text.getBytes();
        byte[] packet = new byte[textBytes.length + 1];
        packet[0] = size;
        System.arraycopy(textBytes, 0, packet, 1, textBytes.length);
        return packet;
    }

    /**
     * The text padded with spaces to length characters; a longer text is left as it is.
     */
    public String trailingSpace(String text, int length) {
        StringBuffer padded = new StringBuffer(text);
        while (padded.length() < length) {
            padded.append(' ');
        }
        return padded.toString();
    }

    public static String toHexString(byte[] b) {
        return Inno_SerialComm_Process_EDC.toHexString(b);
    }
}
