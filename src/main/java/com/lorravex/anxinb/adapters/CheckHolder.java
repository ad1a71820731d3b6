/*
 * Holds a checkable text view and a label for one list row.
 */
package com.lorravex.anxinb.adapters;

import android.widget.CheckedTextView;
import android.widget.TextView;

final class CheckHolder {
    CheckedTextView checkBox;
    TextView label;
}
