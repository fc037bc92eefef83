/*
 * Opens the detail of the first grid image and drives its image view with synthetic touch events.
 * A tap without movement toggles the title and bottom bars. A one-finger drag translates the image
 * matrix by the finger's travel, and a two-finger spread scales it by the ratio of the finger
 * distances. Drags and pinches leave the bars as they were.
 */
package com.zy.designmanual.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zy.designmanual.R;

import org.junit.Test;

public class DetailTest extends AppTestBase {

	/** A touch event with one pointer per x, y pair. */
	private static MotionEvent touch(int action, float... xy) {
		// The pointer count is half the number of coordinates, so an odd trailing value is
		// ignored.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times are 0 and x and y precision are 1. Meta state, buttons, device,
		// edge flags, source and flags are all 0.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static float matrixValue(ImageView image, int index) {
		float[] values = new float[9];
		// The values come back in Matrix's row-major order and are indexed by constants such as
		// MTRANS_X.
		image.getImageMatrix().getValues(values);
		return values[index];
	}

	@Test
	public void detailShowsTheImageTogglesBarsPansAndZooms() throws Exception {
		DetailActivity detail = openDetail(startApp(), 0).get();
		ImageView image = (ImageView) detail.findViewById(R.id.detail_imageView);
		assertEquals("notes_1.png", detail.picName);
		assertEquals(90, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		assertEquals("Cloud Notes",
				((TextView) detail.findViewById(R.id.app_name_textView)).getText().toString());
		assertEquals(R.drawable.collect_icon1,
				shadowOf(detail.collectImage.getDrawable()).getCreatedFromResId());

		View title = detail.findViewById(R.id.title_relativeLayout);
		View bottom = detail.findViewById(R.id.bottom_linearLayout);
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
		assertEquals(View.GONE, title.getVisibility());
		assertEquals(View.GONE, bottom.getVisibility());
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals(View.VISIBLE, bottom.getVisibility());

		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 104));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 104));
		// The drag from (100,100) to (160,104) moves the image by 60 on x and 4 on y.
		assertEquals(60, matrixValue(image, Matrix.MTRANS_X), 0.01);
		assertEquals(4, matrixValue(image, Matrix.MTRANS_Y), 0.01);
		assertEquals(View.VISIBLE, title.getVisibility());

		// Pointer index 1 goes into the action's index bits, which marks the second finger going
		// down or up.
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		image.dispatchTouchEvent(touch(pointerDown, 100, 100, 200, 100));
		// The first finger moves from x 100 to x 50 while the second stays at x 200. The spread
		// grows from 100 to 150, a scale of 1.5.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 200, 100));
		image.dispatchTouchEvent(touch(pointerUp, 50, 100, 200, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 100));
		assertEquals(1.5, matrixValue(image, Matrix.MSCALE_X), 0.01);
		assertEquals(View.VISIBLE, title.getVisibility());
	}
}
