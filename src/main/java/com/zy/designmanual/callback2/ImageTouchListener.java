/*
 * Turns touches on an ImageView into image-matrix changes: one finger pans, a second finger starts
 * a pinch zoom around the fingers' midpoint, and a tap toggles DetailActivity's title and bottom
 * bars. Each gesture saves the view's current matrix when it starts, on the first or second finger
 * down. Every move then rebuilds matrix from that saved copy plus the offset or scale measured
 * since, so changes never compound from one event to the next. The resulting matrix is applied to
 * the view after every event.
 */
package com.zy.designmanual.callback2;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zy.designmanual.activity.DetailActivity;

public final class ImageTouchListener implements View.OnTouchListener {

    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    // 触摸模式与状态
    private static final int NONE = 0;// 无状态
    private static final int DRAG = 1;// 拖动
    private static final int ZOOM = 2;// 放大或缩小
    private static final int CLICK = 3;// 点击
    private static final int MOVE = 4;// 移动

    /**
     * mode selects the gesture (NONE, DRAG, ZOOM). state separately tracks whether the touch still
     * counts as a tap (CLICK) or has become a move (MOVE).
     */
    private int mode = NONE;// 初始化状态为无状态

    /**
     * Reset to CLICK on every move event and switched to MOVE only when that event passes a
     * threshold, so whether lifting the finger counts as a tap depends on the last move alone.
     */
    private int state;// 触摸进进来时状态

    private ImageView imageView;

    // Remember some things for zooming
    /**
     * 拖动的开始点
     */
    private PointF startPoint = new PointF();
    /**
     * 中点
     */
    private PointF midPoint;
    /**
     * 两点之间的距离
     */
    private float oldDist;

    private float spacing;

    public ImageTouchListener(ImageView iv, Activity activity) {
        this.imageView = iv;
    }

    /**
     * 获取两个手指的距离
     */
    private static float calculateSpacing(MotionEvent event) {
        // Distance between pointers 0 and 1, so the event must carry at least two pointers; for
        // fingers at (0,0) and (30,40) it returns 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    @Override
    public final boolean onTouch(View imageView, MotionEvent event) {
        // Masking strips the pointer index from the action, so second-finger down and up events
        // match their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:// 第一个手指的Down事件
                mode = DRAG;// 拖动状态
                state = CLICK;
                savedMatrix.set(this.imageView.getImageMatrix());// 暂时保存矩阵
                startPoint.set(event.getX(), event.getY());// 拖动的开始点

                break;

            case MotionEvent.ACTION_UP:// 第一个手指抬起事件
                // mode is NONE after a second finger has lifted, so ending a pinch never toggles
                // the bars.
                if (state == CLICK && mode != NONE) {
                    if (DetailActivity.titleLayout.getVisibility() == View.VISIBLE) {
                        DetailActivity.titleLayout.setVisibility(View.GONE);
                        DetailActivity.bottomLayout.setVisibility(View.GONE);
                    } else {
                        DetailActivity.titleLayout.setVisibility(View.VISIBLE);
                        DetailActivity.bottomLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:// 第二个手指抬起事件
                state = MOVE;
                mode = NONE;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:// 第二个手指的Down事件
                mode = ZOOM;
                state = MOVE;

                oldDist = calculateSpacing(event);// 两个手指的距离
                if (oldDist > 10f) {// 距离大于10才响应缩放事件
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    midPoint = new PointF(midX, midY);// 中点坐标
                    savedMatrix.set(this.imageView.getImageMatrix());// 保存矩阵
                }
                break;

            case MotionEvent.ACTION_MOVE:// 第一个手指移动事件
                state = CLICK;
                if (mode == DRAG) {
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    // Panning needs more than 10 px on either axis; for example, dx = 30 and
                    // dy = 4 pans.
                    if (dx > 10 || dx < -10 || dy > 10 || dy < -10) {// 移动阈值
                        state = MOVE;
                        matrix.set(savedMatrix);
                        matrix.postTranslate(dx, dy);
                    }

                } else if (mode == ZOOM) {// 缩放模式

                    spacing = calculateSpacing(event);// 两个手指的距离
                    if (spacing > 10f) {// 缩放阈值
                        state = MOVE;
                        // With oldDist 100 and spacing 150 the scale is 1.5, applied to the saved
                        // matrix about midPoint.
                        float scale = spacing / oldDist;// 缩放因子
                        matrix.set(savedMatrix);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        this.imageView.setImageMatrix(matrix);
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true; // indicate event was handled
    }
}
