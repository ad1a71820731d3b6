/*
 * Only a field bag with package-private fields: it has no constructor and, unlike the other
 * holders here, keeps no adapter reference, so no row is tied to a particular adapter.
 */
package com.lorravex.anxinb.adapters;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the item_risk_ba child views, looked up once per inflated row.
 */
class ScreenBrokenPolicyViewHolder {

    RelativeLayout clickArea;
    LinearLayout detailLayout;
    ImageView arrowIcon;

    TextView nameText;
    TextView timeText;
    TextView policyNoText;
    TextView insuredNameText;
    TextView cardIdText;
    TextView imeiText;
    TextView phoneModeText;
    TextView periodText;

    Button goButton;
}
