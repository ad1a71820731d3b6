/*
 * Shows full-width picker dialogs anchored at the bottom of the screen, one for a date and one for
 * a date-time, and writes the confirmed value into a TextView. The show methods keep the dialog
 * and its picker in static fields, and the confirm listeners read those fields when tapped, so
 * only the dialog shown most recently is dismissed and read. The isPast checks parse the picked
 * text and accept it when it is not later than the current time.
 */
package com.lorravex.anxinb.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorravex.anxinb.views.DatePickerView;
import com.lorravex.anxinb.views.DateTimePickerView;
import com.md.apic.R;

public class PickerDialogs {
	/**
	 * Shared by both show methods and replaced on each call; the confirm listeners dismiss
	 * whatever it holds.
	 */
	static Dialog dialog;
	/**
	 * Read by DateTimeConfirmListener to get the picked value.
	 */
	static DateTimePickerView dateTimePicker;

	/**
	 * 跳出日期时间选择框
	 * */
	public static void showDateTimePicker(Context context, TextView textView) {

		dialog = new Dialog(context, R.style.mApplyDialogStyle);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no parent the root layout parameters are ignored, so the window attributes below
		// set the size.
		View view = inflater.inflate(R.layout.dialog_time_change, null);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setGravity(Gravity.BOTTOM);
		dialog.setCanceledOnTouchOutside(true);
		window.setWindowAnimations(R.style.mDialogUpStyle); // 添加动画
		// Clearing the decor padding, together with the MATCH_PARENT width, lets the content reach
		// both screen edges.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams wl = window.getAttributes();

		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Writes the width and height changes back to the window.
		window.setAttributes(wl);
		dateTimePicker = (DateTimePickerView) view
				.findViewById(R.id.dialog_time_change_datetime);
		LinearLayout finishLayout = (LinearLayout) view
				.findViewById(R.id.dialog_time_change_finish_layout);
		// The confirm action is a tap on the finish layout.
		finishLayout.setOnClickListener(new DateTimeConfirmListener(textView));
		dialog.show();

	}

	public static boolean isPastDateTime(String string) {

		// If the text cannot be parsed, parseToMillis returns 0, which is before now, so the check
		// returns true.
		long millis = DateUtils.parseToMillis(string, "yyyy-MM-dd HH:mm:ss");
		// A value equal to the current time counts as past; a time one minute ahead returns false,
		// and the TextView keeps its old text.
		if (millis <= System.currentTimeMillis()) {
			return true;
		}

		return false;
	}

	/**
	 * 跳出日期选择框
	 * */

	static DatePickerView datePicker;

	public static void showDatePicker(Context context, TextView textView) {

		dialog = new Dialog(context, R.style.mApplyDialogStyle);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_data_change, null);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		// Attributes are read here but written back only after the width and height are set, the
		// same as in showDateTimePicker.
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置显示动画
		window.setGravity(Gravity.BOTTOM);
		dialog.setCanceledOnTouchOutside(true);
		window.setWindowAnimations(R.style.mDialogUpStyle); // 添加动画
		window.getDecorView().setPadding(0, 0, 0, 0);
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);

		datePicker = (DatePickerView) view
				.findViewById(R.id.dialog_data_change_datetime);
		LinearLayout finishLayout = (LinearLayout) view
				.findViewById(R.id.dialog_data_change_finish_layout);
		// DateConfirmListener reads datePicker and isPastDate through the static fields.
		finishLayout.setOnClickListener(new DateConfirmListener(textView));
		dialog.show();

	}

	public static boolean isPastDate(String string) {

		// The date is parsed as local midnight, so today's date passes and tomorrow's fails.
		long millis = DateUtils.parseToMillis(string, "yyyy-MM-dd");
		if (millis <= System.currentTimeMillis()) {

			return true;
		}

		return false;

	}

}
