/*
 * Adds registry access on top of XmlParserRequestParam's element look-ups.
 * getDocumentElementRegistry parses the registry file again on every call. Its null result on
 * failure can be passed straight to the checked look-up, which then logs and returns null instead
 * of throwing.
 */
package org.norvonor.xmlutil;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.norvonor.client.XmlParserRequestParam;
import org.norvonor.unipay.GloabalValueAndPath;
import org.w3c.dom.Element;

/**
 * The registry look-ups; the element and value look-ups are XmlParserRequestParam's.
 */
public class XmlParserUtil extends XmlParserRequestParam {

	/**
	 * Root element of the registry (config.xml), or null when it is missing or does not parse.
	 */
	public static Element getDocumentElementRegistry() {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(GloabalValueAndPath.REGISTRY_PATH)).getDocumentElement();
		} catch (Exception e) {
			LogFile.writeLog("Registry read failed : " + e.toString());
			return null;
		}
	}

	/**
	 * As getValueByParentElementAndTagName, but a missing parent gives null.
	 */
	public static String getValueByParentElementAndTagNameWithCheck(Element element, String tagName) {
		if (element == null) {
			LogFile.writeLog(tagName + " parent element is null");
			return null;
		}
		return getValueByParentElementAndTagName(element, tagName);
	}
}
