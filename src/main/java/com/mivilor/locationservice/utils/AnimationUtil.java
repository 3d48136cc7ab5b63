package com.mivilor.locationservice.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 视图的显示/隐藏与左右滑动动画。
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    /**
     * Makes the view VISIBLE at once and slides it down into place from distance px above.
     */
    public static void show(View view, int distance) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, -distance, 0);
        animation.setDuration(DURATION);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * Makes the view GONE at once; the parent still plays the slide up by distance px, because the
     * animation is started before the visibility changes.
     */
    public static void dismiss(View view, int distance) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -distance);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Slides in from its own width on the right to its place.
     */
    public static Animation moveToViewLeft() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Slides from its place out by its own width to the right.
     */
    public static Animation moveToViewRight() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
