/*
 * Shows the activity_bd_detail layout and adds no behaviour of its own.
 */
package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(layout = R.layout.activity_bd_detail)
public class Activity_bd_detail extends MyActivity {

}
