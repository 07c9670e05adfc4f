/*
 * Each method returns a new Animation that has not been started. The caller must start it on a
 * view and cancel the endless ones itself.
 */
package com.pritania.util;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The animations of the activity balls.
 */
public class AnimationUtil {

    /**
     * A pulse that grows the view by 10% around its centre and back, without end.
     */
    public static Animation scaleBox() {
        // The pivot at 0.5 of the view's own size on both axes keeps the centre still. REVERSE
        // makes each 600 ms pass grow and the next one shrink.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * A gentle shake: the view bobs up and down by 6% of its height, without end.
     */
    public static Animation shakeBall() {
        // Y runs from -0.03 to +0.03 of the view's height, a 6% span, over 1000 ms each way. X
        // never moves.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.03f, Animation.RELATIVE_TO_SELF, 0.03f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * Moves the view by (x, y) pixels in 500 ms, once; the view is drawn back in place after.
     */
    public static Animation translate(float x, float y) {
        // Values are absolute pixels, not fractions. Example: translate(100f, 0f) slides the view
        // 100 px to the right.
        TranslateAnimation animation = new TranslateAnimation(0f, x, 0f, y);
        animation.setDuration(500);
        animation.setFillAfter(false);
        return animation;
    }
}
