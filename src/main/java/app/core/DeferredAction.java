/*
 * Runnable whose kind picks one of four jobs on target. Kind 2 positions a BubbleAttachPopupView,
 * kind 1 an AttachPopupView, and any other nonzero kind a BubbleHorizontalAttachPopupView; kind 0
 * runs the deferred SDK startup on a Context. The popup branches compute translation offsets from
 * the anchor point, the measured content size, the gap s and sometimes the screen width, apply
 * them to the content view, then call the view's follow-up methods. The animate flag selects the
 * screen-width-based horizontal formula in the popup branches and gates showing MultiHolder in
 * kind 0.
 */
package app.core;

import android.content.Context;

import app.task4.AppInfo;
import app.view.MultiHolder;

import bubble.BubbleLook;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;

import config.ConfigHelper;

import popup.PopupConfig;

import screen.ScreenUtils;

import startup.DelayedStartTask;

import storage.DatabaseHelper;
import storage.PermissionBuilder;

import support.MainThread;

public final class DeferredAction implements Runnable {
    /**
     * target must match kind: a popup view for kinds 1 and 2, a Context for 0, and otherwise a
     * BubbleHorizontalAttachPopupView; a mismatch fails at the cast.
     */
    public final int kind;
    public final Object target;
    public final boolean animate;

    public DeferredAction(int kind, Object target, boolean animate) {
        this.kind = kind;
        this.target = target;
        this.animate = animate;
    }

    public final void run() {
        // The default case appears before case 0 in the source, but dispatch is by value, so kind
        // 0 still reaches its own branch.
        switch (this.kind) {
            case 2:
                BubbleAttachPopupView bubblePopupView = (BubbleAttachPopupView) this.target;
                PopupConfig popupInfo = bubblePopupView.b;
                // Without a popup config, no positioning or follow-up calls happen.
                if (popupInfo != null) {
                    if (this.animate) {
                        float screenWidth = ScreenUtils.getScreenWidth(bubblePopupView.getContext());
                        // Example: screen width 1080, anchor x 500, s 20 and content width 200
                        // give -(1080 - 500 - 20 - 100) = -460.
                        bubblePopupView.w = -(screenWidth - bubblePopupView.b.anchorPoint.x - bubblePopupView.s
                                - bubblePopupView.getPopupContentView().getMeasuredWidth() / 2f);
                    } else {
                        // Example with a shadow radius of 10: 500 + 20 - 200 + 10 = 330.
                        bubblePopupView.w = bubblePopupView.b.anchorPoint.x + bubblePopupView.s
                                - bubblePopupView.getPopupContentView().getMeasuredWidth() // 需要左移本身的宽度
                                + bubblePopupView.t.getShadowRadius();
                    }
                    // Example: anchor y 800 and content height 300 give 500 when r() is true, and
                    // 800 otherwise.
                    if (bubblePopupView.r()) {
                        //说明在上方
                        bubblePopupView.x = bubblePopupView.b.anchorPoint.y
                                - bubblePopupView.getPopupContentView().getMeasuredHeight() - 0;
                    } else {
                        bubblePopupView.x = bubblePopupView.b.anchorPoint.y + 0;
                    }

                    if (bubblePopupView.r()) {
                        // The arrow faces the anchor: bottom when the bubble sits above it, top
                        // when it sits below.
                        bubblePopupView.t.setLook(BubbleLook.BOTTOM);//上方显示
                    } else {
                        bubblePopupView.t.setLook(BubbleLook.TOP);
                    }

                    //尖角的位置，是根据目标的坐标动态计算的
                    bubblePopupView.t.setLookPosition(
                            Math.max(0, (int) (bubblePopupView.b.anchorPoint.x - bubblePopupView.s - bubblePopupView.w - bubblePopupView.t.m / 2)));
                    // The arrow position is clamped at 0. Example: anchor x 500, s 20, w 330 and
                    // t.m 30 give 500 - 20 - 330 - 15 = 135. The bubble is redrawn before the
                    // content is translated.
                    bubblePopupView.t.invalidate();
                    bubblePopupView.getPopupContentView().setTranslationX(bubblePopupView.w);
                    bubblePopupView.getPopupContentView().setTranslationY(bubblePopupView.x);
                    bubblePopupView.i();

                    bubblePopupView.g();
                    bubblePopupView.d();
                }
                break;
            case 1:
                AttachPopupView popupView = (AttachPopupView) this.target;
                PopupConfig popupConfig = popupView.b;
                if (popupConfig != null) {
                    if (this.animate) {
                        float screenWidth = ScreenUtils.getScreenWidth(popupView.getContext());
                        // Example: screen 1080, anchor x 500, content width 200, s 20 give -(1080
                        // - 500 - 200 - 20) = -360 when v is true, and -(1080 - 500 + 20) = -600
                        // otherwise.
                        popupView.w = -(popupView.v ? screenWidth - popupView.b.anchorPoint.x - popupView.getPopupContentView().getMeasuredWidth() - popupView.s : screenWidth - popupView.b.anchorPoint.x + popupView.s);
                    } else {
                        // Example with the same numbers: 500 + 20 = 520 when v is true, and 500 -
                        // 200 - 20 = 280 otherwise.
                        popupView.w = popupView.v ? popupView.b.anchorPoint.x + popupView.s : popupView.b.anchorPoint.x - popupView.getPopupContentView().getMeasuredWidth() - popupView.s;
                    }

                    if (popupView.r()) {
                        //说明在上方
                        popupView.x = popupView.b.anchorPoint.y - popupView.getPopupContentView().getMeasuredHeight() - 0;
                    } else {
                        popupView.x = popupView.b.anchorPoint.y + 0;
                    }

                    popupView.getPopupContentView().setTranslationX(popupView.w);
                    popupView.getPopupContentView().setTranslationY(popupView.x);

                    popupView.i();

                    popupView.g();
                    popupView.d();
                }
                break;
            default:
                BubbleHorizontalAttachPopupView bubbleHorizontalAttachPopupView = (BubbleHorizontalAttachPopupView) this.target;
                if (bubbleHorizontalAttachPopupView.b != null) {
                    if (this.animate) {
                        float screenWidth = ScreenUtils.getScreenWidth(bubbleHorizontalAttachPopupView.getContext());
                        // Here v true uses screen width minus anchor x plus s; v false also
                        // subtracts the content width.
                        bubbleHorizontalAttachPopupView.A = -(bubbleHorizontalAttachPopupView.v
                                ? screenWidth - bubbleHorizontalAttachPopupView.b.anchorPoint.x + bubbleHorizontalAttachPopupView.s
                                : screenWidth - bubbleHorizontalAttachPopupView.b.anchorPoint.x - bubbleHorizontalAttachPopupView.getPopupContentView().getMeasuredWidth() - bubbleHorizontalAttachPopupView.s);
                    } else {
                        // Example: anchor x 500, width 200, s 20 give 280 when t() is true and 520
                        // otherwise.
                        bubbleHorizontalAttachPopupView.A = bubbleHorizontalAttachPopupView.t() ? bubbleHorizontalAttachPopupView.b.anchorPoint.x - bubbleHorizontalAttachPopupView.getPopupContentView().getMeasuredWidth() - bubbleHorizontalAttachPopupView.s : bubbleHorizontalAttachPopupView.b.anchorPoint.x + bubbleHorizontalAttachPopupView.s;
                    }

                    // Centers the content vertically on the anchor. Example: anchor y 800 and
                    // height 300 give 650.
                    bubbleHorizontalAttachPopupView.B = bubbleHorizontalAttachPopupView.b.anchorPoint.y - (float) bubbleHorizontalAttachPopupView.getPopupContentView().getMeasuredHeight() * 0.5F + 0;
                    BubbleHorizontalAttachPopupView.s(bubbleHorizontalAttachPopupView);
                }
                break;
            case 0:
                // Opens a writable database into the shared PermissionBuilder; a failure is caught
                // and swallowed, leaving builder.database as it was.
                PermissionBuilder builder = PermissionBuilder.getInstance();
                Context context = (Context) this.target;
                builder.getClass();
                try {
                    DatabaseHelper dbHelper = new DatabaseHelper(context);
                    builder.database = dbHelper.getWritableDatabase();
                } catch (Throwable error) {
                    Context appContext = AppContextHolder.appContext;
                }
                // Set whether or not the database opened.
                builder.helper = new ConfigHelper();
                Context ctx = (Context) this.target;
                // Skipped only when the names differ; an error in the check does not skip it.
                startTask: {
                    try {
                        Object options = AppContextHolder.appConfig.options;
                        String targetPkg = AppInfo.getPackageName();
                        if (!targetPkg.equals(ctx.getPackageName())) {
                            break startTask;
                        }
                    }
                    catch (Exception ex) {
                    }
                    // A zero delay still defers the task to a later main-loop pass rather than
                    // running it inline.
                    MainThread.getHandler().postDelayed(new DelayedStartTask(ctx, 0), 0);
                }

                // MultiHolder is created once under double-checked locking and shown only when
                // animate is true.
                if (this.animate) {
                    Context ctx2 = (Context) this.target;
                    if (MultiHolder.instance == null) {
                        synchronized(MultiHolder.class) {
                            if (MultiHolder.instance == null) {
                                MultiHolder.instance = new MultiHolder(ctx2);
                            }
                        }
                    }
                    MultiHolder.instance.show();
                }
                break;
        }
    }
}
