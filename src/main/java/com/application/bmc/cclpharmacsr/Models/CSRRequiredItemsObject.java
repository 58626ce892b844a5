package com.application.bmc.cclpharmacsr.Models;

/**
 * A plain holder for an item id and cost as Strings, with accessors named after the fields.
 */
public class CSRRequiredItemsObject 
{
	String CSRItemId;
	String CSRItemCost;

	public String getCSRItemId() {
		return CSRItemId;
	}

	public void setCSRItemId(String csrItemId) {
		CSRItemId = csrItemId;
	}

	public String getCSRItemCost() {
		return CSRItemCost;
	}

	public void setCSRItemCost(String csrItemCost) {
		CSRItemCost = csrItemCost;
	}
}
