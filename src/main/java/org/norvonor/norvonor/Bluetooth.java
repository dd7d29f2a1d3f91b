/*
 * Opens an RFCOMM socket to a paired device whose name contains iCMP or Verix and exchanges raw
 * bytes with it through the socket and streams stored in a shared GlobalData. bluetoothConnect
 * must run first: it sets the adapter and stream fields that the read, write and restart methods
 * rely on. Reading has several forms: a single timed read, polling until "|EOD|" arrives, retrying
 * until any data comes, and parsing magnetic-stripe frames. vProcessData then checks a frame's LRC
 * and decrypts track data into GlobalData. Most failures are logged and reported as -1 or null
 * rather than thrown.
 */
package org.norvonor.norvonor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import org.norvonor.xmlutil.LogFile;

public class Bluetooth {
	/**
	 * Service UUID used only when creating sockets for Verix devices.
	 */
	private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Static, so the address found by bluetoothConnect is shared by all instances and overwritten
	 * on each successful device match.
	 */
	private static String address = "XX:XX:XX:XX:XX:XX";
	private BluetoothSocket btSocket = null;
	/**
	 * Set only on the successful connect path; the one-argument receiveMagneticStripData reads
	 * from it.
	 */
	private InputStream inputStream = null;
	/**
	 * Assigned in bluetoothConnect; bluetoothRestart dereferences it, so it must be called after a
	 * connect.
	 */
	private BluetoothAdapter mBluetoothAdapter = null;

	/**
	 * Returns 0 once the socket connects, even if fetching the streams then fails, and -1 when
	 * there is no adapter, no matching paired device, no socket, or the connect throws.
	 */
	public int bluetoothConnect(Context context, GlobalData globaldata) {
		LogFile.writeLog("inside bluetoothConnect call");
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		LogFile.writeLog("mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();");
		LogFile.writeLog("iCMP and Verix");
		if (mBluetoothAdapter == null) {
			LogFile.writeLog("mBluetoothAdapter is null");
			return -1;
		}

		if (!mBluetoothAdapter.isEnabled()) {
			// enable() is asynchronous, so the one-second pause gives the adapter time to turn on
			// before the bonded devices are queried.
			mBluetoothAdapter.enable();
			SLEEP(1000);
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		}

		Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
		BluetoothDevice btDevice = null;
		for (Iterator<BluetoothDevice> iterator = devices.iterator(); iterator.hasNext();) {
			btDevice = iterator.next();
			// Takes the first bonded device, in set iteration order, whose name contains either
			// marker.
			if (btDevice.getName().contains("iCMP") || btDevice.getName().contains("Verix")) {
				Bluetooth.address = btDevice.getAddress();
				LogFile.writeLog("BlueTooth device Name :" + btDevice.getName());
				break;
			}
		}
		// btDevice keeps the last device iterated, so this repeats the name test to reject the
		// case where the loop ran out without a match.
		if (btDevice == null || !(btDevice.getName().contains("iCMP") || btDevice.getName().contains("Verix"))) {
			LogFile.writeLog("No paired iCMP or Verix device");
			return -1;
		}
		BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
		try {
			Method m;
			if (btDevice.getName().contains("Verix")) {
				LogFile.writeLog("Creating Socket for " + btDevice.getName() + " based on UUID " + MY_UUID);
				btSocket = device.createInsecureRfcommSocketToServiceRecord(MY_UUID);
			} else {
				// Non-Verix devices get a socket from the createInsecureRfcommSocket(int) method,
				// looked up by reflection and invoked with channel 7.
				m = device.getClass().getMethod("createInsecureRfcommSocket", new Class[] { int.class });
				LogFile.writeLog("Creating Socket for " + btDevice.getName() + " based on Method invoke ");
				btSocket = (BluetoothSocket) m.invoke(device, 7);
			}
			LogFile.writeLog("inside Device :" + btSocket.isConnected());
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (NoSuchMethodException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e) {
			LogFile.writeLog("Error thrown :" + e.toString());
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			LogFile.writeLog("Error thrown :" + e.toString());
			e.printStackTrace();
		} catch (IOException e) {
			LogFile.writeLog("Error thrown :" + e.toString());
			e.printStackTrace();
		}
		if (btSocket == null) {
			return -1;
		}

		LogFile.writeLog("before cancelDiscovery");
		// An ongoing discovery scan slows connection attempts, so it is cancelled before
		// connect().
		mBluetoothAdapter.cancelDiscovery();
		LogFile.writeLog("after cancelDiscovery");
		try {
			LogFile.writeLog("before connect");
			btSocket.connect();
			LogFile.writeLog("after connect");
			LogFile.writeLog("ON RESUME: BT connection established, data  transfer link open. btSocket.isConnected() " + btSocket.isConnected());
			Log.d("InnovEFT",btSocket.isConnected()+"");
			if (btSocket.isConnected() == false) {
				bluetoothRestart();
			}
		} catch (IOException e) {
			LogFile.writeLog("exp : " + e.toString());
			if (btSocket == null) {
				bluetoothRestart();
			}
			Log.d("InnovEFT",btSocket.isConnected()+"");
			Log.d("InnovEFT",e.toString());
			e.printStackTrace();
			// On connect failure the socket is closed but still stored in globaldata and asked for
			// its streams, and the method returns -1.
			try {
				btSocket.close();
			} catch (IOException e2) {
				LogFile.writeLog("Unable to close socket during connection failure" + e2.toString());
			}
			try {
				globaldata.btSocket = btSocket;
				globaldata.outStream = btSocket.getOutputStream();
				globaldata.inputStream = btSocket.getInputStream();
				LogFile.writeLog("after get the input and output stream");
			} catch (IOException e1) {
				LogFile.writeLog("ON RESUME: Output stream creation failed." + e1.toString());
			}
			return -1;
		}
		// Publishes the socket and both streams to globaldata; the instance field inputStream
		// keeps the same input stream for receiveMagneticStripData(StringBuffer).
		try {
			globaldata.btSocket = btSocket;
			globaldata.outStream = btSocket.getOutputStream();
			globaldata.inputStream = btSocket.getInputStream();
			inputStream = globaldata.inputStream;
			LogFile.writeLog("after get the input and output stream");
		} catch (IOException e) {
			LogFile.writeLog("ON RESUME: Output stream creation failed." + e.toString());
		}
		return 0;

	}

	/**
	 * Reads once, up to 1000 bytes, on a background thread while the caller polls every 500 ms;
	 * after four polls (2000 ms) it stops waiting. The result is decoded with the default charset,
	 * or null when nothing was read.
	 */
	public String readDataBluetooth(final GlobalData globaldata) {
		LogFile.writeLog("Inside Read");
		String rcvBuffer = "";
		int j = 0;
		final byte[] buffer = new byte[1000];
		final int[] length = new int[1];
		Thread readThread = new Thread(new Runnable() {

			public void run() {
				try {
					length[0] = globaldata.inputStream.read(buffer, 0, 1000);
					LogFile.writeLog("Read Data Size:" + length[0]);
				} catch (IOException e) {
					LogFile.writeLog(e.toString());
					e.printStackTrace();
					length[0] = 0;
				}
			}
		});

		{

			long BTclose = 0;
			readThread.start();
			while (readThread.isAlive()) {
				if (BTclose < 2000) {
					LogFile.writeLog("Time < 2Sec");
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					BTclose += 500;
				} else {
					LogFile.writeLog("Time > 2Sec");
					LogFile.writeLog("Read Time Out");
					System.out.println("Timeout exceeded!");
					globaldata.datalength = 0;
					break;
				}
			}
			// a read still blocked after the timeout counts as nothing read
			globaldata.datalength = readThread.isAlive() ? 0 : Math.max(length[0], 0);
		}
		rcvBuffer = new String(buffer, 0, globaldata.datalength);
		LogFile.writeLog("Read Data:" + rcvBuffer);
		LogFile.writeLog("Read Data:" + rcvBuffer);
		return (globaldata.datalength > 0) ? rcvBuffer : null;
	}

	/**
	 * Reads chunks of at most 512 bytes into a 3000-byte buffer, appending at offset, until
	 * "|EOD|" appears or maxAttempt reads pass without it, sleeping interDelay ms after each miss.
	 * Once offset reaches 3000 the requested length is 0, so further reads add nothing. On success
	 * it returns a copy of the whole 3000-byte buffer, trailing zeros included; the valid length
	 * is not returned.
	 */
	public byte[] BT_ReadBytes(GlobalData globaldata, int maxAttempt, int interDelay) {
		boolean isTargetFound = false;
		int offset = 0;
		int readBytes = 0;
		byte[] buffer = new byte[3000];

		while (maxAttempt > 0) {
			LogFile.writeLog("----------------B e g i n s-----------------------");
			readBytes = 0;
			try {
				LogFile.writeLog("------------ T r y i n g------------------------");
				readBytes = globaldata.inputStream.read(buffer, offset, Math.min(512, buffer.length - offset));
				LogFile.writeLog("------------ T r i e d------------------------");
			} catch (IOException e) {
				e.printStackTrace();
				LogFile.writeLog("Inside  BT_ReadBytes IOException " + e.toString());
			} catch (Exception ex) {
				ex.printStackTrace();
				LogFile.writeLog("Inside  BT_ReadBytes Exception " + ex.toString());
			}

			if (readBytes > 0)
				offset += readBytes;

			LogFile.writeLog("Inside  BT_ReadBytes offset " + offset);

			isTargetFound = isEndsWithTarget(buffer, offset);

			LogFile.writeLog("Inside  BT_ReadBytes isTargetFound " + isTargetFound);

			if (isTargetFound)
				break;

			maxAttempt--;

			LogFile.writeLog("Attempt Value : " + maxAttempt);

			SLEEP(interDelay);

			LogFile.writeLog("Sleep Completed");
			LogFile.writeLog("----------------E n d s-----------------------");
		}

		LogFile.writeLog("Inside BT_ReadBytes before return  " + isTargetFound);
		return (isTargetFound) ? Arrays.copyOf(buffer, buffer.length) : null;
	}

	/**
	 * Looks for "|EOD|" anywhere in the first len bytes, not only at the end. Fewer than five
	 * bytes cannot hold the five-character marker, so they return false at once.
	 */
	public boolean isEndsWithTarget(byte[] buffer, int len) {
		if (len < 5)
			return false;

		String buff = new String(buffer, 0, len);
		LogFile.writeLog("Inside  isEndsWithTarget " + buff);
		if (buff.contains("|EOD|"))
			return true;
		else
			return false;
	}

	/**
	 * Repeats single reads until one returns data or maxAttempt drops below 0. Starting at 10,
	 * that allows up to twelve reads with 300 ms sleeps between them, and it sleeps once more even
	 * after a successful read. It returns the raw 1000-byte buffer holding only the last read, and
	 * the number of valid bytes is not returned.
	 */
	public byte[] readDataBluetoothByte(GlobalData globaldata) {
		int maxAttempt = 10;
		LogFile.writeLog("Inside Read");
		String rcvBuffer = "";
		int j = 0;
		byte[] buffer = new byte[1000];
		LogFile.writeLog("Inside Read before while loop ");
		while (j <= 0) {
			LogFile.writeLog("Inside Read inside while loop ");
			try {
				LogFile.writeLog(" Inside readDataBluetoothByte   before Read Data Size value " + j);
				j = globaldata.inputStream.read(buffer, 0, 1000);
				LogFile.writeLog(" readDataBluetoothByte Read Data Size after Read :" + j);
			} catch (IOException e) {
				LogFile.writeLog("readDataBluetoothByte IOException" + e.toString());
				e.printStackTrace();
			}
			if (j > 0)
				rcvBuffer += new String(buffer, 0, j);
			LogFile.writeLog("Read Data:" + rcvBuffer);
			if (maxAttempt < 0)
				break;
			else {
				LogFile.writeLog("readDataBluetoothByte inside Else maxAttempt :" + maxAttempt);
				maxAttempt--;
				SLEEP(300);
			}
		}
		LogFile.writeLog("Read Data outside:" + rcvBuffer);
		return (j > 0) ? buffer : null;
	}

	public void SLEEP(int milliSecond) {
		try {
			Thread.sleep(milliSecond);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public int writeDataBluetooth(GlobalData globaldata, byte[] outData) {
		try {
			// Flushes before writing rather than after, and returns 0 on success or -1 on
			// IOException.
			globaldata.outStream.flush();
			LogFile.writeLog("Inside writeDataBluetooth  " + outData.length + " bytes");
			globaldata.outStream.write(outData);
			return 0;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * The LRC covers the whole buffer, including the leading type character. When it matches, 0xd0
	 * and 0xd1 frames are decrypted into track1Data and track2Data, and 0xd2 produces a swipe
	 * error message. Any other type leaves the result null, as does any exception, such as
	 * charAt(0) on an empty buffer.
	 */
	public String vProcessData(StringBuffer readBuffer, int lrcRecv, GlobalData globalData) {
		LogFile.writeLog("inside vProcessData");
		int lrcCalc = 0;
		String msg = null;
		try {
			lrcCalc = CalcLRC(new String(readBuffer));
			if (lrcCalc != lrcRecv)
				msg = "LRC ERROR ";
			else {
				if (readBuffer.charAt(0) == 0xd0) {
					String Track1Data = Decryption(new String(readBuffer));
					globalData.track1Data = Track1Data;
					msg = "Track1Data-----" + Track1Data + "\n";

				}
				if (readBuffer.charAt(0) == 0xd1) {
					String Track2Data = Decryption(new String(readBuffer));
					globalData.track2Data = Track2Data;
					msg = "Track2Data-----" + Track2Data + "\n";
				}
				if (readBuffer.charAt(0) == 0xd2)
					msg = "Swipe Error----- " + readBuffer;
			}

		} catch (Exception e) {
			msg = null;
		}
		return msg;
	}

	/**
	 * XORs every character, then XORs the result with 0x04; for "AB": 0x41 ^ 0x42 = 0x03, and 0x03
	 * ^ 0x04 = 0x07.
	 */
	public int CalcLRC(String encText) {
		int lrcCalc = 0, count = 0;
		while (count < encText.length()) {
			int temp = encText.charAt(count);
			lrcCalc = lrcCalc ^ temp;
			count++;
		}
		lrcCalc = (lrcCalc ^ 0x04);

		return lrcCalc;
	}

	// skips the leading type byte, rotates each byte right by a key-derived count and inverts it
	public String Decryption(String encText) {
		// Key character count % 10 gives a rotate count in its low three bits; 'I' (0x49) gives 1,
		// so input 0x03 rotates to 0x81, then inverts to 0x7E.
		String EncDecKey = "IMPRESSIVE";
		String TempInp = "";
		char[] tempEnc = new char[encText.length()];
		int[] decrypted_info = new int[encText.length()];
		TempInp = encText.substring(1, encText.length());
		for (int count = 0; count < TempInp.length(); count++) {
			decrypted_info[count] = TempInp.charAt(count);
			for (int count1 = 0; count1 < (EncDecKey.charAt((count % 10)) & 7); count1++) {
				if ((decrypted_info[count] & 1) > 0) {
					decrypted_info[count] = decrypted_info[count] >> 1;
					decrypted_info[count] = decrypted_info[count] | 0x80;

				} else
					decrypted_info[count] = decrypted_info[count] >> 1;
			}
			decrypted_info[count] = decrypted_info[count] ^ 0xFF;
			tempEnc[count] = (char) decrypted_info[count];
		}
		String s = new String(tempEnc, 0, TempInp.length());
		return s;
	}

	/**
	 * Skips bytes up to the 0x8A marker, stores the type byte, and for the listed types collects
	 * bytes until 4 or end of stream. It returns the byte read after that terminator, or -1 for
	 * other types or on any exception, which is swallowed.
	 */
	public int receiveMagneticStripData(StringBuffer stringbuffer) {
		if (inputStream == null)
			throw new RuntimeException("Device is not connected...");
		int i = -1;
		try {
			int b;
			do {
				b = inputStream.read();
			} while (b != -1 && (byte) b != -118);// 0x8A
			int j = inputStream.read();
			stringbuffer.append((char) j);
			if (j == 208 || j == 209 || j == 211)// 0xD0 || 0xD1 || 0xD3
			{
				do {
					int k = inputStream.read();
					if (k == 4 || k == -1)
						break;
					stringbuffer.append((char) k);
				} while (true);
				i = inputStream.read();
			}
		} catch (Exception e) {
		}
		return i;
	}
	
	/**
	 * Runs the same frame parse on a background thread with a 30-second budget, polled every 500
	 * ms. The stored length is preset to -1, so a timeout or an unhandled type returns -1 unless
	 * the thread has already stored the byte after the terminator.
	 */
	public int receiveMagneticStripData(final StringBuffer stringbuffer,final GlobalData  globalData)
	{
		LogFile.writeLog("inside Magnetic data rev ");
		if(globalData.inputStream == null)
			throw new RuntimeException("Device is not connected...");
		globalData.setInputStreamLen(-1);
		try
		{
			Thread readThread = new Thread(new Runnable() {

				public void run() {
					try
					{
							int b;
							do
							{
								b = globalData.inputStream.read();
							} while (b != -1 && (byte)b != -118);//0x8A
							int j  = globalData.inputStream.read();
							stringbuffer.append((char)j);
							if(j == 208 || j == 209 || j == 211)//0xD0 || 0xD1 || 0xD3
							{
								do
								{
									int k = globalData.inputStream.read(); 
									if(k == 4 || k == -1) break; 
									stringbuffer.append((char)k);
								} while(true);
								globalData.setInputStreamLen(globalData.inputStream.read());
							}
					}
					catch(IOException e)
					{
						globalData.setInputStreamLen(-1);
						e.printStackTrace();
					}
				}
			});
			
			{
				
				readThread.start();
				long BTclose = 0;
				while (readThread.isAlive()) {
					if (BTclose < 30000) {
						LogFile.writeLog("Time < 30Sec");
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						BTclose += 500;
					} else {
						LogFile.writeLog("Time > 30Sec");
						// On timeout the shared input stream is closed, so later reads through
						// globalData need a new connection.
						globalData.inputStream.close();
						LogFile.writeLog("Read Time Out");
						System.out.println("Timeout exceeded!");
						break;
					}
				}
			}
		}
		catch(IOException e)
		{
			globalData.setInputStreamLen(-1);
			e.printStackTrace();
		}
		return globalData.getInputStreamLen();
	}
	
	/**
	 * Writes the prepared bytes unchanged after logging them in hex, and throws when no output
	 * stream has been set.
	 */
	public static int printrecept(byte[] res, GlobalData  globalData) {
		if (globalData.outStream == null)
			throw new RuntimeException("Device is not connected...");
		try {
			LogFile.writeLog("msgBuffer : " + CreateprintPacket.toHexString(res));
			globalData.outStream.write(res);
			LogFile.writeLog("Data Sent to device");
			return 0;
		} catch (IOException e) {
			LogFile.writeLog("ON RESUME: Exception during write." + e.toString());
		}
		return -1;
	}

	// closes the bluetooth communication
	public void bluetoothClose(GlobalData globaldata) {
		if (globaldata.btSocket == null) {
			globaldata.outStream = null;
			globaldata.inputStream = null;
			return;
		}

		try {
			LogFile.writeLog("B4 BT Close");
			globaldata.btSocket.close();
			LogFile.writeLog("After BT Close");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Toggles the adapter off and back on with a one-second gap. enable() returns before the
	 * adapter is ready.
	 */
	public void bluetoothRestart() {
		mBluetoothAdapter.disable();
		SLEEP(1000);
		mBluetoothAdapter.enable();
	}

}
