/*
 * AuthController packs many unrelated roles into one object, and the constructor that builds it
 * sets which role applies. The int `type` and the untyped `primary` and `secondary` fields hold
 * that role's state, and each method casts those fields to the types its role needs. A method
 * called on an object built for another role fails with a ClassCastException or a
 * NullPointerException. The roles are an HTTP client, a weak-value cache guarded by a lock, a
 * decoder for a packed properties blob, a reader for a pool of strings, a task chain and a login
 * set-up. The rest are callbacks for compliance lookups, app-market jumps and install or deeplink
 * events.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.airbnb.lottie.z_2;
import com.google.gson.JsonIOException;
import com.talritor.noisereduction.base.BaseApplication;
import com.talritor.noisereduction.ui.activity.LoginActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.eg.qc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.ProtocolException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ad.AdEventModel;
import app.ad.NativeDownloadModel;
import app.cache.WeakValueCache;
import app.common.RemoteConfig;
import app.common.SdkInfo;
import app.common.ShortValue;
import app.compliance.ComplianceCache;
import app.compliance.ComplianceIconLoader;
import app.compliance.ComplianceIconLoaderHolder;
import app.compliance.ComplianceRequest;
import app.config.CodeDecoder;
import app.config.ConfigStore;
import app.deeplink.DeepLinkCallback;
import app.download2.DownloadEnvironment;
import app.download2.UrlConnectionService;
import app.json.InstanceFactory;
import app.jump.MarketRequest;
import app.listeners.QQAuthCallback;
import app.log.SdkLog;
import app.login.LoginConfig;
import app.market.MarketCallback;
import app.market.MarketTask;
import app.model.ComplianceInfo;
import app.model.DownloadInfo;
import app.model.ModelStore;
import app.network.ResponseCallback;
import app.permission.AppBaseHolder;
import app.permission.ChainTask;
import app.permission.PermissionRequest;
import app.reactive.Producer;
import session.LoginHandler;
import session.SessionHandler;
import app.scheduler.DelayedRequest;
import app.scheduler.RequestOnSubscriber;
import app.stat.TencentStat;
import app.support.ExceptionMonitor;
import app.support.MarketLauncher;
import app.text.TextProvider;
import app.util.CommonUtils;
import app.util.EventUtils;
import app.util.MarketUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves each of these interfaces, but only the methods whose casts match the
 * constructor used will work.
 */
public final class AuthController
        implements WeakValueCache,
        InstanceFactory,
        MarketCallback,
        DeepLinkCallback,
        ResponseCallback,
        qc,
        TextProvider,
        Producer {

    /**
     * The field is volatile so that the double-checked locking in getInstance never hands out a
     * half-built object.
     */
    public static volatile AuthController instance;
    /**
     * Selects the branch in onResponse, onError, onComplete and toString, and chooses in the int
     * constructor which objects it creates.
     */
    public int type;
    /**
     * Its meaning depends on type: for example the cache lock for type 15, the HTTP service for
     * the default int types, or the tail of the task chain in addTask.
     */
    public Object secondary;
    /**
     * Its meaning depends on type: for example the HashMap of WeakReferences for type 15, the
     * Properties for type 14, or the head of the task chain.
     */
    public Object primary;

    /**
     * Stores only the type and leaves primary and secondary null. The second argument is ignored.
     */
    public AuthController(int type, int unused) {
        this.type = type;
    }

    /**
     * Lazily creates the shared type-0 instance, which holds an HTTP service in secondary.
     * Timeouts are reapplied on every call, not only on creation.
     */
    public static AuthController getInstance() {
        if (instance == null) {
            synchronized (AuthController.class) {
                if (instance == null) {
                    instance = new AuthController(0);
                }
            }
        }
        instance.applyHttpTimeouts();
        return instance;
    }

    @Override
    public final Object getUnlocked(Object key) {
        // Reads without taking the lock, so the caller must bracket it with lock() and unlock().
        // The result is null when the key is absent or its value has already been
        // garbage-collected.
        Reference reference = (Reference) ((HashMap) primary).get(key);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public final void onDeepLinkResult(boolean success) {
        // The event name depends on success. The event JSON and the ad model come from the type-8
        // constructor.
        AppBaseHolder.reportEvent(null, success ? "deeplink_success" : "deeplink_failed", (JSONObject) primary,
                (AdEventModel) secondary);
        if (success) {
            DownloadEnvironment.checkInit();
            DownloadEnvironment.getContext();
            ((AdEventModel) secondary).getId();
            ((AdEventModel) secondary).getExtra();
            ((AdEventModel) secondary).getLogExtra();
        }
    }

    /**
     * Empties the whole cache while holding the lock, so no put or get interleaves with it.
     */
    @Override
    public final void clear() {
        ((ReentrantLock) secondary).lock();
        try {
            ((HashMap) primary).clear();
        } finally {
            ((ReentrantLock) secondary).unlock();
        }
    }

    @Override
    public final boolean removeIfSame(Object key, Object value) {
        ((ReentrantLock) secondary).lock();
        try {
            // The value is compared by identity, and a null value never matches. get relocks the
            // ReentrantLock, and this works because the same thread may reenter it. If the stored
            // referent was collected, get returns null, so the method returns false.
            if (get(key) != value || value == null) {
                return false;
            }
            // remove also reenters the lock that is already held, and the unlock in finally
            // releases only this method's own hold.
            remove(key);
        } finally {
            ((ReentrantLock) secondary).unlock();
        }
        return true;
    }

    /**
     * Records the install as not finished on the model in primary and persists it through
     * ModelStore.
     */
    @Override
    public final void onFailed() {
        AppBaseHolder.log("v", "checkMarketInstallFinishEvent");
        if (!CommonUtils.isInstallFinished((NativeDownloadModel) this.primary)) {
            AppBaseHolder.log("v", "checkMarketInstallFinishEvent");
        }
        NativeDownloadModel model = (NativeDownloadModel) this.primary;
        model.installFinished = false;
        ModelStore.INSTANCE.save(model);
    }

    /**
     * The whole batch is removed under a single hold of the lock, so no other thread sees a
     * half-removed set.
     */
    @Override
    public final void removeAll(ArrayList keys) {
        ((ReentrantLock) secondary).lock();
        try {
            for (Object key : keys) {
                ((HashMap) primary).remove(key);
            }
        } finally {
            ((ReentrantLock) secondary).unlock();
        }
    }

    /**
     * The lock covers only the map lookup. The referent is read after unlocking, so it can be
     * collected between the two steps, and null is returned either way.
     */
    @Override
    public final Object get(Object key) {
        ((ReentrantLock) secondary).lock();
        Reference reference;
        try {
            reference = (Reference) ((HashMap) primary).get(key);
        } finally {
            ((ReentrantLock) secondary).unlock();
        }
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * Writes static LoginConfig fields, which stay set for later logins, then delegates to the
     * LoginHandler that the type-13 constructor put in primary.
     */
    public final int loginWithOem(LoginActivity activity, QQAuthCallback callback, String registerChannel,
            String installChannel) {
        SdkLog.info("openSDK_LOG.QQAuth", "loginWithOEM");
        LoginConfig.isOem = true;
        // An empty channel becomes the literal string "null": "" maps to "null", while "abc" stays
        // "abc". A null argument would throw on equals.
        String channel = registerChannel.equals("") ? "null" : registerChannel;
        LoginConfig.installChannel = installChannel.equals("") ? "null" : installChannel;
        LoginConfig.registerChannel = channel;
        LoginConfig.businessId = "null";
        return ((LoginHandler) primary).login(activity, callback);
    }

    /**
     * Builds a URL-encoded query and hands it to the HTTP service in secondary. A null or empty
     * map sends an empty query.
     */
    public final ApiInfo httpGet(String url, Map params) {
        try {
            // Entries with null values are skipped, and the order follows the map's own iteration
            // order. For example, {a:"1", b:null, c:"x y"} gives "a=1&c=x+y".
            if (params != null && !params.isEmpty()) {
                StringBuilder builder = new StringBuilder("");
                for (String key : (Set<String>) params.keySet()) {
                    String value = (String) params.get(key);
                    if (value != null) {
                        builder.append(URLEncoder.encode(key, "UTF-8"));
                        builder.append("=");
                        builder.append(URLEncoder.encode(value, "UTF-8"));
                        builder.append("&");
                    }
                }
                // Drops the trailing '&'. If every value was null, the builder stays empty and an
                // empty query is sent.
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                String query = builder.toString();
                SdkLog.info("openSDK_LOG.OpenHttpService", "get.");
                return ((HttpService) secondary).get(url, query);
            }
            SdkLog.info("openSDK_LOG.OpenHttpService", "get.");
            return ((HttpService) secondary).get(url, "");
        } catch (Throwable thrown) {
            // Any throwable, including checked IOExceptions from the service, is rethrown
            // unchanged without being declared. The throw keeps the control flow valid even though
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /** Reads the 2-byte magic, the 2-byte properties length, the properties and any trailing data. */
    public final void decode(byte[] data) throws IOException {
        // A null array is ignored and leaves the Properties untouched.
        if (data == null) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        byte[] magic = new byte[2];
        buffer.get(magic);
        // The first two bytes must equal the expected magic constant, otherwise a
        // ProtocolException lists the whole input. Data shorter than two bytes makes buffer.get
        // throw a BufferUnderflowException first.
        if ((38651 == new ShortValue(magic).value ? 1 : 0) == 0) {
            throw new ProtocolException("unknow protocl [" + Arrays.toString(data) + "]");
        }
        // With four bytes or fewer there is no room for any property bytes, so the method stops
        // after the magic check.
        if (data.length - 2 <= 2) {
            return;
        }
        byte[] lengthBytes = new byte[2];
        buffer.get(lengthBytes);
        // The length is little-endian, low byte first. For example, bytes {0x10, 0x01} give
        // 0x0110, which is 272.
        int length = (lengthBytes[1] << 8 & 0xff00) + (lengthBytes[0] & 0xff);
        // If the declared length exceeds the bytes left after the four-byte header, the method
        // returns without loading anything.
        if (data.length - 2 - 2 < length) {
            return;
        }
        // Properties.load on an InputStream decodes the bytes as ISO 8859-1 and merges them into
        // the existing Properties.
        byte[] propertiesBytes = new byte[length];
        buffer.get(propertiesBytes);
        ((Properties) primary).load(new ByteArrayInputStream(propertiesBytes));
        // Whatever follows the properties becomes secondary. For example, 20 bytes with a length
        // of 10 leave 6 trailing bytes. The array is assigned before it is filled, but it is the
        // same array, so secondary ends up holding the data.
        int remaining = data.length - 2 - length - 2;
        if (remaining > 0) {
            byte[] otherData = new byte[remaining];
            secondary = otherData;
            buffer.get(otherData);
        }
    }

    @Override
    public final void request(long n) {
        // The request is deferred only when it comes from a thread other than the subscriber's and
        // requestOn is set. Otherwise it goes straight to the Producer in primary.
        if (((RequestOnSubscriber) secondary).thread != Thread.currentThread()) {
            RequestOnSubscriber subscriber = (RequestOnSubscriber) secondary;
            if (subscriber.requestOn) {
                subscriber.worker.schedule(new DelayedRequest(this, n));
                return;
            }
        }
        ((Producer) primary).request(n);
    }

    /**
     * Appends to a singly linked chain whose head is primary and whose tail is secondary. For
     * example, adding A and then B leaves primary as A, secondary as B and A.next as B.
     */
    public final void addTask(ChainTask task) {
        if ((ChainTask) this.primary == null) {
            this.primary = task;
        }
        ChainTask tail = (ChainTask) secondary;
        if (tail != null) {
            tail.next = task;
        }
        secondary = task;
    }

    /**
     * The params go to the service unencoded, unlike httpGet, which encodes them itself.
     */
    public final ApiInfo httpPost(String url, HashMap params) throws IOException {
        SdkLog.info("openSDK_LOG.OpenHttpService", "post data");
        return ((HttpService) secondary).post(url, params);
    }

    /**
     * Does nothing unless primary holds a RemoteConfig, and skips the service if secondary is
     * null.
     */
    public final void applyHttpTimeouts() {
        RemoteConfig config = (RemoteConfig) this.primary;
        if (config == null) {
            return;
        }
        int connectTimeout = config.getInt("Common_HttpConnectionTimeout");
        // A config value of zero means unset, so the defaults are 15000 for connect and 30000 for
        // socket. For example, values of 0 and 5000 give 15000 and 5000.
        int connectTimeoutMillis = connectTimeout == 0 ? 15000 : connectTimeout;
        int socketTimeout = ((RemoteConfig) this.primary).getInt("Common_SocketConnectionTimeout");
        long connectMillis = connectTimeoutMillis;
        long socketMillis = socketTimeout == 0 ? 30000 : socketTimeout;
        HttpService service = (HttpService) secondary;
        if (service != null) {
            service.setTimeouts(connectMillis, socketMillis);
        }
    }

    /**
     * Only a WeakReference is stored, so the cache never keeps a value alive, and a later get may
     * return null.
     */
    @Override
    public final void put(Object key, Object value) {
        ((ReentrantLock) secondary).lock();
        try {
            ((HashMap) primary).put(key, new WeakReference<>(value));
        } finally {
            ((ReentrantLock) secondary).unlock();
        }
    }

    /** Reads a UTF-16 string from the pool: offsets in primary, packed 16-bit chars in secondary. */
    public final String getString(int index) {
        // Returns null for a negative index, an index past the end, or a null offsets array.
        if (index >= 0) {
            int[] offsets = (int[]) this.primary;
            if (offsets != null && index < offsets.length) {
                int offset = offsets[index];
                // The offset is in bytes over an int array: offset / 4 picks the word and offset %
                // 4 / 2 picks the half, 0 for the low 16 bits and 1 for the high. For example,
                // offset 6 reads the high half of word 1. That half holds the length.
                int word = ((int[]) secondary)[offset / 4];
                int length;
                if (offset % 4 / 2 == 0) {
                    length = word & 0xffff;
                } else {
                    length = word >>> 16;
                }
                StringBuilder builder = new StringBuilder(length);
                for (; length != 0; length--) {
                    // The offset advances before each read, so the characters start right after
                    // the length. For example, a length of 3 at offset 6 reads offsets 8, 10 and
                    // 12, which are the low and high halves of word 2 and then the low half of
                    // word 3.
                    offset += 2;
                    int chars = ((int[]) secondary)[offset / 4];
                    builder.append((char) (offset % 4 / 2 == 0 ? chars & 0xffff : chars >>> 16));
                }
                return builder.toString();
            }
        }
        return null;
    }

    @Override
    public final void remove(Object key) {
        ((ReentrantLock) secondary).lock();
        try {
            ((HashMap) primary).remove(key);
        } finally {
            ((ReentrantLock) secondary).unlock();
        }
    }

    /**
     * Type 7 marks the model's install as finished and saves it. Any other type forwards to the
     * MarketTask held in primary.
     */
    @Override
    public final void onComplete() {
        switch (type) {
            case 7:
                {
                    System.currentTimeMillis();
                    long jumpTime = ((NativeDownloadModel) this.primary).jumpTime;
                    AppBaseHolder.log("v", "checkMarketInstallFinishEvent");
                    NativeDownloadModel model = (NativeDownloadModel) this.primary;
                    model.installFinished = true;
                    ModelStore.INSTANCE.save(model);
                    return;
                }
            default:
                ((MarketTask) this.primary).onComplete();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 14:
                // When decode found no trailing bytes, secondary is null and Arrays.toString
                // prints "null".
                return "ApkExternalInfo [p=" + (Properties) primary + ", otherData=" + Arrays.toString((byte[]) secondary) + "]";
            default:
                return super.toString();
        }
    }

    /**
     * The arguments come in the order second, then first, which is the reverse of the fields they
     * fill.
     */
    public AuthController(int type, Object second, Object first) {
        this.type = type;
        secondary = second;
        primary = first;
    }

    /**
     * A key is derived only when all four codes are present. Otherwise secondary stays null.
     */
    public AuthController(ConfigStore config) {
        type = 3;
        this.primary = config;
        try {
            String code1 = config.getString("/code/code1", null);
            String code2 = ((ConfigStore) this.primary).getString("/code/code2", null);
            String code3 = ((ConfigStore) this.primary).getString("/code/code3", null);
            String code4 = ((ConfigStore) this.primary).getString("/code/code4", null);
            if (code1 != null && code2 != null && code3 != null && code4 != null) {
                // Each code is decoded first, then all four go to deriveKey together with 10000.
                secondary = CommonUtils.deriveKey(CodeDecoder.decode(code1), CodeDecoder.decode(code2),
                        CodeDecoder.decode(code3), CodeDecoder.decode(code4), 10000);
            }
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
            Log.e("ExclamationMark", "Exception when reading the 'K&I' for 'Config'.");
            secondary = null;
        }
    }

    /**
     * Pairs the permission request with its chain task for showRequestReasonDialog.
     */
    public AuthController(PermissionRequest pb, ChainTask chainTask) {
        type = 4;
        this.primary = pb;
        secondary = chainTask;
    }

    /**
     * Builds a type-14 holder with an empty Properties for decode and toString.
     */
    public AuthController() {
        this(14);
    }

    @Override
    public final void onResponse(String response) {
        switch (this.type) {
            case 6:
                {
                    // The outcome goes back through this one-element array owned by the caller.
                    // The request ids come from secondary.
                    boolean[] result = (boolean[]) this.primary;
                    ComplianceRequest request = (ComplianceRequest) secondary;
                    long cid = request.cid;
                    long extId = request.extId;
                    boolean parsed;
                    try {
                        JSONObject packageObject = new JSONObject(response).optJSONObject("package");
                        // A missing or empty "package" object counts as a failure and is reported
                        // with code 7.
                        if (packageObject != null && packageObject.length() != 0) {
                            ComplianceInfo info = new ComplianceInfo();
                            info.cid = cid;
                            info.extId = extId;
                            info.iconUrl = packageObject.optString("icon_url");
                            info.appName = packageObject.optString("app_name");
                            packageObject.optString("package_name");
                            info.versionName = packageObject.optString("version_name");
                            info.developerName = packageObject.optString("developer_name");
                            info.policyUrl = packageObject.optString("policy_url");
                            JSONArray permissions = packageObject.optJSONArray("permissions");
                            if (permissions != null) {
                                for (int i = 0; i < permissions.length(); i++) {
                                    // A non-object element in permissions throws a
                                    // ClassCastException, which the catch below turns into a
                                    // failure.
                                    JSONObject permission = (JSONObject) permissions.get(i);
                                    info.permissions.add(new Pair(permission.optString("permission_name"),
                                            permission.optString("permission_desc")));
                                }
                            }
                            AbstractMap infoMap = ComplianceCache.infoMap;
                            long infoCid = info.cid;
                            long infoExtId = info.extId;
                            // The cache key is cid when it is positive, otherwise extId. For
                            // example, cid 0 with extId 42 gives 42, while cid 5 gives 5. The icon
                            // load uses the same rule.
                            infoMap.put(infoCid <= 0L ? infoExtId : infoCid, info);
                            ComplianceIconLoader loader = ComplianceIconLoaderHolder.INSTANCE;
                            long iconCid = info.cid;
                            long iconExtId = info.extId;
                            loader.load(iconCid > 0L ? iconCid : iconExtId, extId, info.iconUrl);
                            parsed = true;
                        } else {
                            EventUtils.reportFailure(7, extId);
                            parsed = false;
                        }
                    } catch (Exception e) {
                        // Any parse or processing error is reported, then recorded as failure code
                        // 7, and the result is set to false.
                        ExceptionMonitor.instance.report(e, "AdLpComplianceManager parseResponse");
                        EventUtils.reportFailure(7, extId);
                        parsed = false;
                    }
                    result[0] = parsed;
                    return;
                }
            default:
                {
                    boolean handled = false;
                    if (!TextUtils.isEmpty(response)) {
                        // The greedy pattern spans from the first "<input" to the last '>' that is
                        // followed by a newline, so one block can hold several lines.
                        Matcher matcher = Pattern.compile("<input[\\s\\S]*>\\n").matcher(response);
                        String inputBlock;
                        if (matcher.find()) {
                            inputBlock = matcher.group();
                        } else {
                            inputBlock = "";
                        }
                        String lastSegment = null;
                        String value;
                        search: {
                            // The first attribute that starts with "value", on any line starting
                            // with "<input", wins. Leaving through the labeled break skips the
                            // reset to null below.
                            if (!inputBlock.equals(null) && inputBlock.length() > 0) {
                                for (String line : inputBlock.split("\\n")) {
                                    if (line.startsWith("<input")) {
                                        for (String attribute : line.split("\\s")) {
                                            if (attribute.startsWith("value")) {
                                                // strips value=" and the closing quote
                                                value = attribute.substring(7, attribute.length() - 1);
                                                break search;
                                            }
                                        }
                                    }
                                }
                            }
                            value = null;
                        }
                        if (!TextUtils.isEmpty(value)) {
                            List<String> pathSegments = Uri.parse(value).getPathSegments();
                            if (pathSegments.size() > 0) {
                                lastSegment = pathSegments.get(pathSegments.size() - 1);
                            }
                            if (!TextUtils.isEmpty(lastSegment)) {
                                MarketRequest request = (MarketRequest) secondary;
                                Context context = request.context;
                                DownloadInfo model = request.model;
                                String packageName = request.packageName;
                                JSONObject extra = new JSONObject();
                                try {
                                    // If this call throws, the method falls back to opening the
                                    // market details page and reports code 12. The response counts
                                    // as handled either way.
                                    TTDelegateActivity.a(model.id, packageName, lastSegment);
                                } catch (Exception e) {
                                    MarketLauncher.handleResult(MarketUtils.openMarket(context,
                                            Uri.parse("market://details?id=" + packageName)), model, true);
                                    MarketUtils.reportMarketResult(model, extra, 12, 9, "market://details?id=" + packageName);
                                }
                                handled = true;
                            }
                        }
                    }
                    // An empty response, a missing value or an empty path falls back to the market
                    // details page and reports code 10 with the JSON in primary.
                    if (!handled) {
                        MarketLauncher.handleResult(MarketUtils.openMarket(((MarketRequest) secondary).context,
                                Uri.parse("market://details?id=" + ((MarketRequest) secondary).packageName)),
                                ((MarketRequest) secondary).model, true);
                        MarketUtils.reportMarketResult(((MarketRequest) secondary).model, (JSONObject) this.primary, 10, 9,
                                "market://details?id=" + ((MarketRequest) secondary).packageName);
                    }
                    return;
                }
        }
    }

    public AuthController(int type) {
        this.type = type;
        // Type 1 creates two synchronized WeakHashMaps, type 14 a Properties, type 15 a HashMap
        // with a ReentrantLock for the weak-value cache, and any other type an HTTP service.
        if (type != 1) {
            if (type != 14) {
                if (type != 15) {
                    // This produces "AndroidSDK_" followed by the API level, the SDK version and
                    // the release name, joined with underscores.
                    String userAgent = "AndroidSDK_" + Build.VERSION.SDK + "_" + SdkInfo.instance.version + "_"
                            + Build.VERSION.RELEASE;
                    try {
                        secondary = new OkHttpService(userAgent);
                    } catch (NoClassDefFoundError e) {
                        SdkLog.error("openSDK_LOG.OpenHttpService", "initClient okHttp catch error", e);
                    } catch (Throwable e) {
                        SdkLog.error("openSDK_LOG.OpenHttpService", "initClient okHttp catch throwable", e);
                    }
                    // This fallback guarantees secondary is never null after this branch.
                    if (secondary == null) {
                        secondary = new UrlConnectionService(userAgent);
                    }
                    return;
                }
                primary = new HashMap<>();
                secondary = new ReentrantLock();
                return;
            }
            primary = new Properties();
            return;
        }
        primary = Collections.synchronizedMap(new WeakHashMap<>());
        secondary = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public AuthController(BaseApplication application) {
        type = 13;
        SdkLog.info("openSDK_LOG.QQAuth", "new QQAuth() --start");
        // The login handler shares this session handler, which also supplies the app id for the
        // statistics key.
        secondary = new SessionHandler("YOUR_QQ_APP_ID");
        SessionHandler token = (SessionHandler) secondary;
        this.primary = new LoginHandler(token);
        String statAppKey = androidx.activity.result.a_2.y("Aqc", token.appId);
        try {
            // The statistics classes and methods are found by reflection, so a missing class or
            // method only leads to the catch below.
            TencentStat.statConfigClass = Class.forName("com.tencent.stat.StatConfig");
            TencentStat.statServiceClass = Class.forName("com.tencent.stat.StatService");
            TencentStat.reportQQMethod = TencentStat.statServiceClass
                    .getMethod("reportQQ", Context.class, String.class);
            TencentStat.trackCustomEventMethod = TencentStat.statServiceClass.getMethod("trackCustomEvent",
                    Context.class, String.class, String[].class);
            Class statServiceClass = TencentStat.statServiceClass;
            Class[] commitEventsTypes = new Class[2];
            commitEventsTypes[0] = Context.class;
            Class intType = commitEventsTypes[1] = int.class;
            // This lookup only checks that commitEvents exists and discards the Method. If it is
            // missing, every setting below is skipped.
            statServiceClass.getMethod("commitEvents", commitEventsTypes);
            Class statConfigClass = TencentStat.statConfigClass;
            Class[] switchTypes = new Class[1];
            Class<Boolean> booleanType = boolean.class;
            switchTypes[0] = booleanType;
            TencentStat.setEnableStatServiceMethod = statConfigClass.getMethod("setEnableStatService", switchTypes);
            TencentStat.applyStatSwitch(application, token);
            TencentStat.statConfigClass.getMethod("setAutoExceptionCaught", booleanType)
                    .invoke(TencentStat.statConfigClass, Boolean.FALSE);
            TencentStat.statConfigClass.getMethod("setEnableSmartReporting", booleanType)
                    .invoke(TencentStat.statConfigClass, Boolean.TRUE);
            // 1440 minutes is one day, which is used together with the PERIOD send strategy set
            // next.
            TencentStat.statConfigClass.getMethod("setSendPeriodMinutes", intType)
                    .invoke(TencentStat.statConfigClass, 1440);
            Class strategyClass = Class.forName("com.tencent.stat.StatReportStrategy");
            TencentStat.statConfigClass.getMethod("setStatSendStrategy", strategyClass)
                    .invoke(TencentStat.statConfigClass, strategyClass.getField("PERIOD").get(null));
            TencentStat.statServiceClass.getMethod("startStatService", Context.class, String.class, String.class)
                    .invoke(TencentStat.statServiceClass, application, statAppKey,
                    Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null));
            // started is set only when every reflective step succeeded.
            TencentStat.started = true;
        } catch (Exception e) {
            // Any failure is logged at debug level and the constructor continues.
            SdkLog.debug("OpenConfig", "start4QQConnect exception: " + e.toString());
        }
        // This write happens whether or not the statistics setup succeeded. apply() commits it in
        // the background.
        SharedPreferences.Editor editor = application.getSharedPreferences("BuglySdkInfos", 0).edit();
        editor.putString("bcb3903995", "3.5.13.lite");
        editor.apply();
        SdkLog.info("openSDK_LOG.QQAuth", "new QQAuth() --end");
    }

    public AuthController(JSONObject event, AdEventModel model) {
        type = 8;
        primary = event;
        secondary = model;
    }

    @Override
    public final void onError(Throwable error) {
        switch (type) {
            case 6:
                EventUtils.reportFailure(2, ((ComplianceRequest) secondary).extId);
                ((boolean[]) primary)[0] = false;
                return;
            default:
                MarketLauncher.handleResult(MarketUtils.openMarket(((MarketRequest) secondary).context,
                        Uri.parse("market://details?id=" + ((MarketRequest) secondary).packageName)),
                        ((MarketRequest) secondary).model, true);
                // Other types open the market details page, record the error message under
                // "ttdownloader_message", or "null" when there is none, and report code 11.
                CommonUtils.putSafely((JSONObject) primary, "ttdownloader_message",
                        error != null ? error.getMessage() : "null");
                MarketUtils.reportMarketResult(((MarketRequest) secondary).model, (JSONObject) primary, 11, 9,
                        "market://details?id=" + ((MarketRequest) secondary).packageName);
                return;
        }
    }

    @Override
    public final void t(int status, com.ss.android.socialbase.downloader.yb.h_2 item, String text, String extra) {
        // Statuses 1, 3, 5, 6 and 7 call item.cn(), status 9 calls the static vz(), and every
        // other status is ignored.
        if (status != 1 && status != 3) {
            if (status == 9) {
                com.ss.android.socialbase.downloader.downloader.h_2.vz();
                return;
            }
            if (status != 5 && status != 6 && status != 7) {
                return;
            }
        }
        item.cn();
    }

    @Override
    public final boolean check(boolean flag) {
        z_2.a(primary);
        throw null;
    }

    @Override
    public final String getText() {
        z_2.a(primary);
        throw null;
    }

    /**
     * Returns the hex digits between a leading "[!" and the first "]". For example, "[!0aF3]rest"
     * gives "0aF3", while "[!]x" and any text without that prefix give "". A null text throws,
     * since only the listed exceptions are caught.
     */
    public static String getRawString(String text) {
        try {
            Matcher matcher = Pattern.compile("^\\[!([A-Fa-f0-9]*)]").matcher(text);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return "";
        } catch (IllegalStateException | IndexOutOfBoundsException e) {
            Log.e("ExclamationMark", "getRawString exception");
            return "";
        }
    }

    /**
     * No lock is taken here, so the caller must already hold it through lock().
     */
    @Override
    public final void putUnlocked(Object key, Object value) {
        ((HashMap) primary).put(key, new WeakReference<>(value));
    }

    @Override
    public final void onStatus(int status) {}

    /**
     * Never builds an instance and always throws a JsonIOException whose message is the string in
     * primary.
     */
    @Override
    public final Object construct() {
        throw new JsonIOException((String) primary);
    }

    /**
     * Together with unlock, this lets a caller group several unlocked reads and writes into one
     * critical section. ReentrantLock requires the same thread to call unlock.
     */
    @Override
    public final void lock() {
        ((ReentrantLock) secondary).lock();
    }

    /**
     * Uses the type-4 fields: the permission request shows the dialog for its paired chain task.
     */
    public final void showRequestReasonDialog(List permissions, String message) {
        ((PermissionRequest) primary).showHandlePermissionDialog((ChainTask) secondary, true, permissions, message);
    }

    /**
     * It must follow lock() on the same thread, or ReentrantLock throws an
     * IllegalMonitorStateException.
     */
    @Override
    public final void unlock() {
        ((ReentrantLock) secondary).unlock();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, and the original throwable
        // propagates unwrapped.
        throw (T) thrown;
    }
}
