/*
 * Keeps a view's checked flag and float value across saving and restoring state. writeToParcel
 * writes them after the parent state, and the Parcel constructor reads them back in that order;
 * CREATOR rebuilds instances from a parcel.
 */
package com.lorravex.anxinb.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * 自定义的保存和恢复状态
 */
public class ViewSavedState extends View.BaseSavedState {

	public boolean checked = false;
	public float value = 0.0F;

	public static final Parcelable.Creator<ViewSavedState> CREATOR = new ViewSavedStateCreator();

	ViewSavedState(Parcel in) {
		super(in);
		boolean[] b = new boolean[1];
		// readBooleanArray needs an array of the written length, which is one to match
		// writeToParcel.
		in.readBooleanArray(b);
		if (b != null && b.length > 0)
			checked = b[0];
		value = in.readFloat();
	}

	/**
	 * Used when saving state: it wraps the parent state, and checked and value keep their defaults
	 * until they are set.
	 */
	ViewSavedState(Parcelable superState) {
		super(superState);
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeBooleanArray(new boolean[] { checked });
		out.writeFloat(value);
	}

}
