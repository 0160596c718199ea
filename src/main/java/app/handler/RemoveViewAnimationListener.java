/*
 * When the animation ends, removes the stored e_2 view from its d_2 owner, calls a(key) on the
 * owner's j, and sets the owner's g to false.
 */
package app.handler;

import android.view.animation.Animation;

import com.alipay.sdk.m.x.d_2;
import com.alipay.sdk.m.x.e_2;

public final class RemoveViewAnimationListener extends AnimationListenerBase {
    public final d_2 owner;
    public final String key;
    public final e_2 view;

    public RemoveViewAnimationListener(d_2 owner, e_2 view, String key) {
        this.owner = owner;
        this.view = view;
        this.key = key;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.removeView(this.view);
        this.owner.j.a(this.key);
        this.owner.g = false;
    }
}
