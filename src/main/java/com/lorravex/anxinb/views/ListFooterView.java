/*
 * A list footer that inflates the footer layout into itself and keeps the inner content view, the
 * progress bar and the hint text found in it. Callers can collapse the content to zero height,
 * restore its wrapped height, or push it with a bottom margin. setState shows the ready hint text
 * for the ready state and the progress bar for the loading state; any other value leaves both
 * hidden. All methods after construction rely on init having found the three child views by id.
 */
package com.lorravex.anxinb.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.md.apic.R;

public class ListFooterView extends LinearLayout{

	private View progressBar;
	public static final int HINT_STATE_READY = 1;
	/*正在加载*/
	public static final int HINT_STATE_LOADING = 2;
	private TextView hintText;

	private View contentView;
	private Context context;
	
	public ListFooterView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LinearLayout footerLayout = (LinearLayout) LayoutInflater
				.from(context).inflate(
						R.layout.listview_footer, null);
		addView(footerLayout);
		// Set here because the layout was inflated without a parent.
		footerLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.contentView = footerLayout.findViewById(R.id.listview_footer_content);
		this.progressBar = footerLayout.findViewById(R.id.listview_footer_progressbar);
		this.hintText = (TextView) footerLayout.findViewById(R.id.listview_footer_hint_textview);
	}

	public void hideContent() {
		// Height zero hides the content while the footer view itself stays in the list.
		LayoutParams params = (LayoutParams) this.contentView.getLayoutParams();
		params.height = 0;
		contentView.setLayoutParams(params);
	}

	public void showContent() {
		LayoutParams params = (LayoutParams) this.contentView.getLayoutParams();
		params.height  = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(params);
	}

	public int getBottomMargin() {
		LayoutParams params = (LayoutParams) this.contentView.getLayoutParams();
		return params.bottomMargin;
	}

	/**
	 * Negative margins are ignored and the current margin stays; zero is accepted and removes the
	 * margin.
	 */
	public void setBottomMargin(int margin) {
		if (margin < 0)
			return;
		LayoutParams params = (LayoutParams) this.contentView.getLayoutParams();
		params.bottomMargin = margin;
		contentView.setLayoutParams(params);
	}

	/**
	 * 设置加载状态
	 * @param state
	 */
	public void setState(int state) {
		hintText.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		if (state == HINT_STATE_READY) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.listview_footer_hint_ready);
		} else if (state == HINT_STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
