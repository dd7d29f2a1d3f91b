/*
 * Stand-in for the bank host (a server that can't be had here): a TCP server on 127.0.0.1 at a port
 * chosen at start. It answers each packet with the reply computed from it: message type 0200 turned
 * into 0210, the rest of the packet, response code 00 and an approval code derived from the packet.
 */
package org.norvonor.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BankHost implements AutoCloseable {

	private final ServerSocket server;
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	public BankHost() throws IOException {
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!server.isClosed()) {
					try (Socket client = server.accept()) {
						InputStream in = client.getInputStream();
						byte[] chunk = new byte[2048];
						int n = in.read(chunk);
						if (n <= 0)
							continue;
						String packet = new String(chunk, 0, n, "ISO-8859-1");
						received.add(packet);
						client.getOutputStream().write(reply(packet).getBytes("ISO-8859-1"));
					} catch (IOException e) {
						// closed
					}
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	static String reply(String packet) {
		String type = packet.startsWith("0200") ? "0210" : packet.substring(0, 4);
		// Every packet is approved with code 00 and a six-digit code taken from the packet's hash,
		// so the same packet always gets the same code. A real bank host decides from the card and
		// the account.
		return type + packet.substring(4) + "00" + String.format("%06d", Math.abs(packet.hashCode()) % 1000000);
	}

	public int port() {
		return server.getLocalPort();
	}

	@Override
	public void close() throws IOException {
		server.close();
	}
}
