/*
 * Lazily created singleton with view animation helpers: a property slide for a pager container and
 * resource-based enter and exit animations. The exit variant can notify a callback once the
 * animation ends, while the enter variant gives no notice.
 */
package com.teldetro.coloringbook.helper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.teldetro.coloringbook.R;

public class AnimationHelper {

    private static AnimationHelper instance;

    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    public void startPagerSlideAnim(RelativeLayout relativeLayout) {
        // translationX is in pixels, so the layout starts 2000 px to the right and eases back to
        // its laid-out position over 2 s.
        ObjectAnimator anim = ObjectAnimator.ofFloat(relativeLayout, "translationX", 2000f, 0f);
        anim.setDuration(2000);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }


    public void showExitAnim(Context context, View view, AresGenericInterface listener) {
        showExitAnim(context, view, listener, R.anim.fragment_exit);
    }

    public void showExitAnim(Context context, View view, AresGenericInterface listener, int animId) {
        Animation anim = AnimationUtils.loadAnimation(context, animId);
        // Only the end event matters; the callback gets null since no value goes with it, and a
        // null listener is skipped.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (listener != null) {
                    listener.onAction(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
    }

    public void showStartAnim(Context context, View view) {
        showStartAnim(context, view, R.anim.fragment_enter);
    }

    /**
     * animId must name an animation resource; loadAnimation resolves it anew on each call, with
     * nothing cached here.
     */
    public void showStartAnim(Context context, View view, int animId) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animId));
    }
}
