/*
 * Gets the registry root element through XmlParserUtil and copies the values under the port-name
 * and dial-up-status tags into a new RegistryFields.
 */
package org.norvonor.client;

import org.norvonor.xmlutil.XmlParserUtil;
import org.w3c.dom.Element;

public class RegistryParser {
	
	/**
	 * Each call repeats the lookup and returns a new object; whatever a lookup returns is stored
	 * unchanged.
	 */
	public static RegistryFields parseRegistry(){
		RegistryFields registryFields=new RegistryFields();
		
		Element docElement=XmlParserUtil.getDocumentElementRegistry();
		String value="";
		
		value=XmlParserUtil.getValueByParentElementAndTagName(docElement, RegistryConstants.EDC_PORT);
		registryFields.setPortName(value);
		
		value=XmlParserUtil.getValueByParentElementAndTagName(docElement, RegistryConstants.DIALUP_STATUS);
		registryFields.setDialUpStatus(value);
		
		return registryFields;
	}
	
}
