/*
 * Reads the host address from a config file, opens a TCP connection with fixed timeouts and
 * performs one send-and-reply exchange. The usual order is getSocketDetail, then createSocket with
 * its IP and port, then sendReceiveSocket, which always closes the socket. Each step returns null
 * or -1 and logs the cause instead of throwing.
 */
package org.norvonor.socket;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.norvonor.portUtil.SerialCommResponse;
import org.norvonor.unipay.GloabalValueAndPath;
import org.norvonor.xmlutil.LogFile;

/**
 * TCP exchange with the bank host whose address the EDC handed over.
 */
public class SocketUtil {

	/**
	 * In milliseconds: 10 seconds to connect, then 30 seconds for each blocking read.
	 */
	public static final int CONNECT_TIMEOUT = 10000;
	public static final int READ_TIMEOUT = 30000;

	/**
	 * The IP line then the port line of CONFIG_IP_FILE, as writeIpToFile writes them; null when
	 * the file is absent or does not hold both.
	 */
	public static SocketDetail getSocketDetail() {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(GloabalValueAndPath.CONFIG_IP_FILE));
			String ip = reader.readLine();
			String port = reader.readLine();
			if (ip == null || port == null)
				return null;
			SocketDetail socketDetail = new SocketDetail();
			socketDetail.setIpAddress(ip.trim());
			// A non-numeric port line throws NumberFormatException, which the catch below turns
			// into null.
			socketDetail.setPortNumber(Integer.parseInt(port.trim()));
			return socketDetail;
		} catch (Exception e) {
			LogFile.writeLog("Socket detail read failed : " + e.toString());
			return null;
		} finally {
			try {
				if (reader != null)
					reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A connected socket, or null when the host cannot be reached.
	 */
	public static Socket createSocket(String ip, int port) {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
			socket.setSoTimeout(READ_TIMEOUT);
			return socket;
		} catch (Exception e) {
			LogFile.writeLog("Socket connect failed : " + e.toString());
			try {
				socket.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Sends the packet, reads the host's reply (what arrives within the read timeout), stores it
	 * with setResponceISO and closes the socket: 0 on success, -1 on failure or no reply.
	 */
	public static int sendReceiveSocket(Socket socket, byte[] packet, SerialCommResponse response) {
		try {
			socket.getOutputStream().write(packet);
			socket.getOutputStream().flush();
			InputStream in = socket.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// The first read blocks for up to READ_TIMEOUT, and a timeout throws into the catch.
			// Later reads happen only while available() reports waiting bytes, so the loop stops
			// at the first pause or at end of stream (read returns -1).
			int read = in.read(buffer);
			while (read > 0) {
				reply.write(buffer, 0, read);
				read = in.available() > 0 ? in.read(buffer) : 0;
			}
			// A host that closes without sending anything gives -1 here, and response is left
			// untouched.
			if (reply.size() == 0)
				return -1;
			response.setResponceISO(reply.toByteArray());
			LogFile.writeLog("Host reply length : " + reply.size());
			return 0;
		} catch (Exception e) {
			LogFile.writeLog("Socket send receive failed : " + e.toString());
			return -1;
		} finally {
			try {
				socket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
