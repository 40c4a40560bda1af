/*
 * Plays a short pulse on a view, shrinking it to 70% on both axes and back. A null view returns
 * without animating.
 */
package com.ui.cleaner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimUtils {
    public static void pulseView(View view, Animator.AnimatorListener animatorListener) {
        if (view == null) {
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1f, 0.7f, 1f});
        scaleX.setDuration(500);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1f, 0.7f, 1f});
        scaleY.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        // After a 300 ms delay both scales run together over 500 ms. The optional listener is
        // attached before start, so it receives both the start and end callbacks.
        animatorSet.setStartDelay(300);
        animatorSet.playTogether(scaleX, scaleY);
        if(animatorListener!=null){
            animatorSet.addListener(animatorListener);
        }
        animatorSet.start();
    }
}
