/*
 * Stand-in for the RFCOMM socket to a paired device (see PairedDevices): its streams are the two
 * directions of a link to one session of the device's peer, and closing it ends that session. A
 * device without a peer refuses the connection.
 */
package org.norvonor.stubs;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothSocket;

@Implements(BluetoothSocket.class)
public class LinkedSocket extends ShadowBluetoothSocket {

	private final PairedDevices.Pipe toSdk = new PairedDevices.Pipe();
	private final PairedDevices.Pipe fromSdk = new PairedDevices.Pipe();

	private boolean attached;

	void attach(final PairedDevices.Peer peer) {
		attached = true;
		Thread session = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					peer.serve(fromSdk.in, toSdk.out);
				} catch (IOException e) {
					// the SDK hung up
				} finally {
					toSdk.close();
				}
			}
		});
		session.setDaemon(true);
		session.start();
	}

	@Implementation
	@Override
	protected void connect() throws IOException {
		// Only a device paired without a peer fails here, whereas a real BluetoothSocket.connect
		// also fails when the device is off, out of range or not offering the service.
		if (!attached)
			throw new IOException("device does not answer");
		super.connect();
	}

	@Implementation
	@Override
	protected InputStream getInputStream() {
		return toSdk.in;
	}

	@Implementation
	@Override
	protected OutputStream getOutputStream() {
		return fromSdk.out;
	}

	@Implementation
	@Override
	protected void close() throws IOException {
		super.close();
		toSdk.close();
		fromSdk.close();
	}
}
