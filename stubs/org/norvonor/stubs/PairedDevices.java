/*
 * Stand-in for the Bluetooth pairing and RFCOMM links of the SDK's devices (the EDC terminal and
 * the ESYS printer), on top of Robolectric's Bluetooth shadows. A device paired here carries a Peer:
 * every socket the SDK creates for that device (createInsecureRfcommSocketToServiceRecord,
 * createInsecureRfcommSocket(int), createRfcommSocketToServiceRecord) is linked to a new session of
 * that peer. A device paired without a peer refuses the connection. Register with
 * @Config(shadows = {PairedDevices.class, LinkedSocket.class}).
 */
package org.norvonor.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

@Implements(BluetoothDevice.class)
public class PairedDevices extends ShadowBluetoothDevice {

	/** The device's side of one connection. */
	public interface Peer {
		void serve(InputStream fromSdk, OutputStream toSdk) throws IOException;
	}

	private static final Map<String, Peer> PEERS = new ConcurrentHashMap<String, Peer>();
	private static final Set<BluetoothDevice> BONDED = new HashSet<BluetoothDevice>();
	private static Object pairedIn;

	@RealObject
	BluetoothDevice realDevice;

	/** Pairs a device of that name with the host, Bluetooth on; peer null refuses connections. */
	public static void pair(String name, Peer peer) {
		if (pairedIn != RuntimeEnvironment.getApplication())
			reset();
		pairedIn = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		String address = String.format("00:11:22:33:44:%02X", BONDED.size());
		BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
		shadowOf(device).setName(name);
		BONDED.add(device);
		if (peer != null)
			PEERS.put(address, peer);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(BONDED));
	}

	@Resetter
	public static void reset() {
		ShadowBluetoothDevice.reset();
		PEERS.clear();
		BONDED.clear();
	}

	/**
	 * The UUID is ignored here, unlike on Android, where it picks the service record to connect
	 * to.
	 */
	@Implementation
	protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
		return link();
	}

	@Implementation
	protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) {
		return link();
	}

	/**
	 * The port is ignored here, unlike on Android, where it names the RFCOMM channel.
	 */
	@Implementation
	protected BluetoothSocket createInsecureRfcommSocket(int port) {
		return link();
	}

	private BluetoothSocket link() {
		BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
		LinkedSocket linkedSocket = Shadow.extract(socket);
		Peer peer = PEERS.get(realDevice.getAddress());
		if (peer != null)
			linkedSocket.attach(peer);
		return socket;
	}

	/** One direction of a link: what is written is read in order, each write whole; once closed, a read past it throws. */
	static final class Pipe {
		private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
		private boolean closed;

		final InputStream in = new InputStream() {
			@Override
			public int read() throws IOException {
				byte[] one = new byte[1];
				read(one, 0, 1);
				return one[0] & 0xff;
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return take(b, off, len);
			}

			@Override
			public void close() {
				Pipe.this.close();
			}
		};

		final OutputStream out = new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				put(b, off, len);
			}
		};

		synchronized void put(byte[] b, int off, int len) throws IOException {
			if (closed)
				throw new IOException("link closed");
			pending.write(b, off, len);
			notifyAll();
		}

		synchronized int take(byte[] b, int off, int len) throws IOException {
			// Even with len 0 this waits for data, whereas InputStream.read returns 0 at once.
			while (pending.size() == 0 && !closed) {
				try {
					wait();
				} catch (InterruptedException e) {
					throw new InterruptedIOException();
				}
			}
			// A closed, drained pipe throws here instead of returning -1, which an InputStream
			// gives at end of stream, so read() never reports end of stream either.
			if (pending.size() == 0)
				throw new IOException("link closed");
			byte[] all = pending.toByteArray();
			int n = Math.min(len, all.length);
			System.arraycopy(all, 0, b, off, n);
			pending.reset();
			pending.write(all, n, all.length - n);
			return n;
		}

		synchronized void close() {
			closed = true;
			notifyAll();
		}
	}
}
