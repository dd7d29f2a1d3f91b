/*
 * A runnable example of one complete card sale that prints the response XML and the printed
 * receipt to standard output instead of asserting on them.
 */
package org.norvonor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.norvonor.norvonor.Wrapper;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.stubs.BankHost;
import org.norvonor.stubs.EdcTerminal;
import org.norvonor.stubs.EsysPrinter;
import org.norvonor.stubs.LinkedSocket;
import org.norvonor.stubs.PairedDevices;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The host app's part of a sale: the terminal and printer paired, the bank host up, the config
 * installed, the customer's card swiped on the terminal; then one call to Wrapper.innovEFT.
 * Run it with: mvn -q test -Dtest=SaleExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { PairedDevices.class, LinkedSocket.class })
public class SaleExample {

	@Test
	public void sale() throws Exception {
		EdcTerminal terminal = new EdcTerminal();
		EsysPrinter printer = new EsysPrinter();
		PairedDevices.pair("Verix V240m", terminal);
		PairedDevices.pair("ESYS PR-01", printer);
		SdkSetup.installConfig();
		// try-with-resources closes the host's server socket when the example ends, which also
		// ends its accept loop.
		try (BankHost host = new BankHost()) {
			// The terminal must know the host port before innovEFT runs, or it approves without
			// sending a packet to a host. The swipe queues the card that the terminal sends on its
			// next connection.
			terminal.throughHost(host.port());
			SdkSetup.swipe(terminal);

			String requestXml = SdkSetup.sale("TXN000123", "250000");
			String responseXml = Wrapper.innovEFT(RuntimeEnvironment.getApplication(), "0", "0", requestXml,
					new Inno_SerialComm_Process_EDC());

			System.out.println("== Response XML ==");
			System.out.println(responseXml);
			System.out.println("== Printed by the ESYS printer ==");
			// Blank packets, such as paper feeds, are skipped so that only receipt text is shown.
			for (String line : printer.printed) {
				if (line.trim().length() > 0)
					System.out.println(line);
			}
		}
	}
}
