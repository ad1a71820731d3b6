/*
 * Builds one list row per claim record, showing the regist number, status, insured name, product
 * and report time, plus a progress list rebuilt from the claim's progress entries. Rows are
 * recycled through a ClaimViewHolder kept in the view tag. setClaimType must be called before rows
 * are drawn, because getView calls equals on claimType. A control button appears only for type
 * "2", with its label and listener chosen by the claim's flag.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.models.LiPeiRecordRsp;
import com.md.apic.R;

public class LipeiRecordAdapter extends ListBaseAdapter<LiPeiRecordRsp.Claims> {
	
	private String claimType;
	int selectedIndex = 0;
	private LayoutInflater inflater;

    
    public LipeiRecordAdapter(Context context) {
    	super(context);
		inflater = LayoutInflater.from(context);
	}

	public void setClaimType(String value) {
		this.claimType = value;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) 
	{
		final ClaimViewHolder holder;
		View view = convertView;
		// Child views are looked up only when a new row is inflated; a recycled row reuses the
		// holder stored in its tag.
		if (view == null) {
			view = inflater.inflate(R.layout.item_lipei_record, parent, false);
			holder = new ClaimViewHolder(this);
			holder.registNoView = (TextView) view.findViewById(R.id.lpjl_recort_num);
			holder.statusView = (TextView) view.findViewById(R.id.lpjl_recort_state);
			holder.insuredNameView = (TextView) view.findViewById(R.id.lpjl_record_username);
			holder.productNameView = (TextView) view.findViewById(R.id.lpjl_insurance_type);
			holder.registTimeView = (TextView) view.findViewById(R.id.lpjl_recort_time);
			holder.arrowView = (ImageView) view.findViewById(R.id.lpjd_progress_img);
			holder.progressLayout = (LinearLayout) view.findViewById(R.id.lpjl_lLayout_progress);
			holder.controlButton = (Button) view.findViewById(R.id.btn_lipei_control);
			holder.progressCircleLayout = (LinearLayout) view.findViewById(R.id.lpjl_lLayout_progress_secceed_circle);
			holder.progressCircleLayout = (LinearLayout) view.findViewById(R.id.lpjl_lLayout_progress_secceed_circle);
			holder.progressToggleLayout = (LinearLayout) view.findViewById(R.id.lpjd_progress_lLayout);
			view.setTag(holder);
		} 
		else 
		{
			holder = (ClaimViewHolder) view.getTag();
		}
		
		// items comes from ListBaseAdapter and is indexed by the list position.
		LiPeiRecordRsp.Claims claim = items.get(position);
		holder.registNoView.setText("报案号：" + claim.getRegistNo());
		holder.statusView.setText(claim.getClaimStatus());
		holder.insuredNameView.setText(claim.getInsuredName());
		holder.productNameView.setText(claim.getProName());
		holder.registTimeView.setText("报案时间:" + claim.getRegistTime());
		
		holder.arrowView.setBackgroundResource(R.drawable.lipei_down_arrow);
		holder.progressCircleLayout.setVisibility(View.VISIBLE);
			
		// The tag joins three fields with "#-" and a trailing separator. For example, regist
		// number "R001", status "S" and audit "A" give "R001#-S#-A#-", and a null field becomes
		// the text "null".
		holder.controlButton.setTag(claim.getRegistNo()+"#-"+claim.getClaimStatus()+ "#-" + claim.getAuditStatus()+"#-");
		// getClaimProgress must be non-null. With no entries, the circle is hidden, overriding the
		// VISIBLE set just above.
		if(claim.getClaimProgress().size()>0){
			holder.progressCircleLayout.setVisibility(View.VISIBLE);
		}else{
			holder.progressCircleLayout.setVisibility(View.GONE);
		}
		
		// A recycled row still holds the previous claim's progress children, so they are cleared
		// before adding this claim's entries. Without this, entries would pile up across rows.
		holder.progressLayout.removeAllViews();
		for(int i = 0; i < claim.getClaimProgress().size(); i++) {
			View subView = inflater.inflate(R.layout.item_lipeirecord, parent, false);
			TextView subName = (TextView) subView.findViewById(R.id.lpjl_report_jindu_name);
			TextView subTime = (TextView) subView.findViewById(R.id.lpjl_report_jindu_time);
			subName.setText(claim.getClaimProgress().get(i).getClaimInfo());
			subTime.setText(claim.getClaimProgress().get(i).getClaimTime());
			holder.progressLayout.addView(subView);
		}
		
		
		// A new listener is made on each bind so that it refers to this row's current claim and
		// holder, not to the one the recycled view showed before.
		holder.progressToggleLayout.setOnClickListener( new ClaimToggleListener(this, holder, claim));
		
		if(claimType.equals("2")){
			// Flag "1" gives self-help survey and "2" gives upload payout account. A null flag
			// would throw here.
			if (claim.getFlag().equals("1")) {
				holder.controlButton.setVisibility(View.VISIBLE);
				holder.controlButton.setText("自助查勘");
				holder.controlButton.setOnClickListener( new ClaimDetailClickListener(this, claim));
			} else if(claim.getFlag().equals("2")){
				holder.controlButton.setVisibility(View.VISIBLE);
				holder.controlButton.setText("上传赔款账号");
				holder.controlButton.setOnClickListener( new ClaimSimpleDetailClickListener(this));
			} else{
				holder.controlButton.setVisibility(View.GONE);
				
			}
		} else {
			// Visibility is set on every path because a recycled button may still be visible from
			// the row it showed before.
			holder.controlButton.setVisibility(View.GONE);
		}
		
		
		return view;
	}

}
