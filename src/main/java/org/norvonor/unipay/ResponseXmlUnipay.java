/*
 * Groups a transaction response's header ID with its card, state and PIN-block details, exposed
 * through getters and setters.
 */
package org.norvonor.unipay;

public class ResponseXmlUnipay {

	private String txnHeaderIdValue;
	/**
	 * The three detail objects are created with the response, so their getters return objects
	 * until a setter replaces one.
	 */
	ResponseCardDetailUnipay cardDetail = new ResponseCardDetailUnipay();
	ResponseStateDetailUnipay stateDetail = new ResponseStateDetailUnipay();
	 ResponsePinBlockDetail pinDetail = new ResponsePinBlockDetail();
	
	
	public String getTxnHeaderIdValue() {
		return txnHeaderIdValue;
	}
	public void setTxnHeaderIdValue(String txnHeaderIdValue) {
		this.txnHeaderIdValue = txnHeaderIdValue;
	}
	public ResponseCardDetailUnipay getCardDetail() {
		return cardDetail;
	}
	public void setCardDetail(ResponseCardDetailUnipay cardDetail) {
		this.cardDetail = cardDetail;
	}
	public ResponseStateDetailUnipay getStateDetail() {
		return stateDetail;
	}
	public void setStateDetail(ResponseStateDetailUnipay stateDetail) {
		this.stateDetail = stateDetail;
	}
	public ResponsePinBlockDetail getPinDetail() {
		return pinDetail;
	}
	public void setPinDetail(ResponsePinBlockDetail pinDetail) {
		this.pinDetail = pinDetail;
	}
	
}
