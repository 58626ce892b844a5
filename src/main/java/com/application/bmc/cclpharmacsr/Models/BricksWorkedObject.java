package com.application.bmc.cclpharmacsr.Models;

/**
 * A plain holder for two String fields, read and written only through its get/set pairs.
 */
public class BricksWorkedObject
{
	String BrickWorked;
	String ShiftSession;

	public String getShiftSession() {
		return ShiftSession;
	}

	public void setShiftSession(String shiftSession) {
		ShiftSession = shiftSession;
	}

	public String getBrickWorked() {
		return BrickWorked;
	}

	public void setBrickWorked(String brickWorked) {
		BrickWorked = brickWorked;
	}


}
