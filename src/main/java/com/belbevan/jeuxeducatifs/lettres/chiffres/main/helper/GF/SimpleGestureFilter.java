package com.belbevan.jeuxeducatifs.lettres.chiffres.main.helper.GF;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Swipe detector: fed every touch of an activity, it tells its listener the direction of each
 * stroke that is long enough to be a swipe rather than a tap.
 */
public class SimpleGestureFilter {

    public static final int SWIPE_UP = 1;
    public static final int SWIPE_DOWN = 2;
    public static final int SWIPE_LEFT = 3;
    public static final int SWIPE_RIGHT = 4;

    /** The shortest swipe, in dp. */
    private static final int SWIPE_MIN_DISTANCE = 50;

    private final SimpleGestureListener listener;
    private final float minDistance;
    private float downX, downY;

    public SimpleGestureFilter(Activity context, SimpleGestureListener sgl) {
        listener = sgl;
        minDistance = SWIPE_MIN_DISTANCE * context.getResources().getDisplayMetrics().density;
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= minDistance) {
                    listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
                } else if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) >= minDistance) {
                    listener.onSwipe(dy < 0 ? SWIPE_UP : SWIPE_DOWN);
                }
                break;
        }
    }

    public interface SimpleGestureListener {
        void onSwipe(int direction);
    }
}
