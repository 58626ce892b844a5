/*
 * Declares a type holding one public int field and nothing else.
 */
package com.application.bmc.cclpharmacsr.Models;

public class Calls
{
	public int _ID;
}
