/*
 * Routes gesture callbacks to one of three targets chosen by type: 0 a JzvdStd player, 1 a
 * ZoomAttacher, 2 an ImageViewTouch view. Each callback switches on type and falls back to
 * SimpleOnGestureListener for the types it does not handle. The cast happens inside the callback,
 * so a target of the wrong class fails only when that gesture arrives. onLongPress is the
 * exception to the fallback: every type other than 0 and 1 casts to ImageViewTouch there.
 */
package app.player;

import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.zhihu.matisse.internal.ui.PreviewItemFragment;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import app.dispatch.DeleteConfirmListener;
import app.photo.ZoomAttacher;
import app.zoom.FlingRunnable;
import app.zoom.SingleTapListener;

public final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

    public ImageGestureListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final Object target;
    public final int type;


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (type) {
            case 0:
                JzvdStd player = (JzvdStd) this.target;
                // A double tap clicks start only while playing or paused.
                if (player.state == JzvdStd.STATE_PLAYING || player.state == JzvdStd.STATE_PAUSE) {
                    Log.d("JZVD", "doublClick [" + hashCode() + "] ");
                    player.startButton.performClick();
                }
                return super.onDoubleTap(e);
            case 2:
                ImageViewTouch touch = (ImageViewTouch) this.target;
                Log.i("ImageViewTouchBase", "onDoubleTap. double tap enabled? " + touch.D);
                // Double-tap zoom runs only while D is true; otherwise the tap passes straight to
                // the base class.
                if (touch.D) {
                    touch.h = true;
                    float scale = touch.getScale();
                    float maxScale = touch.getMaxScale();
                    float targetScale;
                    // A toggles between stepping up and resetting. With scale 1, z 1 and max 3: 2
                    // + 1 <= 3 gives target 2. The next tap at scale 2 gives 2 + 2 > 3, so A
                    // becomes -1 and the target is 3. The tap after that sets A back to 1 and the
                    // target to 1.
                    if (touch.A == 1) {
                        targetScale = touch.z;
                        if (targetScale * 2.0F + scale <= maxScale) {
                            targetScale += scale;
                        } else {
                            touch.A = -1;
                            targetScale = maxScale;
                        }
                    } else {
                        touch.A = 1;
                        targetScale = 1.0F;
                    }

                    float x = e.getX();
                    float y = e.getY();

                    // The target is clamped into the min..max scale range before it is passed to n
                    // with the tap point.
                    touch.n(Math.min(touch.getMaxScale(), Math.max(targetScale, touch.getMinScale())), x, y, 200.0F);
                    touch.invalidate();
                }
                return super.onDoubleTap(e);
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        boolean handled;
        switch (type) {
            case 2:
                handled = true;
                return handled;
            default:
                handled = super.onDown(e);
        }
        return handled;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled;
        switch (type) {
            case 1:
                // Type 1 never consumes a fling.
                handled = false;
                return handled;
            case 2:
                ImageViewTouch touch = (ImageViewTouch) this.target;
                // A fling is considered only with F set, at most one pointer on each event, no
                // scale gesture running and the view not at scale 1.
                if (touch.F
                        && e1.getPointerCount() <= 1
                        && e2.getPointerCount() <= 1
                        && !touch.x.isInProgress()
                        && touch.getScale() != 1.0F) {
                    float dx = e2.getX();
                    float startX = e1.getX();
                    float endY = e2.getY();
                    float dy = e1.getY();
                    // dx and dy end as half the pointer travel. Moving from x 100 to x 300 gives
                    // dx 100; y is worked out the same way.
                    dx = dx - startX;
                    dy = (endY - dy) / (float) 2;
                    dx /= (float) 2;
                    // Only a fling faster than 800 on at least one axis posts FlingRunnable.
                    // Slower ones return false and move nothing.
                    if (Math.abs(velocityX) <= 800.0F && Math.abs(velocityY) <= 800.0F) {
                        handled = false;
                    } else {
                        touch.h = true;
                        long now = System.currentTimeMillis();
                        // The runnable gets the start time and the halved distances and is posted
                        // through f, so the motion runs after this callback returns.
                        touch.f.post(new FlingRunnable(touch, now, dx, dy));
                        touch.invalidate();
                        handled = true;
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                handled = super.onFling(e1, e2, velocityX, velocityY);
        }
        return handled;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View.OnLongClickListener listener;
        switch (type) {
            case 0:
                super.onLongPress(e);
                return;
            case 1:
                ZoomAttacher attacher = (ZoomAttacher) this.target;
                listener = attacher.longClickListener;
                // Type 1 hands the long press to the attacher's listener with its image view, and
                // does nothing when no listener is set.
                if (listener != null) {
                    listener.onLongClick(attacher.imageView);
                }
                return;
            default:
                ImageViewTouch touch = (ImageViewTouch) this.target;
                // The view is marked pressed and then long-clicked, but only when it is
                // long-clickable and no scale gesture is in progress.
                if (touch.isLongClickable() && !touch.x.isInProgress()) {
                    touch.setPressed(true);
                    touch.performLongClick();
                }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled;
        switch (type) {
            case 2:
                ImageViewTouch touch = (ImageViewTouch) this.target;
                // e1 can be null here, so both events are checked before their pointer counts are
                // read.
                if (touch.F && e1 != null && e2 != null) {
                    if (e1.getPointerCount() <= 1
                            && e2.getPointerCount() <= 1
                            && !touch.x.isInProgress()
                            && touch.getScale() != 1.0F) {
                        touch.h = true;
                        double dy;
                        double dx;

                        RectF bitmapRect = touch.getBitmapRect();
                        RectF scrollRect = touch.w;
                        dx = -distanceX;
                        dy = -distanceY;
                        // The negated distances go into the shared rect w as left and top, and the
                        // rect is passed to k with the bitmap bounds. Its left and top are read
                        // back for i afterwards, so i receives whatever k leaves in them.
                        scrollRect.set((float) dx, (float) dy, 0.0F, 0.0F);
                        touch.k(bitmapRect, scrollRect);
                        touch.i(scrollRect.left, scrollRect.top);

                        touch.b();
                        touch.invalidate();
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                handled = super.onScroll(e1, e2, distanceX, distanceY);
        }
        return handled;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (type) {
            case 0:
                // Type 0 calls N only while C and B are both false, then lets the base class
                // decide the return value.
                if (!((JzvdStd) this.target).C && !((JzvdStd) this.target).B) {
                    ((JzvdStd) this.target).N();
                }
                return super.onSingleTapConfirmed(e);
            case 2:
                SingleTapListener listener = ((ImageViewTouch) this.target).G;
                if (listener != null) {
                    if (((PreviewItemFragment) ((DeleteConfirmListener) listener).target).Y != null) {
                        throw null;
                    }
                }
                return true;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        boolean handled;
        switch (type) {
            case 2:
                // Type 2 reports every single tap-up as consumed.
                handled = true;
                return handled;
            default:
                handled = super.onSingleTapUp(e);
        }
        return handled;
    }
}
