package com.application.bmc.cclpharmacsr.Models;

/**
 * A plain holder for a brick id, a pharmacy id and a percentage, all kept as Strings.
 */
public class CSRMonitoringObject 
{
	String SalesBrickID;
	String PharmacyID;
	/**
	 * The percentage is text, so any arithmetic on it needs parsing first.
	 */
	String Percentage;

	public String getSalesBrickID() {
		return SalesBrickID;
	}

	public void setSalesBrickID(String salesBrickID) {
		SalesBrickID = salesBrickID;
	}

	public String getPharmacyID() {
		return PharmacyID;
	}

	public void setPharmacyID(String pharmacyID) {
		PharmacyID = pharmacyID;
	}

	public String getPercentage() {
		return Percentage;
	}

	public void setPercentage(String percentage) {
		Percentage = percentage;
	}
}
