// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): a full-window layer added to
// the activity's content. o() shows it (building the content from getImplLayoutId() and calling
// k() the first time), b() dismisses it; a touch outside the content dismisses too.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import popup.PopupConfig;

public class BasePopupView extends FrameLayout {
    public PopupConfig b;
    private View content;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> b());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, after the content layout is inflated. */
    protected void k() {
    }

    public View getPopupContentView() {
        return content;
    }

    /** Shows the popup over the activity's content. */
    public BasePopupView o() {
        Activity activity = activityOf(getContext());
        if (activity == null || getParent() != null) return this;
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            View anchor = b == null ? null : (b.anchorView != null ? b.anchorView : b.bottomView);
            if (anchor != null && anchor.getHeight() > 0) lp.bottomMargin = anchor.getHeight();
            addView(content, lp);
            k();
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** Dismisses the popup. */
    public void b() {
        // Removes the layer at once in this stub, while XPopup's dismiss first plays the popup's
        // exit animation.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (content != null && max > 0 && content.getLayoutParams().height != max) {
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (content.getMeasuredHeight() > max) content.getLayoutParams().height = max;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
