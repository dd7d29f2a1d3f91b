/*
 * Holds one receipt print line: its number, bold and centered flags, and text, all as strings that
 * mirror a PrintLine element's attributes and content.
 */
package org.norvonor.client;

public class RequestPrintLine {

	private String lineNumber;
	/**
	 * The flags are kept as text such as "true"; nothing here converts them to booleans.
	 */
	private String isBold;
	private String isCentered;
	private String elementValue;
	
	public String getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(String lineNumber) {
		this.lineNumber = lineNumber;
	}

	public String getIsBold() {
		return isBold;
	}

	public void setIsBold(String isBold) {
		this.isBold = isBold;
	}

	public String getIsCentered() {
		return isCentered;
	}

	public void setIsCentered(String isCentered) {
		this.isCentered = isCentered;
	}

	public String getElementValue() {
		return elementValue;
	}

	public void setElementValue(String elementValue) {
		this.elementValue = elementValue;
	}

	
}
