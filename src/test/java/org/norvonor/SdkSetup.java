/*
 * Helpers shared by the tests. installConfig resets the config folder, swipe queues the test card
 * on a terminal stub, request and sale build purchase-request XML, and tag pulls one element's
 * text out of a response.
 */
package org.norvonor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.norvonor.stubs.EdcTerminal;
import org.norvonor.unipay.GloabalValueAndPath;

/** What the host app's install does: the shipped config folder on external storage. */
public final class SdkSetup {

	/**
	 * The holder name in track 1, "TEST/CARD HOLDER", is what the receipt test expects to find
	 * printed.
	 */
	public static final String TRACK1 = "%B5105105105105100^TEST/CARD HOLDER^30121010000000000000?";
	public static final String TRACK2 = ";5105105105105100=30121010000000000?";

	public static void installConfig() throws IOException {
		File folder = new File(GloabalValueAndPath.CONFIG_XML_FILE).getParentFile();
		folder.mkdirs();
		// Every shipped file is copied with REPLACE_EXISTING, so files a previous test changed are
		// restored.
		for (File shipped : new File("src/main/norvonor").listFiles()) {
			Files.copy(shipped.toPath(), new File(folder, shipped.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// The receipt and IP files are deleted so that nothing written by an earlier test is read
		// by the next one.
		new File(GloabalValueAndPath.RECEIPT_FILE).delete();
		new File(GloabalValueAndPath.CONFIG_IP_FILE).delete();
	}

	/** The customer swipes the card on the terminal's reader before a sale or refund. */
	public static void swipe(EdcTerminal terminal) {
		terminal.swipe(TRACK1, TRACK2, false);
	}

	/**
	 * Track1 and Track2 are left empty in the request. A null reference leaves out the
	 * ReferenceNumber element, while time and amount are inserted as given, with amount used for
	 * both BaseAmount and Amount.
	 */
	public static String request(String id, String amount, String time, String reference) {
		return "<purchase-request><Transaction ID=\"" + id + "\"><Card><IsManualEntry>false</IsManualEntry>"
				+ "<Track1></Track1><Track2></Track2></Card><Amount><BaseAmount>" + amount + "</BaseAmount>"
				+ "<discount>0</discount><Amount>" + amount + "</Amount><CurrencyCode>INR</CurrencyCode></Amount>"
				+ "<POS>" + (reference == null ? "" : "<ReferenceNumber>" + reference + "</ReferenceNumber>")
				+ "<TransactionTime>" + time + "</TransactionTime></POS></Transaction></purchase-request>";
	}

	public static String sale(String id, String amount) {
		// The time and the reference are fixed, so every sale has the same TransactionTime and
		// ReferenceNumber "INV00042".
		return request(id, amount, "2026-12-16T10:15:30.0Z", "INV00042");
	}

	public static String tag(String xml, String name) {
		int start = xml.indexOf("<" + name + ">");
		// tag("<A>12</A>", "A") finds start 0 and returns substring(3, 5), which is "12". Only the
		// first occurrence is read, an opening tag with attributes is not matched, and null means
		// the opening tag is absent.
		return start < 0 ? null : xml.substring(start + name.length() + 2, xml.indexOf("</" + name + ">", start));
	}
}
