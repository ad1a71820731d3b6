package com.lorravex.anxinb.activities;

import com.lorravex.anxinb.MyActivity;
import com.lorravex.anxinb.utils.TypeBinding;
import com.md.apic.R;

@TypeBinding(priority = R.layout.activity_tbqr)
public class Activity_tbqr extends MyActivity {

}
