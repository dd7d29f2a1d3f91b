package org.norvonor.unipay;

/**
 * Customer part of a Unipay POS request.
 */
public class RequestUnipayCustomer {
}
