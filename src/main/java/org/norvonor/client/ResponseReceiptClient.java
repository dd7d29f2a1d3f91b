/*
 * Holds one receipt copy: a customer-copy flag, a line count and a list of print lines, with flag
 * and count kept as strings.
 */
package org.norvonor.client;

import java.util.ArrayList;
import java.util.List;

public class ResponseReceiptClient {

	private String isCustomerCopy;
	private String lineCount;
	/**
	 * The raw list starts empty and non-null and accepts any element type, so readers must cast.
	 * The setter replaces the reference rather than copying the contents.
	 */
	List printLineList = new ArrayList();

	public String getIsCustomerCopy() {
		return isCustomerCopy;
	}

	public void setIsCustomerCopy(String isCustomerCopy) {
		this.isCustomerCopy = isCustomerCopy;
	}

	public String getLineCount() {
		return lineCount;
	}

	public void setLineCount(String lineCount) {
		this.lineCount = lineCount;
	}

	public List getPrintLineList() {
		return printLineList;
	}

	public void setPrintLineList(List printLineList) {
		this.printLineList = printLineList;
	}
}
