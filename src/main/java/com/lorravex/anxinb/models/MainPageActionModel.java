/*
 * Holds one main-page entry: an int index, a title and a Drawable, each set and read through plain
 * accessors with no checks. actionIndex defaults to 0, and the other two fields default to null.
 */
package com.lorravex.anxinb.models;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class MainPageActionModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private int actionIndex;
	private String titleName;
	private Drawable drawable;

	public int getActionIndex() {
		return actionIndex;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public String getTitleName() {
		return titleName;
	}

	/**
	 * @param actionIndex
	 *            the actionIndex to set
	 */
	public void setActionIndex(int actionIndex) {
		this.actionIndex = actionIndex;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

}
