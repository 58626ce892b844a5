package com.application.bmc.cclpharmacsr.Models;

/**
 * A plain holder for one product line's ids, unit counts and monitoring data, all kept as Strings.
 */
public class CSRProductsObject 
{
	String ProductID;
	String SkuID;
	/**
	 * Both unit counts are text with no numeric check, so they must be parsed before any
	 * arithmetic.
	 */
	String ExpectedUnits;
	String IncrUnits;
	/**
	 * This is a String, not a CSRMonitoringObject, so any nested data stays text.
	 */
	String MonitoringObject;

	public String getProductID() {
		return ProductID;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public String getSkuID() {
		return SkuID;
	}

	public void setSkuID(String skuID) {
		SkuID = skuID;
	}

	public String getExpectedUnits() {
		return ExpectedUnits;
	}

	public void setExpectedUnits(String expectedUnits) {
		ExpectedUnits = expectedUnits;
	}

	public String getIncrUnits() {
		return IncrUnits;
	}

	public void setIncrUnits(String incrUnits) {
		IncrUnits = incrUnits;
	}

	public String getMonitoringObject() {
		return MonitoringObject;
	}

	public void setMonitoringObject(String monitoringObject) {
		MonitoringObject = monitoringObject;
	}
}
