/*
 * Stand-in for the ESYS receipt printer (a device) on the Bluetooth link. A packet is a size/font
 * byte (0x80 and above) followed by its text; the printer keeps each packet's text in order and
 * acknowledges each packet with 0x80. Told to stop acknowledging, it hangs up instead.
 */
package org.norvonor.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EsysPrinter implements PairedDevices.Peer {

	public final List<String> printed = Collections.synchronizedList(new ArrayList<String>());
	private volatile boolean acknowledges = true;

	public void stopAcknowledging() {
		acknowledges = false;
	}

	@Override
	public void serve(InputStream in, OutputStream out) throws IOException {
		byte[] chunk = new byte[2048];
		int n;
		while ((n = in.read(chunk)) > 0) {
			int start = 0;
			for (int i = 1; i <= n; i++) {
				if (i == n || (chunk[i] & 0x80) != 0) {
					printed.add(new String(chunk, start + 1, i - start - 1, "ISO-8859-1"));
					if (!acknowledges)
						return;
					out.write(0x80);
					start = i;
				}
			}
		}
	}
}
