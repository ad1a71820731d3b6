/*
 * Rebuilds ViewSavedState objects from a Parcel through their Parcel constructor, and makes arrays
 * of them for the Parcelable framework.
 */
package com.lorravex.anxinb.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of ViewSavedState.
 */
final class ViewSavedStateCreator implements Parcelable.Creator<ViewSavedState> {

    @Override
    public ViewSavedState createFromParcel(Parcel in) {
        return new ViewSavedState(in);
    }

    @Override
    public ViewSavedState[] newArray(int size) {
        return new ViewSavedState[size];
    }
}
