/*
 * Builds a vertical timeline for a flight-delay claim. bindBody turns the server body into rows: a
 * synthetic departure row at position 0, followed by the server's items. It gives each row a
 * status, which selects both its layout through getItemViewType and its point and line colours in
 * getView. Status 0 is the current claim step with its mark, 1 a step before it, 2 the departure
 * row while a countdown shows, and 3 a gray step. The countdown strings start from the body and
 * are then replaced through setHour, setMinute and setSecond before each notifyDataSetChanged.
 */
package com.lorravex.anxinb.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorravex.anxinb.models.BaodanDetailRsp;
import com.lorravex.anxinb.models.HangYanXianPolicyDetailRsq;
import com.lorravex.anxinb.models.HangYanXianPolicyDetailRsq.Body.Item;
import com.lorravex.anxinb.utils.DateUtils;
import com.md.apic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 理赔进展Adapter
 */
public class FlightDelayProgressAdapter extends BaseAdapter {
	/**
	 * Used only to read the orange colour resource when a status 0 row is inflated.
	 */
	private Context context;
	/**
	 * Rows in display order; getCount, getItem and getItemViewType all index this list directly.
	 */
	private List<HangYanXianPolicyDetailRsq.Body.Item> items;
	/**
	 * Only the planned departure time is read from it, when the departure row is built.
	 */
	private BaodanDetailRsp.ApplyDetail applyDetail;
	/**
	 * All three are parsed with Integer.valueOf in getView, so setHour, setMinute and setSecond
	 * must receive numeric text or binding throws NumberFormatException.
	 */
	private String hourText = "00";
	private String minuteText = "00";
	private String secondText = "00";
	/**
	 * Created once from the constructor's context and reused for every inflation.
	 */
	private android.view.LayoutInflater inflater;
	private com.lorravex.anxinb.models.HangYanXianPolicyDetailRsq.Body body;

	/**
	 * The list starts empty, so the ListView shows no rows until bindBody runs.
	 */
	public FlightDelayProgressAdapter(Context context, BaodanDetailRsp.ApplyDetail detail) {
		this.context = context;
		this.items = new ArrayList<HangYanXianPolicyDetailRsq.Body.Item>();
		this.applyDetail = detail;
		this.inflater = LayoutInflater.from(context);
	}

	// 创建一个预计起飞时间Item
	private HangYanXianPolicyDetailRsq.Body.Item createDelayItem() {
		// Synthetic departure row, always first in items; bindBody changes its status to 2 when
		// there is a delay or no claim marks. applyDetail must be non-null.
		HangYanXianPolicyDetailRsq.Body.Item delayItem = new HangYanXianPolicyDetailRsq.Body.Item();
		delayItem.setStatus(1);
		delayItem.setDelayInfo("预计起飞");
		// Stores the extracted time; getView runs extractTime on this value again before cutting
		// it to five characters.
		delayItem.setDelayTime(DateUtils.extractTime(applyDetail.getPlanDepartTime()));
		return delayItem;
	}

	private boolean hasNoClaimMarks(List<HangYanXianPolicyDetailRsq.Body.Item> rawItems) {

		// An empty list yields true, as does a list where every claim mark is empty or null.
		boolean noClaimMarks = true;
		for (Item item : rawItems) {
			if (!TextUtils.isEmpty(item.getClaimMark())) {
				noClaimMarks = false;
				break;
			}
		}
		return noClaimMarks;
	}

	// 添加一组Items
	private void addItems(List<HangYanXianPolicyDetailRsq.Body.Item> items) {
		// Only appends; nothing clears items, so each bindBody call adds another departure row
		// plus the raw items.
		this.items.addAll(items);
	}

	// 根据position得Item
	public HangYanXianPolicyDetailRsq.Body.Item getItemAt(int position) {
		// An out-of-range position throws IndexOutOfBoundsException from the list.
		return items.get(position);
	}

	// 绑定数据的入口
	public void bindBody(HangYanXianPolicyDetailRsq.Body body) {
		this.body = body;
		// The departure row is added before the raw items, and getView relies on it sitting at
		// position 0.
		List<HangYanXianPolicyDetailRsq.Body.Item> rawItems = body.getItems();
		// Built with status 1; each branch below decides whether it stays 1 or becomes 2.
		HangYanXianPolicyDetailRsq.Body.Item delayItem = createDelayItem();
		// 判断是否有延误，有就显示倒计时。Item的状态status也需要改成延误时的状态
		if (body.getReSec() > 0 || body.getReMin() > 0 || body.getReHour() > 0) {
			// Any positive remaining part counts as a delay. For example, reHour 1, reMin 5 and
			// reSec 0 make the fields "1", "5" and "0", unpadded, until the first setter call
			// replaces them.
			delayItem.setStatus(2);
			hourText = String.valueOf(body.getReHour());
			minuteText = String.valueOf(body.getReMin());
			secondText = String.valueOf(body.getReSec());
			// 延误时的出现的样式，理算进展全为灰色
			for (HangYanXianPolicyDetailRsq.Body.Item item : rawItems) {
				// Clearing the marks means no row gets status 0, so no row built here needs
				// claimText.
				item.setStatus(3);
				item.setClaimMark(null);
			}
			// The departure row goes first and the server rows follow, matching the position 0
			// checks in getView.
			this.items.add(delayItem);
			addItems(rawItems);
		} else {
			// Separates a list with at least one mark, which gets the yellow progress path, from
			// one without, which falls back to the delay layout.
			boolean noClaimMarks = hasNoClaimMarks(rawItems);

			if (!noClaimMarks) {
				// The departure row keeps status 1 here, so it is drawn yellow with a main-colour
				// line below.
				items.add(delayItem);
				// First every row is set gray. The walk then marks rows before the first claim
				// mark as 1, that row as 0, and leaves later rows at 3. Marks [empty, empty, "X",
				// empty] give [1, 1, 0, 3].
				for (Item item : rawItems) {
					item.setStatus(3);
				}
				for (int i = 0; i < rawItems.size(); i++) {
					HangYanXianPolicyDetailRsq.Body.Item item = rawItems
							.get(i);
					if (!TextUtils.isEmpty(item.getClaimMark())) {
						item.setStatus(0);
						break;
					} else if (!noClaimMarks) {
						item.setStatus(1);
					}
				}
				addItems(rawItems);
			} else {
				// With no claim marks, including an empty list, the layout matches the delay case,
				// but the countdown keeps its earlier text ("00" at start).
				delayItem.setStatus(2);
				// 延误时的出现的样式，理算进展全为灰色
				for (HangYanXianPolicyDetailRsq.Body.Item item : rawItems) {
					item.setStatus(3);
					item.setClaimMark(null);
				}
				this.items.add(delayItem);
				addItems(rawItems);
			}
		}
	}

	/**
	 * BdhyDesCountdownTimer calls this with numeric text such as "1"; the value is shown as given,
	 * with no padding here.
	 */
	public void setHour(String text) {
		this.hourText = text;
	}

	public void setMinute(String text) {
		this.minuteText = text;
	}

	public void setSecond(String text) {
		this.secondText = text;
	}

	@Override
	public int getCount() {
		// The count includes the departure row, so one bind with three server items gives 4.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across rebinds.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// getItemViewType returns the status itself, so every status must lie in 0..4; 1 and 3
		// share a layout.
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		Item item = getItemAt(position);
		// Since the view type equals the status, a recycled convertView always comes from a row of
		// the same type, which is why getView trusts the holder fields set at inflation.
		return item.getStatus();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HangYanXianPolicyDetailRsq.Body.Item item = (HangYanXianPolicyDetailRsq.Body.Item) getItem(position);
		FlightDelayProgressViewHolder holder;
		// Only a fresh view runs the inflation switch; a recycled one already has the layout for
		// this status.
		if (convertView == null) {
			holder = new FlightDelayProgressViewHolder();
			switch (getItemViewType(position)) {
			case 0:
				convertView = inflater.inflate(R.layout.item_progress3, parent, false);
				// Only the status 0 layout has the claim text view, so claimText is filled only
				// for rows of that type.
				holder.claimText = (TextView) convertView.findViewById(R.id.progress_txt3);
				// Set once at inflation; a recycled view is only reused for the same view type, so
				// it stays orange.
				holder.claimText.setTextColor(context.getResources().getColor(R.color.orange));
				break;
			case 1:
			case 3:
				// Status 1 and 3 share item_progress4 and need only the common views looked up
				// below.
				convertView = inflater.inflate(R.layout.item_progress4, parent, false);
				break;
			case 2:
				convertView = inflater.inflate(R.layout.item_progress2, parent, false);
				// The status 2 layout carries the countdown, so only its holder gets the hour,
				// minute and second views.
				holder.countdownText = (TextView) convertView.findViewById(R.id.progress_txt2);
				holder.hourView = (TextView) convertView.findViewById(R.id.hour);
				holder.minuteView = (TextView) convertView.findViewById(R.id.minute);
				holder.secondView = (TextView) convertView.findViewById(R.id.second);
				break;
			}
			// These ids are looked up in all three layouts.
			holder.titleText = (TextView) convertView.findViewById(R.id.progress_title);
			holder.pointView = convertView.findViewById(R.id.progress_point);
			holder.topLineView = convertView.findViewById(R.id.progress_top_line);
			holder.belowLineView = convertView.findViewById(R.id.progress_below_line);
			// Stores the holder so the else branch can reuse it when this view is recycled.
			convertView.setTag(holder);
		} else {
			holder = (FlightDelayProgressViewHolder) convertView.getTag();
		}

		// Keeps the first five characters, e.g. "14:30:00" gives "14:30"; shorter text throws
		// StringIndexOutOfBoundsException.
		String timeStr = DateUtils.extractTime(item.getDelayTime()).substring(0,
				5);
		// The departure row puts its label above the time; the other rows put the time first.
		if (position == 0) {
			// For example, delayInfo "预计起飞" and time "14:30" put "预计起飞" on the first line and
			// "14:30" on the second.
			holder.titleText.setText(TextUtils.concat(item.getDelayInfo(), "\n", timeStr));
		} else {
			holder.titleText.setText(TextUtils.concat(timeStr, "\n", item.getDelayInfo()));
		}

		// Binding Point and Lines's Color; only the last row hides its below line.
		holder.belowLineView.setVisibility(View.VISIBLE);
		// Every branch sets topLineView visibility itself, because a recycled row may have hidden
		// it at position 0 or shown it elsewhere.
		switch (item.getStatus()) {
		case 0:
		case 1:
			if (position == 0) {// 状态为1或者0时的首位
				// The first row has nothing above it, so its top connector is hidden.
				holder.topLineView.setVisibility(View.GONE);
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_yellow);
				holder.belowLineView.setBackgroundResource(R.color.app_main_color);
			} else if (position == getCount() - 1) {// 非首行末尾
				holder.topLineView.setVisibility(View.VISIBLE);
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_yellow);
				// The last row has nothing below it, so its bottom connector is hidden; the
				// VISIBLE reset before the switch restores it if this view is later recycled into
				// a middle row.
				holder.belowLineView.setVisibility(View.GONE);
				holder.topLineView.setBackgroundResource(R.color.app_main_color);
				holder.titleText.setTextColor(Color.BLACK);
			} else {// 其他
				holder.topLineView.setVisibility(View.VISIBLE);
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_yellow);
				holder.belowLineView.setBackgroundResource(R.color.app_main_color);
				holder.topLineView.setBackgroundResource(R.color.app_main_color);
			}
			if (holder.titleText != null) {
				holder.titleText.setTextColor(Color.BLACK);
			}
			// Status 0 rows were inflated as view type 0, so claimText exists here; the line after
			// the current step turns gray.
			if (item.getStatus() == 0) {// 状态为0时显示理算进展状态，状态为1时则不显示
				holder.claimText.setText(item.getClaimMark());
				holder.belowLineView.setBackgroundColor(Color.GRAY);
			}

			break;
		case 2:
			if (position == 0) {// 状态为2，第0位
				holder.topLineView.setVisibility(View.GONE);
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_yellow);
				// In the delay layout the departure row keeps a yellow point but gets a gray line
				// below, since all later steps are gray.
				holder.belowLineView.setBackgroundColor(Color.GRAY);
				holder.titleText.setTextColor(Color.BLACK);
			} else if (position == getCount() - 1) {// 状态为2，非首行末尾
				holder.topLineView.setVisibility(View.VISIBLE);
				holder.topLineView.setBackgroundColor(Color.GRAY);
				// A status 2 row that is not first is drawn entirely gray: point, connectors and
				// text.
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_gray);
				holder.belowLineView.setVisibility(View.GONE);
				holder.titleText.setTextColor(Color.GRAY);
			} else {// 状态为2，非首行，其他
				holder.topLineView.setVisibility(View.VISIBLE);
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_gray);
				holder.belowLineView.setBackgroundColor(Color.GRAY);
				holder.topLineView.setBackgroundColor(Color.GRAY);
				holder.titleText.setTextColor(Color.GRAY);
			}
			// 倒计时的控制
			if (Integer.valueOf(hourText) < 0) {
				// A negative value is written back as "00", so the field keeps "00" until the next
				// setter call.
				hourText = "00";
			}
			if (Integer.valueOf(minuteText) < 0) {
				minuteText = "00";
			}
			if (Integer.valueOf(secondText) < 0) {
				secondText = "00";
			}
			// The three views show the strings exactly as stored; for example, hourText "1" and
			// minuteText "05" show as 1 and 05.
			holder.hourView.setText(hourText);
			holder.minuteView.setText(minuteText);
			holder.secondView.setText(secondText);
			break;
		case 3:
			if (position == 0) {// 状态为3，第0位
				holder.topLineView.setVisibility(View.GONE);
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_yellow);
				holder.belowLineView.setBackgroundResource(R.color.app_main_color);
				holder.titleText.setTextColor(Color.BLACK);
			} else if (position == getCount() - 1) {// 状态为3，最后一位
				holder.topLineView.setVisibility(View.VISIBLE);
				// A trailing gray row has a gray point and only an upper connector.
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_gray);
				holder.belowLineView.setVisibility(View.GONE);
				holder.topLineView.setBackgroundColor(Color.GRAY);
				holder.titleText.setTextColor(Color.GRAY);
			} else {// 状态为3，其他
				holder.topLineView.setVisibility(View.VISIBLE);
				holder.pointView.setBackgroundResource(R.drawable.bg_circle_progress_gray);
				holder.belowLineView.setBackgroundColor(Color.GRAY);
				holder.topLineView.setBackgroundColor(Color.GRAY);
			}
			// Runs after the branch above, so every status 3 row has a gray title, including
			// position 0.
			holder.titleText.setTextColor(Color.GRAY);
			break;
		default:
			break;
		}
		// Returns the same view that was inflated or passed in, now bound for this position.
		return convertView;
	}

}
