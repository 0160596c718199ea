/*
 * Handles the two buttons of a dialog owned by a JumpUnknownSourceActivity. actionType picks a
 * cancel path (0) or a confirm path (anything else). Both paths read the activity's d, e and f
 * fields, and both finish the activity at the end.
 */
package app.downloadui;

import android.content.DialogInterface;
import android.content.Intent;

import com.bytedance.sdk.component.utils.mj;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.h_2;

import app.download.JumpHelper;

import org.json.JSONObject;

public final class UnknownSourceClickListener implements DialogInterface.OnClickListener {

    public final int actionType;

    public final JumpUnknownSourceActivity activity;

    public UnknownSourceClickListener(JumpUnknownSourceActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.actionType;
        JumpUnknownSourceActivity host = this.activity;
        switch (action) {
            case 0:
                // Cancel path: the stored intent is started only when it is non-null. The cancel
                // event is reported whether or not an intent was started.
                Intent retryIntent = host.d;
                if (retryIntent != null) {
                    JumpHelper.startIntent(host, retryIntent, true);
                }
                int eventId4 = host.e;
                JSONObject extra4 = host.f;
                JumpHelper.onJumpCancel(eventId4, extra4);
                break;
            default:
                // If JumpHelper.j does not handle the request, the stored intent is launched directly and
                // no JumpHelper.d event is sent.
                boolean handled = JumpHelper.j(host, host.d, host.e, host.f);
                // Whichever call handled the request, the confirm event below is still sent.
                if (!handled) {
                    Intent intent2 = host.d;
                    JumpHelper.startIntent(host, intent2, true);
                } else {
                    int eventId = host.e;
                    JSONObject extra = host.f;
                    JumpHelper.d(eventId, extra);
                }
                int id = host.e;
                JSONObject params = host.f;
                // Only an exact 1 counts; a missing key reads as 0. The result maps to scene 1
                // when the flag is 1, and to scene 2 otherwise.
                int showOnStartup = params.optInt("show_unknown_source_on_startup") == 1 ? 1 : 0;
                JSONObject extra2 = new JSONObject();

                try {
                    // If the put throws, the exception goes to mj.t and the event is still sent
                    // with whatever extra2 holds.
                    extra2.put("scene", showOnStartup == 0 ? 2 : 1);
                } catch (Exception e) {
                    mj.t(e);
                }
                // Sent under the activity's event id on every confirm, no matter which launch path
                // ran above.
                h_2.is().er(id, "guide_auth_dialog_confirm", extra2);
                break;
        }
        host.finish();
    }
}
