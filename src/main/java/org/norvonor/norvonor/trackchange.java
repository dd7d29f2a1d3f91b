/*
 * Rewrites one element's text inside an XML string. It parses the whole string into a DOM, sets
 * the text of the first matching element and serializes the document back. A missing tag is logged
 * and the input comes back unchanged, so the return value alone does not show whether a rewrite
 * happened. Parse failures propagate as the declared checked exceptions.
 */
package org.norvonor.norvonor;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.norvonor.xmlutil.LogFile;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class trackchange {

    /**
     * The request XML with the text of the first element named tag set to value; unchanged when
     * there is no such element.
     */
    public static String parseRequestXml(String requestXml, String tag, String value)
            throws ParserConfigurationException, SAXException, IOException {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(requestXml)));
        NodeList nodeList = document.getElementsByTagName(tag);
        if (nodeList.getLength() == 0) {
            LogFile.writeLog(tag + " element is missing in request");
            return requestXml;
        }
        // setTextContent replaces all children of the element, so any elements nested under it are
        // dropped as well.
        nodeList.item(0).setTextContent(value);
        try {
            StringWriter writer = new StringWriter();
            // A default transformer is used, so the output can differ from the input in formatting
            // and begins with an XML declaration.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException e) {
            throw new IOException(e);
        }
    }
}
