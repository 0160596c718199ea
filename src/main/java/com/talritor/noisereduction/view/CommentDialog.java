/*
 * Builds a centered, non-cancelable dialog over the comment layout. At construction it decides
 * which option rows to show from flags and counters in the MMKV store behind PreferenceStore. It
 * also sets the share buttons' labels from stored share types and attaches click listeners that
 * carry this dialog and an index. Visibility and text are fixed when the constructor runs, so
 * later preference changes do not reach an existing instance. The key argument selects the stored
 * counter that is compared with VIDEO_TIME for the advert row.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.util.Log;
import android.view.Window;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.base.BaseBindingDialog;
import com.talritor.noisereduction.databinding.DialogCommentBinding;
import com.tencent.mmkv.MMKV;

import app.listeners.ActivityCallbacks;

import app.share2.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.click.CommentDialogClickListener;
import app.dialog.click.CommentRateClickListener;
import app.dialog.click.CommentDialogCallback;

public final class CommentDialog extends BaseBindingDialog<DialogCommentBinding> {
    public static final int DEFAULT_INDEX = 0;

    public final CommentDialogCallback callback;

    public CommentDialog(Context context, String key, ActivityCallbacks callbacks) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkNotNull(context);
        callback = callbacks;
        setCancelable(false);
        Window window = this.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
            window.setLayout(-1, -2);
        }

        window = this.getWindow();
        if (window != null) {
            // 17 is Gravity.CENTER.
            window.setGravity(17);
        }

        // The Kotlin null check throws right away if the shared store is not set.
        MMKV store = PreferenceStore.store;
        Intrinsics.checkNotNull(store);
        // tvComment is shown only when store.a is true for showDiscuss and false for HasDiscuss; 0
        // is VISIBLE and 8 is GONE.
        if (store.a("showDiscuss")) {
            Intrinsics.checkNotNull(store);
            if (!store.a("HasDiscuss")) {
                ((DialogCommentBinding) binding).tvComment.setVisibility(0);
            } else {
                ((DialogCommentBinding) binding).tvComment.setVisibility(8);
            }
        } else {
            ((DialogCommentBinding) binding).tvComment.setVisibility(8);
        }

        Intrinsics.checkNotNull(store);
        // Each share button's visibility comes from its own flag here, but the share type checks
        // below can still hide it.
        if (store.a("aBooleanViewWeChat")) {
            ((DialogCommentBinding) binding).tvShare.setVisibility(0);
        } else {
            ((DialogCommentBinding) binding).tvShare.setVisibility(8);
        }

        Intrinsics.checkNotNull(store);
        if (store.a("aBooleanViewQQ")) {
            ((DialogCommentBinding) binding).tvShare02.setVisibility(0);
        } else {
            ((DialogCommentBinding) binding).tvShare02.setVisibility(8);
        }

        // The stored share type picks tvShare's label: -1, 0 and 1 each give a prompt text. Any
        // other value, or null, hides the button even if the flag above showed it. Each branch
        // reads the preference again.
        Integer shareType = PreferenceStore.getIntOrMinusOne("share_type");
        if (shareType != null && shareType == -1) {
            ((DialogCommentBinding) binding).tvShare.setText("分享微信好友得次数");
        } else if ((shareType = PreferenceStore.getIntOrMinusOne("share_type")) != null && shareType == 0) {
            ((DialogCommentBinding) binding).tvShare.setText("分享微信群得次数");
        } else if ((shareType = PreferenceStore.getIntOrMinusOne("share_type")) != null && shareType == 1) {
            ((DialogCommentBinding) binding).tvShare.setText("分享朋友圈得次数");
        } else {
            ((DialogCommentBinding) binding).tvShare.setVisibility(8);
        }

        // The second share button follows the same scheme under its own key.
        Integer shareTypeQQ = PreferenceStore.getIntOrMinusOne("SHARE_TYPE_QQ");
        if (shareTypeQQ != null && shareTypeQQ == -1) {
            ((DialogCommentBinding) binding).tvShare02.setText("分享QQ好友得次数");
        } else if ((shareTypeQQ = PreferenceStore.getIntOrMinusOne("SHARE_TYPE_QQ")) != null && shareTypeQQ == 0) {
            ((DialogCommentBinding) binding).tvShare02.setText("分享QQ群得次数");
        } else if ((shareTypeQQ = PreferenceStore.getIntOrMinusOne("SHARE_TYPE_QQ")) != null && shareTypeQQ == 1) {
            ((DialogCommentBinding) binding).tvShare02.setText("分享QQ空间得次数");
        } else {
            ((DialogCommentBinding) binding).tvShare02.setVisibility(8);
        }

        ((DialogCommentBinding) binding).ivClose.setOnClickListener(new CommentDialogClickListener(this, 0));
        // VIDEO_TIME is the limit for the advert row. It is read even when showAdvert is off, but
        // a null value only fails the check inside that branch.
        Integer count = PreferenceStore.getIntOrMinusOne("VIDEO_TIME");
        Intrinsics.checkNotNull(store);
        if (store.a("showAdvert")) {
            Integer mNumberTimes = PreferenceStore.getIntOrZero(key);
            Log.i("=====", "mNumberTimes:" + mNumberTimes);
            Intrinsics.checkNotNull(mNumberTimes);
            int numberTimes = mNumberTimes;
            Intrinsics.checkNotNull(count);
            // The advert row shows while the counter under key is below the limit. Example: limit
            // 3 with a counter of 2 shows it, while 3 or more hides it.
            if (numberTimes < count) {
                ((DialogCommentBinding) binding).tvAdvertisement.setVisibility(0);
            } else {
                ((DialogCommentBinding) binding).tvAdvertisement.setVisibility(8);
            }
        } else {
            ((DialogCommentBinding) binding).tvAdvertisement.setVisibility(8);
        }

        ((DialogCommentBinding) binding).tvComment.setOnClickListener(new CommentRateClickListener(this, context));
        ((DialogCommentBinding) binding).tvAdvertisement.setOnClickListener(new CommentDialogClickListener(this, 1));
        ((DialogCommentBinding) binding).tvShare.setOnClickListener(new CommentDialogClickListener(this, 2));
        ((DialogCommentBinding) binding).tvShare02.setOnClickListener(new CommentDialogClickListener(this, 3));
        ((DialogCommentBinding) binding).tvVip.setOnClickListener(new CommentRateClickListener(context, this));
    }
}
