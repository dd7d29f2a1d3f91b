/*
 * Holds one receipt: a customer-copy flag, a declared line count and its print lines.
 */
package org.norvonor.client;

import java.util.ArrayList;
import java.util.List;

public class RequestReceipt {
	
	private String isCustomerCopy;
	private  String lineCount;
	/**
	 * Starts as an empty raw list. lineCount is stored separately and is not kept in step with
	 * this list's size.
	 */
	List printLineList=new ArrayList();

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
