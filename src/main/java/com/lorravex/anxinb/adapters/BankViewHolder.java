/*
 * Caches a bank row's header and name views so recycled rows skip view lookups.
 */
package com.lorravex.anxinb.adapters;

import android.widget.TextView;

final class BankViewHolder {
    TextView catalogText; // 首字母
    TextView titleText;
}
