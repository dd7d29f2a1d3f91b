package org.norvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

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

	private static String innovEFT(String type, String xml) throws Exception {
		return Wrapper.innovEFT(RuntimeEnvironment.getApplication(), type, "0", xml, new Inno_SerialComm_Process_EDC());
	}

	@Test
	public void approvedSaleAnswersWithTheRequestsAmountAndReceipt() throws Exception {
		String response = innovEFT("0", SdkSetup.sale("TXN1001", "125000"));

		assertEquals("00", SdkSetup.tag(response, "ResponseCode"));
		assertTrue(response, response.contains("ID=\"TXN1001\""));
		assertTrue(response, response.contains("125000") || response.contains("1250.00"));
		assertTrue(response, response.contains("TEST STORE"));
		assertTrue(terminal.lastRequest, terminal.lastRequest.startsWith("|BOD|00|00|125000|TXN1001|101530"));
		assertTrue(new File(GloabalValueAndPath.RECEIPT_FILE).length() > 0);
	}
}
