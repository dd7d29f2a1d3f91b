/*
 * End-to-end Robolectric tests of Wrapper.innovEFT against a stub EDC terminal paired over
 * shadowed Bluetooth, and in one case against a local stub bank host. Each test swipes a card on
 * the stub, sends request XML built by SdkSetup and reads fields from the response XML with
 * SdkSetup.tag. The stub's lastRequest and lastHostReply show what actually crossed the link. The
 * transaction type argument is 0 for a sale and 1 for a void, and 2 is used with a reference
 * number for a refund.
 */
package org.norvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.norvonor.norvonor.Wrapper;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.stubs.BankHost;
import org.norvonor.stubs.EdcTerminal;
import org.norvonor.stubs.LinkedSocket;
import org.norvonor.stubs.PairedDevices;
import org.norvonor.unipay.GloabalValueAndPath;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PairedDevices.class, LinkedSocket.class })
public class CardTransactionTest {

	private final EdcTerminal terminal = new EdcTerminal();

	@Before
	public void setUp() throws Exception {
		SdkSetup.installConfig();
		PairedDevices.pair("Verix V240m", terminal);
	}

	// Wraps innovEFT with the second argument fixed at "0" and a new serial helper for each call.
	private static String innovEFT(String type, String xml) throws Exception {
		return Wrapper.innovEFT(RuntimeEnvironment.getApplication(), type, "0", xml, new Inno_SerialComm_Process_EDC());
	}

	@Test
	public void approvedSaleAnswersWithTheRequestsAmountAndReceipt() throws Exception {
		SdkSetup.swipe(terminal);
		String response = innovEFT("0", SdkSetup.sale("TXN1001", "125000"));

		assertEquals("00", SdkSetup.tag(response, "ResponseCode"));
		assertTrue(response, response.contains("ID=\"TXN1001\""));
		assertTrue(response, response.contains("125000") || response.contains("1250.00"));
		assertTrue(response, response.contains("TEST STORE"));
		assertEquals("510510XXXXXX5100", SdkSetup.tag(response, "CardNumber"));
		// The pipe-delimited terminal request carries the XML's amount and transaction id,
		// followed by time digits taken from the request's transaction time.
		assertTrue(terminal.lastRequest, terminal.lastRequest.startsWith("|BOD|00|00|125000|TXN1001|101530"));
		assertTrue(new File(GloabalValueAndPath.RECEIPT_FILE).length() > 0);
		assertTrue(response, response.contains("lineCount=\"20\""));

		SdkSetup.swipe(terminal);
		// For manual entry the terminal field becomes the card number, '=', the year then the
		// month (30 and 12 here), then zero fill.
		innovEFT("0", SdkSetup.sale("TXN1020", "5000").replace("<IsManualEntry>false</IsManualEntry>",
				"<IsManualEntry>true</IsManualEntry><CardNumber>4111111111111111</CardNumber><MM>12</MM><YY>30</YY>"));
		assertTrue(terminal.lastRequest, terminal.lastRequest.contains("|4111111111111111=301200000000|"));
		// The log must contain neither the swiped nor the keyed full card number.
		String log = new String(Files.readAllBytes(new File(GloabalValueAndPath.LOG_FILE).toPath()));
		assertFalse(log.contains("5105105105105100"));
		assertFalse(log.contains("4111111111111111"));
	}

	@Test
	public void approvalWithoutChipDataIsAnsweredAndPrintsASwipe() throws Exception {
		// Without chip data the receipt is still printed and marks the entry as a swipe next to
		// the masked number.
		terminal.withoutChipData();
		SdkSetup.swipe(terminal);

		String response = innovEFT("0", SdkSetup.sale("TXN1017", "5000"));

		assertEquals("00", SdkSetup.tag(response, "ResponseCode"));
		assertTrue(response, response.contains("Card No.: 510510XXXXXX5100 SWIPE"));
	}

	@Test
	public void saleThroughTheBankHostCarriesTheHostsReply() throws Exception {
		try (BankHost host = new BankHost()) {
			// Routes the stub terminal's authorization through the local host on this port.
			terminal.throughHost(host.port());
			SdkSetup.swipe(terminal);

			String response = innovEFT("0", SdkSetup.sale("TXN1002", "5000"));

			assertEquals(1, host.received.size());
			// Exactly one message reaches the host, and the host's reply begins with 0210 where
			// the request began with 0200, followed by the same amount and transaction id.
			assertTrue(host.received.get(0), host.received.get(0).startsWith("0200000000005000TXN1002"));
			assertTrue(terminal.lastHostReply, terminal.lastHostReply.startsWith("0210000000005000TXN1002"));
			assertEquals("00", SdkSetup.tag(response, "ResponseCode"));
			// The approval code in the response XML is the tail of the host's raw reply.
			assertTrue(terminal.lastHostReply.endsWith(SdkSetup.tag(response, "ApprovalCode")));
		}
	}

	@Test
	public void bankHostDownAnswersTheNetworkError() throws Exception {
		// The host is closed before use, so nothing listens on its port, and the response must
		// carry code 91 with the network error message.
		BankHost host = new BankHost();
		host.close();
		terminal.throughHost(host.port());
		SdkSetup.swipe(terminal);

		String response = innovEFT("0", SdkSetup.sale("TXN1003", "5000"));

		assertEquals("91", SdkSetup.tag(response, "ResponseCode"));
		assertEquals("Network connectivity error. Please check with store IT help", SdkSetup.tag(response, "ResponseMessage"));
	}

	@Test
	public void voidAndRefundNeedTheReferenceNumber() throws Exception {
		String noReference = SdkSetup.request("TXN1004", "5000", "2026-12-16T10:15:30.0Z", null);
		// A reference number of a single space still gives 3202, so a blank reference counts as
		// missing.
		assertEquals("3202", SdkSetup.tag(innovEFT("1", noReference.replace("<POS>", "<POS><ReferenceNumber> </ReferenceNumber>")), "ResponseCode"));

		SdkSetup.swipe(terminal);
		String response = innovEFT("2", SdkSetup.request("TXN1005", "5000", "2026-12-16T10:15:30.0Z", "123456789012"));

		assertEquals("00", SdkSetup.tag(response, "ResponseCode"));
		// For a refund, the reference number follows the time digits in the terminal request.
		assertTrue(terminal.lastRequest, terminal.lastRequest.startsWith("|BOD|00|02|5000|TXN1005|1015301612|123456789012|"));
		// The reference is also carried as the number, a comma, then twelve zeros.
		assertTrue(terminal.lastRequest, terminal.lastRequest.contains("|123456789012,000000000000|"));

		SdkSetup.swipe(terminal);
		// Passing 18 as the second argument adds a selection field and a version string to the
		// terminal request.
		Wrapper.innovEFT(RuntimeEnvironment.getApplication(), "2", "18", SdkSetup.request("TXN1018", "5000",
				"2026-12-16T10:15:30.0Z", "123456789012"), new Inno_SerialComm_Process_EDC());
		assertTrue(terminal.lastRequest, terminal.lastRequest.contains("|JIO_GENERIC_SELECTION|0000|AndR-5.0.1|"));
	}

	@Test
	public void voidAnswersWithTheCardOfTheSaleItVoids() throws Exception {
		String time = "2026-12-16T10:15:30.0Z";
		SdkSetup.swipe(terminal);
		// Two sales with different cards and reference numbers are recorded first, so the void can
		// be matched to one of them.
		innovEFT("0", SdkSetup.request("TXN1011", "5000", time, "000000000777"));
		terminal.swipe("%B4111111111111111^OTHER/CARD^28121010000000000000?", ";4111111111111111=28121010000000000?", false);
		innovEFT("0", SdkSetup.request("TXN1012", "7500", time, "000000000778"));

		String voided = innovEFT("1", SdkSetup.request("TXN1013", "5000", time, "000000000777"));

		assertEquals("00", SdkSetup.tag(voided, "ResponseCode"));
		assertTrue(terminal.lastRequest, terminal.lastRequest.startsWith("|BOD|00|01|5000|TXN1013|1015301612|000000000777|"));
		// The void answers with the first sale's masked card, found by its reference number, even
		// though another card was swiped last.
		assertEquals("510510XXXXXX5100", SdkSetup.tag(voided, "CardNumber"));
		// A reference number that no earlier sale used gives 12.
		assertEquals("12", SdkSetup.tag(innovEFT("1", SdkSetup.request("TXN1014", "5000", time, "000000000999")), "ResponseCode"));
	}

	@Test
	public void terminalDeclineOrSilenceComesBack() throws Exception {
		terminal.declineWith("05", "DO NOT HONOUR");
		SdkSetup.swipe(terminal);
		String declined = innovEFT("0", SdkSetup.sale("TXN1006", "5000"));
		assertEquals("05", SdkSetup.tag(declined, "ResponseCode"));
		assertEquals("DO NOT HONOUR", SdkSetup.tag(declined, "ResponseMessage"));

		// With a silent terminal the call gives 4004.
		terminal.silent();
		SdkSetup.swipe(terminal);
		assertEquals("4004", SdkSetup.tag(innovEFT("0", SdkSetup.sale("TXN1007", "5000")), "ResponseCode"));
	}

	@Test
	public void amountAndTransactionTimeAreChecked() throws Exception {
		SdkSetup.swipe(terminal);
		// Both zero and an amount with a decimal point give 3009.
		assertEquals("3009", SdkSetup.tag(innovEFT("0", SdkSetup.sale("TXN1008", "0")), "ResponseCode"));
		SdkSetup.swipe(terminal);
		assertEquals("3009", SdkSetup.tag(innovEFT("0", SdkSetup.sale("TXN1008", "12.50")), "ResponseCode"));
		SdkSetup.swipe(terminal);
		String badTime = SdkSetup.request("TXN1009", "5000", "16/12/2026 10:15", "INV00042");
		// A time in another layout, or a date without a time, gives 3002 for a sale and a void
		// alike.
		assertEquals("3002", SdkSetup.tag(innovEFT("0", badTime), "ResponseCode"));
		assertEquals("3002", SdkSetup.tag(innovEFT("1", SdkSetup.request("TXN1016", "5000", "2026-12-16", "123456789012")), "ResponseCode"));
		// None of the rejected requests reached the terminal.
		assertEquals(null, terminal.lastRequest);
	}

	@Test
	public void failedSwipeAnswers3300AndSendsNoTransaction() throws Exception {
		terminal.swipe(SdkSetup.TRACK1, SdkSetup.TRACK2, true);

		String response = innovEFT("0", SdkSetup.sale("TXN1010", "5000"));

		assertEquals("3300", SdkSetup.tag(response, "ResponseCode"));
		assertEquals("CARD SWIPE FAILED", SdkSetup.tag(response, "ResponseMessage").trim());
		// A failed swipe ends the flow before any transaction request is sent.
		assertEquals(null, terminal.lastRequest);

		// With no bonded devices, a sale still answers 3300 while a void answers 4004.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<BluetoothDevice>());
		assertEquals("3300", SdkSetup.tag(innovEFT("0", SdkSetup.sale("TXN1015", "5000")), "ResponseCode"));
		assertEquals("4004", SdkSetup.tag(innovEFT("1", SdkSetup.request("TXN1019", "5000", "2026-12-16T10:15:30.0Z", "123456789012")), "ResponseCode"));
	}
}
