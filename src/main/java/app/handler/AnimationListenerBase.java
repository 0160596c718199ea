/*
 * Gives empty bodies for all three AnimationListener methods, so a subclass overrides only the
 * events it reacts to.
 */
package app.handler;

import android.view.animation.Animation;

/** An animation listener that ignores every event; subclasses override the ones they need. */
public abstract class AnimationListenerBase implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
