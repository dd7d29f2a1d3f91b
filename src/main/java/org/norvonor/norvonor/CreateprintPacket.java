package org.norvonor.norvonor;

/**
 * Builds the packets sent to the ESYS receipt printer.
 */
public class CreateprintPacket {

    static char[] hexChar = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * One print packet: the size/font byte, then the text.
     */
    public byte[] printReceipt(String text, byte size) {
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
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(hexChar[(b[i] & 0xf0) >>> 4]);
            sb.append(hexChar[b[i] & 0x0f]);
        }
        return sb.toString();
    }
}
