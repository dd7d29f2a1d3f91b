/*
 * Robolectric tests of a UPI payment and of the settlement summary, with an EdcTerminal stub
 * paired under the terminal name before each test. The UPI test routes the terminal's host packet
 * to a BankHost stub, captures the bitmap the SDK passes to the registered QR callback, and
 * decodes it with ZXing back to the UPI string. The summary test approves two sales and then
 * requests the summary, whose totals come from the counts the terminal stub kept. Both go through
 * Wrapper.innovEFT with a new Inno_SerialComm_Process_EDC per call.
 */
package org.norvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.norvonor.norvonor.Wrapper;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.stubs.BankHost;
import org.norvonor.stubs.EdcTerminal;
import org.norvonor.stubs.LinkedSocket;
import org.norvonor.stubs.PairedDevices;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PairedDevices.class, LinkedSocket.class })
public class UpiAndSummaryTest {

	private final EdcTerminal terminal = new EdcTerminal();

	@Before
	public void setUp() throws Exception {
		SdkSetup.installConfig();
		PairedDevices.pair("iCMP Verifone", terminal);
	}

	private static String innovEFT(String type, String mode, String xml, Inno_SerialComm_Process_EDC edc) throws Exception {
		return Wrapper.innovEFT(RuntimeEnvironment.getApplication(), type, mode, xml, edc);
	}

	@Test
	public void upiPaymentShowsTheQrCodeAndGoesThroughTheHost() throws Exception {
		String upi = "upi://pay?pa=teststore@bank&pn=TEST%20STORE&am=50.00&tr=TXN4001";
		// A one-element array lets the anonymous callback store the bitmap where the test can read
		// it after innovEFT returns.
		final Bitmap[] shown = new Bitmap[1];
		Inno_SerialComm_Process_EDC edc = new Inno_SerialComm_Process_EDC();
		edc.registerCallback(new Inno_SerialComm_Process_EDC.QRCodePaymentInterface() {
			@Override
			public void generateQRCode(Bitmap bitmap, String uccCode) {
				shown[0] = bitmap;
			}
		});
		try (BankHost host = new BankHost()) {
			// The UPI string and the host port must both be set before the sale, because the
			// terminal puts both into its host-bound packet.
			terminal.upi(upi, host.port());
			SdkSetup.swipe(terminal);

			// Mode 22 is the one Utils.getMop maps to EFT_UPI, and the terminal must see that name
			// in the request.
			String response = innovEFT("0", "22", SdkSetup.sale("TXN4001", "5000"), edc);

			assertEquals("00", SdkSetup.tag(response, "ResponseCode"));
			assertTrue(terminal.lastRequest, terminal.lastRequest.contains("|EFT_UPI|"));
			// The host packet is "0200", then the amount 5000 left-padded with zeros to 12 digits,
			// then the transaction ID: "0200" + "000000005000" + "TXN4001".
			assertTrue(host.received.get(0), host.received.get(0).startsWith("0200000000005000TXN4001"));
		}
		// The SDK must draw the QR code as a 200 by 200 bitmap. Its pixels are read into an int
		// array and decoded with ZXing, and the result must equal the UPI string exactly.
		assertEquals(200, shown[0].getWidth());
		assertEquals(200, shown[0].getHeight());
		int[] pixels = new int[200 * 200];
		shown[0].getPixels(pixels, 0, 200, 0, 0, 200, 200);
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
		assertEquals(upi, new QRCodeReader().decode(image).getText());
	}

	@Test
	public void settlementSummaryCarriesTheTotalsOfApprovedSales() throws Exception {
		SdkSetup.swipe(terminal);
		innovEFT("0", "0", SdkSetup.sale("TXN4002", "5000"), new Inno_SerialComm_Process_EDC());
		SdkSetup.swipe(terminal);
		innovEFT("0", "0", SdkSetup.sale("TXN4003", "7500"), new Inno_SerialComm_Process_EDC());

		// Type 14 with mode 09 asks for the summary. The amount is 0 and no card is swiped, since
		// the terminal answers this request from its stored totals.
		String summary = innovEFT("14", "09", SdkSetup.sale("TXN4004", "0"), new Inno_SerialComm_Process_EDC());

		assertEquals("APPROVED", SdkSetup.tag(summary, "StatusMessage"));
		// The two approved sales give a count of 2 and an amount of 5000 + 7500 = 12500. The
		// summary shows them tab-separated, with each row ending in "#@".
		assertTrue(summary, summary.contains("SALE\t2\t12500#@ VOID\t0\t0#@ REFUND\t0\t0#@ TOTAL\t2\t12500#@"));
		// The terminal must receive the mode, the type, the amount 0 and the transaction ID in
		// that order after BOD.
		assertTrue(terminal.lastRequest, terminal.lastRequest.startsWith("|BOD|09|14|0|TXN4004|"));
		assertTrue(summary, summary.contains("***** MERCHANT COPY *****"));
	}
}
