package com.lorravex.anxinb.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.md.apic.R;

/**
 * List footer whose content height and bottom margin are adjusted from outside to show load-more
 * states.
 */
public class ListFooterView extends LinearLayout{

	private View progressBar;
	public static final int HINT_STATE_READY = 1;
	/*正在加载*/
	public static final int HINT_STATE_LOADING = 2;
	private TextView hintText;

	private View contentView;
	private Context context;
	
	public ListFooterView(Context paramContext) {
		super(paramContext);
		init(paramContext);
	}

	private void init(Context paramContext) {
		context = paramContext;
		LinearLayout localMyLinearLayout = (LinearLayout) LayoutInflater
				.from(context).inflate(
						R.layout.listview_footer, null);
		addView(localMyLinearLayout);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, set here because the layout
		// was inflated without a parent.
		localMyLinearLayout.setLayoutParams(new LayoutParams(-1, -2));
		this.contentView = localMyLinearLayout.findViewById(R.id.listview_footer_content);
		this.progressBar = localMyLinearLayout.findViewById(R.id.listview_footer_progressbar);
		this.hintText = (TextView) localMyLinearLayout.findViewById(R.id.listview_footer_hint_textview);
	}

	/**
	 * A height of 0 collapses the content while the footer view stays in the list.
	 */
	public void hideContent() {
		// This cast requires the content's parent in listview_footer to be a LinearLayout.
		LayoutParams localLayoutParams = (LayoutParams) this.contentView.getLayoutParams();
		localLayoutParams.height = 0;
		contentView.setLayoutParams(localLayoutParams);
	}

	public void showContent() {
		LayoutParams localLayoutParams = (LayoutParams) this.contentView.getLayoutParams();
		localLayoutParams.height  = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(localLayoutParams);
	}

	public int getBottomMargin() {
		LayoutParams localLayoutParams = (LayoutParams) this.contentView.getLayoutParams();
		return localLayoutParams.bottomMargin;
	}

	/**
	 * Negative values are ignored, so the margin never goes below 0.
	 */
	public void setBottomMargin(int paramInt) {
		if (paramInt < 0)
			return;
		LayoutParams localLayoutParams = (LayoutParams) this.contentView.getLayoutParams();
		localLayoutParams.bottomMargin = paramInt;
		contentView.setLayoutParams(localLayoutParams);
	}

	/**
	 * 设置加载状态
	 * @param paramInt
	 */
	public void setState(int paramInt) {
		// Each state starts with both views hidden. Any value other than READY or LOADING leaves
		// the footer blank. INVISIBLE keeps the space.
		hintText.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		if (paramInt == HINT_STATE_READY) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.listview_footer_hint_ready);
		} else if (paramInt == HINT_STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
