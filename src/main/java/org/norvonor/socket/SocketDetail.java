/*
 * Plain holder for a host address; the IP is null and the port is 0 until they are set.
 */
package org.norvonor.socket;

/**
 * Address of the bank host, as read from CONFIG_IP_FILE.
 */
public class SocketDetail {

	private String ipAddress;
	private int portNumber;

	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public int getPortNumber() {
		return portNumber;
	}
	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}
}
