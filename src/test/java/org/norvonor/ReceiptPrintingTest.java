/*
 * Robolectric tests of receipt printing over the shadowed Bluetooth link. An EsysPrinter stub is
 * paired as the printer, and for a full sale an EdcTerminal stub is paired as the terminal. Each
 * test pairs its devices by name, calls one SDK entry point (Wrapper.innovEFT, printxml.Gettagdata
 * or PrintData.print) and reads back what the printer stub recorded. The assertions pin the
 * duplicate copy, the 41-character packet limit, printing in lineNumber order, and the results for
 * a printer that stops acknowledging or never connects.
 */
package org.norvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.norvonor.norvonor.GlobalData;
import org.norvonor.norvonor.PrintData;
import org.norvonor.norvonor.Wrapper;
import org.norvonor.norvonor.printxml;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.stubs.EdcTerminal;
import org.norvonor.stubs.EsysPrinter;
import org.norvonor.stubs.LinkedSocket;
import org.norvonor.stubs.PairedDevices;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PairedDevices.class, LinkedSocket.class })
public class ReceiptPrintingTest {

	// JUnit builds a new test instance for each test method, so every test starts with a fresh
	// printer whose printed list is empty.
	private final EsysPrinter printer = new EsysPrinter();

	@Before
	public void setUp() throws Exception {
		// The SDK reads its config from external storage, so the shipped files are installed again
		// before each test.
		SdkSetup.installConfig();
	}

	// Each packet is trimmed and blank packets are dropped, so the assertions compare printed text
	// without padding or empty feed packets.
	private List<String> printedText() {
		List<String> lines = new ArrayList<String>();
		for (String packet : printer.printed) {
			if (packet.trim().length() > 0)
				lines.add(packet.trim());
		}
		return lines;
	}

	@Test
	public void approvedSalePrintsTwoCopiesOfTheReceipt() throws Exception {
		EdcTerminal terminal = new EdcTerminal();
		PairedDevices.pair("Verix V240m", terminal);
		PairedDevices.pair("ESYS PR-01", printer);
		SdkSetup.swipe(terminal);

		String response = Wrapper.innovEFT(RuntimeEnvironment.getApplication(), "0", "0",
				SdkSetup.sale("TXN3001", "5000"), new Inno_SerialComm_Process_EDC());

		assertEquals("00", SdkSetup.tag(response, "ResponseCode"));
		List<String> lines = printedText();
		// The receipt is printed twice, so the line count must be even and the first half must
		// equal the second.
		assertEquals(lines.size() % 2, 0);
		List<String> first = lines.subList(0, lines.size() / 2);
		assertEquals(first, lines.subList(lines.size() / 2, lines.size()));
		assertEquals("TEST BANK", first.get(0));
		assertEquals("TEST STORE", first.get(1));
		assertTrue(first.toString(), first.contains("APPR. CODE: " + SdkSetup.tag(response, "ApprovalCode") + "   RRN: "
				+ SdkSetup.tag(response, "RetrievalReferenceNumber")));
		assertTrue(first.toString(), first.contains("TEST/CARD HOLDER"));
	}

	@Test
	public void longLinesAreSplitAfter41Characters() throws Exception {
		PairedDevices.pair("ESYS PR-01", printer);
		// This line is 59 characters, so it is expected as a 41-character packet followed by the
		// remaining 18.
		String line = "I AGREE TO PAY AS PER CARD ISSUER AGREEMENT (MERCHANT COPY)";
		// lineNumber 2 comes before lineNumber 1 in the XML. The expected list has the long line
		// first, so printing must follow lineNumber and not document order.
		String response = "<hub-response><ChargeslipData><Receipt><PrintLine lineNumber=\"2\">SECOND</PrintLine>"
				+ "<PrintLine lineNumber=\"1\">" + line + "</PrintLine></Receipt></ChargeslipData></hub-response>";

		printxml.Gettagdata(response, RuntimeEnvironment.getApplication(), new GlobalData(), "0", "0");

		List<String> copy = Arrays.asList(line.substring(0, 41), line.substring(41), "SECOND");
		List<String> both = new ArrayList<String>(copy);
		both.addAll(copy);
		assertEquals(both, printedText());

		// Gettagdata may fail on another thread. The default handler records any uncaught
		// exception, so an empty hub-response must print without one. The handler is cleared
		// before the assertion so that it cannot outlive this test.
		final Throwable[] uncaught = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				uncaught[0] = e;
			}
		});
		printxml.Gettagdata("<hub-response/>", RuntimeEnvironment.getApplication(), new GlobalData(), "0", "0");
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertEquals(null, uncaught[0]);
	}

	@Test
	public void printDataSendsTextIn41CharacterPackets() {
		PairedDevices.pair("ESYS PR-01", printer);
		// The text is 50 characters long, so it must arrive as packets of 41 and 9.
		String text = "0123456789012345678901234567890123456789ABCDEFGHIJ";

		assertEquals("Success", PrintData.print(text, RuntimeEnvironment.getApplication()));
		assertEquals(Arrays.asList(text.substring(0, 41), text.substring(41)), printedText());
	}

	@Test
	public void printerThatDoesNotAcknowledgeGivesFail() {
		// The printer is told to stop acknowledging before it is paired, so the first print
		// already gets no acknowledgement and must return "Fail".
		printer.stopAcknowledging();
		PairedDevices.pair("ESYS PR-01", printer);
		assertEquals("Fail", PrintData.print("RECEIPT", RuntimeEnvironment.getApplication()));
	}

	@Test
	public void printerThatDoesNotConnectAsksForReversal() {
		// The printer name is paired with a null peer. The test expects Gettagdata to answer
		// "please do rev" when that printer cannot be reached.
		PairedDevices.pair("ESYS PR-02 OFF", null);
		GlobalData globalData = new GlobalData();
		assertEquals("please do rev", printxml.Gettagdata("<hub-response/>", RuntimeEnvironment.getApplication(),
				globalData, "0", "0").toString());
	}
}
