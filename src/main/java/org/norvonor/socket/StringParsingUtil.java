/*
 * Concatenates two byte arrays into a new array of their combined length; a null argument throws
 * NullPointerException.
 */
package org.norvonor.socket;

public class StringParsingUtil {

	/**
	 * The bytes of first followed by those of second.
	 */
	public static byte[] addTwobyteArray(byte[] first, byte[] second) {
		byte[] joined = new byte[first.length + second.length];
		System.arraycopy(first, 0, joined, 0, first.length);
		System.arraycopy(second, 0, joined, first.length, second.length);
		return joined;
	}
}
