/*
 * Handles ad and download actions and wraps one untyped target object whose real type depends on
 * the constructor used. Dialog methods expect an AlertDialog.Builder, the string-map methods a
 * LinkedHashMap, the bind methods a SQLiteStatement, saveImage an image viewer popup, rethrow a
 * String and execute2 a Runnable. Each instance method casts target to the type it needs, so
 * calling one on an instance built for another role throws ClassCastException. The static methods
 * start a download session, open the delegate activity or decide whether an app dialog should
 * appear.
 */
package app.launch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import app.download2.DownloadEnvironment;
import app.download2.DownloadSession;
import app.player.DialogCancelListener;
import app.task.TaskRunnable;
import app.task2.DownloadSessionManager;
import app.view.MultiHolder;
import com.google.gson.JsonIOException;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import download.DownloadTaskConfig;
import download.DownloadTaskInfo;
import command.ExecutableCommand;
import result.ResultHolder;
import delegate.DelegateState;
import k4.AppBaseHolder;
import org.json.JSONArray;
import dialog.DialogBuilderApi;
import dialog.DialogHandle;
import logging.ParcelReader;
import trigger.ActionTrigger;
import downloadsupport.DownloadListener2;
import registry.ModelBundle;
import registry.ModelRegistry;
import downloadapi.TaskConfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public final class AdActionHandler implements ActionTrigger, ExecutableCommand, DialogBuilderApi, ResultHolder {

    /**
     * Holds the wrapped object; every instance method reads it through a cast.
     */
    public Object target;

    public AdActionHandler(Context context) {
        this.target = new AlertDialog.Builder(context);
    }

    /**
     * Loads the model bundle for the id and finds a download session by the config's referrer. If
     * a session exists it is started; otherwise event 11 is reported for the id and a debug line
     * is logged.
     */
    public static void startDownload(long appInfoId) {
        ModelRegistry registry = ModelRegistry.INSTANCE;
        ModelBundle entry = registry.getModels(appInfoId);
        DownloadSession session = DownloadSessionManager.getInstance().findSession(((DownloadTaskConfig) entry.model).referrer);
        if (session != null) {
            session.start(true, true);
        } else {
            DownloadEventReporter.report(11, appInfoId);
            AppBaseHolder.debug("startDownload handler null");
        }
    }

    /**
     * Starts the delegate activity with type 10 and the app info id as extras. The intent gets a
     * flag before launch, and nothing starts when the download environment has no context.
     */
    public static void openDelegateActivity(long id) {
        DelegateState state = TTDelegateActivity.e;
        Intent intent = new Intent(DownloadEnvironment.getContext(), TTDelegateActivity.class);
        intent.addFlags(268435456);
        intent.putExtra("type", 10);
        intent.putExtra("app_info_id", id);
        if (DownloadEnvironment.getContext() != null) {
            DownloadEnvironment.getContext().startActivity(intent);
        }

    }

    /**
     * Returns true only when auto retry is on, the "ad_lp_show_app_dialog" setting is non-zero,
     * the listener has a non-empty URL, and that URL does not fully match the allowed-URL pattern.
     * A matching URL, a missing listener or an empty URL gives false.
     */
    public static boolean shouldShowAppDialog(TaskConfig taskConfig) {
        DownloadTaskConfig config = (DownloadTaskConfig) taskConfig;
        if (!config.autoRetry) {
            return false;
        }
        if (DownloadEnvironment.getConfig().optInt("ad_lp_show_app_dialog") == 0) {
            return false;
        }
        DownloadListener2 listener = config.listener;
        String url;
        if (listener == null) {
            url = null;
        } else {
            url = listener.url;
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // matches() must cover the whole URL, and the pattern comes from config with a built-in
        // default.
        return !Pattern.compile(DownloadEnvironment.getConfig().optString("ad_allow_web_url_regex", ".+(www.chengzijianzhan.com|www.toutiaopage.com/tetris/page|ad.toutiao.com/tetris/page).+")).matcher(url).matches();
    }

    @Override
    public Object execute2() {
        ((Runnable) this.target).run();
        return null;
    }

    /**
     * Each dialog setter forwards to the builder only when target is non-null and returns this so
     * calls can chain.
     */
    @Override
    public DialogBuilderApi setNegativeButton(int id, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
        if (builder != null) {
            builder.setNegativeButton(id, listener);
        }
        return this;
    }

    @Override
    public Object rethrow() {
        throw new JsonIOException((String) this.target);
    }

    @Override
    public DialogBuilderApi setPositiveButton(int titleId, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
        if (builder != null) {
            builder.setPositiveButton(titleId, listener);
        }
        return this;
    }

    @Override
    public DialogBuilderApi setOnCancelListener(DialogCancelListener cancelListener) {
        AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
        if (builder != null) {
            builder.setOnCancelListener(cancelListener);
        }
        return this;
    }

    @Override
    public DialogBuilderApi setTitle2(int titleId) {
        AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
        if (builder != null) {
            builder.setTitle(titleId);
        }
        return this;
    }

    /**
     * Wraps any object as target; its type decides which methods can be used.
     */
    public AdActionHandler(Object object) {
        this.target = object;
    }

    /**
     * Picks the target from a code: 6 gives a new DownloadTaskInfo, 4 sets nothing, and any other
     * code gives an empty LinkedHashMap.
     */
    public AdActionHandler(int n) {
        switch (n) {
            default: {
                this.target = new LinkedHashMap<>();
                break;
            }
            case 6: {
                this.target = new DownloadTaskInfo();
                break;
            }
            case 4: {
                break;
            }
        }
    }

    public void bindLong2(int arg, long longValue) {
        ((SQLiteStatement) this.target).bindLong(arg, longValue);
    }

    @Override
    public DialogBuilderApi setMessage(String message) {
        AlertDialog.Builder builder = (AlertDialog.Builder) this.target;
        if (builder != null) {
            builder.setMessage(message);
        }
        return this;
    }

    @Override
    public DialogBuilderApi setCancelable() {
        return null;
    }

    /**
     * Wraps the builder in a MultiHolder handle.
     */
    @Override
    public DialogHandle build() {
        MultiHolder dialogHolder = new MultiHolder((AlertDialog.Builder) this.target);
        return dialogHolder;
    }

    /**
     * Parses a JSON array of two-element arrays into an insertion-ordered map, e.g.
     * [["a","1"],["b","2"]] gives {a=1, b=2}. A later duplicate key replaces the earlier value but
     * keeps its first position. On a parse error the exception is logged and entries added before
     * the error remain.
     */
    public AdActionHandler(String string) {
        this.target = new LinkedHashMap<>();

        try {
            JSONArray array = new JSONArray(string);
            for (int i = 0; i < array.length(); ++i) {

                JSONArray pair = array.getJSONArray(i);
                ((LinkedHashMap) this.target).put(pair.getString(0), pair.getString(1));

            }
        } catch (Throwable e) {
            ParcelReader.logException(e);
        }
    }

    public void bindString2(int index, String value) {
        ((SQLiteStatement) this.target).bindString(index, value);
    }

    /**
     * Takes the item at the popup's current real position and hands it to a TaskRunnable on a new
     * single-thread executor, so the work runs off the calling thread.
     */
    public void saveImage() {
        Context context = ((ImageViewerPopupView) this.target).getContext();
        ImageViewerPopupView popupView = (ImageViewerPopupView) this.target;
        Object object = popupView.z.get(popupView.getRealPosition());
        Executors.newSingleThreadExecutor().execute(new TaskRunnable(context, object));
    }

    /**
     * Inverse of the string constructor: each map entry becomes a [key, value] pair in one JSON
     * array, so {a=1} gives [["a","1"]]. If anything throws, the error is logged and "[]" is
     * returned.
     */
    public String toJsonString() {
        try {

            Set<Map.Entry<String, String>> entries = ((LinkedHashMap) this.target).entrySet();
            JSONArray result = new JSONArray();
            for (Map.Entry<String, String> entry : entries) {
                JSONArray array = new JSONArray();
                array.put(entry.getKey()).put(entry.getValue());
                result.put(array);
            }
            return result.toString();
        } catch (Throwable e) {
            ParcelReader.logException(e);
        }
        return new JSONArray().toString();
    }

}
