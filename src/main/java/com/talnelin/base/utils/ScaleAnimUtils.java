/*
 * Runs 300 ms scale and vertical-move animations on a view around a pivot at its bottom center.
 * animateScaleIn grows the view back to full size and its resting position, and animateScaleOut
 * shrinks it and moves it up.
 */
package com.talnelin.base.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimUtils {

    public static void animateScaleIn(View toAnimView,float scale) {
        //设置动画基点
        toAnimView.setPivotY(toAnimView.getHeight());
        // The pivot uses the current width and height, so the view must already be laid out; a
        // width of 101 gives pivot x 50 through integer division.
        toAnimView.setPivotX(toAnimView.getWidth()/2);

        AnimatorSet in = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(toAnimView, "scaleX", scale,1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(toAnimView, "scaleY", scale,1f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(toAnimView, "translationY", toAnimView.getTranslationY(),0);
        // The two play calls tie all three animators together, so they start at the same time.
        in.play(translationY).with(scaleX);
        in.play(scaleX).with(scaleY);
        in.setDuration(300);
        in.start();
    }
    // 缩小到scale并上移translation
    public static void animateScaleOut(View toAnimView,float scale,float translation) {
        toAnimView.setPivotY(toAnimView.getHeight());
        toAnimView.setPivotX(toAnimView.getWidth() / 2);

        AnimatorSet out = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(toAnimView, "scaleX", 1f, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(toAnimView, "scaleY", 1f, scale);
        // With scale 0.8 and translation 50, the view ends at 80% size, shifted 50 px up from
        // where it rests.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(toAnimView, "translationY", 0, -translation);
        out.play(translationY).with(scaleX);
        out.play(scaleX).with(scaleY);
        out.setDuration(300);
        out.start();
    }
}
