/*
 * Builds hub-response XML in two ways: an empty DOM Document that callers fill element by element,
 * using setValueForElement for text, and two ready-made error strings. Both getErrorXmlString
 * overloads emit the same template of Transaction, Card, State and ChargeslipData elements. The
 * no-argument form fixes the ID, codes and messages, while the three-argument form splices in
 * caller values. No state is kept between calls.
 */
package org.norvonor.unipay;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * All members are static and stateless, and each getEmptyDocument call makes its own factory and
 * builder rather than caching one.
 */
public class CreateXmlUtil {
	/**
	 * Returns a Document with no root element yet, so the caller must append exactly one root,
	 * since a DOM Document accepts only one element child.
	 */
	public static Document getEmptyDocument(){
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = dbf.newDocumentBuilder();
			Document doc = builder.newDocument();
			return doc;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		
		// Reached only after ParserConfigurationException, whose stack trace has been printed, so
		// callers get null instead of an exception and must check for it before calling
		// createElement.
		return null;
	}
	
	/**
	 * Appends value as a new text node after Elm's existing children, so repeated calls add to the
	 * text rather than replace it, and a null value leaves Elm unchanged. doc must be the document
	 * that created Elm, because appending a node from another document makes appendChild throw a
	 * DOMException.
	 */
	public static void setValueForElement(Document doc,Element Elm,String value){
		if(null != value){
			Elm.appendChild(doc.createTextNode(value));
		}
	}
	
	/**
	 * Returns a fixed error response that takes no input: transaction ID 000000, ResponseCode and
	 * StatusCode both 100, and INTERNAL ERROR as both messages. Every card, acquirer and merchant
	 * field is an empty element. ChargeslipData holds two Receipts, one with isCustomerCopy false
	 * and one with it true, whose PrintLine elements carry only layout attributes and no text.
	 */
	public static String getErrorXmlString(){
		// Tags are joined with spaces and tabs, so a parser keeps these as whitespace text nodes
		// unless told to ignore them. The same template is repeated literally in the overload
		// below, so a layout change has to be made in both strings.
		String returnString= "<?xml version=\"1.0\" encoding=\"UTF-8\"?> "
				+ "<hub-response> "
				+ "	<Transaction ID=\"000000\"> "
				+ "	<Card> "
				+ "		<IsManualEntry></IsManualEntry> "
				+ "		<CardNumber></CardNumber> "
				+ "		<ExpirationDate> "
				+ "			<MM></MM> "
				+ "			<YY></YY> "
				+ "		</ExpirationDate> "
				+ "		<IssuerName></IssuerName> "
				+ "		<SchemeType></SchemeType> "
				+ "	</Card> "
				+ "	<State> "
				+ "		<SelectedAcquirer> "
				+ "			<ID></ID> "
				+ "			<Name></Name> "
				+ "			<DiscountRate></DiscountRate> "
				+ "			<Status></Status> "
				+ "		</SelectedAcquirer> "
				+ "		<TerminalID></TerminalID> "
				+ "		<Merchant> "
				+ "			<ID></ID> "
				+ "			<Name></Name> "
				+ "			<Address></Address> "
				+ "			<City></City> "
				+ "		</Merchant> "
				+ "		<InvoiceNumber></InvoiceNumber> "
				+ "		<BatchNumber></BatchNumber> "
				+ "		<AcquirerName></AcquirerName> "
				+ "		<TransactionTime></TransactionTime> "
				+ "		<HostResponse> "
				+ "			<ResponseCode>100</ResponseCode> "
				+ "			<ResponseMessage>INTERNAL ERROR</ResponseMessage> "
				+ "			<ApprovalCode></ApprovalCode> "
				+ "			<RetrievalReferenceNumber></RetrievalReferenceNumber> "
				+ "		</HostResponse> "
				+ "		<StatusCode>100</StatusCode> "
				+ "		<StatusMessage>INTERNAL ERROR</StatusMessage> "
				+ "	</State> "
				+ "		<ChargeslipData printerWidth=\"40\"> "
				+ "			<Receipt isCustomerCopy=\"false\" lineCount=\"20\"> "
				+ "				<PrintLine isBold=\"true\" isCentered=\"true\" lineNumber=\"1\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"2\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"3\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"4\"/> "
				+ "				<PrintLine lineNumber=\"5\"/> "
				+ "				<PrintLine lineNumber=\"6\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"7\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"8\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"9\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"10\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"11\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"12\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"13\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"14\"/> "
				+ "				<PrintLine lineNumber=\"15\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"16\"/> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"17\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"18\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"19\"/> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"20\"></PrintLine> "
				+ "			</Receipt> "
				+ "			<Receipt isCustomerCopy=\"true\" lineCount=\"19\"> "
				+ "				<PrintLine isBold=\"true\" isCentered=\"true\" lineNumber=\"1\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"2\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"3\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"4\"/> "
				+ "				<PrintLine lineNumber=\"5\"/> "
				+ "				<PrintLine lineNumber=\"6\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"7\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"8\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"9\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"10\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"11\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"12\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"13\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"14\"/> "
				+ "				<PrintLine lineNumber=\"15\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"16\"/> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"17\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"17\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"18\"/> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"19\"></PrintLine> "
				+ "			</Receipt> "
				+ "		</ChargeslipData>"
				+ "		</Transaction> "
				+ "</hub-response>";
		return returnString;
	}

	/**
	 * Fills the same template with caller values. transID goes into the Transaction ID attribute,
	 * responseCode into both ResponseCode and StatusCode, and message into both ResponseMessage
	 * and StatusMessage, each after a single leading space. Values are concatenated verbatim, so a
	 * null argument becomes the text null and characters such as < or & are copied unchanged into
	 * the markup. For example, arguments 05, DECLINED and 123 give ID="123",
	 * <ResponseCode>05</ResponseCode> and <ResponseMessage> DECLINED</ResponseMessage>.
	 */
	public static String getErrorXmlString(String responseCode, String message, String transID){
		String returnString= "<?xml version=\"1.0\" encoding=\"UTF-8\"?> "
				+ "<hub-response> "
				+ "	<Transaction ID=\""+transID+"\"> "
				+ "	<Card> "
				+ "		<IsManualEntry></IsManualEntry> "
				+ "		<CardNumber></CardNumber> "
				+ "		<ExpirationDate> "
				+ "			<MM></MM> "
				+ "			<YY></YY> "
				+ "		</ExpirationDate> "
				+ "		<IssuerName></IssuerName> "
				+ "		<SchemeType></SchemeType> "
				+ "	</Card> "
				+ "	<State> "
				+ "		<SelectedAcquirer> "
				+ "			<ID></ID> "
				+ "			<Name></Name> "
				+ "			<DiscountRate></DiscountRate> "
				+ "			<Status></Status> "
				+ "		</SelectedAcquirer> "
				+ "		<TerminalID></TerminalID> "
				+ "		<Merchant> "
				+ "			<ID></ID> "
				+ "			<Name></Name> "
				+ "			<Address></Address> "
				+ "			<City></City> "
				+ "		</Merchant> "
				+ "		<InvoiceNumber></InvoiceNumber> "
				+ "		<BatchNumber></BatchNumber> "
				+ "		<AcquirerName></AcquirerName> "
				+ "		<TransactionTime></TransactionTime> "
				+ "		<HostResponse> "
				+ "			<ResponseCode>"+responseCode+"</ResponseCode> "
				+ "			<ResponseMessage> "+message+"</ResponseMessage> "
				+ "			<ApprovalCode></ApprovalCode> "
				+ "			<RetrievalReferenceNumber></RetrievalReferenceNumber> "
				+ "		</HostResponse> "
				+ "		<StatusCode>"+responseCode+"</StatusCode> "
				+ "		<StatusMessage> "+message+"</StatusMessage> "
				+ "	</State> "
				+ "		<ChargeslipData printerWidth=\"40\"> "
				+ "			<Receipt isCustomerCopy=\"false\" lineCount=\"20\"> "
				+ "				<PrintLine isBold=\"true\" isCentered=\"true\" lineNumber=\"1\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"2\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"3\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"4\"/> "
				+ "				<PrintLine lineNumber=\"5\"/> "
				+ "				<PrintLine lineNumber=\"6\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"7\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"8\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"9\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"10\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"11\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"12\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"13\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"14\"/> "
				+ "				<PrintLine lineNumber=\"15\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"16\"/> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"17\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"18\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"19\"/> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"20\"></PrintLine> "
				+ "			</Receipt> "
				+ "			<Receipt isCustomerCopy=\"true\" lineCount=\"19\"> "
				+ "				<PrintLine isBold=\"true\" isCentered=\"true\" lineNumber=\"1\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"2\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"3\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"4\"/> "
				+ "				<PrintLine lineNumber=\"5\"/> "
				+ "				<PrintLine lineNumber=\"6\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"7\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"8\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"9\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"10\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"11\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"12\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"13\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"14\"/> "
				+ "				<PrintLine lineNumber=\"15\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"16\"/> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"17\"></PrintLine> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"17\"></PrintLine> "
				+ "				<PrintLine lineNumber=\"18\"/> "
				+ "				<PrintLine isCentered=\"true\" lineNumber=\"19\"></PrintLine> "
				+ "			</Receipt> "
				+ "		</ChargeslipData>"
				+ "		</Transaction> "
				+ "</hub-response>";
		// The assembled string is returned without being parsed, so nothing here checks that it is
		// well-formed.
		return returnString;
	}

}
