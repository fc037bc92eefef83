package com.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for a sliding-menu library (an outside view library): a layer over the activity's
 * content holding a menu at the left (mode 0) or right (mode 1) edge, which d() opens and closes
 * and e() closes. It opens without a slide, so the touch mode and fade settings are kept only.
 */
public class g extends FrameLayout {
	private int mode;
	private int touchMode;
	private boolean fadeEnabled;
	private float fadeDegree;
	private int shadowWidth;
	private int menuWidth;
	private View menu;

	public g(Context context) {
		super(context);
	}

	/** Which edge the menu sits at. */
	public void b(int mode) {
		this.mode = mode;
	}

	/** How a touch may open the menu. */
	public void e(int touchMode) {
		this.touchMode = touchMode;
	}

	/** The menu's shadow, as a dimension resource. */
	public void f(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	/** How much of the content stays uncovered by the open menu, as a dimension resource. */
	public void c(int resId) {
		menuWidth = getResources().getDisplayMetrics().widthPixels
				- getResources().getDimensionPixelSize(resId);
	}

	public void a(boolean fadeEnabled) {
		this.fadeEnabled = fadeEnabled;
	}

	public void a(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	/** Moves the activity's content into this layer and puts the layer in its place. */
	public void a(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content);
		parent.addView(this);
	}

	/** Inflates the menu, closed. */
	public void a(int layoutId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		menu.setVisibility(View.GONE);
		menu.setElevation(shadowWidth);
		addView(menu);
		d(menuWidth);
	}

	public void d(int width) {
		menuWidth = width;
		menu.setLayoutParams(new FrameLayout.LayoutParams(width,
				ViewGroup.LayoutParams.MATCH_PARENT, mode == 1 ? Gravity.RIGHT : Gravity.LEFT));
	}

	/** Opens the menu, or closes it when open. */
	public void d() {
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/** Closes the menu, showing the content. */
	public void e() {
		menu.setVisibility(View.GONE);
	}
}
