/*
 * Holds one product entry as strings: a code plus unit-price details, namely value, currency,
 * quantity, measuring unit, discount amount and paid amount. The setters accept any text,
 * including empty or non-numeric values. Any parsing, rounding or currency handling is left to the
 * caller. The fields line up with the POS_PRODUCT constants in RequestXmlConstants.
 */
package org.norvonor.client;

public class RequestProduct {
	private String productCode;
	/**
	 * The price stays as text, so a value such as "1.50" keeps its exact digits until a caller
	 * parses it.
	 */
	private String unitPriceValue;
	private String unitPriceCurrency;
	private String unitPriceQuantity;
	private String unitPriceMeasuringUnit;
	private String unitPriceDiscountAmount;
	private String unitPricePaidAmount;
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getUnitPriceValue() {
		return unitPriceValue;
	}
	public void setUnitPriceValue(String unitPriceValue) {
		this.unitPriceValue = unitPriceValue;
	}
	public String getUnitPriceCurrency() {
		return unitPriceCurrency;
	}
	public void setUnitPriceCurrency(String unitPriceCurrency) {
		this.unitPriceCurrency = unitPriceCurrency;
	}
	public String getUnitPriceQuantity() {
		return unitPriceQuantity;
	}
	public void setUnitPriceQuantity(String unitPriceQuantity) {
		this.unitPriceQuantity = unitPriceQuantity;
	}
	public String getUnitPriceMeasuringUnit() {
		return unitPriceMeasuringUnit;
	}
	public void setUnitPriceMeasuringUnit(String unitPriceMeasuringUnit) {
		this.unitPriceMeasuringUnit = unitPriceMeasuringUnit;
	}
	public String getUnitPriceDiscountAmount() {
		return unitPriceDiscountAmount;
	}
	public void setUnitPriceDiscountAmount(String unitPriceDiscountAmount) {
		this.unitPriceDiscountAmount = unitPriceDiscountAmount;
	}
	public String getUnitPricePaidAmount() {
		return unitPricePaidAmount;
	}
	public void setUnitPricePaidAmount(String unitPricePaidAmount) {
		this.unitPricePaidAmount = unitPricePaidAmount;
	}
	
	
}
