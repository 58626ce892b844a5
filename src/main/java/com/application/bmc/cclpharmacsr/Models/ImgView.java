/*
 * Pairs an image's name with its file path; only the path can be read back.
 */
package com.application.bmc.cclpharmacsr.Models;

/**
 * An attached image: its name and the path of its file.
 */
public class ImgView
{
	String Imagename;
	String Imagefilename;

	public ImgView(String name, String path) {
		Imagename = name;
		Imagefilename = path;
	}

	public String getImagefilename() {
		return Imagefilename;
	}
}
