/*
 * Stand-in for the EDC card terminal (a device) on the Bluetooth link. For a transaction it answers
 * the handshake ___txn___txn with __unipaynext, reads the |BOD|...|EOD| request and answers from
 * it: an approval carrying the request's amount, date and invoice, a decline, or first a host-bound
 * ISO packet with this machine's loopback address and the bank host's port, whose reply, relayed
 * back by the SDK, gives the approval code. It keeps the totals of what it approved for the
 * settlement summary (mode 09, type 14). As a card reader it sends a queued swipe as two frames;
 * its approvals carry the card it last read: the masked number and expiry from track 2, the holder
 * from track 1. It keeps each approved card under the transaction's invoice (request field 7); a
 * void (type 01) carries the card of the invoice it names. With no card to carry it declines, 12.
 * Asked to, it sends approvals without the chip fields, as a terminal does for a plain swipe.
 */
package org.norvonor.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class EdcTerminal implements PairedDevices.Peer {

	private static final String KEY = "IMPRESSIVE";

	private boolean answersHandshake = true;
	private String declineCode;
	private String declineMessage;
	private int hostPort = -1;
	private String upiString;
	private String track1;
	private String track2;
	private boolean badLrc;
	private boolean chipData = true;
	private String[] readCard;
	private final int[] counts = new int[3];
	private final long[] amounts = new long[3];
	private final Map<String, String[]> cards = new HashMap<String, String[]>();

	public volatile String lastRequest;
	public volatile String lastHostReply;

	public void silent() {
		answersHandshake = false;
	}

	public void declineWith(String code, String message) {
		declineCode = code;
		declineMessage = message;
	}

	/** Authorise through the bank host listening on this port of 127.0.0.1. */
	public void throughHost(int port) {
		hostPort = port;
	}

	/** A UPI payment: the host-bound packet comes with this UPI string to show as a QR code. */
	public void upi(String upi, int port) {
		upiString = upi;
		hostPort = port;
	}

	/** Approvals end after the footer, with none of the chip fields (TSI to sign), as from a plain swipe. */
	public void withoutChipData() {
		chipData = false;
	}

	/** The next connection reads this card: track 1 then track 2, the LRC spoilt if asked. */
	public void swipe(String track1Text, String track2Text, boolean spoilLrc) {
		track1 = track1Text;
		track2 = track2Text;
		badLrc = spoilLrc;
	}

	@Override
	public void serve(InputStream in, OutputStream out) throws IOException {
		if (track1 != null) {
			readCard = card(track1, track2);
			out.write(swipeFrame(0xD0, track1, badLrc));
			out.write(swipeFrame(0xD1, track2, false));
			track1 = null;
			return;
		}
		if (!answersHandshake) {
			readUntil(in, "|no marker|");
			return;
		}
		readUntil(in, "___txn___txn");
		out.write("__unipaynext".getBytes());
		String request = readUntil(in, "|EOD|");
		lastRequest = request;
		String[] f = request.split("\\|");
		String answer;
		if (f[2].equals("09") && f[3].equals("14")) {
			answer = "|BOD|00|SALE:" + counts[0] + ":" + amounts[0] + ",VOID:" + counts[1] + ":" + amounts[1]
					+ ",REFUND:" + counts[2] + ":" + amounts[2] + ",TOTAL:" + (counts[0] + counts[1] + counts[2])
					+ ":" + (amounts[0] - amounts[1] - amounts[2]) + "|EOD|";
		} else if (declineCode != null) {
			answer = "|BOD|" + declineCode + "|" + declineMessage + "|EOD|";
		} else if (hostPort < 0) {
			// With no host port set, the approval code is made from the request's hash here,
			// whereas a real terminal gets its approval code from the bank host.
			answer = approval(f, String.format("%06d", Math.abs(request.hashCode()) % 1000000));
		} else {
			String packet = "0200" + String.format("%12s", f[4]).replace(' ', '0') + f[5];
			out.write(("|BOD|0|isoPacket|" + checksum(packet) + "|" + packet.length() + "|127.0.0.1|" + hostPort + "|"
					+ (upiString != null ? upiString + "|" : "") + packet + "|EOD|").getBytes());
			String relayed = readUntil(in, "|EOD|");
			String[] r = relayed.split("\\|");
			if (r.length > 4 && r[3].matches("[0-9]+") && r[4].length() == Integer.parseInt(r[3])) {
				lastHostReply = r[4];
				String hostCode = r[4].substring(r[4].length() - 8, r[4].length() - 6);
				answer = hostCode.equals("00") ? approval(f, r[4].substring(r[4].length() - 6))
						: "|BOD|" + hostCode + "|DECLINED BY HOST|EOD|";
			} else {
				answer = "|BOD|91|HOST NOT REACHABLE|EOD|";
			}
		}
		out.write(answer.getBytes());
		readUntil(in, "|EOD|");
	}

	private String approval(String[] f, String approvalCode) {
		int kind = f[3].equals("01") ? 1 : f[3].equals("02") ? 2 : 0;
		String[] card = kind == 1 ? cards.get(f[7]) : readCard;
		if (card == null)
			return "|BOD|12|INVALID TRANSACTION|EOD|";
		cards.put(f[7], card);
		counts[kind]++;
		amounts[kind] += Long.parseLong(f[4]);
		String time = f[6].substring(0, 2) + ":" + f[6].substring(2, 4) + ":" + f[6].substring(4, 6);
		String date = f[6].substring(6, 8) + "/" + f[6].substring(8, 10);
		String rrn = String.format("%012d", Math.abs(f[5].hashCode()) % 1000000000L);
		String[] fields = { "00", "APPROVED", "TEST BANK", "TEST STORE", "1 MAIN ROAD", "BENGALURU", date, time,
				"100000000000001", "10000001", "000001", f[7], kind == 1 ? "VOID" : kind == 2 ? "REFUND" : "SALE", card[0], card[1], "VISA",
				approvalCode, rrn, f[4], card[2], "THANK YOU", "E800", "0000008000", "A1B2C3D4E5F60708",
				"A0000000031010", "VISA CREDIT", "1", "TEST ISSUER", "", "", "", "", "", "", "",
				"SIGN :________________" };
		StringBuffer answer = new StringBuffer("|BOD|");
		for (int i = 0; i < (chipData ? fields.length : 21); i++)
			answer.append(fields[i]).append('|');
		return answer.append("EOD|").toString();
	}

	/** The card's masked number and MM/YY expiry from track 2, the holder from track 1. */
	private static String[] card(String t1, String t2) {
		String[] data = t2.substring(1).split("=");
		String pan = data[0].substring(0, 6) + data[0].substring(6, data[0].length() - 4).replaceAll(".", "X")
				+ data[0].substring(data[0].length() - 4);
		return new String[] { pan, data[1].substring(2, 4) + "/" + data[1].substring(0, 2), t1.split("\\^")[1] };
	}

	static int checksum(String packet) {
		int sum = 0;
		for (byte b : packet.getBytes()) {
			sum = (sum + b) % 128;
		}
		return sum;
	}

	/** A swipe frame: 0x8A, the track byte, the track as the reader encrypts it, 0x04, the LRC. */
	static byte[] swipeFrame(int trackByte, String track, boolean spoilLrc) {
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		frame.write(0x8A);
		frame.write(trackByte);
		int lrc = trackByte;
		for (int i = 0; i < track.length(); i++) {
			int v = (track.charAt(i) ^ 0xFF) & 0xFF;
			for (int turn = 0; turn < (KEY.charAt(i % 10) & 7); turn++) {
				v = ((v << 1) | (v >> 7)) & 0xFF;
			}
			frame.write(v);
			lrc ^= v;
		}
		frame.write(0x04);
		frame.write((lrc ^ 0x04) ^ (spoilLrc ? 0x01 : 0));
		return frame.toByteArray();
	}

	/** What arrives up to and including the marker; IOException when the link closes first. */
	static String readUntil(InputStream in, String marker) throws IOException {
		StringBuffer text = new StringBuffer();
		byte[] chunk = new byte[1024];
		while (text.indexOf(marker) < 0) {
			int n = in.read(chunk);
			text.append(new String(chunk, 0, n, "ISO-8859-1"));
		}
		return text.toString();
	}
}
