/*
 * Robolectric tests of the request-side SDK pieces, each against the config installed in setUp.
 * They check the error codes UnipayClient.innovEFT gives for bad arguments, what RequestXmlParse
 * accepts or rejects, that trackchange inserts track data, how the registry is read from external
 * storage, several ValidationUtil rules and the payment-mode lookup in Utils.getMop. No terminal
 * is paired here, so only paths that fail or never reach a device are exercised.
 */
package org.norvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.norvonor.client.RequestXml;
import org.norvonor.client.RequestXmlParse;
import org.norvonor.client.ResponseXmlClient;
import org.norvonor.integrate.UnipayClient;
import org.norvonor.norvonor.trackchange;
import org.norvonor.portUtil.Inno_SerialComm_Process_EDC;
import org.norvonor.unipay.GloabalValueAndPath;
import org.norvonor.unipay.Utils;
import org.norvonor.unipay.ValidationUtil;
import org.norvonor.xmlutil.XmlParserUtil;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnipayClientTest {

	@Before
	public void setUp() throws Exception {
		SdkSetup.installConfig();
	}

	/**
	 * Runs UnipayClient directly, without the Android context, and keeps only the ResponseCode.
	 */
	private static String code(String type, String mode, String xml) {
		return SdkSetup.tag(UnipayClient.innovEFT(type, mode, xml, new Inno_SerialComm_Process_EDC()), "ResponseCode");
	}

	@Test
	public void badArgumentsAnswerTheirCodes() {
		String sale = SdkSetup.sale("TXN2001", "5000");
		// Each call breaks one argument. A blank type gives 2001, a null mode gives 2002, empty
		// XML gives 2003, truncated XML gives 2005 and a blank transaction ID gives 2008.
		assertEquals("2001", code(" ", "0", sale));
		assertEquals("2002", code("0", null, sale));
		assertEquals("2003", code("0", "0", ""));
		assertEquals("2005", code("0", "0", "<purchase-request><Transaction"));
		assertEquals("2008", code("0", "0", sale.replace("TXN2001", " ")));
	}

	@Test
	public void parsesAPurchaseRequestAndRejectsMissingParts() {
		RequestXml request = RequestXmlParse.parseRequestXmlClient(SdkSetup.sale("TXN2002", "1276000"));
		assertEquals("TXN2002", request.getTransactionId());
		assertEquals("1276000", request.getRequestAmount().getBaseAmount());
		assertEquals("INR", request.getRequestAmount().getCurrencyCode());
		assertEquals("INV00042", request.getRequestPos().getReferenceNUmber());
		assertEquals("false", request.getRequestCard().getIsManualEntry());

		String sale = SdkSetup.sale("TXN2003", "5000");
		// Each of these changes must make the parse return null: no ID attribute, manual entry
		// with MM/YY, no amount block, and an IsManualEntry value other than true or false.
		assertNull(RequestXmlParse.parseRequestXmlClient(sale.replace(" ID=\"TXN2003\"", "")));
		assertNull(RequestXmlParse.parseRequestXmlClient(sale.replace("<IsManualEntry>false</IsManualEntry>",
				"<IsManualEntry>true</IsManualEntry><MM>12</MM><YY>30</YY>")));
		// The greedy .* removes everything from the first "<Amount><BaseAmount>" to the last
		// "</CurrencyCode></Amount>". In this request that is the whole amount block.
		assertNull(RequestXmlParse.parseRequestXmlClient(sale.replaceAll("<Amount><BaseAmount>.*</CurrencyCode></Amount>", "")));
		assertNull(RequestXmlParse.parseRequestXmlClient(sale.replace("<IsManualEntry>false</IsManualEntry>", "<IsManualEntry>yes</IsManualEntry>")));
	}

	@Test
	public void trackDataGoesIntoTheRequest() throws Exception {
		// The Track2 value that trackchange writes into the request must come back unchanged
		// through the request parser.
		String xml = trackchange.parseRequestXml(SdkSetup.sale("TXN2004", "5000"), "Track2", ";4242424242424242=3012101?");
		assertEquals(";4242424242424242=3012101?", RequestXmlParse.parseRequestXmlClient(xml).getRequestCard().getTrack2());
	}

	@Test
	public void readsTheRegistryFromExternalStorage() {
		// DIAL_STATUS comes from the installed registry file. Once that file is deleted,
		// getDocumentElementRegistry returns null.
		assertEquals("0", XmlParserUtil.getValueByParentElementAndTagName(XmlParserUtil.getDocumentElementRegistry(), "DIAL_STATUS"));
		new File(GloabalValueAndPath.REGISTRY_PATH).delete();
		assertNull(XmlParserUtil.getDocumentElementRegistry());
	}

	@Test
	public void validationRules() {
		// Twelve nines are accepted and the 13-digit 1000000000000 is rejected, so amounts are
		// capped at 12 digits. A negative amount is rejected.
		assertTrue(ValidationUtil.validateAmount("999999999999"));
		assertEquals(false, ValidationUtil.validateAmount("1000000000000"));
		assertEquals(false, ValidationUtil.validateAmount("-5"));
		// A full timestamp in the form sale() uses passes, and a date without the time fails.
		assertTrue(ValidationUtil.validateDateTimeFormat("2026-12-16T10:15:30.0Z"));
		assertEquals(false, ValidationUtil.validateDateTimeFormat("2026-12-16"));
		// Response code 00 with no chargeslip must fail sale validation.
		ResponseXmlClient approvedWithoutSlip = new ResponseXmlClient();
		approvedWithoutSlip.getResponseState().getResponseHostResponse().setResponseCode("00");
		approvedWithoutSlip.setChargeslipData(null);
		assertEquals(false, ValidationUtil.validateResponseXmlClientForSale(approvedWithoutSlip));
	}

	@Test
	public void modeOfPaymentComesFromMopFile() {
		// The mode-to-payment mapping comes from the installed MOP file. "00" maps to EFT, "22"
		// maps to EFT_UPI, and a mode that is not listed gives null.
		assertEquals("EFT", Utils.getMop("00"));
		assertEquals("EFT_UPI", Utils.getMop("22"));
		assertNull(Utils.getMop("09"));
	}
}
