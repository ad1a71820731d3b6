/*
 * Groups attribute ids into one int array per view. For each attribute it gives an int constant
 * holding its position in the array whose name that constant begins with. In every array the index
 * constants cover each slot exactly once, so ActionSheet's nine ids are reached by indices 0 to 8
 * and RatingBarView's six by 0 to 5. All members are static constants, and the class holds no
 * state.
 */
package com.lorravex.anxinb;

/**
 * 
 * Styleable attribute ids and their indices
 * 
 */
public final class StyleableIds {
	/**
	 * Nine ids. ActionSheet_actionSheetPadding is 5, so it names the sixth entry here; the index
	 * constants below are listed by name, not by slot.
	 */
	public static final int[] ActionSheet = { 2130771968, 2130771969, 2130771970, 2130771971,
			2130771972, 2130771973, 2130771974, 2130771975, 2130771976 };
	public static final int ActionSheet_actionSheetBackground = 0;
	public static final int ActionSheet_actionSheetPadding = 5;
	public static final int ActionSheet_actionSheetTextSize = 8;
	public static final int ActionSheet_cancelButtonBackground = 1;
	public static final int ActionSheet_cancelButtonMarginTop = 7;
	public static final int ActionSheet_cancelButtonTextColor = 3;
	public static final int ActionSheet_otherButtonSingleBackground = 2;
	public static final int ActionSheet_otherButtonSpacing = 6;
	public static final int ActionSheet_otherButtonTextColor = 4;

	/**
	 * A single id, so its only index constant is 0.
	 */
	public static final int[] ActionSheets = { 2130771977 };
	public static final int ActionSheets_actionSheetStyle = 0;

	public static final int[] CircleImageView = { 2130771978, 2130771979 };
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;

	public static final int[] Emojicon = { 2130771980, 2130771981, 2130771982 };
	public static final int Emojicon_emojiconSize = 0;
	public static final int Emojicon_emojiconTextLength = 2;
	public static final int Emojicon_emojiconTextStart = 1;

	public static final int[] FocusImageView = { 2130771983, 2130771984, 2130771985 };
	public static final int FocusImageView_focus_fail_id = 2;
	public static final int FocusImageView_focus_focusing_id = 0;
	public static final int FocusImageView_focus_success_id = 1;

	/**
	 * The first three slots are platform attributes from android.R.attr, which is why the android_
	 * indices are 0 to 2 and every ppv index lies between 3 and 16.
	 */
	public static final int[] ProgressPieView = { android.R.attr.textSize, android.R.attr.textColor,
			android.R.attr.text, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
			2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997,
			2130771998, 2130771999 };
	public static final int ProgressPieView_android_text = 2;
	public static final int ProgressPieView_android_textColor = 1;
	public static final int ProgressPieView_android_textSize = 0;
	public static final int ProgressPieView_ppvBackgroundColor = 9;
	public static final int ProgressPieView_ppvCounterclockwise = 7;
	public static final int ProgressPieView_ppvImage = 15;
	public static final int ProgressPieView_ppvInverted = 6;
	public static final int ProgressPieView_ppvMax = 4;
	public static final int ProgressPieView_ppvProgress = 3;
	public static final int ProgressPieView_ppvProgressColor = 10;
	public static final int ProgressPieView_ppvProgressFillType = 16;
	public static final int ProgressPieView_ppvShowStroke = 12;
	public static final int ProgressPieView_ppvShowText = 13;
	public static final int ProgressPieView_ppvStartAngle = 5;
	public static final int ProgressPieView_ppvStrokeColor = 11;
	public static final int ProgressPieView_ppvStrokeWidth = 8;
	public static final int ProgressPieView_ppvTypeface = 14;

	/**
	 * Slot order differs from name order: starImageSize is slot 0, while starCount is slot 3.
	 */
	public static final int[] RatingBarView = { 2130772000, 2130772001, 2130772002, 2130772003,
			2130772004, 2130772005 };
	public static final int RatingBarView_starCount = 3;
	public static final int RatingBarView_starEmpty = 4;
	public static final int RatingBarView_starFill = 5;
	public static final int RatingBarView_starImageSize = 0;
	public static final int RatingBarView_starMargin = 1;
	public static final int RatingBarView_starSide = 2;
}
