/*
 * Holds one card's chosen brick, pharmacy and percentage as strings, all set and read through
 * plain accessors.
 */
package com.application.bmc.cclpharmacsr.Models;

/**
 * One monitoring card: a brick, a pharmacy and a sale percentage, with the tags of the card's
 * views. The field names are the JSON keys sent to the server.
 */
public class OrderProcessSampleAndQuantity
{
	/**
	 * Every field starts as an empty string, so an unset field is sent as "" instead of being left
	 * out, since Gson skips null fields by default.
	 */
	String BricksTag = "";
	String PharmacyTag = "";
	String SalePrecentageTag = "";
	String SalesBrickID = "";
	String SalesBrickName = "";
	String PharmacyID = "";
	String PharmacyName = "";
	String Percentage = "";

	public String getBricksTag() {
		return BricksTag;
	}

	public void setBricksTag(String bricksTag) {
		BricksTag = bricksTag;
	}

	public String getPharmacyTag() {
		return PharmacyTag;
	}

	public void setPharmacyTag(String pharmacyTag) {
		PharmacyTag = pharmacyTag;
	}

	public String getSalePrecentageTag() {
		return SalePrecentageTag;
	}

	public void setSalePrecentageTag(String salePrecentageTag) {
		SalePrecentageTag = salePrecentageTag;
	}

	public String getSalesBrickID() {
		return SalesBrickID;
	}

	public void setSalesBrickID(String salesBrickID) {
		SalesBrickID = salesBrickID;
	}

	/**
	 * There is no getter for SalesBrickName, but Gson reads fields directly, so the name is still
	 * sent.
	 */
	public void setSalesBrickName(String salesBrickName) {
		SalesBrickName = salesBrickName;
	}

	public String getPharmacyID() {
		return PharmacyID;
	}

	public void setPharmacyID(String pharmacyID) {
		PharmacyID = pharmacyID;
	}

	public String getPharmacyName() {
		return PharmacyName;
	}

	public void setPharmacyName(String pharmacyName) {
		PharmacyName = pharmacyName;
	}

	public String getPercentage() {
		return Percentage;
	}

	public void setPercentage(String percentage) {
		Percentage = percentage;
	}
}
