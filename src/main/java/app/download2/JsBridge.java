/*
 * A single class serving several unrelated roles, each reading payload as a different type set by
 * the constructor used. Payload can be a HashMap of named JsHandlers for jsbridge URL dispatch, a
 * Context, a RandomAccessFile, a list of HandlerTasks, a DialogBuilder for dialog button
 * callbacks, or a Type for building empty EnumSets. Calling a method on an instance built for
 * another role fails with ClassCastException or NullPointerException. For web calls, canHandleUrl
 * splits a jsbridge URL into object, method and arguments and hands them to dispatchCall.
 * dispatchCall URL-decodes the arguments and invokes the matching handler, or fails the result.
 */
package app.download2;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import k6.JsHandler;
import k6.JsResult;
import app.core.AppContextHolder;
import app.log.SdkLog;
import e0.DownloadInstaller;
import v1.HandlerTask;
import y2.InstanceFactory;
import y5.DialogListener;
import app.ui2.DialogBuilder;

public class JsBridge implements InstanceFactory, DialogListener {
    public static volatile JsBridge instance;
    public static JsBridge jsbridge;
    public Object payload;

    public JsBridge(Object obj) {
        this.payload = obj;
    }

    /**
     * Creates the shared instance on first call with kind 2, which leaves payload null.
     */
    public static JsBridge getInstance() {
        if (jsbridge == null) {
            jsbridge = new JsBridge(2);
        }
        return jsbridge;
    }

    // Expects URLs of the form jsbridge://objName/methodName/arg1/.../argN
    public boolean canHandleUrl(WebView webView, String url) {
        SdkLog.i("openSDK_LOG.JsBridge", "-->canHandleUrl---url = " + url);
        if (url == null) {
            return false;
        }
        if (!Uri.parse(url).getScheme().equals("jsbridge")) {
            return false;
        }
        ArrayList arrayList = new ArrayList(Arrays.asList((url + "/#").split("/")));
        if (arrayList.size() < 6) {
            return false;
        }
        String objName = (String) arrayList.get(2);
        String methodName = (String) arrayList.get(3);
        // args is a view over arrayList, so the in-place decoding in dispatchCall writes into that
        // list.
        List<String> args = arrayList.subList(4, arrayList.size() - 1);
        JsResult result = new JsResult((com.tencent.open.c.b_2) webView, 4L);
        webView.getUrl();
        dispatchCall(objName, methodName, args, result);
        return true;
    }

    public void dispatchCall(String objName, String methodName, List list, JsResult result) {
        SdkLog.i("openSDK_LOG.JsBridge", "getResult---objName = " + objName + " methodName = " + methodName);
        int size = list.size();
        // Each argument is decoded in place; one that is not valid percent-encoding is logged and
        // left as received.
        for (int i = 0; i < size; i++) {
            try {
                list.set(i, URLDecoder.decode((String) list.get(i), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Handlers are looked up by object name in the map created by the kind 11 constructor; an
        // unknown name fails the result instead of throwing.
        JsHandler handler = (JsHandler) ((HashMap) this.payload).get(objName);
        if (handler != null) {
            SdkLog.debug("openSDK_LOG.JsBridge", "call----");
            handler.call(methodName, list, result);
        } else {
            SdkLog.debug("openSDK_LOG.JsBridge", "not call----objName NOT FIND");
            result.fail();
        }
    }

    public final String getCachedString() {
        return DownloadInstaller.readValue((Context) this.payload, null);
    }

    public final long getFileLength() throws IOException {
        return ((RandomAccessFile) this.payload).length();
    }

    /**
     * Kind 11 gets an empty handler map; kind 2 and every other kind leave payload null.
     */
    public JsBridge(int i) {
        if (i == 2) {
            return;
        }
        this.payload = i != 11 ? null : new HashMap();
    }

    /**
     * Holds a single HandlerTask for the given handler, which notifyListeners posts.
     */
    public JsBridge(Handler handler) {
        ArrayList arrayList = new ArrayList(3);
        this.payload = arrayList;
        arrayList.add(new HandlerTask(handler));
    }

    /**
     * Posts each task to its own handler, so the work runs on that handler's thread. A failure to
     * post one task is swallowed and the remaining tasks are still posted.
     */
    public final void notifyListeners() {
        ((List) this.payload).size();
        Context context = AppContextHolder.appContext;
        Iterator it = ((List) this.payload).iterator();
        while (it.hasNext()) {
            HandlerTask task = (HandlerTask) it.next();
            try {
                task.handler.post(task);
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public final void onNegativeClick(DialogInterface dialogInterface) {
        if ((DialogInterface.OnClickListener) ((DialogBuilder) this.payload).descriptor != null) {
            ((DialogInterface.OnClickListener) ((DialogBuilder) this.payload).descriptor).onClick(dialogInterface, -2);
        }
    }

    @Override
    public final Object construct() {
        Type type = (Type) this.payload;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + ((Type) this.payload).toString());
        }
        throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + ((Type) this.payload).toString());
    }

    @Override
    public final void onDialogCancel(DialogInterface dialogInterface) {
        // Forwards only when both a cancel listener and a non-null dialog are present.
        if ((DialogInterface.OnCancelListener) ((DialogBuilder) this.payload).delegate == null || dialogInterface == null) {
            return;
        }
        ((DialogInterface.OnCancelListener) ((DialogBuilder) this.payload).delegate).onCancel(dialogInterface);
    }

    @Override
    public final void onPositiveClick(DialogInterface dialogInterface) {
        if ((DialogInterface.OnClickListener) ((DialogBuilder) this.payload).intent != null) {
            ((DialogInterface.OnClickListener) ((DialogBuilder) this.payload).intent).onClick(dialogInterface, -1);
        }
    }

    /**
     * Opens the file read-only; getFileLength then reports its current size.
     */
    public JsBridge(File file) throws FileNotFoundException {
        this.payload = new RandomAccessFile(file, "r");
    }
}
