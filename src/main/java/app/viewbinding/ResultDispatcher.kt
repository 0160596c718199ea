/*
 * Dispatches one input according to a case id, using a single captured value: reflective
 * ViewBinding inflation, string concatenation or substring, calling a captured function, resuming
 * a continuation, or forwarding a result string to handleResult. For case ids 1 to 11 the captured
 * value is an activity, and handleResult runs that activity's action. Cases 2 to 11 also increment
 * a share_type counter kept in PreferenceStore before doing so. The case id decides the expected
 * types of both param and captured, so a mismatched pair fails with ClassCastException.
 */
package app.viewbinding

import android.util.Log
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.share2.PreferenceStore
import com.talritor.noisereduction.net.ApiManager
import com.talritor.noisereduction.ui.activity.LoginActivity
import com.talritor.noisereduction.ui.activity.`LoginActivity$onInitData$1$1`
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity
import com.talritor.noisereduction.ui.activity.video.VideoCutTimeActivity
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity
import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity
import kotlin.coroutines.Continuation

/**
 * 分发结果
 */
public class ResultDispatcher(
    private val captured: Any?,
    private val caseId: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        when (caseId) {
            0 -> {
                // Calls the binding class's static inflate(LayoutInflater) by reflection, with
                // captured as the inflater; a null result throws NullPointerException and a
                // non-ViewBinding result throws ClassCastException.
                param as Class<*>
                return (param.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                ).invoke(null, captured as LayoutInflater)
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type VB of com.dylanc.viewbinding.base.ViewBindingUtil.inflateWithGeneric"
                    )) as ViewBinding

            }
            1 -> {
                // Cases 1 to 11 all take a String and return Unit; handleResult switches on the
                // same caseId to pick the activity action.
                handleResult(param as String)
                return Unit
            }
            2 -> {
                handleResult(param as String)
                return Unit
            }
            3 -> {
                handleResult(param as String)
                return Unit
            }
            4 -> {
                handleResult(param as String)
                return Unit
            }
            5 -> {
                handleResult(param as String)
                return Unit
            }
            6 -> {
                handleResult(param as String)
                return Unit
            }
            7 -> {
                handleResult(param as String)
                return Unit
            }
            8 -> {
                handleResult(param as String)
                return Unit
            }
            9 -> {
                handleResult(param as String)
                return Unit
            }
            10 -> {
                handleResult(param as String)
                return Unit
            }
            11 -> {
                handleResult(param as String)
                return Unit
            }
            12 -> {
                // Renders an element for a collection's text form, printing a placeholder when the
                // element is the captured collection itself instead of recursing into it.
                return if(param === captured) "(this Collection)" else param.toString()
            }
            13 -> {
                // Ignores param and returns whatever the captured zero-argument function returns.
                return (captured as () -> Any?).invoke()
            }
            14 -> {
                param as Pair<*, *>
                // Unpacks the pair into the two arguments of the captured predicate.
                return (captured as (Any?, Any?) -> Boolean).invoke(
                    param.first,
                    param.second,
                )
            }
            15 -> {
                param as String
                return (captured as String) + param
            }
            16 -> {
                param as IntRange
                // IntRange is inclusive at both ends, so 2..4 over "abcdef" gives "cde".
                return (captured as CharSequence).substring(param)
            }
            else -> {
                // Any other case id expects a Throwable, does not inspect it, and resumes the
                // captured continuation successfully with Unit.
                param as Throwable
                (captured as Continuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
        }
    }

    /**
     * Does nothing for a case id outside 1 to 11.
     */
    fun handleResult(result: String) {
        when (caseId) {
            1 -> {
                (captured as LoginActivity).run {
                    Log.i("====", "cod$result")
                    // Login goes ahead only while the stored status still equals the default
                    // UserNotLogin.
                    val loginStatus: String = PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin")!!
                    if (loginStatus == "UserNotLogin") {
                        showLoading("正在登陆中...")
                        // Sends the result string to ApiManager.wXLogin and observes the returned
                        // data with this activity as owner, passing updates to the generated
                        // observer.
                        ApiManager.wXLogin(this, result).observe(this, `LoginActivity$onInitData$1$1`(this))
                    }
                }
            }
            2 -> {
                // Each of cases 2 to 11 repeats this read-and-increment of share_type before
                // calling its activity's action; the !! throws if the store yields null.
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as AudioCodingActivity).run {
                    mixAudio()
                }
            }
            3 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as AudioNoiseReductionActivity).run {
                    startNoiseReduction()
                }
            }
            4 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as AudioStepActivity).run {
                    changeSpeed()
                }
            }
            5 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as VideoAddAudioActivity).run {
                    addAudioToVideo()
                }
            }
            6 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as VideoBatchExtractAudioActivity).run {
                    // A type of "-1" extracts from file infos; any other value extracts from media
                    // infos.
                    if (type == "-1") {
                        extractFromFileInfos()
                    } else {
                        extractFromMediaInfos()
                    }
                }
            }
            7 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as VideoBatchFormatActivity).run {
                    // Likewise, "-1" runs the batch copy and any other type runs the batch
                    // conversion.
                    if (type == "-1") {
                        startBatchCopy()
                    } else {
                        startBatchConvert()
                    }
                }
            }
            8 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as VideoCutTimeActivity).run {
                    cutVideo()
                }
            }
            9 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as VideoExtractAudioActivity).run {
                    extractAudio()
                }
            }
            10 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as VideoFormatActivity).run {
                    convertVideo()
                }
            }
            11 -> {
                val n: Int = (PreferenceStore.getIntOrMinusOne("share_type"))!!
                PreferenceStore.putValue((n + 1), "share_type")
                (captured as VideoNoiseReductionActivity).run {
                    applyNoiseReduction()
                }
            }
        }
    }
}
