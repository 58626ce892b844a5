/*
 * Declares an empty type with no fields or methods.
 */
package com.application.bmc.cclpharmacsr.Models;

public class ScaleDefinition
{
}
