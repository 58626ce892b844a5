/*
 * Carries one instruction's id, name and description as strings. Database fills it through the
 * setters and reads it through the getters, and toString gives only the name.
 */
package com.application.bmc.cclpharmacsr.Models;

public class InstructForExecution
{
	/**
	 * Stored in the pkId column.
	 */
	String pk_id;
	String InstructName;
	String InstructDescription;

	public String getPk_id() {
		return pk_id;
	}

	public void setPk_id(String pk_id) {
		this.pk_id = pk_id;
	}

	public String getInstructName() {
		return InstructName;
	}

	public void setInstructName(String instructName) {
		InstructName = instructName;
	}

	public String getInstructDescription() {
		return InstructDescription;
	}

	public void setInstructDescription(String instructDescription) {
		InstructDescription = instructDescription;
	}

	/**
	 * The instruction spinner shows these objects themselves, so this gives the name.
	 */
	@Override
	public String toString() {
		return InstructName;
	}
}
