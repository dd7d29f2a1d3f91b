/*
 * Prints the receipt held in a response XML on a Bluetooth printer. Gettagdata connects, with one
 * retry, then starts a worker thread. The worker parses the XML, reads the numbered PrintLine
 * texts under ChargeslipData/Receipt into a map sorted by line number, and sends them line by
 * line, twice. Meanwhile the calling thread polls every 10 ms, and after 30 seconds it closes the
 * Bluetooth streams and socket held in GlobalData to force the worker to finish. Status text
 * reaches the user through the static GlobalData message.
 */
package org.norvonor.norvonor;

import android.content.Context;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.norvonor.xmlutil.LogFile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class printxml {

	/**
	 * Size byte passed to printReceipt for the blank feed lines after each copy; smallSize is used
	 * for the receipt text.
	 */
	static byte size = (byte) 0x93;
	static byte smallSize = (byte) 0x92;

	public static StringBuffer Gettagdata(final String recdata,
			final Context context, final GlobalData globalData,
			final String requestType, final String requestMode) {

		GlobalData.setMessage("Printing...");
		// step1 call bluetooth_connect to establish bluetooth
		// connection with merchant
		int BTconnect = 0;

		Bluetooth_print bluetooth = new Bluetooth_print();

		BTconnect = bluetooth.bluetoothConnect(context, globalData);

		// A failed connection is tried once more. If that also fails, nothing is printed and the
		// caller gets the text please do rev instead of the empty buffer returned after printing.
		if (BTconnect < 0) {
			BTconnect = bluetooth.bluetoothConnect(context, globalData);

			if (BTconnect < 0) {
				StringBuffer reversal = new StringBuffer();
				reversal.append("please do rev");
				return reversal;
			}
		}
		// ---------------------------------------------------------------------
		// print the receive xml using thread

		Thread readThread = new Thread(new Runnable() {
			@Override
			public void run() {

				CreateprintPacket print = new CreateprintPacket();

				byte[] bufferToPrint = new byte[24];

				Map<Integer, String> printLines;
				try {
					// A null root from an unparsable string ends in the catch below.
					org.w3c.dom.Element rootElement = getDocumentElentTest(recdata);

					org.w3c.dom.Element rcpElement = getReceiptElement(rootElement);

					StringBuffer printBuf= new StringBuffer();
					printLines = getTestValueByParentElementAndTagName(
							rcpElement, "PrintLine",printBuf);
				
					LogFile.writeLog("printBuf : " + printBuf);
				
					LogFile.writeLog("pRINT lINES mAP SIZE : " + printLines.size());
				} catch (Exception e) {
					// no receipt, no print lines or an unreadable line: nothing is printed
					LogFile.writeLog("Exception Gettagdata receipt " + e.toString());
					return;
				}
				
				LogFile.writeLog("GlobalData.getMessage (): printing... : " + GlobalData.getMessage());

				Set<Integer> keySet = printLines.keySet();
				// Two copies are printed from the same sorted map, with a 2 second pause after the
				// first.
				for (int j = 0; j < 2; j++) {
					String lineValue = "";
					for (Iterator<Integer> iterator = keySet.iterator(); iterator
							.hasNext();) {
						Integer key = iterator.next();
						 lineValue = printLines.get(key);
						
						// A line longer than 41 characters is split only once. The first 41
						// characters go out as their own line and the remainder continues, so a
						// 50-character line prints as 41 then 9 characters.
						if(lineValue.length()>41) {
							
							LogFile.writeLog(lineValue);
							String temp = lineValue.substring(0, 41);

							bufferToPrint = print.printReceipt(temp, smallSize);
							Bluetooth_print.printrecept(bufferToPrint, globalData);
							
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							lineValue = lineValue.substring(41);
						}
						lineValue = print.trailingSpace(lineValue, 40);
						LogFile.writeLog(lineValue);

						bufferToPrint = print
								.printReceipt(lineValue, smallSize);
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Only this send is checked for each line; its result and the printer's
						// one-byte reply decide whether printing goes on.
						int pdt = Bluetooth_print.printrecept(
								bufferToPrint, globalData);
						try {
							// the printer answers 128 when the line was printed
							if (pdt < 0
									|| globalData.inputStream.read() != 128) {
								// On a failed line, the streams and socket are closed and the
								// worker ends, so the remaining lines and the second copy are not
								// printed.
								GlobalData.setMessage("Low battery/Print issue");
								LogFile.writeLog("Low battery/Print issue");
								try {
									globalData.outStream.close();
									globalData.inputStream.close();
									globalData.btSocket.close();
									LogFile.writeLog("Try Gettagdata");
								} catch (IOException e1) {
									LogFile.writeLog("Exception1 Gettagdata"
											+ e1.toString());
									e1.printStackTrace();
								}

								return;
							}
						} catch (Exception e) {
							LogFile.writeLog("Exception2 Gettagdata"
									+ e.toString());
							e.printStackTrace();
						}

					}

					// Three blank feed lines close each copy; the third send reuses the second
					// buffer.
					bufferToPrint = print.printReceipt(" ", size);
					Bluetooth_print.printrecept(bufferToPrint, globalData);

					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					bufferToPrint = print.printReceipt(" ", size);
					Bluetooth_print.printrecept(bufferToPrint, globalData);
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Bluetooth_print.printrecept(bufferToPrint, globalData);
					if (j == 0) {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}

			}
		});

		{
			readThread.start();
			long BTclose = 0;
			// Once 3000 passes of 10 ms have added up to 30 seconds, each pass closes the streams
			// and socket without sleeping until the worker is no longer alive.
			while (readThread.isAlive()) {
				if (BTclose >= 30 * 1000) {
					try {
						globalData.outStream.close();
						globalData.inputStream.close();
						globalData.btSocket.close();
					} catch (IOException e1) {
						e1.printStackTrace();
						
						LogFile.writeLog("Exception11 Gettagdata"
								+ e1.toString());
						
					}
					LogFile.writeLog("Print Time Out");

					continue;
				}

				try {
					Thread.sleep(10);
				} catch (Exception e) {
					e.printStackTrace();
					LogFile.writeLog("Exception10 Gettagdata" + e.toString());
				}
				BTclose = BTclose + 10;

			}
		}

		// The streams and socket are closed after every run, so each call needs a fresh
		// connection.
		try {
			globalData.outStream.close();
			globalData.inputStream.close();
			globalData.btSocket.close();
		} catch (IOException e1) {
			LogFile.writeLog("Exception Gettagdata" + e1.toString());
			e1.printStackTrace();
		}
		return new StringBuffer("");

	}

	/**
	 * Returns the root element of the parsed string, or null on any setup or parse failure.
	 * External general and parameter entities are disabled and entity references are not expanded.
	 */
	public static org.w3c.dom.Element getDocumentElentTest(String message) {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException ignored) {
			// not every parser supports these features
		}
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = null;
		Document doc = null;
		org.w3c.dom.Element rootElement = null;
		try {
			db = dbf.newDocumentBuilder();
			doc = db.parse(new InputSource(new StringReader(message)));

			rootElement = doc.getDocumentElement();

		}

		catch (Exception e) {
			rootElement = null;
		}
		return rootElement;
	}

	private static org.w3c.dom.Element getReceiptElement(
			org.w3c.dom.Element rootElement) {
		// Takes the first ChargeslipData under the root and the first Receipt inside it. A missing
		// ChargeslipData throws NullPointerException on the next call, and a missing Receipt
		// returns null.
		NodeList cpNodlist = rootElement.getElementsByTagName("ChargeslipData");
		Element cpElement = (Element) cpNodlist.item(0);
		NodeList rcpNodeList = cpElement.getElementsByTagName("Receipt");
		Element rcpElement = (Element) rcpNodeList.item(0);
		return rcpElement;
	}

	public static Map<Integer, String> getTestValueByParentElementAndTagName(
			org.w3c.dom.Element parentelement, String nodeTag,StringBuffer printBuf) {

		NodeList nodeList = parentelement.getElementsByTagName(nodeTag);

		Map<Integer, String> printLines = new HashMap<Integer, String>();
		if (nodeList != null && nodeList.getLength() > 0) {

			LogFile.writeLog("size of line numbers : " + nodeList.getLength());

			for (int i = 0; i < nodeList.getLength(); i++) {

				org.w3c.dom.Element tempElement = (org.w3c.dom.Element) nodeList
						.item(i);
				String tempAttribute = tempElement.getAttribute("lineNumber");
				org.w3c.dom.Node tempNode = tempElement.getFirstChild();

				if (tempNode != null) {

					// Only the first child's value is used, which is the text of an element that
					// holds just text.
					String value = tempNode.getNodeValue();

					printBuf.append(value + "\n");
					printLines.put(Integer.parseInt(tempAttribute), value);
				}

			}

			return new TreeMap<Integer, String>(printLines);
		} else {
			return null;
		}

	}
}
