/*
 * Runnable that either checks stored stat records or shows a toast, chosen by state. With state 0
 * it checks the message first, then repeatedly peeks the first stored record, taking the lock on
 * AppLaunchHelper.class each time. The shown constructor always sets state 0.
 */
package app.launch;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import support.ParcelReader;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StatRecordRunnable implements Runnable {
    public final Context context;
    public final String message;

    public void run() {
        switch (this.state) {
            case 0:
                if (TextUtils.isEmpty(this.message) || StatChecker.isReady(this.context, this.message)) {
                    // Runs up to four rounds and stops at the first round whose peeked value is
                    // empty or not ready.
                    for (int attempt = 0; attempt < 4; ++attempt) {
                        String value = null;
                        // Loading and peeking the record under this class lock keeps the read
                        // consistent with other code that locks the same class.
                        synchronized (AppLaunchHelper.class) {
                            ParcelReader.logDebug("RecordPref", "stat peek");
                            if (this.context != null) {
                                AdActionHandler record = AppLaunchHelper.loadRecord(this.context);
                                if (!((LinkedHashMap) record.target).isEmpty()) {
                                    try {
                                        // Reads the first entry's value in insertion order without
                                        // removing it; a failure is logged and leaves value null.
                                        value = (String) ((Map.Entry) ((LinkedHashMap) record.target).entrySet().iterator().next()).getValue();
                                    } catch (Throwable e) {
                                        ParcelReader.logThrowable(e);
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(value) || !StatChecker.isReady(this.context, value)) {
                            return;
                        }
                    }
                }
                return;
            // Any state other than 0 shows the message as a short toast when a context exists.
            default:
                if (this.context != null) {
                    Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public final int state;

    public StatRecordRunnable(String str, Context context) {
        this.state = 0;
        this.message = str;
        this.context = context;
    }
}
