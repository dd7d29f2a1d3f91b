/*
 * Helpers for building and supplying XML in the client. getEmptyDocument makes a blank DOM
 * Document, and setValueForElement adds text to an element of such a Document. The two share no
 * state, but they must be given the same Document, because the text node is created by it.
 * getErrorXmlString needs no DOM at all: it joins fixed fragments into one constant hub-response
 * string describing an approved transaction with its card, its state and two printable receipts.
 */
package org.norvonor.client;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CreateXmlUtil {
	/**
	 * Builds a new factory and builder on each call, so nothing is cached between calls. On a
	 * ParserConfigurationException it prints the trace and returns null, so callers must check for
	 * null before using the result.
	 */
	public static Document getEmptyDocument(){
		 DocumentBuilderFactory factory =
	        DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder;
			try {
				// newDocumentBuilder is the step that can throw. newDocument then creates a
				// document with no root element, so the caller must add one before serializing.
				builder = factory.newDocumentBuilder();
		        Document document = builder.newDocument();
				return document;
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
		 // Reached only after the catch block; the success path returns from inside the try.
		 return null;
	}
	/**
	 * The element must belong to document. The text node comes from document.createTextNode, and
	 * DOM appendChild throws WRONG_DOCUMENT_ERR for a node owned by another document.
	 */
	public static void setValueForElement(Document document, Element element, String value){
	    // A null value adds no child, which leaves an empty element; an empty string still appends
	    // an empty text node. A second call appends another text node rather than replacing the
	    // first, so the element's text becomes both values joined.
	    if(value != null)
	       element.appendChild(document.createTextNode(value));
	}

	/**
	 * Returns the same content on every call; nothing is read from arguments, fields or the
	 * environment.
	 */
	public static String getErrorXmlString(){
		final StringBuilder xmlStringBuilder=new StringBuilder();
		// The XML declaration must come first with no leading whitespace, so it is appended before
		// any padded fragment. The declared UTF-8 matters only once the caller turns the string
		// into bytes.
		xmlStringBuilder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		// Each later fragment ends in a space and many start with tabs, so the result is a single
		// line with whitespace between tags. A parser keeps this whitespace as text nodes unless
		// it is told to ignore it.
		xmlStringBuilder.append(" <hub-response> ");
		xmlStringBuilder.append("	<Transaction ID=\"ID000001\"> ");
		xmlStringBuilder.append("	<Card> ");
		xmlStringBuilder.append("		<IsManualEntry>true</IsManualEntry> ");
		xmlStringBuilder.append("		<CardNumber>438624xxxxxx2802</CardNumber> ");
		xmlStringBuilder.append("		<ExpirationDate> ");
		xmlStringBuilder.append("			<MM>04</MM> ");
		xmlStringBuilder.append("			<YY>08</YY> ");
		xmlStringBuilder.append("		</ExpirationDate> ");
		xmlStringBuilder.append("		<IssuerName>TEST</IssuerName> ");
		xmlStringBuilder.append("		<SchemeType>GIFT</SchemeType> ");
		xmlStringBuilder.append("	</Card> ");
		// State carries the host result: the response code, approval and reference numbers, and a
		// status code and message.
		xmlStringBuilder.append("	<State> ");
		xmlStringBuilder.append("		<SelectedAcquirer> ");
		xmlStringBuilder.append("			<ID>000001</ID> ");
		xmlStringBuilder.append("			<Name>Demo Lender</Name> ");
		xmlStringBuilder.append("			<DiscountRate>1</DiscountRate> ");
		xmlStringBuilder.append("			<Status>None </Status> ");
		xmlStringBuilder.append("		</SelectedAcquirer> ");
		xmlStringBuilder.append("		<TerminalID>30000001</TerminalID> ");
		xmlStringBuilder.append("		<Merchant> ");
		xmlStringBuilder.append("			<ID>14092312</ID> ");
		xmlStringBuilder.append("			<Name>Sample Retail Store</Name> ");
		xmlStringBuilder.append("			<Address>Example Plaza</Address> ");
		xmlStringBuilder.append("			<City>BANGALORE</City> ");
		xmlStringBuilder.append("		</Merchant> ");
		xmlStringBuilder.append("		<InvoiceNumber>123</InvoiceNumber> ");
		xmlStringBuilder.append("		<BatchNumber>1</BatchNumber> ");
		xmlStringBuilder.append("		<AcquirerName>UNIPAY</AcquirerName> ");
		xmlStringBuilder.append("		<TransactionTime>2006-09-17T09:30:47.0Z</TransactionTime> ");
		xmlStringBuilder.append("		<HostResponse> ");
		xmlStringBuilder.append("			<ResponseCode>00</ResponseCode> ");
		xmlStringBuilder.append("			<ResponseMessage>APPROVED</ResponseMessage> ");
		xmlStringBuilder.append("			<ApprovalCode>882912</ApprovalCode> ");
		xmlStringBuilder.append("			<RetrievalReferenceNumber>100248539234</RetrievalReferenceNumber> ");
		xmlStringBuilder.append("		</HostResponse> ");
		xmlStringBuilder.append("		<StatusCode>0</StatusCode> ");
		xmlStringBuilder.append("		<StatusMessage> AUTHORIZED</StatusMessage> ");
		xmlStringBuilder.append("	</State> ");
		// ChargeslipData is a sibling of Card and State inside Transaction, not nested in State.
		xmlStringBuilder.append("		<ChargeslipData printerWidth=\"40\"> ");
		// lineCount of 20 matches the twenty PrintLine elements that follow, numbered 1 to 20.
		// Blank lines appear as self-closing elements instead of being left out, so the numbering
		// has no gaps.
		xmlStringBuilder.append("			<Receipt isCustomerCopy=\"false\" lineCount=\"20\"> ");
		xmlStringBuilder.append("				<PrintLine isBold=\"true\" isCentered=\"true\" lineNumber=\"1\">SAMPLE FIN</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"2\">ACME AREA   18         </PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"3\">SAMPLE PLAZA           NOIDA                  </PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"4\"/> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"5\"/> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"6\">DATE: 2008-05-26 TIME: 18:53:25</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"7\">MID : 123456789123456   TID : 11111111</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"8\">BATCH NUM :      5  INV. NUM:     1173</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"9\">Sale</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"10\">4000000000000002 Swipe</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"11\">EXP DATE : 09/05 CARD: VISA</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"12\">APPR CODE :     00 RRN :       000020</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"13\">BASE AMT. :   Rs  1. 0</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"14\"/> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"15\">SIGN:----------------------------------</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"16\"/> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"17\">I AGREE TO PAY AS PER CARD ISSUER AGRMNT</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"18\">**** MERCHANT COPY ****</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"19\"/> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"20\">THANK YOU!</PrintLine> ");
		xmlStringBuilder.append("			</Receipt> ");
		xmlStringBuilder.append("			<Receipt isCustomerCopy=\"true\" lineCount=\"20\"> ");
		xmlStringBuilder.append("				<PrintLine isBold=\"true\" isCentered=\"true\" lineNumber=\"1\">SAMPLE FIN</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"2\">ACME AREA   18         </PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"3\">SAMPLE PLAZA           NOIDA                  </PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"4\"/> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"5\"/> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"6\">DATE: 2008-05-26 TIME: 18:53:25</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"7\">MID : 123456789123456   TID : 11111111</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"8\">BATCH NUM :      5  INV. NUM:     1173</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"9\">Sale</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"10\">4000000000000002 Swipe</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"11\">EXP DATE : 09/05 CARD: VISA</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"12\">APPR CODE :     00 RRN :       000020</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"13\">BASE AMT. :   Rs  1. 0</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"14\"/> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"15\">SIGN:----------------------------------</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"16\"/> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"17\">I AGREE TO PAY AS PER CARD ISSUER AGRMNT</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"18\">**** CUSTOMER COPY ****</PrintLine> ");
		xmlStringBuilder.append("				<PrintLine lineNumber=\"19\"/> ");
		xmlStringBuilder.append("				<PrintLine isCentered=\"true\" lineNumber=\"20\">THANK YOU!</PrintLine> ");
		xmlStringBuilder.append("			</Receipt> ");
		// Closing tags unwind in reverse order: ChargeslipData, then Transaction, then the
		// hub-response root. Reordering any fragment would make the XML not well-formed.
		xmlStringBuilder.append("		</ChargeslipData>");
		xmlStringBuilder.append("		</Transaction> ");
		xmlStringBuilder.append("</hub-response>");
		String returnString=xmlStringBuilder.toString();
		return returnString;
	}
	
}
