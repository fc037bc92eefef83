package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library (an outside view library): a layer over the activity's
 * content holding a menu at the left or right edge, which toggle() opens and closes and
 * showContent() closes. It opens without a slide, so the touch mode and fade settings are kept only.
 */
public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_WINDOW = 0;

	private int mode;
	private int touchMode;
	private boolean fadeEnabled;
	private float fadeDegree;
	private int shadowWidth;
	private int menuWidth;
	private View menu;

	public SlidingMenu(Context context) {
		super(context);
	}

	/** Which edge the menu sits at. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/** How a touch may open the menu. */
	public void setTouchModeAbove(int touchMode) {
		this.touchMode = touchMode;
	}

	/** The menu's shadow, as a dimension resource. */
	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	/** How much of the content stays uncovered by the open menu, as a dimension resource. */
	public void setBehindOffsetRes(int resId) {
		menuWidth = getResources().getDisplayMetrics().widthPixels
				- getResources().getDimensionPixelSize(resId);
	}

	public void setFadeEnabled(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	/** Moves the activity's content into this layer and puts the layer in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content);
		parent.addView(this);
	}

	/** Inflates the menu, closed. */
	public void setMenu(int layoutId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		menu.setVisibility(View.GONE);
		menu.setElevation(shadowWidth);
		addView(menu);
		setBehindWidth(menuWidth);
	}

	public void setBehindWidth(int width) {
		menuWidth = width;
		menu.setLayoutParams(new FrameLayout.LayoutParams(width,
				ViewGroup.LayoutParams.MATCH_PARENT, mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
	}

	/** Opens the menu, or closes it when open. */
	public void toggle() {
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/** Closes the menu, showing the content. */
	public void showContent() {
		menu.setVisibility(View.GONE);
	}
}
