/*
 * A multi-purpose holder whose value field takes a different type per role, chosen by the
 * constructor and the kind passed in; each method casts value to what its role expects. Roles
 * include download notification hooks (t, h, er), drawing a view's bounds through its transform
 * with a reused Rect, a lazily started component or an AlertDialog behind show, a view binding for
 * an activity, thin wrappers over an SQLiteDatabase, and slash-separated lookups in a JSONObject.
 * The static methods draw shadows, build nine-patches and fetch cached drawers without touching
 * instance state. Calling a method outside the instance's role fails with ClassCastException or
 * NullPointerException.
 */
package app.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.dylanc.viewbinding.base.ActivityBinding;
import com.lxj.xpopup.core.DrawerPopupView;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.downloader.yb;
import com.ss.android.socialbase.downloader.eg.qc;
import com.ss.android.socialbase.downloader.eg.um;
import com.ss.android.socialbase.downloader.notification.er;
import com.ss.android.socialbase.downloader.u.t_2;

import app.viewbinding.InflaterFunction;

import g3.ScanCallback;

import g4.LoadingHost;

import h4.CachedDrawer;
import h4.DrawerCache;
import shadow.ShadowConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import k4.AppBaseHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.task.ConfigReader;

import app.download2.DownloadEnvironment;

import s.AppLinkEvents;
import kotlin.jvm.internal.Intrinsics;

import y2.InstanceFactory;

import e0.AppLinkUtils;
import e0.ContextHolder;
import e0.DownloadUtils;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import l5.DownloadModel;
import z4.DownloadModelStore;
import z4.OpenResult;
import o0.AppDatabase;
import o5.DownloadComponents;
import r5.DialogHandle;
import util.ViewBindingUtils;
import z6.OnFinishListener;
import e9.Startable;

public final class MultiHolder implements ConfigReader, ActivityBinding, InstanceFactory, ScanCallback, LoadingHost, um, DialogHandle, OnFinishListener, Startable {
    public static volatile MultiHolder instance;
    public final int kind;
    public Object value;

    public MultiHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public boolean t(com.ss.android.socialbase.downloader.yb.h_2 downloadInfo) {
        t_2 settings = t_2.t(downloadInfo.yb());
        if (settings.er("notification_opt_2") == 1) {
            if (downloadInfo.cn() == -2) {
                AppDatabase appDatabase = DownloadComponents.getInstance().appDatabase;
                qc handler = yb.er(DownloadEnvironment.getContext()).e(downloadInfo.yb());
                DownloadHandlerService.a(DownloadEnvironment.getContext(), downloadInfo, appDatabase, handler);
            }
            return true;
        }
        JSONObject config = DownloadEnvironment.config;
        return settings.t("disable_delete_dialog", 0) == 1;
    }

    @Override
    public boolean h(com.ss.android.socialbase.downloader.yb.h_2 downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        DownloadModel model = DownloadModelStore.instance.findModel(downloadInfo);
        if (model != null) {
            int mode = AppLinkEvents.mode;
            String openUrl = model.openUrl;
            JSONObject jSONObject = new JSONObject();
            AppLinkUtils.fillEventParams(jSONObject, model);
            DownloadUtils.putSafely(jSONObject, "applink_source", "notify_click_by_sdk");
            AppBaseHolder.sendEvent(null, "applink_click", jSONObject, model);
            OpenResult result = AppLinkUtils.tryOpenUrl(model, openUrl);
            if (result.getType() == 2) {
                if (!TextUtils.isEmpty(openUrl)) {
                    AppLinkEvents.onUrlOpenFailed("notify_by_url", result, jSONObject, model);
                }
                result = AppLinkUtils.tryOpenPackage(DownloadEnvironment.getContext(), model.packageName, model);
            }
            int type = result.getType();
            if (type != 1) {
                if (type != 3) {
                    if (type != 4) {
                        AppBaseHolder.reportIssue("AppLinkClickNotification default");
                    } else {
                        AppLinkEvents.onPackageOpenFailed("notify_by_package", result, jSONObject, model);
                    }
                } else {
                    AppLinkEvents.onPackageOpened("notify_by_package", jSONObject, model);
                }
            } else {
                AppLinkEvents.onUrlOpened("notify_by_url", jSONObject, model);
            }
        } else {
            ContextHolder.openApp(DownloadEnvironment.getContext(), downloadInfo.zx());
        }
        er.t().i(downloadInfo.yb());
        return true;
    }

    @Override
    public boolean er(com.ss.android.socialbase.downloader.yb.h_2 downloadInfo) {
        return false;
    }

    /**
     * Needs a Rect in value, which only the kind 6 constructor creates. The rect is set to the
     * view's bounds in its parent, shifted by dx and dy truncated to int: a view at
     * (10,20)-(110,70) with dx 5.7 and dy 0 gives (15,20)-(115,70).
     */
    public void drawViewWithMatrix(Canvas canvas, View view, CachedDrawer drawer, float dx, float dy) {
        ((Rect) this.value).set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        ((Rect) this.value).offset((int) dx, (int) dy);
        Rect rect = (Rect) this.value;
        Matrix matrix = view.getMatrix();
        if (matrix == null) {
            drawer.draw(canvas, rect);
            return;
        }
        int saveCount = canvas.save();
        int left = rect.left;
        int top = rect.top;
        // Translating to the rect's corner first makes the view's matrix apply around the view's
        // own top-left, so the drawer receives a rect of the same size at 0,0.
        canvas.translate(left, top);
        canvas.concat(matrix);
        rect.offsetTo(0, 0);
        drawer.draw(canvas, rect);
        // The rect's position is restored and the canvas rolled back to its saved state, so the
        // reused rect and later drawing are unaffected.
        rect.offsetTo(left, top);
        canvas.restoreToCount(saveCount);
    }

    public void dismissPopup() {
        ((DrawerPopupView) this.value).getClass();
        if (((DrawerPopupView) this.value).b != null) {
            ((DrawerPopupView) this.value).b.getClass();
        }
        ((DrawerPopupView) this.value).c();
    }

    @Override
    public void onReady() {
    }

    // With shadowOnly set, the pixels covered by the path itself are cleared so only the shadow is left.
    public static void drawShadowPath(Bitmap bitmap, Path path, int color, float radius, int shadowColor, boolean shadowOnly) {
        // The Canvas wraps the bitmap directly, so the bitmap must be mutable and every pixel
        // drawn lands in it.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        if (!shadowOnly) {
            paint.setShadowLayer(radius, 0.0f, 0.0f, shadowColor);
            canvas.drawPath(path, paint);
            return;
        }
        // The first pass draws the bare path only to record which pixels it covers, stored at
        // index y * width + x.
        boolean[] covered = new boolean[bitmap.getHeight() * bitmap.getWidth()];
        canvas.drawPath(path, paint);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            int rowStart = bitmap.getWidth() * y;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                covered[rowStart + x] = bitmap.getPixel(x, y) != 0;
            }
        }
        paint.setShadowLayer(radius, 0.0f, 0.0f, shadowColor);
        // Clearing the bitmap before the second pass means only the shadowed drawing remains
        // before the recorded pixels are set to transparent.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawPath(path, paint);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            int rowStart = bitmap.getWidth() * y;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (covered[rowStart + x]) {
                    bitmap.setPixel(x, y, 0);
                }
            }
        }
    }

    // Serialized nine-patch chunk with one stretchable span per axis and nine colour slots.
    public static NinePatch buildNinePatch(Bitmap bitmap, int xStart, int xEnd, int yStart, int yEnd) {
        // 84 bytes fits exactly the four header bytes and twenty ints written below; adding a
        // field without enlarging the buffer throws BufferOverflowException.
        ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) 2);
        buffer.put((byte) 2);
        buffer.put((byte) 9);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(xStart);
        buffer.putInt(xEnd);
        buffer.putInt(yStart);
        buffer.putInt(yEnd);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        buffer.putInt(1);
        return new NinePatch(bitmap, buffer.array());
    }

    /**
     * Creates the shared DrawerCache on first use, then returns the drawer held weakly for this
     * config, calling create when there is no reference or the reference has been cleared. Any
     * exception yields null, so callers must handle a missing drawer.
     */
    public static CachedDrawer obtainCachedDisplay(ShadowConfig key) {
        try {
            if (DrawerCache.instance == null) {
                DrawerCache.instance = new DrawerCache();
            }
            DrawerCache cache = DrawerCache.instance;
            Reference reference = (WeakReference) cache.references.get(key);
            CachedDrawer drawer;
            if (reference != null) {
                drawer = (CachedDrawer) reference.get();
                if (drawer == null) {
                    drawer = cache.create(key);
                }
            } else {
                drawer = cache.create(key);
            }
            return drawer;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // Kind 4 holds a JSONObject and prints only the hash code of its text, not the
                // content.
                return "InputStreamReader{config=" + ((JSONObject) this.value).toString().hashCode() + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Only kind 6 allocates the Rect used by drawViewWithMatrix; other kinds start with a null
     * value.
     */
    public MultiHolder(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.value = new Rect();
                break;
        }
    }

    @Override
    public void show() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds a StartRunner for the LazyStarter only on the first call; the
                // started flag makes later calls do nothing.
                LazyStarter starter = (LazyStarter) this.value;
                if (!starter.started) {
                    new StartRunner(starter);
                    starter.started = true;
                    break;
                }
                break;
            default:
                // Other kinds treat value as an AlertDialog and skip a null one.
                Dialog dialog = (AlertDialog) this.value;
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public Object construct() {
        // value holds the message; this factory never builds an instance.
        throw new com.google.gson.JsonIOException((String) this.value);
    }

    @Override
    public boolean isDialogShowing() {
        return (AlertDialog) this.value != null && ((AlertDialog) this.value).isShowing();
    }

    @Override
    public void setContentViewWithBinding(Activity activity) {
        // Inflates the binding with the activity's layout inflater and ties it to the activity's
        // lifecycle. The binding is stored before setContentView because getBinding reads it from
        // value; getBinding throws if called before this method.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        ViewBinding binding = ViewBindingUtils.inflateWithGeneric(activity, new InflaterFunction(layoutInflater, 0));
        ViewBindingUtils.bindLifecycleOwner(binding, activity);
        this.value = binding;
        activity.setContentView(getBinding().getRoot());
    }

    @Override
    public ViewBinding getBinding() {
        ViewBinding binding = (ViewBinding) this.value;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        return binding;
    }

    @Override
    public void onScanFinished() {
        Log.i("SingleMediaScanner", "scan finish!");
    }

    /**
     * The transaction wrappers follow SQLiteDatabase's rules: begin, then
     * markTransactionSuccessful, then endTransaction. Ending without the mark rolls the work back.
     */
    public void beginTransaction2() {
        ((SQLiteDatabase) this.value).beginTransaction();
    }

    public StandardDatabaseStatement compileStatement2(String sql) {
        return new StandardDatabaseStatement(((SQLiteDatabase) this.value).compileStatement(sql));
    }

    @Override
    public void dismissLoading2() {
        ((PayTask) this.value).dismissLoading();
    }

    public void endTransaction2() {
        ((SQLiteDatabase) this.value).endTransaction();
    }

    public void execSql(String sql) {
        ((SQLiteDatabase) this.value).execSQL(sql);
    }

    @Override
    public String getJsonValue(String path, String defaultValue) {
        if (path.endsWith("/")) {
            return defaultValue;
        }
        String[] parts = path.split("/");
        try {
            JSONObject json = (JSONObject) this.value;
            for (int i = 1; i < parts.length; i++) {
                if (i == parts.length - 1) {
                    return json.get(parts[i]).toString();
                }
                json = json.getJSONObject(parts[i]);
            }
        } catch (JSONException unused) {
            Log.w("InputStreamReader", "JSONException when reading 'path': ".concat(path));
        }
        return defaultValue;
    }

    public Cursor queryRaw(String sql, String[] selectionArgs) {
        return ((SQLiteDatabase) this.value).rawQuery(sql, selectionArgs);
    }

    public void markTransactionSuccessful() {
        ((SQLiteDatabase) this.value).setTransactionSuccessful();
    }

    /**
     * Kind 0: show starts the LazyStarter for this context at most once.
     */
    public MultiHolder(Context context) {
        this.kind = 0;
        this.value = new LazyStarter(context);
    }

    /**
     * Kind 9: the dialog is shown as soon as it is built. A null builder leaves value null, so
     * show does nothing and isDialogShowing returns false.
     */
    public MultiHolder(AlertDialog.Builder builder) {
        this.kind = 9;
        this.value = builder != null ? builder.show() : null;
    }
}
