package com.application.bmc.cclpharmacsr.Models;

/**
 * A plain holder for an item's id, cost, name and description, all kept as Strings.
 */
public class CSRItems 
{
	String CSRItemId;
	String CSRItemCost;
	String ItemName;
	String ItemDescription;

    /**
     * The item-code accessors read and write CSRItemId; there is no separate code field.
     */
    public String getItemCode() {
        return CSRItemId;
    }

    public void setItemCode(String itemCode) {
        this.CSRItemId = itemCode;
    }

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		this.ItemName = itemName;
	}

	public String getItemCost() {
		return CSRItemCost;
	}

	public void setItemCost(String itemCost) {
		CSRItemCost = itemCost;
	}

	public String getItemDescription() {
		return ItemDescription;
	}

	public void setItemDescription(String itemDescription) {
		ItemDescription = itemDescription;
	}

    /**
     * Returns the item name, which is null if unset, so any view that displays this object through
     * toString shows only the name.
     */
    @Override
    public String toString() {
        return ItemName ;
    }
}
