/*
 * Gathers the launch, reporting and utility helpers of a download and ad flow in one singleton
 * object. Opening an app follows a fixed fallback chain: a bridge intent from buildConvertIntent
 * is tried first, then a plain view or launch intent, and every attempt returns an OpenResult
 * whose type and error code tell the caller which step succeeded or failed. Reporting methods fill
 * a JSONObject owned by the caller with download, version and platform fields, mostly coding a
 * boolean as 1 for true and 2 for false. A small map kept in preferences is read and rewritten
 * under the object's lock by the synchronized record methods. The remaining members resolve
 * content URIs to paths, encrypt to hex with a password-derived AES key, wrap keyframe parsing,
 * help video playback and write Parcel fields whose sizes are patched in after writing.
 */
package app.launch

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Window

import animatable.AnimatableScalableValue
import keyframe.AnimatableValue

import biz.BizContext

import cache.AppInfoCache

import cn.jzvd.Jzvd

import codec.Base64Codec

import collections.ArrayCollection
import collections.AudioListMultipleCompanion

import com.airbnb.lottie.l_2
import com.bytedance.sdk.component.utils.mj
import com.bytedance.sdk.openadsdk.api.plugin.er_2
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.socialbase.downloader.g.i_2
import com.ss.android.socialbase.downloader.u.t_2

import app.download.DialogGate
import app.download2.DownloadEnvironment
import app.task.TimeFormat
import download.DownloadTaskConfig

import display.DisplayScale

import functions.Lambda0
import functions.Lambda1
import functions.Lambda2
import functions.Lambda3
import functions.Lambda4
import functions.Lambda5

import install.AppInfo
import install.InstallUtils

import keyframe.ColorParser
import keyframe.KeyframesParser
import keyframe.PointParser

import lambdas.FunctionMarker

import market.DownloadEventModel
import market.ModelStoreHolder
import market.OpenResult

import markers.MappedMarker
import markers.MutableListMarker

import model.AdModel
import model.DownloadRecord

import numbers.IntegerParser

import reader.JsonParseException
import reader.JsonSource

import report.AppBaseHolder

import scalar.FloatParser

import support.MarketOpenReporter
import support.ParcelReader

import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.Formatter
import java.util.Locale
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.internal.u_2

import org.json.JSONException
import org.json.JSONObject

object AppLaunchHelper {
    var flagCount = 0

    /**
     * Stands in wherever zero is needed: as a default for missing settings, as the flags argument
     * to resolveActivity and getSharedPreferences, as an array index and as the argument for an
     * empty AdActionHandler.
     */
    val noneValue = 0

    var reflectMethod: Method? = null

    val nullMarker = u_2("NULL")

    /**
     * Returns an intent only when every gate passes: the model is an ad with link type 2 and a
     * download controller, the setting "app_link_market_open_add_info" equals 1, the controller's
     * name JSON yields a non-empty "clickid", and the target package actually contains the bridge
     * activity. Any failed gate gives null, and the callers then fall back to an ordinary intent.
     * Mode 2 is used by openAppLink to carry the URL, and mode 1 by tryOpenByPackage.
     */
    fun buildConvertIntent(
        context: Context?,
        adModel: AdModel,
        packageName: String?,
        mode: Int,
        openUrl: String?
    ): Intent? {
        if (adModel.isAd() && adModel.getLinkInfo() != null && adModel.getLinkInfo().getLinkType() == 2 && adModel.getDownloadController() != null && ParcelReader.settingsOf(
                adModel
            ).t("app_link_market_open_add_info", noneValue) == 1
        ) {
            val controller = adModel.getDownloadController()
            var clickId: String? = null
            var intentExtra: String? = null
            try {
                // The controller must be a DownloadTaskConfig; its name field is parsed as JSON,
                // and a malformed name goes to mj.t and leaves clickId null, so no intent is
                // built.
                if (!TextUtils.isEmpty((controller as DownloadTaskConfig).name)) {
                    clickId = JSONObject((controller as DownloadTaskConfig).name).optString("clickid")
                }
            } catch (e: JSONException) {
                mj.t(e)
            }
            // The controller's name is parsed a second time for "intent_extra"; that value is
            // optional and only copied when non-empty.
            val extraController = adModel.getDownloadController()
            try {
                if (!TextUtils.isEmpty((extraController as DownloadTaskConfig).name)) {
                    intentExtra = JSONObject((extraController as DownloadTaskConfig).name).optString("intent_extra")
                }
            } catch (e: JSONException) {
                mj.t(e)
            }
            val intent = Intent()
            // The target is a fixed bridge activity class inside packageName; both packageName and
            // context are asserted non-null, so a null for either throws NullPointerException
            // here.
            intent.setClassName(packageName!!, "com.bytedance.ads.convert.BDBridgeActivity")
            // resolveActivity returns null when the package has no such activity, which keeps apps
            // without the bridge from receiving this intent.
            val resolveActivity = context!!.packageManager.resolveActivity(intent, noneValue)
            if (!TextUtils.isEmpty(clickId) && resolveActivity != null) {
                intent.putExtra("click_id", clickId)
                if (context !is Activity) {
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when
                    // starting an activity from a context that is not an Activity; the assignment
                    // replaces any existing flags.
                    intent.flags = 0x10000000
                }
                if (!TextUtils.isEmpty(intentExtra)) {
                    intent.putExtra("intent_extra", intentExtra)
                }
                // Only the link path passes mode 2 with a URL; on the package path the URL is null
                // and no "open_url" extra is added.
                if (mode == 2 && !TextUtils.isEmpty(openUrl)) {
                    intent.putExtra("open_url", openUrl)
                }
                return intent
            }
        }
        return null
    }

    /**
     * For every package name listed in the "ah_report_config" array, looks the package up in
     * AppInfoCache and, when found, writes its name and code joined by an underscore under the
     * package name with dots turned into underscores. For example, package "com.example.app" with
     * name "1.2" and code 12 adds "com_example_app": "1.2_12". A null json returns before anything
     * is read.
     */
    fun putReportConfig(json: JSONObject?, downloadId: Int) {
        if (json == null) {
            return
        }
        val array = t_2.t(downloadId).gs("ah_report_config")
        if (array != null) {
            try {
                var index = 0
                while (index < array.length()) {
                    val key = array.getString(index)
                    val cache = AppInfoCache.cache
                    val empty = TextUtils.isEmpty(key)
                    var info: AppInfo? = null
                    // A failed lookup is swallowed per key, so one bad entry skips only itself; an
                    // error outside this inner try ends the whole loop and goes to mj.t.
                    if (!empty) {
                        try {
                            if (!TextUtils.isEmpty(key)) {
                                val found = AppInfoCache.lookup(key)
                                if (found != null) {
                                    info = found
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    if (info != null) {
                        json.put(
                            key.replace(".", "_"),
                            info.name.toString() + "_" + info.code.toString()
                        )
                    }
                    index++
                }
            } catch (th: Throwable) {
                mj.t(th)
            }
        }
        // Runs even when the config array is missing; the result is coded 1 for enabled and 2
        // otherwise, and any failure silently leaves the key out.
        try {
            json.put(
                "is_unknown_source_enabled",
                if (InstallUtils.isUnknownSourceEnabled(
                        com.ss.android.socialbase.downloader.downloader.h_2.vz()
                    )
                ) 1 else 2
            )
        } catch (th2: Throwable) {
        }

    }

    /**
     * Stores the token extracted from the payment result string under "pref_trade_token" through
     * TimeFormat.putString. The debug log shows only "***" or an empty string, never the token
     * itself. Errors, including parse errors, are reported as "SaveTradeTokenError" and logged but
     * not rethrown.
     */
    fun saveTradeToken(bizContext: BizContext?, context: Context?, result: String?) {
        try {
            val tradeToken = extractTradeToken(result)
            ParcelReader.logDebug("mspl", "trade token: " + if (TextUtils.isEmpty(tradeToken)) "" else "***")
            if (!TextUtils.isEmpty(tradeToken)) {
                TimeFormat.putString(context, bizContext, "pref_trade_token", tradeToken)
            }
        } catch (th: Throwable) {
            ContextHolder.reportError(bizContext, "biz", "SaveTradeTokenError", th)
            ParcelReader.logThrowable(th)
        }
    }

    /**
     * Splits the result on ";" and looks only at segments shaped "result={...}", whose inner part
     * is split on "&". For "memo={};result={a=1&trade_token=\"abc\"}" the inner part is
     * "a=1&trade_token=\"abc\"" and the token is abc. The break leaves only the inner loop, so
     * when several result segments carry a token, the last one wins; a value that itself contains
     * ";" or "&" is cut at that character. Returns null for empty input or when no pair matches.
     */
    fun extractTradeToken(result: String?): String? {
        if (TextUtils.isEmpty(result)) {
            return null
        }
        var token: String? = null
        for (segment in result!!.split(";")) {
            if (segment.startsWith("result={") && segment.endsWith("}")) {
                // substring(8, length - 1) drops the 8 characters of "result={" and the closing
                // brace.
                for (pair in segment.substring(8, segment.length - 1).split("&")) {
                    // The quoted form is checked first so that 13 characters (trade_token plus the
                    // equals sign and opening quote) and the closing quote are stripped; an
                    // unquoted value keeps everything after the 12-character prefix.
                    if (pair.startsWith("trade_token=\"") && pair.endsWith("\"")) {
                        token = pair.substring(13, pair.length - 1)
                        break
                    }
                    if (pair.startsWith("trade_token=")) {
                        token = pair.substring(12)
                        break
                    }
                }
            }
        }
        return token
    }

    /**
     * Copies progress, file and status fields of the download info into json, then adds the click
     * time and size from the stored DownloadRecord whose downloadId equals info.yb(). The
     * notification and network flags are written even when info is null. Any exception stops
     * further writing and goes to mj.t, leaving the keys already put in place.
     */
    fun putDownloadInfo(info: com.ss.android.socialbase.downloader.yb.h_2?, json: JSONObject) {
        try {
            if (info != null) {
                json.putOpt("total_bytes", info.iy())
                json.putOpt("cur_bytes", info.rd())
                json.putOpt("chunk_count", info.nh())
                json.putOpt("app_name", info.e())
                json.putOpt("network_quality", info.pn())
                json.putOpt("save_path", info.le())
                json.putOpt("file_name", info.tx())
                json.putOpt("download_status", info.m())
                val store = ModelStoreHolder.instance
                val yb = info.yb()
                var record: DownloadRecord? = null
                // Linear scan over all stored models; null entries are skipped and the first
                // matching record wins.
                val iterator: Iterator<*> = store.models.values.iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next() as DownloadRecord?
                    if (candidate == null || candidate.downloadId != yb) {
                        continue
                    }
                    record = candidate
                    break
                }
                if (record != null) {
                    json.putOpt("click_download_time", record.clickDownloadTime)
                    json.putOpt("click_download_size", record.clickDownloadSize)
                }
            }
            // These three flags use the 1-for-true, 2-for-false coding.
            json.putOpt("permission_notification", if (DialogGate.isNotificationEnabled()) 1 else 2)
            json.putOpt(
                "network_available",
                if (i_2.h(DownloadEnvironment.getContext())) 1 else 2
            )
            json.putOpt(
                "network_is_wifi",
                if (i_2.er(DownloadEnvironment.getContext())) 1 else 2
            )
        } catch (e: Exception) {
            mj.t(e)
        }

    }

    /**
     * Unlike most flags here, is_patch_apply_handled is coded 1 or 0, not 1 or 2.
     */
    fun putPatchInfo(record: DownloadRecord, json: JSONObject) {
        try {
            json.put("is_patch_apply_handled", if (record.patchApplyHandled) 1 else 0)
            json.put("origin_mime_type", record.originMimeType)
        } catch (th: Throwable) {
            mj.t(th)
        }

    }

    /**
     * Both per-download switches must equal 1; a missing setting defaults to 0 and turns the
     * feature off.
     */
    fun isPauseOptimiseEnabled(downloadId: Int): Boolean {
        return t_2.t(downloadId)
            .t("pause_optimise_pretend_download_percent_switch", noneValue) == 1 && t_2.t(
            downloadId
        ).t("pause_optimise_switch", noneValue) == 1
    }

    /**
     * When the feature is on, maps a percent p strictly between 0 and 100 to floor(sqrt(p) * 10),
     * which raises low values most: 1 becomes 10, 25 becomes 50, 64 becomes 80 and 99 stays 99.
     * Values of 0, 100 or outside that range pass through unchanged.
     */
    fun adjustPercent(downloadId: Int, percent: Int): Int {
        var percent = percent
        if (percent > 0 && percent < 100) {
            if (isPauseOptimiseEnabled(downloadId)) {
                percent = (Math.sqrt(percent.toDouble()) * 10.0).toInt()
            }
        }
        return percent
    }

    /**
     * Returns a byte count, not a percent: it converts current to a percent of total, adjusts that
     * through adjustPercent and scales back. With current 250 and total 1000 the percent is 25,
     * adjusted to 50, so the result is 1000 * 50 / 100 = 500. current is returned unchanged when
     * the feature is off or total is not positive, and 0 when current is not positive.
     */
    fun computePercent(downloadId: Int, current: Long, total: Long): Long {
        if (!isPauseOptimiseEnabled(downloadId)) {
            return current
        }
        if (current <= 0) {
            return 0L
        }
        if (total <= 0) {
            return current
        }
        return total * adjustPercent(downloadId, (current * 100 / total).toInt()) / 100
    }

    /**
     * Writes the market app's version code and name under keys built from its package name with
     * dots replaced, followed by a space: "a.b.c" gives "a_b_c versionCode" and "a_b_c
     * versionName".
     */
    fun putVersionInfo(json: JSONObject) {
        UnsupportedAlgorithmException.putSafely(
            json,
            DownloadInstaller.getMarketPackageName().replace(".", "_") + " versionCode",
            UnsupportedAlgorithmException.getVersionCode(DownloadEnvironment.getContext(), DownloadInstaller.getMarketPackageName())
        )
        val key = DownloadInstaller.getMarketPackageName().replace(".", "_") + " versionName"
        val context = DownloadEnvironment.getContext()
        val packageName = DownloadInstaller.getMarketPackageName()
        // The name falls back to an empty string when there is no context, the package name is
        // empty or the package is not installed.
        val versionName: String?
        if (context != null && !TextUtils.isEmpty(packageName)) {
            versionName = try {
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    packageInfo.versionName
                } else {
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        } else {
            versionName = ""
        }
        UnsupportedAlgorithmException.putSafely(json, key, versionName)
    }

    /**
     * Fills json with platform properties and pure-mode flags. Each property read through
     * ParcelReader.readHarmonyProperty is cached in a ParcelReader field and read again only while
     * that field is still null. Any exception ends the method through mj.t, so later keys may be
     * missing.
     */
    fun putHarmonyInfo(json: JSONObject) {
        try {
            if (ParcelReader.apiVersion == null) {
                ParcelReader.apiVersion = ParcelReader.readHarmonyProperty("getApiVersion")
            }
            json.putOpt("harmony_api_version", ParcelReader.apiVersion)
            if (ParcelReader.releaseType == null) {
                ParcelReader.releaseType = ParcelReader.readHarmonyProperty("getReleaseType")
            }
            json.putOpt("harmony_release_type", ParcelReader.releaseType)
            if (ParcelReader.buildVersion == null) {
                ParcelReader.buildVersion = ParcelReader.readHarmonyProperty("getBuildVersion")
            }
            json.putOpt("harmony_build_version", ParcelReader.buildVersion)
            val context = DownloadEnvironment.getContext()
            var pureMode = 0
            if (context != null) {
                if (ParcelReader.version == null) {
                    ParcelReader.version = ParcelReader.readHarmonyProperty("getVersion")
                }
                val version = ParcelReader.version
                // Re-reads apiVersion because the earlier read may have left it null.
                if (ParcelReader.apiVersion == null) {
                    ParcelReader.apiVersion = ParcelReader.readHarmonyProperty("getApiVersion")
                }
                // With a non-empty apiVersion and a version starting with "3", a missing
                // "pure_mode_state" counts as 1 and any non-zero value becomes 1; otherwise a
                // missing value counts as 0. pure_mode is reported active only when the state is 0
                // and ParcelReader.isPureModeEnabled() also holds.
                val state = if (!TextUtils.isEmpty(ParcelReader.apiVersion) && version.startsWith("3")) {
                    if (Settings.Secure.getInt(
                            context.contentResolver,
                            "pure_mode_state",
                            1
                        ) != 0
                    ) 1 else noneValue
                } else {
                    Settings.Secure.getInt(context.contentResolver, "pure_mode_state", noneValue)
                }
                if (state == 0 && ParcelReader.isPureModeEnabled()) {
                    pureMode = 1
                }
            }
            json.putOpt("pure_mode", if (pureMode != 0) 1 else 2)
            json.putOpt("pure_mode_enable", if (ParcelReader.isPureModeEnabled()) 1 else 2)
            if (ParcelReader.version == null) {
                ParcelReader.version = ParcelReader.readHarmonyProperty("getVersion")
            }
            json.putOpt("harmony_version", ParcelReader.version)
            val enhancedContext = DownloadEnvironment.getContext()
            // Enhanced mode counts as active only when a context exists,
            // "pure_enhanced_mode_state" reads 0 (a missing value counts as 1) and
            // ParcelReader.isPureEnhancedModeEnabled() holds.
            val enhancedMode = enhancedContext != null && (if (Settings.Secure.getInt(
                    enhancedContext.contentResolver,
                    "pure_enhanced_mode_state",
                    1
                ) != 0
            ) 1 else noneValue) == 0 && ParcelReader.isPureEnhancedModeEnabled()
            json.putOpt("pure_enhanced_mode", if (enhancedMode) 1 else 2)
            val enhancedEnable = if (!ParcelReader.isPureEnhancedModeEnabled()) 2 else 1
            json.putOpt("pure_enhanced_mode_enable", enhancedEnable)
        } catch (e: Exception) {
            mj.t(e)
        }

    }

    /**
     * Rebuilds the statistic-record handler from its stored JSON string; an empty value or any
     * read or parse failure gives a handler built from noneValue, so callers always get a handler.
     */
    @Synchronized
    fun loadRecord(context: Context?): AdActionHandler {
        try {
            val stored = TimeFormat.getString(context, null, "alipay_cashier_statistic_record", null)
            return if (TextUtils.isEmpty(stored)) {
                AdActionHandler(noneValue)
            } else AdActionHandler(stored)

        } catch (th: Throwable) {
            ParcelReader.logThrowable(th)
            return AdActionHandler(noneValue)
        }

    }

    /**
     * Serialises the handler with toJsonString and overwrites the stored string; failures are only
     * logged, so the previous value stays in place.
     */
    @Synchronized
    fun saveRecord(context: Context?, handler: AdActionHandler) {
        try {
            TimeFormat.putString(
                context,
                null,
                "alipay_cashier_statistic_record",
                handler.toJsonString()
            )
        } catch (th: Throwable) {
            ParcelReader.logThrowable(th)
        }

    }

    /**
     * A missing open URL is reported as "open_url_not_exist", as decided by
     * ParcelReader.orDefault.
     */
    fun putOpenUrl(json: JSONObject, adModel: AdModel) {
        UnsupportedAlgorithmException.putSafely(
            json,
            "open_url",
            ParcelReader.orDefault(adModel.getOpenUrl(), "open_url_not_exist")
        )
    }

    /**
     * An empty URL fails at once with OpenResult(2, 21, null). When the controller's host is set,
     * that host is treated as a package name and a bridge intent carrying the URL is tried first;
     * only a result of type 1 is returned from that attempt. Every other outcome, including type 9
     * for a bridge start that threw, falls through to a plain VIEW intent.
     */
    fun openAppLink(adModel: AdModel, openUrl: String): OpenResult {
        if (TextUtils.isEmpty(openUrl)) {
            return OpenResult(2, 21, null)
        }
        val context = DownloadEnvironment.getContext()
        // The controller must be a DownloadTaskConfig, or this cast throws ClassCastException.
        val host = (adModel.getDownloadController() as DownloadTaskConfig).host
        if (!TextUtils.isEmpty(host)) {
            AppBaseHolder.logInfo("b", "tryOpenByUrl")
            val buildConvertIntent = buildConvertIntent(context, adModel, host, 2, openUrl)
            if (buildConvertIntent != null) {
                val tryStartUrl = tryStartUrl(context, buildConvertIntent, adModel, true, openUrl)
                if (tryStartUrl.type == 1) {
                    return tryStartUrl
                }
            }
        }
        val parse = Uri.parse(openUrl)
        val intent = Intent("android.intent.action.VIEW")
        intent.data = parse
        // Or-ing keeps any flags already on the intent while adding FLAG_ACTIVITY_NEW_TASK
        // (0x10000000).
        intent.flags = intent.flags or 0x10000000
        intent.putExtra("open_url", openUrl)
        intent.putExtra("start_only_for_android", true)
        if (t_2.h().t("fix_app_link_flag")) {
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return tryStartUrl(context, intent, adModel, false, openUrl)
    }

    /**
     * Returns OpenResult(2, 24, null) when no activity handles the intent. Otherwise it either
     * routes through the delegate activity or starts the intent directly, giving type 1 on
     * success. A direct start that throws gives 9 on the bridge path, which openAppLink treats as
     * a cue to fall back, and 2 on the plain path.
     */
    fun tryStartUrl(
        context: Context?,
        intent: Intent,
        adModel: AdModel,
        viaBridge: Boolean,
        openUrl: String?
    ): OpenResult {
        var context = context
        if (context == null) {
            context = DownloadEnvironment.getContext()
        }
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
        // category count as handlers.
        val queryIntentActivities = (context ?: DownloadEnvironment.getContext()).packageManager.queryIntentActivities(intent, 65536)
        if (queryIntentActivities != null && queryIntentActivities.size > 0) {
            if (DownloadEnvironment.getDownloadSettings().optInt("open_url_mode") == 0) {
                val delegateConfig = DownloadEnvironment.delegateConfig
                // The delegate route needs open_url_mode 0, an enabled delegate config, API level
                // 26 or later, a model that allows it and a non-bridge intent; it hands only the
                // URL to the delegate and reports type 1 once taken.
                if (delegateConfig != null && delegateConfig.isEnabled() && Build.VERSION.SDK_INT >= 26 && adModel.canUseDelegate() && !viaBridge) {
                    val delegateIntent = TTDelegateActivity.b()
                    delegateIntent.flags = delegateIntent.flags or 0x10000000
                    delegateIntent.putExtra("type", 2)
                    delegateIntent.putExtra("open_url", openUrl)
                    if (DownloadEnvironment.getContext() != null) {
                        DownloadEnvironment.getContext().startActivity(delegateIntent)
                    }
                    return OpenResult(1)
                }
            }
            try {
                context!!.startActivity(intent)
            } catch (th: Exception) {
                if (viaBridge) {
                    AppBaseHolder.logError(
                        "b",
                        "realTryOpenByUrl",
                        "商店直投注入clickId优化url调起场景，抛出异常，没接转化SDK，回退普通调起" + th.message
                    )
                    return OpenResult(9)
                }
                AppBaseHolder.logError("b", "realTryOpenByUrl", "url调起失败了，抛出异常" + th.message)
                return OpenResult(2)

            }

            return OpenResult(1)
        }
        return OpenResult(2, 24, null)
    }

    fun tryOpenMarket(context: Context?, uri: Uri?): OpenResult {
        // Proceeds when DownloadInstaller.skipMarketCheck() is true, or when context and uri are
        // both present and the scheme is exactly "market"; everything else returns OpenResult(6,
        // 12, null). A null uri that gets past this check throws inside the try and becomes
        // OpenResult(6, 14, null).
        if ((DownloadInstaller.skipMarketCheck() || (context != null && uri != null && "market" == uri.scheme))
        ) {
            try {
                var marketPackage = DownloadInstaller.getMarketPackageName()
                val intent: Intent
                // When DownloadInstaller.isHonorDevice() holds and the configured market package
                // is empty or not installed, a fixed fallback store package is used and the URI's
                // scheme is rewritten to "market".
                if (DownloadInstaller.isHonorDevice() && (TextUtils.isEmpty(marketPackage) || !UnsupportedAlgorithmException.isInstalled(
                        context,
                        marketPackage
                    ))
                ) {
                    marketPackage = "com.huawei.appmarket"
                    val buildUpon = uri!!.buildUpon()
                    buildUpon.scheme("market")
                    intent = Intent("android.intent.action.VIEW", buildUpon.build())
                } else {
                    intent = Intent("android.intent.action.VIEW", uri)
                }
                // An intent that nothing can handle fails with error code 13 before any flags or
                // package are set.
                if (!UnsupportedAlgorithmException.canResolve(context, intent)) {
                    return OpenResult(6, 13, null)
                }
                // The intent is pinned to the market package only when that package is installed
                // and the isBrand check does not match; otherwise the system picks the handler.
                if (UnsupportedAlgorithmException.isInstalled(context, marketPackage) && !DownloadInstaller.isBrand("SAMSUNG")) {
                    intent.setPackage(marketPackage)
                }
                // With the "fix_jump_market" switch, NEW_TASK and CLEAR_TOP are always added;
                // without it, NEW_TASK is added only for a context that is not an Activity, as
                // Android requires.
                if (t_2.h().t("fix_jump_market")) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                } else if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // A test switch equal to 1 forces the failure path with error code 25 after
                // raising an assertion report.
                if (t_2.h().er("test_jump_market_failed") == 1) {
                    AppBaseHolder.reportAssert(false, "jump market error")
                    return OpenResult(6, 25, null)
                }
                intent.putExtra("start_only_for_android", true)
                context!!.startActivity(intent)
                return OpenResult(5)
            } catch (e: Exception) {
                return OpenResult(6, 14, null)
            }
        }
        return OpenResult(6, 12, null)
    }

    /**
     * Starts a package launch intent and maps the outcome: 3 for success, or for handing off to
     * the delegate activity when API level is 26 or later, open_package_mode is 1, the delegate is
     * enabled, the model allows it and this is not the bridge intent. A start that throws gives 8
     * with code 23 on the bridge path, so tryOpenByPackage retries with the plain launch intent,
     * and 4 with code 23 otherwise.
     */
    fun startIntent(
        intent: Intent,
        viaBridge: Boolean,
        context: Context?,
        packageName: String?,
        adModel: AdModel
    ): OpenResult {
        if (Build.VERSION.SDK_INT >= 26 && DownloadEnvironment.getDownloadSettings()
                .optInt("open_package_mode") == 1
        ) {
            val delegateConfig = DownloadEnvironment.delegateConfig
            if (delegateConfig != null && delegateConfig.isEnabled() && adModel.canUseDelegate() && !viaBridge) {
                val delegateIntent = TTDelegateActivity.b()
                delegateIntent.flags = delegateIntent.flags or 0x10000000
                delegateIntent.putExtra("type", 11)
                delegateIntent.putExtra("package_name", packageName)
                if (DownloadEnvironment.getContext() != null) {
                    DownloadEnvironment.getContext().startActivity(delegateIntent)
                }
                return OpenResult(3)
            }
        }
        // The "start_only_for_android" extra is added only on the direct route, not to the
        // delegate intent.
        intent.putExtra("start_only_for_android", true)
        try {
            context!!.startActivity(intent)
        } catch (th: Exception) {
            if (viaBridge) {
                AppBaseHolder.logError(
                    "b",
                    "realTryOpenByPackage",
                    "调起中转Activity出现异常，可能是没接转化SDK，回退普通调起" + th.message
                )
                return OpenResult(8, 23, null)
            }
            AppBaseHolder.logError("b", "realTryOpenByPackage", "包名调起失败了，抛出异常" + th.message)
            return OpenResult(4, 23, null)
        }

        return OpenResult(3)
    }

    /**
     * Tries the bridge intent in mode 1 first and keeps its result only when it is type 3;
     * otherwise it uses the package's launch intent, and a package without one gives OpenResult(4,
     * 22, null).
     */
    fun tryOpenByPackage(
        context: Context?,
        packageName: String?,
        adModel: AdModel
    ): OpenResult {
        val buildConvertIntent = buildConvertIntent(context, adModel, packageName, 1, null)
        if (buildConvertIntent != null) {
            AppBaseHolder.logInfo("b", "tryOpenByPackage")
            val startIntent = startIntent(buildConvertIntent, true, context, packageName, adModel)
            if (startIntent.type == 3) {
                return startIntent
            }
        }
        val launchIntent = UnsupportedAlgorithmException.getLaunchIntent(context, packageName)
            ?: return OpenResult(4, 22, null)

        return startIntent(launchIntent, false, context, packageName, adModel)
    }

    /**
     * Reports an "am_result" event; here the market app's version code is keyed by its raw package
     * name, with dots kept, unlike putVersionInfo.
     */
    fun reportAmResult(model: DownloadEventModel, json: JSONObject, errorCode: Int, downloaderType: Int, rmu: String?) {
        UnsupportedAlgorithmException.putSafely(json, "error_code", errorCode)
        UnsupportedAlgorithmException.putSafely(json, "ttdownloader_type", downloaderType)
        UnsupportedAlgorithmException.putSafely(json, "rmu", rmu)
        UnsupportedAlgorithmException.putSafely(
            json,
            DownloadInstaller.getMarketPackageName(),
            UnsupportedAlgorithmException.getVersionCode(DownloadEnvironment.getContext(), DownloadInstaller.getMarketPackageName())
        )
        AppBaseHolder.reportEvent(null, "am_result", json, model)
    }

    /**
     * Reports "market_click_open" before trying, so the click is recorded even when opening fails.
     * Type 5 reports the open through MarketOpenReporter and marks the download opened; type 7
     * only marks it; type 6 adds the error code, reports "market_open_failed" and returns false;
     * any other type returns false without a report.
     */
    fun openMarketDirect(
        context: Context?,
        model: DownloadEventModel,
        marketUrl: String?,
        json: JSONObject,
        openType: Int
    ): Boolean {
        UnsupportedAlgorithmException.putSafely(json, "download_scene", model.getDownloadScene())
        AppBaseHolder.reportEvent(null, "market_click_open", json, model)
        val tryOpenMarket = tryOpenMarket(context, Uri.parse(marketUrl))
        // The detail label defaults to "open_market" and is used only on the type 5 path.
        val label = ParcelReader.orDefault(tryOpenMarket.detail, "open_market")
        val type = tryOpenMarket.type
        if (type != 5) {
            if (type == 6) {
                UnsupportedAlgorithmException.putSafely(json, "error_code", tryOpenMarket.errorCode)
                UnsupportedAlgorithmException.putSafely(json, "download_scene", model.getDownloadScene())
                AppBaseHolder.reportEvent(null, "market_open_failed", json, model)
                return false
            }
            if (type != 7) {
                return false
            }
        } else {
            MarketOpenReporter.reportOpened(label, json, model, true)
        }
        AppBaseHolder.markOpened(model.downloadId, openType)
        return true
    }

    fun openMarketV1(activity: Activity?, packageName: String?, hashMap: java.util.HashMap<*, *>?): Boolean {
        val intent = Intent("android.intent.action.VIEW")
        val sb = StringBuilder()
        sb.append("market://details?id=")
        sb.append(packageName)
        intent.data = Uri.parse(sb.toString())
        intent.putExtra("start_only_for_android", true)
        intent.putExtra("param", hashMap)
        val marketPackage = DownloadInstaller.getMarketPackageName()
        if (UnsupportedAlgorithmException.isInstalled(DownloadEnvironment.getContext(), marketPackage)) {
            intent.setPackage(marketPackage)
        }
        return if (UnsupportedAlgorithmException.canResolve(DownloadEnvironment.getContext(), intent)) {
            try {
                activity!!.startActivity(intent)
                return true
            } catch (th: Exception) {
                ParcelReader.logger.w(th, "start v1")
                return false
            }
        } else false
    }

    /**
     * Opens a fixed store app's main activity with a detail URL for appId, using the same codes as
     * tryOpenMarket: 5 on success and 6 with code 14 for any failure, including a missing store
     * app or a null context.
     */
    fun openSamsungStore(context: Context?, appId: String?): OpenResult {
        try {
            val sb = StringBuilder()
            sb.append("https://www.samsungapps.com/appquery/appDetail.as?appId=")
            sb.append(appId)
            val parse = Uri.parse(sb.toString())
            val intent = Intent()
            intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
            intent.data = parse
            if (context !is Activity) {
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("start_only_for_android", true)
            context!!.startActivity(intent)
            return OpenResult(5)
        } catch (e: Exception) {
            return OpenResult(6, 14, null)
        }

    }

    /**
     * Writes all entries in one editor and commits synchronously, so either the whole map is
     * written together or commit reports failure; existing keys not in the map are kept. Mode 0 is
     * Context.MODE_PRIVATE.
     */
    fun saveStringMap(context: Context, name: String, hashMap: HashMap<String, String>) {
        val edit =
            context.getSharedPreferences(name, noneValue).edit()
        if (edit != null) {
            for (key in hashMap.keys) {
                edit.putString(key, hashMap[key] as String?)
            }
            edit.commit()
        }
    }

    @Throws(JSONException::class)
    fun getMainThreadStack(): JSONObject {
        // Captures the main thread's stack from whichever thread calls this, each frame written as
        // "  at com.x.Y.run(Y.java:42)" followed by a newline; "thread_number" is always 1.
        val stackTrace = Looper.getMainLooper().thread.stackTrace
        val json = JSONObject()
        json.put("thread_number", 1)
        val stringBuilder = StringBuilder()
        for (stackTraceElement in stackTrace) {
            val className: String = stackTraceElement.className
            stringBuilder.append("  at ")
            stringBuilder.append(className)
            stringBuilder.append(".")
            stringBuilder.append(stackTraceElement.methodName)
            stringBuilder.append("(")
            stringBuilder.append(stackTraceElement.fileName)
            stringBuilder.append(":")
            stringBuilder.append(stackTraceElement.lineNumber)
            stringBuilder.append(")\n")
        }
        json.put("mainStackFromTrace", stringBuilder.toString())
        return json
    }

    fun isWifiConnected(context: Context): Boolean {
        val activeNetworkInfo =
            (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        // Type 1 is ConnectivityManager.TYPE_WIFI; with no active network the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.type == 1
    }

    /**
     * Returns false for a null URI or empty scheme. When "market_url_opt" is 0 only "market"
     * matches; otherwise, by default, a fixed list of store schemes is accepted, compared
     * case-sensitively, which is why some appear in two spellings.
     */
    fun isMarketScheme(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        val scheme = uri.scheme
        if (TextUtils.isEmpty(scheme)) {
            return false
        }
        if (DownloadEnvironment.getDownloadSettings().optInt("market_url_opt", 1) == 0) {
            return "market" == scheme
        }
        return "market" == scheme || "appmarket" == scheme || "oaps" == scheme || "oppomarket" == scheme || "mimarket" == scheme || "vivomarket" == scheme || "vivoMarket" == scheme || "gomarket" == scheme || "goMarket" == scheme || "mstore" == scheme || "samsungapps" == scheme || "honormarket" == scheme || "prizeappcenter" == scheme
    }

    /**
     * Removes every entry whose value equals str, which may be several keys, and saves the map
     * back. Keys are collected first and removed afterwards so the entry iteration is not modified
     * while it runs. On any error the stored record is replaced by an empty handler. A null
     * context or empty str does nothing.
     */
    @Synchronized
    fun removeRecord(context: Context?, str: String?) {
        ParcelReader.logDebug("RecordPref", "stat remove $str")
        if (context != null && !TextUtils.isEmpty(str)) {
            val handler = loadRecord(context)
            val value = handler.value as MutableMap<String, String>
            if (value.isEmpty()) {
                return
            }
            try {
                val arrayList: MutableList<String> = ArrayList()
                for (entry in value.entries) {
                    if (str == entry.value) {
                        arrayList.add(entry.key)
                    }
                }
                for (key in arrayList) {
                    value.remove(key)
                }
                saveRecord(context, handler)
                arrayList.size
            } catch (th: Throwable) {
                ParcelReader.logThrowable(th)
                value.size
                saveRecord(context, AdActionHandler(noneValue))
            }
        }
    }

    /**
     * Stores str under str2, or under a fresh random UUID when str2 is empty; an existing key is
     * overwritten. Once the map holds more than 20 entries it is cleared before the insert, so a
     * map of 21 entries drops to 1 and at most 21 are ever kept.
     */
    @Synchronized
    fun appendRecord(context: Context?, str: String?, str2: String?) {
        var uuid: String? = str2
        ParcelReader.logDebug("RecordPref", "stat append $uuid , $str")
        if (context != null && !TextUtils.isEmpty(str)) {
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString()
            }
            val handler = loadRecord(context)
            val value = handler.value as MutableMap<String, String>
            if (value.size > 20) {
                value.clear()
            }
            value[uuid!!] = str as String
            saveRecord(context, handler)
        }
    }

    /**
     * Resolves a URI to a filesystem path where possible. For external-storage documents,
     * "primary:Download/a.txt" becomes the external storage directory plus "/Download/a.txt", and
     * non-primary volumes give null. Download documents must have a numeric id, since it is parsed
     * as a Long, and are queried in the public downloads table. Media documents such as "image:42"
     * are queried by _id in the matching media table. Plain content URIs are queried directly,
     * file URIs return their path, and anything else returns null.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val strArr = DocumentsContract.getDocumentId(uri).split(":")
                return if ("primary".equals(strArr[noneValue], ignoreCase = true)) {
                    Environment.getExternalStorageDirectory().toString() + "/" + strArr[1]
                } else null
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val documentId = DocumentsContract.getDocumentId(uri)
                return queryDataColumn(
                    context,
                    ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(documentId).toLong()
                    ), null, null
                )
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val strArr2 = DocumentsContract.getDocumentId(uri).split(":")
                val type = strArr2[noneValue]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                return queryDataColumn(context, contentUri, "_id=?", arrayOf(strArr2[1]))
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return queryDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Reads the "_data" column of the first row only and returns null when the cursor is null or
     * empty. The cursor is closed on every path; on an error, including a missing column from
     * getColumnIndexOrThrow, it is closed before the exception is rethrown.
     */
    fun queryDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val projection = arrayOf("_data")
        var cursor: Cursor? = null
        val found: Boolean
        var string: String? = null
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            found = cursor != null && cursor.moveToFirst()
            if (found) {
                string = cursor!!.getString(cursor.getColumnIndexOrThrow("_data"))
            }
        } catch (th: Throwable) {
            if (cursor != null) {
                cursor.close()
            }
            throw th
        }
        if (found) {
            cursor!!.close()
            return string
        }
        cursor?.close()
        return null
    }

    /**
     * Tries er_2.t(context) first, then er_2.t with a files path built from the package name; if
     * both give null or anything throws, the literal "/sdcard/" is returned, so the result is
     * never null.
     */
    fun getFilesPath(context: Context?): String {
        try {
            val path: String?
            if (er_2.t(context) != null) {
                path = er_2.t(context).path
            } else {
                val file = er_2.t(context, "/data/data/" + context!!.packageName + "/files/", 0)
                path = if (file != null) file.path else null
            }
            if (path != null) {
                return path
            }
        } catch (e: Exception) {
            mj.t(e)
        }
        return "/sdcard/"
    }

    fun singletonListOf(element: Any?): List<Any?> {
        val list = Collections.singletonList(element)
        return list
    }

    /**
     * An empty list becomes AudioListMultipleCompanion.instance and a one-element list becomes an
     * immutable singleton copy; longer lists are returned as the same object, so callers cannot
     * rely on the result being mutable.
     */
    fun normalizeList(list: List<Any?>): List<Any?> {
        var result = list
        val size = list.size
        if (size != 0) {
            if (size == 1) {
                result = singletonListOf(list[0])
            }
        } else {
            result = AudioListMultipleCompanion.instance
        }
        return result
    }

    /**
     * Integer keyframes are parsed unscaled and wrapped with kind 0.
     */
    @Throws(JsonParseException::class)
    fun parseIntegerValue(reader: JsonSource, composition: l_2): AnimatableValue {
        return AnimatableValue(0, KeyframesParser.parse(reader, composition, 1.0f, IntegerParser.instance, false))
    }

    /**
     * Float keyframes are scaled by DisplayScale.dpScale() only when isDp is true; otherwise the
     * scale is 1.
     */
    @Throws(JsonParseException::class)
    fun parseFloatValue(reader: JsonSource, composition: l_2, isDp: Boolean): AnimatableScalableValue {
        return AnimatableScalableValue(
            KeyframesParser.parse(reader, composition, if (isDp) DisplayScale.dpScale() else 1.0f, FloatParser.instance, false)
        )
    }

    /**
     * Color keyframes are parsed unscaled and wrapped with kind 2.
     */
    @Throws(JsonParseException::class)
    fun parseColorValue(reader: JsonSource, composition: l_2): AnimatableValue {
        return AnimatableValue(2, KeyframesParser.parse(reader, composition, 1.0f, ColorParser.instance, false))
    }

    /**
     * Point keyframes are always scaled by DisplayScale.dpScale() and are the only parse here that
     * passes true as the last argument; they are wrapped with kind 3.
     */
    @Throws(JsonParseException::class)
    fun parsePointValue(reader: JsonSource, composition: l_2): AnimatableValue {
        return AnimatableValue(3, KeyframesParser.parse(reader, composition, DisplayScale.dpScale(), PointParser.instance, true))
    }

    /**
     * Does nothing unless Jzvd.T is set. Positions under 5000 ms are stored as 0, so 4200 saves 0
     * while 65000 saves 65000. The key is "newVersion:" plus the URL's string form, and apply
     * writes asynchronously. context and url must be non-null, as both are asserted.
     */
    fun saveProgress(context: Context?, url: Any?, position: Long) {
        if (!Jzvd.T) {
            return
        }
        Log.i("JZVD", "saveProgress: $position")
        val progress = if (position < 5000L) 0L else position
        context!!.getSharedPreferences("JZVD_PROGRESS", 0).edit().putLong("newVersion:" + url!!.toString(), progress).apply()
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; a context that is
     * neither an Activity nor a wrapper ends the search with null.
     */
    fun scanForActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            return scanForActivity(context.baseContext)
        }
        return null
    }

    /**
     * Needs a context that is or wraps an Activity; otherwise the !! throws NullPointerException.
     */
    fun setRequestedOrientation(context: Context?, orientation: Int) {
        if (scanForActivity(context) != null) {
            scanForActivity(context)!!.requestedOrientation = orientation
        } else {
            scanForActivity(context)!!.requestedOrientation = orientation
        }
    }

    /**
     * Same requirement as setRequestedOrientation: a context without an Activity behind it throws
     * NullPointerException.
     */
    fun getWindow(context: Context?): Window {
        if (scanForActivity(context) != null) {
            return scanForActivity(context)!!.window
        }
        return scanForActivity(context)!!.window
    }

    /**
     * Formats positive times under 24 hours; 3,725,000 ms is 3725 s and gives "1:02:05", while
     * 65,000 ms gives "01:05". Zero, negative values and a full day or more give "00:00".
     */
    fun stringForTime(timeMs: Long): String {
        if (timeMs > 0L && timeMs < 86400000L) {
            val totalSeconds = timeMs / 1000L
            val seconds = (totalSeconds % 60L).toInt()
            val minutes = (totalSeconds / 60L % 60L).toInt()
            val hours = (totalSeconds / 3600L).toInt()
            val builder = StringBuilder()
            val formatter = Formatter(builder, Locale.getDefault())
            if (hours > 0) {
                return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
            }
            return formatter.format("%02d:%02d", minutes, seconds).toString()
        }
        return "00:00"
    }

    fun getMarketUri(context: Context, packageName: String?): Uri {
        val tid = Settings.System.getString(context.contentResolver, "persit.sys.tid")
        val builder = Uri.Builder()
        if (DownloadInstaller.isHonorDevice() && DownloadEnvironment.getDownloadSettings().optInt("enable_honor_market_scheme_opt", 1) == 1) {
            return builder.scheme("honormarket").authority("details").appendQueryParameter("id", packageName).build()
        }
        if (!TextUtils.isEmpty(tid) && DownloadEnvironment.getDownloadSettings().optInt("enable_persit_market_scheme_opt", 1) == 1) {
            return builder.scheme("prizeappcenter").authority("details").appendQueryParameter("pkg", packageName).build()
        }
        return Uri.parse("market://details?id=" + packageName.toString())
    }

    // Picks every fourth character of the scrambled source string.
    fun buildKey(): String {
        var key = String()
        var index = 0
        while (index < 58) {
            key = androidx.activity.result.a_2.q(key)
                .append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#"[index]).toString()
            index += 4
        }
        return key
    }

    /**
     * Derives a 128-bit AES key from the password with PBKDF2WithHmacSHA1 and the salt made by
     * createKeySpec, encrypts with AES/CBC/PKCS5Padding and returns salt followed by ciphertext as
     * uppercase hex. Because the salt is fresh each call, the same input gives different output
     * every time. A 5-byte plaintext pads to 16 cipher bytes, plus 16 salt bytes gives 32 bytes,
     * or 64 hex characters. Any exception, including a null IV, returns null.
     */
    fun encrypt(password: String, plainText: String): String? {
        try {
            val spec = createKeySpec(password)
            val bytes = plainText.toByteArray()
            val iv = getIv()
            val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            val secretKey = SecretKeySpec(encoded, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKey, IvParameterSpec(iv))
            val salt = spec.salt
            // Sized as salt plus getOutputSize, and the salt is written first, so decrypt can
            // split the first 16 bytes back off as the salt.
            val buffer = ByteBuffer.allocate(salt.size + cipher.getOutputSize(bytes.size))
            buffer.put(salt)
            cipher.doFinal(ByteBuffer.wrap(bytes), buffer)
            val output = buffer.array()
            val hex: String
            if (output == null) {
                hex = ""
            } else {
                val hexBuffer = StringBuffer(output.size * 2)
                for (value in output) {
                    // The shift is masked with 0xf so negative bytes map correctly: byte -1 gives
                    // -1 shr 4 = -1, masked to 15, which is 'F'.
                    hexBuffer.append("0123456789ABCDEF"[value.toInt() shr 4 and 0xf])
                    hexBuffer.append("0123456789ABCDEF"[value.toInt() and 0xf])
                }
                hex = hexBuffer.toString()
            }
            return hex
        } catch (e: Exception) {
            return null
        }
    }

    // Builds the key spec with a random 16-byte salt.
    @Throws(
        UnsupportedEncodingException::class,
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The class is loaded by name and created reflectively, and its "nextBytes" method fills the
     * salt. The spec uses 10 iterations and a 128-bit key length and carries both password and
     * salt, which encrypt reads back through spec.salt.
     */
    fun createKeySpec(password: String): PBEKeySpec {
        val randomClass = Class.forName(String(Base64Codec.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=")))
        val random = randomClass.newInstance()
        val salt = ByteArray(16)
        val method = randomClass.getMethod("nextBytes", salt.javaClass)
        method.isAccessible = true
        method.invoke(random, salt)
        return PBEKeySpec(password.toCharArray(), salt, 10, 128)
    }

    fun deriveIv(cipher: Cipher, seed: String?): ByteArray {
        val random = SecureRandom()
        val blockSize = cipher.blockSize
        var text = seed
        if (TextUtils.isEmpty(text)) {
            // An empty seed is replaced by the text of a random double, so the loop below always
            // has characters to read.
            text = random.nextDouble().toString()
        }
        val length = blockSize * 2
        val mixed = ByteArray(length)
        val iv = ByteArray(blockSize)
        random.nextBytes(iv)
        for (index in 1 until length) {
            // codePointAt wraps around the seed with the modulo, and the 0x7f mask keeps each
            // value in 0 to 127 so it fits a signed byte.
            val value = (text!!.codePointAt(index % text.length) and 0x7f).toByte()
            mixed[index] = value
            if (index >= blockSize) {
                mixed[index] = (mixed[0].toInt() and value.toInt()).toByte()
            }
        }
        System.arraycopy(mixed, blockSize, iv, 0, blockSize)
        return iv
    }

    /**
     * Passes a fixed prefix and the tag to a_2.y; logInfo and logError use the result as their log
     * tag.
     */
    fun securityTag(tag: String?): String {
        return androidx.activity.result.a_2.y("SecurityComp10200303: ", tag)
    }

    /**
     * Throws ClassCastException through throwClassCast when the list is a MappedMarker without
     * MutableListMarker; any other list, including null, is returned as the same object.
     */
    fun asMutableList(list: List<*>?): List<*>? {
        if (list is MappedMarker && list !is MutableListMarker) {
            throwClassCast(list, "kotlin.collections.MutableList")
        }
        try {
            return list
        } catch (e: ClassCastException) {
            ParcelReader.sanitizeStackTrace(AppLaunchHelper::class.java.name, e)
            throw e
        }
    }

    /**
     * Reverses encrypt: the hex is read in pairs, so "0A" becomes 10 and a trailing odd character
     * is ignored. The first 16 bytes are the salt and the rest is ciphertext, so 16 bytes or fewer
     * give null. Only the password of the spec from createKeySpec is reused; its random salt is
     * replaced by the stored one. A wrong password, bad hex or bad padding ends in the catch and
     * returns null.
     */
    fun decrypt(password: String, cipherHex: String): String? {
        try {
            val spec = createKeySpec(password)
            val length = cipherHex.length / 2
            val bytes = ByteArray(length)
            var printable = 0
            for (index in 0 until length) {
                val offset = index * 2
                bytes[index] = Integer.valueOf(cipherHex.substring(offset, offset + 2), 16).toByte()
            }
            val iv = getIv()
            val plain: ByteArray?
            if (length <= 16) {
                plain = null
            } else {
                val keySpec = PBEKeySpec(spec.password, Arrays.copyOf(bytes, 16), 10, 128)
                val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).encoded
                val secretKey = SecretKeySpec(encoded, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // Mode 2 is Cipher.DECRYPT_MODE, and the same fixed IV as encrypt is used.
                cipher.init(2, secretKey, IvParameterSpec(iv))
                plain = cipher.doFinal(bytes, 16, length - 16)
            }
            if (plain == null) {
                throw Exception()
            }
            val text = String(plain)
            val textBytes = text.toByteArray()
            var index = 0
            while (true) {
                if (index >= textBytes.size) {
                    printable = 1
                    break
                }
                val value = textBytes[index]
                // The result is rejected if any byte is a control code from 0 to 31 or equals 127.
                // Byte is signed, so bytes 0x80 and above are negative and pass, which means
                // non-ASCII UTF-8 text is accepted.
                if (value >= 0 && value <= 31 || value >= 127) {
                    break
                }
                index++
            }
            if (printable != 0) {
                return text
            }
            return null
        } catch (e: Exception) {
        }
        return null
    }

    // Every second character of the source string forms the Base64 IV.
    fun getIv(): ByteArray? {
        // Built from a constant string, so encrypt and decrypt get the same IV on every call; a
        // decode failure returns null after printing the trace, and both callers then fail inside
        // their try blocks and return null.
        try {
            val builder = StringBuilder()
            var index = 0
            while (index < 48) {
                builder.append("AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0"[index])
                index += 2
            }
            return Base64Codec.decode(builder.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Passes for null or for a FunctionMarker whose arity matches: g_2 reports its own arity
     * property and each Lambda class fixes one from 0 to 5. Anything else throws
     * ClassCastException naming the target, for example "kotlin.jvm.functions.Function2" when
     * arity is 2.
     */
    fun checkFunctionArity(arity: Int, value: Any?) {
        if (value != null && !(value is FunctionMarker && (when (value) {
                is kotlin.jvm.internal.g_2 -> value.arity
                is Lambda0<*> -> 0
                is Lambda1<*, *> -> 1
                is Lambda2<*, *, *> -> 2
                is Lambda3<*, *, *, *> -> 3
                is Lambda4<*, *, *, *, *> -> 4
                is Lambda5<*, *, *, *, *, *> -> 5
                else -> -1
            }) == arity)
        ) {
            throwClassCast(value, "kotlin.jvm.functions.Function$arity")
        }
    }

    /**
     * An empty list gives -1.
     */
    fun lastIndex(list: List<*>): Int {
        return list.size - 1
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String) {
        Log.i(securityTag(tag), message)
    }

    @JvmStatic
    fun logError(tag: String?, message: String) {
        Log.e(securityTag(tag), message)
    }

    /**
     * Builds the message from the source's class name, or "null" for a null source, and the target
     * type through a_2.i, passes the exception to ParcelReader.sanitizeStackTrace with this
     * object's class name and throws it; the Nothing return type lets callers use it as a
     * statement that never returns.
     */
    fun throwClassCast(from: Any?, to: String): Nothing {
        val exception = ClassCastException(
            androidx.activity.result.a_2.i(if (from == null) "null" else from.javaClass.name, " cannot be cast to ", to)
        )
        ParcelReader.sanitizeStackTrace(AppLaunchHelper::class.java.name, exception)
        throw exception
    }

    /**
     * Identity is checked first, so two nulls compare equal; otherwise the left side's equals
     * decides.
     */
    fun equalsSafe(left: Any?, right: Any?) = left === right || left != null && left == right

    /**
     * Maps each primitive class to its boxed class and the void type to Void; every other class,
     * and null, is returned unchanged.
     */
    fun toWrapperClass(clz: Class<*>?): Class<*>? = when {
        clz == Int::class.javaPrimitiveType -> Int::class.javaObjectType
        clz == Float::class.javaPrimitiveType -> Float::class.javaObjectType
        clz == Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
        clz == Double::class.javaPrimitiveType -> Double::class.javaObjectType
        clz == Long::class.javaPrimitiveType -> Long::class.javaObjectType
        clz == Char::class.javaPrimitiveType -> Char::class.javaObjectType
        clz == Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
        clz == Short::class.javaPrimitiveType -> Short::class.javaObjectType
        clz == Void.TYPE -> Void::class.java
        else -> clz
    }

    fun throwIndexOverflow(): Nothing {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Always returns a new ArrayList: empty when there are no elements, otherwise a copy made
     * through ArrayCollection, so later changes to the list do not reach the varargs array.
     */
    fun mutableListOfElements(vararg elements: Any?): ArrayList<Any?> =
        if (elements.isEmpty()) ArrayList() else ArrayList(ArrayCollection(elements, true))

    /**
     * Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at density
     * 2.75 is 27.5 + 0.5 = 28. A density of zero or less is treated as 1.
     */
    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * (if (scale <= 0) 1f else scale) + 0.5f).toInt()
    }

    // Field header: id in the low 16 bits, size in the high 16 bits or in a following int when too large.
    fun writeHeader(parcel: Parcel, id: Int, size: Int) {
        // For example, id 3 with size 8 gives the single int 0x00080003. 65535 itself takes the
        // two-int form because 0xffff in the high half marks a size stored in the following int.
        if (size >= 65535) {
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(size)
            return
        }
        parcel.writeInt(id or (size shl 16))
    }

    /**
     * Always uses the two-int form with a 0 placeholder and returns the position just after that
     * placeholder; it must be paired with endObjectHeader, which finds the placeholder 4 bytes
     * before the returned start.
     */
    fun beginObjectHeader(id: Int, parcel: Parcel): Int {
        parcel.writeInt(id or 0xffff0000.toInt())
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    // Goes back and fills in the size left open by beginObjectHeader.
    fun endObjectHeader(start: Int, parcel: Parcel) {
        // With start 100 and end 132, 32 is written at position 96 and the position is restored to
        // 132, so later writes continue after the data.
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    /**
     * A null value writes nothing at all, header included, so the field is simply absent; the same
     * holds for every writer below.
     */
    fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        val start = beginObjectHeader(id, parcel)
        parcel.writeBundle(bundle)
        endObjectHeader(start, parcel)
    }

    fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?) {
        if (bytes == null) {
            return
        }
        val start = beginObjectHeader(id, parcel)
        parcel.writeByteArray(bytes)
        endObjectHeader(start, parcel)
    }

    fun writeDouble(parcel: Parcel, id: Int, value: Double?) {
        if (value == null) {
            return
        }
        // Fixed-size values use the single-int header, 8 bytes here and 4 for writeInteger.
        writeHeader(parcel, id, 8)
        parcel.writeDouble(value)
    }

    fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?) {
        if (binder == null) {
            return
        }
        val start = beginObjectHeader(id, parcel)
        parcel.writeStrongBinder(binder)
        endObjectHeader(start, parcel)
    }

    fun writeInteger(parcel: Parcel, id: Int, value: Int?) {
        if (value == null) {
            return
        }
        writeHeader(parcel, id, 4)
        parcel.writeInt(value)
    }

    fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
        if (parcelable == null) {
            return
        }
        val start = beginObjectHeader(id, parcel)
        parcelable.writeToParcel(parcel, flags)
        endObjectHeader(start, parcel)
    }

    fun writeString(parcel: Parcel, id: Int, value: String?) {
        if (value == null) {
            return
        }
        val start = beginObjectHeader(id, parcel)
        parcel.writeString(value)
        endObjectHeader(start, parcel)
    }

    /**
     * Writes the element count, then for each element a 0 for null or a length-prefixed
     * parcelable, all inside one size-patched object field.
     */
    fun writeParcelableArray(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
        if (parcelables == null) {
            return
        }
        val start = beginObjectHeader(id, parcel)
        val length = parcelables.size
        parcel.writeInt(length)
        for (index in 0 until length) {
            val parcelable = parcelables[index]
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                writeParcelableWithLength(parcel, parcelable, flags)
            }
        }
        endObjectHeader(start, parcel)
    }

    /**
     * Each element is cast to Parcelable, so a non-Parcelable element throws ClassCastException;
     * list elements are always written with flags 0.
     */
    fun writeParcelableList(parcel: Parcel, id: Int, list: List<*>?) {
        if (list == null) {
            return
        }
        val start = beginObjectHeader(id, parcel)
        val size = list.size
        parcel.writeInt(size)
        for (index in 0 until size) {
            val parcelable = list[index] as Parcelable?
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                writeParcelableWithLength(parcel, parcelable, 0)
            }
        }
        endObjectHeader(start, parcel)
    }

    // Writes a presence marker, then the parcelable, then patches in its byte length.
    fun writeParcelableWithLength(parcel: Parcel, parcelable: Parcelable, flags: Int) {
        // The 1 written first only holds the slot: it is overwritten with the parcelable's byte
        // length, so a written element starts with its size, for example 12 for a parcelable that
        // writes 12 bytes, while null elements get 0 from the callers.
        val startPos: Int = parcel.dataPosition()
        parcel.writeInt(1)
        val actualStartPos: Int = parcel.dataPosition()
        parcelable.writeToParcel(parcel, flags)
        val endPos: Int = parcel.dataPosition()
        parcel.setDataPosition(startPos)
        parcel.writeInt(endPos - actualStartPos)
        parcel.setDataPosition(endPos)
    }
}
