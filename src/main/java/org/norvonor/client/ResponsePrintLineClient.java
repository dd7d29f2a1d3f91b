/*
 * Holds one receipt line: its line number, bold and centered flags, and the text, all stored as
 * strings exactly as set.
 */
package org.norvonor.client;

public class ResponsePrintLineClient {

	private String lineNumber;
	/**
	 * The flags are strings, not booleans, so no parsing happens here and callers interpret the
	 * text.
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
