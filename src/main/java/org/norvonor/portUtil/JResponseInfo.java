/*
 * Holds the fields of one payment transaction result as a mutable bean: response and status codes,
 * card, merchant, acquirer and receipt text, each behind a plain getter and setter pair with no
 * validation or conversion. PrintReceipt reads the status or response code to decide whether a
 * receipt is built. It then passes the whole object and its merchant copy text to InnoPayment for
 * formatting. Fields that look related, such as amt, amtDouble, amount and billAmount, or acqName
 * and AcquirerName, are stored separately, so setting one never updates another. Unset String
 * fields stay null and isEmi stays false.
 */
package org.norvonor.portUtil;

public class JResponseInfo {

	/**
	 * Backs getResponseCode and setResponseCode. PrintReceipt.getPrintBuffer parses this value
	 * with Integer.parseInt and builds a receipt only when it equals 0, so "00" qualifies while
	 * "05" or null yields no receipt.
	 */
	private String rspCode;
	private String rspMsg;
	private String approvalCode;
	private String RRN;
	private String isManual;
	private String cardNumber;
	/**
	 * expMM, expYY and expDate are independent: setting expDate does not split it into month and
	 * year, and the two parts are never combined into it.
	 */
	private String expMM;
	private String expYY;
	private String expDate;
	/**
	 * MM, DD and year are stored exactly as given, with no range check and no link to txnTime.
	 */
	private String MM;
	private String DD;
	private String year;
	/**
	 * billAmount has its own accessors and is not computed from amt, amount or discountAmount.
	 */
	private String billAmount;
	private String summaryBuffer;

	public String getMM() {
		return MM;
	}

	public void setMM(String mM) {
		MM = mM;
	}
	
	/**
	 * These accessor names break the camel-case pattern of the rest of the class and read
	 * txn_mode, which is declared in the later field block; callers must use these exact names.
	 */
	public String gettxnmode() {
		return txn_mode;
	}

	public void settxnmode(String txn_mode) {
		this.txn_mode = txn_mode;
	}

	public String getDD() {
		return DD;
	}

	public void setDD(String dD) {
		DD = dD;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getResponseCode() {
		return rspCode;
	}

	public void setResponseCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public String getResponseMsg() {
		return rspMsg;
	}

	public void setResponseMsg(String rspMsg) {
		this.rspMsg = rspMsg;
	}

	public String getApprovalCode() {
		return approvalCode;
	}

	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}

	public String getRRN() {
		return RRN;
	}

	public void setRRN(String RRN) {
		this.RRN = RRN;
	}

	public String getIsManual() {
		return isManual;
	}

	public void setIsManual(String isManual) {
		this.isManual = isManual;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getExpMM() {
		return expMM;
	}

	public void setExpMM(String expMM) {
		this.expMM = expMM;
	}

	public String getExpYY() {
		return expYY;
	}

	public void setExpYY(String expYY) {
		this.expYY = expYY;
	}

	/**
	 * Fields are declared between accessors in several places; Java resolves them regardless of
	 * order, so moving a declaration does not change behaviour.
	 */
	private String issuerName;

	public String getIssuerName() {
		return issuerName;
	}

	public void setIssuerName(String issuerName) {
		this.issuerName = issuerName;
	}

	public String getSchemeType() {
		return schemeType;
	}

	public void setSchemeType(String schemeType) {
		this.schemeType = schemeType;
	}

	private String schemeType;

	public String getAcqID() {
		return acqID;
	}

	public void setAcqID(String acqID) {
		this.acqID = acqID;
	}

	public String getAcqName() {
		return acqName;
	}

	public void setAcqName(String acqName) {
		this.acqName = acqName;
	}

	/**
	 * Kept as a String; no numeric parsing or rounding happens here, so any rate arithmetic must
	 * parse it first.
	 */
	public String getAcqDisRate() {
		return acqDisRate;
	}

	public void setAcqDisRate(String acqDisRate) {
		this.acqDisRate = acqDisRate;
	}

	public String getAcqStatus() {
		return acqStatus;
	}

	public void setAcqStatus(String acqStatus) {
		this.acqStatus = acqStatus;
	}

	public String getMID() {
		return MID;
	}

	public void setMID(String mID) {
		MID = mID;
	}

	/**
	 * The merchant accessors map to shorter field names: getMerchantName to mName,
	 * getMerchantAddress to mAddress, getMerchantCity to mCity.
	 */
	public String getMerchantName() {
		return mName;
	}

	public void setMerchantName(String mName) {
		this.mName = mName;
	}

	public String getMerchantAddress() {
		return mAddress;
	}

	public void setMerchantAddress(String mAddress) {
		this.mAddress = mAddress;
	}

	public String getMerchantCity() {
		return mCity;
	}

	public void setMerchantCity(String mCity) {
		this.mCity = mCity;
	}

	public String getTID() {
		return TID;
	}

	public void setTID(String tID) {
		TID = tID;
	}

	/**
	 * getInvoice and getBatchNumber read invoiceNo and batchNo, so searching for the accessor name
	 * will not find the field.
	 */
	public String getInvoice() {
		return invoiceNo;
	}

	public void setInvoice(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getBatchNumber() {
		return batchNo;
	}

	public void setBatchNumber(String batchNo) {
		this.batchNo = batchNo;
	}

	/**
	 * AcquirerName is a separate field from acqName, so a value set through setAcqName is not
	 * visible through getAcquirerName, and the reverse also holds.
	 */
	public String getAcquirerName() {
		return AcquirerName;
	}

	public void setAcquirerName(String AcquirerName) {
		this.AcquirerName = AcquirerName;
	}

	/**
	 * getPreBill and getPostBill read preBilling and postBilling, two independent strings.
	 */
	public String getPreBill() {
		return preBilling;
	}

	public void setPreBill(String preBilling) {
		this.preBilling = preBilling;
	}

	public String getPostBill() {
		return postBilling;
	}

	public void setPostBill(String postBilling) {
		this.postBilling = postBilling;
	}

	private String acqID;
	private String acqName;
	private String acqDisRate;
	private String acqStatus;
	private String MID;
	private String mName;
	private String mAddress;
	private String mCity;
	private String TID;
	private String invoiceNo;
	private String batchNo;
	private String AcquirerName;
	private String preBilling;
	private String postBilling;

	/**
	 * amt and amtDouble hold the amount side by side, as text and as a Double. Neither setter
	 * converts into the other, so callers that set one must set both if both are read.
	 */
	private String amt;

	public String getAmt() {
		return amt;
	}

	public void setAmtDouble(Double amtDouble) {
		this.amtDouble = amtDouble;
	}

	public Double getAmtDouble() {
		return amtDouble;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	private Double amtDouble;

	private String txnType;

	public String getTxnType() {
		return txnType;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	/**
	 * statusCode drives printReceiptForTxn and getPrintBufferEmvSale: Integer.parseInt must give 0
	 * for a receipt, so "0" or "000" passes and "51" fails. A value with spaces such as " 0"
	 * throws and is treated as failure.
	 */
	private String statusCode;
	private String statusMsg;
	private String trackingNumber;
	private String unipayVersion;
	private String txnTime;
	/**
	 * amount is distinct from amt, amtDouble and billAmount.
	 */
	private String amount;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusMsg() {
		return statusMsg;
	}

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public String getUnipayVersion() {
		return unipayVersion;
	}

	public void setUnipayVersion(String unipayVersion) {
		this.unipayVersion = unipayVersion;
	}

	public String getTxnTime() {
		return txnTime;
	}

	public void setTxnTime(String txnTime) {
		this.txnTime = txnTime;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	private String sign;

	public String getCardHolderName() {
		return cardHolderName;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	private String cardHolderName;

	public String getAgreeToPay() {
		return agreeToPay;
	}

	public void setAgreeToPay(String agreeToPay) {
		this.agreeToPay = agreeToPay;
	}

	/**
	 * Both PrintReceipt buffer methods read merchantCopy and hand it to the InnoPayment formatting
	 * call together with this object.
	 */
	public String getMerchantCopy() {
		return merchantCopy;
	}

	public void setMerchantCopy(String merchantCopy) {
		this.merchantCopy = merchantCopy;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getCustomerCopy() {
		return customerCopy;
	}

	public void setCustomerCopy(String customerCopy) {
		this.customerCopy = customerCopy;
	}

	public String getExpDate() {
		return expDate;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}

	private String agreeToPay;
	private String merchantCopy;
	private String footer;
	private String customerCopy;
	private String AID;
	private String cardLabel;
	private String TC;
	private String TSI;
	private String EMVflag;
	private String procCode;
	private String TVR;
	private String discountAmount;
	private String tenure;
	private String disclaimer1;
	private String disclaimer2;
	/**
	 * txn_mode is reached only through gettxnmode and settxnmode.
	 */
	private String txn_mode;

	public String getProcCode() {
		return procCode;
	}

	public void setProcCode(String procCode) {
		this.procCode = procCode;
	}

	public String getAID() {
		return AID;
	}

	public void setAID(String aID) {
		AID = aID;
	}

	public String getCardLabel() {
		return cardLabel;
	}

	public void setCardLabel(String cardLabel) {
		this.cardLabel = cardLabel;
	}

	public String getTC() {
		return TC;
	}

	public void setTC(String tC) {
		TC = tC;
	}

	public String getTSI() {
		return TSI;
	}

	public void setTSI(String tSI) {
		TSI = tSI;
	}

	public String getEMVflag() {
		return EMVflag;
	}

	public void setEMVflag(String eMVflag) {
		EMVflag = eMVflag;
	}

	public String getSummaryBuffer() {
		return summaryBuffer;
	}

	public void setSummaryBuffer(String summaryBuffer) {
		this.summaryBuffer = summaryBuffer;
	}

	public String getTVR() {
		return TVR;
	}

	public void setTVR(String tVR) {
		TVR = tVR;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	public String getTenure() {
		return tenure;
	}

	public void setTenure(String tenure) {
		this.tenure = tenure;
	}

	public String getDisclaimer1() {
		return disclaimer1;
	}

	public void setDisclaimer1(String disclaimer1) {
		this.disclaimer1 = disclaimer1;
	}

	public String getDisclaimer2() {
		return disclaimer2;
	}

	public void setDisclaimer2(String disclaimer2) {
		this.disclaimer2 = disclaimer2;
	}

	public boolean isEmi() {
		return isEmi;
	}

	public void setEmi(boolean isEmi) {
		this.isEmi = isEmi;
	}

	/**
	 * Primitive boolean, so it reads false until setEmi(true) is called, whereas the String fields
	 * read null until set.
	 */
	private boolean isEmi;

}
