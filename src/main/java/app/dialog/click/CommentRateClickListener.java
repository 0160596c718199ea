/*
 * Handles the two rating-related buttons of a CommentDialog. Which constructor is called picks the
 * action: (Context, CommentDialog) gives index 1, which opens the pay screen through
 * PayVipActivity.launcher; (CommentDialog, Context) gives index 0, which stores a count under the
 * host's feature key, sets a stored flag and opens the app's page in a market app. Both paths
 * dismiss the dialog last.
 */
package app.dialog.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.talritor.noisereduction.ui.activity.PayVipActivity;
import com.talritor.noisereduction.view.CommentDialog;
import app.listeners.ActivityCallbacks;
import app.listeners.PayVipLauncher;
import app.share2.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class CommentRateClickListener implements View.OnClickListener {
    public final int index;
    public final Context context;
    public final CommentDialog commentDialog;

    /**
     * Only the argument order tells this constructor apart from the one below, so swapping context
     * and dialog at a call site silently switches to the other action.
     */
    public CommentRateClickListener(Context context, CommentDialog commentDialog) {
        this.index = 1;
        this.context = context;
        this.commentDialog = commentDialog;
    }

    public CommentRateClickListener(CommentDialog commentDialog, Context context) {
        this.index = 0;
        this.commentDialog = commentDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        CommentDialog dialog = this.commentDialog;
        switch (this.index) {
            case 0: {
                int n = CommentDialog.DEFAULT_INDEX;
                // kind comes from the dialog's callback, which must be an ActivityCallbacks, and
                // follows the same 0 to 8 order as CommentDialogClickListener, so each kind writes
                // its own tag key; any kind outside 0 to 8 falls to the default key.
                switch (((ActivityCallbacks) dialog.callback).kind) {
                    case 0: {
                        // Stores one less than the "MAX_TIMES" value under the kind's key; for
                        // example, a stored 3 writes 2, and a read of 0 writes -1. checkNotNull
                        // throws if the read returns null.
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "AUDIO_TAG_CODING");
                        break;
                    }
                    case 1: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "AUDIO_TAG_NOISE_REDUCTION");
                        break;
                    }
                    case 2: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "AUDIO_TAG_STEP");
                        break;
                    }
                    case 3: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "VIDEO_TAG_ADDAUDIO");
                        break;
                    }
                    case 4: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "VIDEO_TAG_EXTRACTAUDIO_BATCH");
                        break;
                    }
                    case 5: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "VIDEO_TAG_FORMAT_BATCH");
                        break;
                    }
                    case 6: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "VIDEO_TAG_CUTTIME");
                        break;
                    }
                    case 7: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "VIDEO_TAG_EXTRACTAUDIO");
                        break;
                    }
                    case 8: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "VIDEO_TAG_FORMAT");
                        break;
                    }
                    default: {
                        Integer object = PreferenceStore.getIntOrZero("MAX_TIMES");
                        Intrinsics.checkNotNull(object);
                        PreferenceStore.putValue(object.intValue() - 1, "VIDEO_TAG_NOISEREDUCTIO");
                    }
                }
                // Sets "HasDiscuss" to true before the market attempt, so the flag is stored even
                // if no market app opens.
                PreferenceStore.putValue(true, "HasDiscuss");
                Intrinsics.checkNotNull(context);
                try {
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when the
                    // context is not an Activity.
                    intent.addFlags(0x10000000);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "\u60a8\u7684\u624b\u673a\u6ca1\u6709\u5b89\u88c5Android\u5e94\u7528\u5e02\u573a", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            }
            default: {
                int n = CommentDialog.DEFAULT_INDEX;
                // The launcher starts the pay screen from the given context; context must be
                // non-null, or checkNotNull throws first.
                PayVipLauncher launcher = PayVipActivity.launcher;
                Intrinsics.checkNotNull(context);
                launcher.startActivity(context);
                dialog.dismiss();
            }
        }
    }
}
