/*
 * Builds toasts whose view is an inflated LinearLayout with three children added in code, in this
 * order: a colored edge strip, an icon and a one-line message. Every makeText overload fills in
 * the missing text, duration or type and delegates to the four-argument CharSequence version. That
 * version reads sizes and colors from resources, styles the parts by MessageType and anchors the
 * toast at the top. It returns a plain Toast, which the caller must show.
 */
package com.galralor.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.galralor.common.helper.StyleManager;
import com.galralor.lancy.assistant.R;

public class CustomToast extends Toast {
	
	/**
	 * Set as the message TextView's tag, so callers can find it with findViewWithTag on the
	 * toast's view and change the text later.
	 */
	public static final String TEXT_VIEW_TAG = "message";
	
	/**
	 * Picks the icon, edge color and background color. Any value other than INFO, WARN or ERROR,
	 * including null, gets the default look.
	 */
	public static enum MessageType {
		DEFAULT,
		INFO,
		WARN,
		ERROR
	}
	
	public CustomToast(Context context) {
		super(context);
	}
	
	/**
	 * Starts with empty text and LENGTH_SHORT, so the caller is expected to set the text before
	 * showing it.
	 */
	public static Toast makeText(Context context) {
		return makeText(context, "", CustomToast.LENGTH_SHORT, MessageType.DEFAULT);
	}
	
	public static Toast makeText(Context context, MessageType type) {
		return makeText(context, "", CustomToast.LENGTH_SHORT, type);
	}
	
	/**
	 * Resource-id overloads resolve the string with getString first. An id that does not exist
	 * throws there, before any view is built.
	 */
	public static Toast makeText(Context context, int resId) {
		return makeText(context, context.getString(resId), CustomToast.LENGTH_SHORT, MessageType.DEFAULT);
	}

	public static Toast makeText(Context context, CharSequence text) {
		return makeText(context, text, CustomToast.LENGTH_SHORT, MessageType.DEFAULT);
	}
	
	public static Toast makeText(Context context, int resId, int duration) {
		return makeText(context, context.getString(resId), duration, MessageType.DEFAULT);
	}
	
	public static Toast makeText(Context context, CharSequence text, int duration) {
		return makeText(context, text, duration, MessageType.DEFAULT);
	}
	
	public static Toast makeText(Context context, int resId, MessageType type) {
		return makeText(context, context.getString(resId), CustomToast.LENGTH_SHORT, type);
	}
	
	public static Toast makeText(Context context, CharSequence text, MessageType type) {
		return makeText(context, text, CustomToast.LENGTH_SHORT, type);
	}
	
	public static Toast makeText(Context context, int resId, int duration, MessageType type) {
		return makeText(context, context.getString(resId), duration, type);
	}
	
	private static TextView mMessageText;
	
	/**
	 * Builds a fresh view tree on each call, so toasts never share views.
	 */
	public static Toast makeText(Context context, CharSequence text, int duration, MessageType type) {
		Toast result = new Toast(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent means the root's layout_ attributes from the XML are not
		// applied.
		LinearLayout v = (LinearLayout)inflater.inflate(R.layout.common_custom_toast, null);
		
		Resources res = context.getResources();

		// The strip has a fixed width from a dimension and fills the height of the row.
		LayoutParams paramsEdge = new LinearLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.c_custom_toast_edge_width), LayoutParams.FILL_PARENT);
		View viewEdge = new View(context);
		viewEdge.setLayoutParams(paramsEdge);
		
		v.addView(viewEdge);
		
		LinearLayout.LayoutParams paramsIcon = new LinearLayout.LayoutParams(res.getDimensionPixelSize(R.dimen.c_custom_toast_icon_size), 
														 res.getDimensionPixelSize(R.dimen.c_custom_toast_icon_size)); 
		// Chained assignment gives all four icon margins the same value.
		paramsIcon.topMargin = 
		paramsIcon.bottomMargin = 
		paramsIcon.rightMargin =
		paramsIcon.leftMargin = res.getDimensionPixelSize(R.dimen.c_custom_toast_icon_margin_left);
		
		ImageView icon = new ImageView(context);
		icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		icon.setFocusable(false);
		icon.setFocusableInTouchMode(false);
		icon.setClickable(false);

		icon.setLayoutParams(paramsIcon);
		
		v.addView(icon);
		
		// The dimension is only a fallback. When a WindowManager is available, the width is the
		// screen width minus the edge and icon widths. For example, 1080 - 8 - 48 = 1024 px.
		int width = res.getDimensionPixelSize(R.dimen.c_custom_toast_text_width);
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		if(wm != null) {
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			width = dm.widthPixels - res.getDimensionPixelSize(R.dimen.c_custom_toast_edge_width) - res.getDimensionPixelSize(R.dimen.c_custom_toast_icon_size);
		}
		LayoutParams paramsMessage = new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		TextView message = new TextView(context);
		message.setPadding(res.getDimensionPixelSize(R.dimen.c_custom_toast_text_padding_left),
						   0, res.getDimensionPixelSize(R.dimen.c_custom_toast_text_padding_right), 
						   0);
		// The text is kept to one line, so long messages do not grow the toast vertically.
		message.setMaxLines(1);
		message.setTypeface(StyleManager.getInstance(context).getTypeface());
		// PX is used because getDimensionPixelSize has already converted the size to pixels. SP
		// here would scale it a second time.
		message.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.c_custom_toast_text_size));
		message.setTextColor(res.getColor(R.color.c_def_textview));
		message.setLayoutParams(paramsMessage);
		message.setText(text);
		message.setTag(TEXT_VIEW_TAG);
		
		v.addView(message);
		
		if(type == MessageType.INFO) {
			icon.setImageResource(R.drawable.common_ic_emoji_info);
			viewEdge.setBackgroundResource(R.color.c_edge_custom_toast_info);
			v.setBackgroundResource(R.color.c_bg_custom_toast_info);
		} else if(type == MessageType.ERROR) {
			icon.setImageResource(R.drawable.common_ic_emoji_error);
			viewEdge.setBackgroundResource(R.color.c_edge_custom_toast_error);
			v.setBackgroundResource(R.color.c_bg_custom_toast_error);
		} else if(type == MessageType.WARN) {
			icon.setImageResource(R.drawable.common_ic_emoji_warn);
			viewEdge.setBackgroundResource(R.color.c_edge_custom_toast_warn);
			v.setBackgroundResource(R.color.c_bg_custom_toast_warn);
		} else {
			icon.setImageResource(R.drawable.common_ic_emoji_default);
			viewEdge.setBackgroundResource(R.color.c_edge_custom_toast_none);
			v.setBackgroundResource(R.color.c_bg_custom_toast_none);
		}
		
		
		result.setView(v);
		// Zero offsets pin the toast flush to the top edge, instead of the usual bottom placement.
		result.setGravity(Gravity.TOP, 0, 0);
		result.setDuration(duration);
		return result;
	}
}
