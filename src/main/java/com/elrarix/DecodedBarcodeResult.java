/*
 * Holds the four things a result handler fills in getFinalResult, so the screens can read them
 * back: the text to display, the clickable action rows, the type label and the type icon's
 * resource id.
 */
package com.elrarix;

import android.view.View;

import java.util.ArrayList;

/**
 * What a result handler hands the screens: display content (read as HTML), action views, type
 * label and type icon.
 */
public class DecodedBarcodeResult {
	private String displaycontent;
	/**
	 * Starts as an empty list, so getExtras is not null before setExtras runs. TextResultHandler
	 * replaces this list with its own.
	 */
	private ArrayList<View> extras = new ArrayList<View>();
	private String type;
	/**
	 * A drawable resource id, which stays 0 until it is set.
	 */
	private int type_image_recourceid;

	public String getDisplaycontent() {
		return displaycontent;
	}

	public void setDisplaycontent(String displaycontent) {
		this.displaycontent = displaycontent;
	}

	public ArrayList<View> getExtras() {
		return extras;
	}

	public void setExtras(ArrayList<View> extras) {
		this.extras = extras;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getType_image_recourceid() {
		return type_image_recourceid;
	}

	public void setType_image_recourceid(int type_image_recourceid) {
		this.type_image_recourceid = type_image_recourceid;
	}
}
