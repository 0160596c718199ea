/*
 * Subclass of gs that passes each status callback on to the superclass only when the info object
 * clears a guard. Its t() supplies a DownloadNotification built from the notification id, tag and
 * path given at construction. In gs(), once yj() is true, it also works out an install mode and
 * hands the info to a DispatchTask, which runs on the executor from h_2.le().
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mj;
import com.ss.android.socialbase.downloader.downloader.h_2;
import com.ss.android.socialbase.downloader.eg.gs;
import com.ss.android.socialbase.downloader.u.t_2;

import e0.DownloadInstaller;

import org.json.JSONException;
import org.json.JSONObject;

import app.task2.DispatchTask;

public final class DownloadNotifier extends gs {
    public final String path;
    public final String tag;
    public final Context appContext;
    public final int notificationId;

    /**
     * The two ignored String parameters are never stored. If appContext ends up null, t() returns
     * null, and gs() and the two-argument t() do nothing.
     */
    public DownloadNotifier(Context context, int notificationId, String tag, String ignoredFirst, String ignoredSecond, String path) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
        } else {
            this.appContext = h_2.vz();
        }
        this.notificationId = notificationId;
        this.tag = tag;
        this.path = path;
    }

    @Override
    public final void eg(com.ss.android.socialbase.downloader.yb.h_2 info) {
        if (info != null && !info.mq()) {
            super.eg(info);
        }
    }

    @Override
    public final void er(com.ss.android.socialbase.downloader.yb.h_2 info) {
        if (info != null && !info.mq()) {
            super.er(info);
        }
    }

    @Override
    public final void gs(com.ss.android.socialbase.downloader.yb.h_2 info) {
        if (info != null && this.appContext != null) {
            // The superclass hook runs only when in() is true and mq() and yj() are not both true.
            if (info.in() && (!info.mq() || !info.yj())) {
                super.gs(info);
            }
            if (info.yj()) {
                Context context = h_2.vz();
                boolean install = true;
                // install starts true; breaking out of this block keeps it true, and otherwise the
                // auto_install_when_resume value decides.
                checkInstall:
                {
                    if (!info.n() || info.bj()) {
                        boolean bound = false;
                        String extraJson = info.qc();
                        if (!TextUtils.isEmpty(extraJson)) {
                            try {
                                JSONObject jSONObject = new JSONObject(extraJson);
                                // bound is true when bind_app is true or
                                // auto_install_with_notification is false; a missing key takes the
                                // second argument, so {} gives false.
                                bound = jSONObject.optBoolean("bind_app", false)
                                        || !jSONObject.optBoolean("auto_install_with_notification", true);
                            } catch (JSONException e) {
                                mj.t(e);
                                bound = false;
                            }
                        }
                        // An unbound entry whose fw() is the APK MIME type skips the setting check
                        // and stays installable.
                        if (!bound && !TextUtils.isEmpty(info.fw())
                                && info.fw().equals("application/vnd.android.package-archive")) {
                            break checkInstall;
                        }
                    }
                    // Worked case: a qc() of {"bind_app":true} sets bound, so the APK shortcut is
                    // skipped; a value of 0 read through t_2.t(info.yb()) then makes install false
                    // and installMode 2.
                    if (t_2.t(info.yb()).t("auto_install_when_resume", 0) != 1) {
                        install = false;
                    }
                }
                int installMode = install ? DownloadInstaller.getInstallMode(context, info.yb(), false) : 2;
                h_2.le().execute(new DispatchTask(context, info, installMode));
            }
        }
    }

    @Override
    public final void h(com.ss.android.socialbase.downloader.yb.h_2 info) {
        if (info != null && !info.mq()) {
            super.h(info);
        }
    }

    @Override
    public final com.ss.android.socialbase.downloader.notification.t_2 t() {
        Context context = this.appContext;
        if (context != null) {
            return new DownloadNotification(
                    context,
                    this.notificationId,
                    this.tag,
                    this.path
            );
        }
        return null;
    }

    @Override
    public final void t(com.ss.android.socialbase.downloader.yb.h_2 info) {
        if (info != null && !info.mq()) {
            super.t(info);
        }
    }

    @Override
    public final void t(com.ss.android.socialbase.downloader.yb.h_2 info, com.ss.android.socialbase.downloader.gs.t_2 t_2Var) {
        if (info != null && this.appContext != null && info.in() && !info.mq()) {
            super.t(info, t_2Var);
        }
    }
}
