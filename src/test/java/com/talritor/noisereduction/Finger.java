/*
 * Simulates a finger on a Robolectric screen. tap and drag first work out the window point with
 * point, which checks visibility, size and window bounds and asks hit which view a touch there
 * would reach. Only when that is the target view are MotionEvents sent through the root view by
 * touch. settle and touch advance the main looper's clock, so work posted by the events runs
 * before the caller goes on. Every failed check is an AssertionError that names the view through
 * name.
 */
package com.talritor.noisereduction;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Presses as a finger does: a press fails unless the view is shown, has a size and is the view that a touch at the
 * point reaches (no other clickable view lies over it there); then the touch goes through the window's root view.
 */
public final class Finger {
    private Finger() {
    }

    /** Taps the view at its centre. */
    public static void tap(View view) {
        // Lets posted layout and animation steps run before the position is read.
        settle();
        // inside is false: the centre must hit the view itself, not a child of it.
        float[] at = point(view, 0.5f, 0.5f, false);
        // Both events go to the root, so the normal dispatch decides which view gets them, as with
        // a real touch.
        touch(view.getRootView(), MotionEvent.ACTION_DOWN, at[0], at[1], SystemClock.uptimeMillis());
        touch(view.getRootView(), MotionEvent.ACTION_UP, at[0], at[1], SystemClock.uptimeMillis());
        settle();
    }

    /** Drags across the view at its middle height, from one fraction of its width to another. */
    public static void drag(View view, float fromFraction, float toFraction) {
        drag(view, fromFraction, 0.5f, toFraction, 0.5f);
    }

    /**
     * Drags over the view from one point to another, each given as fractions of its width and height; the touch may
     * land on a row inside it, as a finger's swipe over a list does.
     */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        settle();
        // Both ends are checked as finger points, and a hit on a view inside the target counts.
        float[] from = point(view, fromX, fromY, true);
        float[] to = point(view, toX, toY, true);
        View root = view.getRootView();
        // All events of the drag share this down time, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        touch(root, MotionEvent.ACTION_DOWN, from[0], from[1], down);
        // Ten moves in even steps: from x 20 to x 120, step 3 lands at 20 + 100*3/10 = 50, and
        // step 10 lands on the end point.
        for (int step = 1; step <= 10; step++) {
            touch(root, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 10,
                    from[1] + (to[1] - from[1]) * step / 10, down);
        }
        touch(root, MotionEvent.ACTION_UP, to[0], to[1], down);
        settle();
    }

    /** The window point at the given fractions of the view's width and height; checked as a finger's. */
    private static float[] point(View view, float xFraction, float yFraction, boolean inside) {
        // isShown also requires every ancestor to be visible and the view to be attached to a
        // window.
        if (!view.isShown()) {
            throw new AssertionError(name(view) + " is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name(view) + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The min keeps a fraction of 1 inside the view: with width 200, a fraction of 1.0 gives
        // 199 and 0.5 gives 100.
        float x = at[0] + Math.min(view.getWidth() - 1, view.getWidth() * xFraction);
        float y = at[1] + Math.min(view.getHeight() - 1, view.getHeight() * yFraction);
        View root = view.getRootView();
        // Checked against the root's size, because a point outside the window cannot be touched.
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError(name(view) + " lies outside its window at " + x + "," + y);
        }
        View hit = hit(root, view, x, y);
        // For a drag, walks up from the hit view: if the target is that view or one of its
        // ancestors, the hit counts as the target. For a tap the loop does not run.
        for (View in = hit; inside && in != null; in = in.getParent() instanceof View ? (View) in.getParent() : null) {
            hit = in == view ? view : hit;
        }
        if (hit != view) {
            throw new AssertionError("a touch on " + name(view) + " at " + x + "," + y + " reaches "
                    + (hit == null ? "nothing" : name(hit)));
        }
        return new float[]{x, y};
    }

    /** The view a touch at the window point reaches: the topmost, deepest clickable one (or the target itself). */
    private static View hit(View view, View target, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are in window coordinates; the right and bottom edges are exclusive.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // Touches go to the child drawn last (highest Z first) that takes them.
            children.sort(Comparator.comparing(View::getZ));
            // List.sort is stable, so children of equal Z keep child order, and this loop, running
            // from the end, tries the later child first.
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), target, x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view that is neither the target nor clickable nor long-clickable returns null, so the
        // touch falls through to siblings beneath it.
        return view == target || view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static void touch(View root, int action, float x, float y, long downTime) {
        // The event time is read now and the down time comes from the caller; metaState 0 means no
        // modifier keys.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        // 20 ms of looper time after each event lets handlers posted by it run, such as the click
        // View posts on ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void settle() {
        // Advances only the looper's clock by 50 ms; no wall time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String name(View view) {
        // Builds the simple class name plus the id's resource entry name when there is one, for
        // example Button 'btnQqLogin'; an id without a resource name is left out.
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException notAResource) {
            // an id made in code
        }
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " '" + id + "'");
    }
}
