/*
 * Mutable holder for settings read from the registry, each kept as a raw string with no parsing or
 * checks. RegistryParser fills the port name and dial-up status.
 */
package org.norvonor.client;

public class RegistryFields {
	
	private String dialUpStatus;
	private String portName;
	/**
	 * The field name starts with a capital letter, but its accessors follow the invoiceNumber
	 * property name.
	 */
	private String InvoiceNumber;
	
	public String getPortName() {
		return portName;
	}
	public void setPortName(String portName) {
		this.portName = portName;
	}
	public String getDialUpStatus() {
		return dialUpStatus;
	}
	public void setDialUpStatus(String dialUpStatus) {
		this.dialUpStatus = dialUpStatus;
	}
	public String getInvoiceNumber() {
		return InvoiceNumber;
	}
	public void setInvoiceNumber(String invoiceNumber) {
		InvoiceNumber = invoiceNumber;
	}
	
	
}
