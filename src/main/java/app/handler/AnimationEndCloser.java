/*
 * Animation listener that, when the animation ends, calls b() on the stored e_2 and then sets g on
 * the stored d_2 to false.
 */
package app.handler;

import android.view.animation.Animation;

import com.alipay.sdk.m.x.d_2;
import com.alipay.sdk.m.x.e_2;

public final class AnimationEndCloser extends AnimationListenerBase {
    public final d_2 owner;
    public final e_2 panel;

    public AnimationEndCloser(d_2 owner, e_2 panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.panel.b();
        this.owner.g = false;
    }
}
