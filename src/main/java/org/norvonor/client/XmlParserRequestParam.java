/*
 * Parses a request XML string into a DOM tree and reads elements and text values from it by tag
 * name, logging misses through LogFile and returning null instead of throwing. getDocumentElement
 * is the entry point, and the lookup methods take its root element or any element below it.
 * writeFile stores a string in a file.
 */
package org.norvonor.client;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.norvonor.xmlutil.LogFile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlParserRequestParam {
	/**
	 * Returns the root element of the parsed string, or null when parsing fails; for example
	 * "<a><b>1</b></a>" yields the element a.
	 */
	public static Element getDocumentElement(String requestXml) {
		DocumentBuilderFactory builderFactory;
		DocumentBuilder builder;
		Document document;
		Element docElement;
		InputStream inputStream = null;
		builderFactory = DocumentBuilderFactory.newInstance();
		try {
			// keep external entities out of the parsed request
			try {
				builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException pce) {
				// parser does not support these features; parse with its defaults
			}
			// getBytes() encodes with the platform default charset before the parser reads the
			// bytes.
			inputStream = new ByteArrayInputStream(requestXml.getBytes());
			builder = builderFactory.newDocumentBuilder();
			document = builder.parse(inputStream);
			docElement = document.getDocumentElement();

		} catch (Exception e) {
			// Every failure is logged and mapped to null, including the NullPointerException from
			// a null requestXml, so callers must null-check the result.
			LogFile.writeLog(e.getMessage());
			docElement = null;
		}
		return docElement;
	}

	/**
	 * getElementsByTagName searches the whole subtree in document order, not only direct children,
	 * so this returns the first matching descendant at any depth, or null after logging.
	 */
	public static Element getElementByParentElementAndTagName(Element docElement, String tagName) {
		NodeList nodeList = docElement.getElementsByTagName(tagName);
		Element requiredElement;
		if (nodeList != null && nodeList.getLength() > 0) {
			requiredElement = (Element) nodeList.item(0);
			return requiredElement;
		}
		LogFile.writeLog(tagName + " Element is null ");
		return null;
	}
	
	/**
	 * item(index) returns null when index is at or past the list length, so a caller looping over
	 * indices stops at the first null; e.g. with three PRODUCT elements, index 3 gives null
	 * without a log line, since logging happens only when no element matches at all.
	 */
	public static Element getElementByParentElementAndTagName(Element docElement, String tagName,int index) {
		NodeList nodeList = docElement.getElementsByTagName(tagName);
		Element requiredElement;
		if (nodeList != null && nodeList.getLength() > 0) {
			requiredElement = (Element) nodeList.item(index);
			return requiredElement;
		}
		LogFile.writeLog(tagName + " Element is null ");
		return null;
	}
	
	/**
	 * Reads only the first child node of the first match: "<code>A1</code>" gives "A1", while an
	 * empty element, an empty string, or a first child that is an element (whose node value is
	 * null) all give null. Only the value's length is logged.
	 */
	public static String getValueByParentElementAndTagName(Element element, String tagName) {
		NodeList nodeList = element.getElementsByTagName(tagName);
		Element tempElement;
		Node tempNode;
		String value;
		if (nodeList != null && nodeList.getLength() > 0) {
			tempElement = (Element) nodeList.item(0);
			tempNode = tempElement.getFirstChild();
			if (tempNode == null)
				return null;
			value = tempNode.getNodeValue();
			if (value != null && !value.equals("")) {
				LogFile.writeLog(tagName + " value is " + value.length() + " characters");
				return value;
			} else
				return null;
		} else {
			LogFile.writeLog(tagName + "Element is null ;getValueByParentElementAndTagName");
			return null;
		}
	}
	
	public static void main(String[] args) {
		int i=0;
		Element posElement = null;
		// Walks up to twelve PRODUCT elements by index, stopping at the first null, and reads each
		// one's code value.
		for(i=0;i<12;i++){
			Element tempElement = getElementByParentElementAndTagName(posElement,"PRODUCT",i);
			if(tempElement==null) 
				break;
			getValueByParentElementAndTagName(tempElement,"code");
		}
	}
	
	/**
	 * Overwrites the file with data using FileWriter's default charset. Errors are printed, not
	 * thrown, so the caller gets no signal of failure.
	 */
	public static void writeFile(String data, String fileName) {
		FileWriter out = null;
		try {
			out = new FileWriter(new File(fileName));
			out.write(data);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
	
	
	
}
