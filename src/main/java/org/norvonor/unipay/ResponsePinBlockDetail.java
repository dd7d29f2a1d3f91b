package org.norvonor.unipay;

/**
 * PIN-block detail of a Unipay response.
 */
public class ResponsePinBlockDetail {
}
