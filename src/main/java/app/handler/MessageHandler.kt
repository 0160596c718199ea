/*
 * Routes messages to one of several unrelated jobs, chosen by the integer kind fixed at
 * construction, with target holding the object that job casts to. Kind 0 is handled in
 * dispatchMessage, where it posts a dialog toggle to the activity's UI thread. Kinds 1 to 9 are
 * handled in handleMessage: a payment result check, progress updates for four audio screens,
 * finishing an assist activity, share-image results, download scheduling and image-load results. A
 * target whose type does not match its kind fails only when a message arrives, with a
 * ClassCastException at that branch's cast.
 */
package app.handler

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.talritor.noisereduction.bean.pay.PayResult
import com.talritor.noisereduction.databinding.ActivityAudioCodingBinding
import com.talritor.noisereduction.databinding.ActivityAudioNoiseReductionBinding
import com.talritor.noisereduction.databinding.ActivityAudioStepBinding
import com.talritor.noisereduction.databinding.ActivitySurroundingSoundBinding
import com.talritor.noisereduction.net.ApiManager
import com.talritor.noisereduction.ui.activity.PayRulesetObserver
import com.talritor.noisereduction.ui.activity.PayVipActivity
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity
import com.talritor.noisereduction.ui.activity.audio.SurroundingSoundActivity
import com.tencent.connect.common.AssistActivity

import app.share.ShareImageCallback
import app.task.TimeFormat
import app.global.ContextHolder
import app.worker.DownloadTask
import app.download.ImageDownloader
import app.log.SdkLog
import app.image.ImageLoadHolder

import kotlinx.coroutines.y_2

import java.util.concurrent.Executor

class MessageHandler : Handler {

    /**
     * Chooses the branch in dispatchMessage and handleMessage; values outside 0 to 9 fall through
     * to the default Handler behaviour.
     */
    @JvmField
    val kind:Int
    /**
     * Its type must match what the branch for kind casts to, for example PayVipActivity for kind 1
     * or ImageDownloader for kind 8.
     */
    @JvmField
    val target:Any?

    constructor(
        activity : Activity?,
        kind: Int
    ) : super() {
        // The no-argument super() binds this handler to the calling thread's Looper, so this
        // constructor needs a thread that has a Looper.
        this.kind = kind
        this.target = activity
    }

    constructor(
        target: Any?,
        looper: Looper,
        kind: Int
    ) : super(looper){
        this.kind = kind
        this.target = target
    }

    /**
     * Always uses kind 7, so messages reach the share-image branch in handleMessage.
     */
    constructor(looper: Looper,target: ShareImageCallback?):super(looper){
        this.kind = 7
        this.target = target
    }

    /**
     * For kind 0, every message is consumed here, so neither handleMessage nor a posted Runnable
     * ever runs; other kinds go through normal dispatch.
     */
    override fun dispatchMessage(msg: Message) {
        when (kind) {
            0 -> {
                val dialogHolder = target as LoadingDialogHolder
                // The safe call means a null activity drops the message without any effect.
                dialogHolder.activity?.runOnUiThread(DialogToggleTask(dialogHolder, 1))
                return
            }
        }
        super.dispatchMessage(msg)
    }

    override fun handleMessage(msg: Message) {
        when (kind) {
            //支付结果
            1 -> {
                val payHelper = target as PayVipActivity

                // Messages whose what differs from defaultPayType are ignored.
                if (msg.what == payHelper.defaultPayType) {
                    // msg.obj must be a Map, because the cast is unchecked.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The order is queried by memberId and orderNo, and the result is observed
                        // with payHelper as the lifecycle owner.
                        ApiManager.QueryOrder(
                            payHelper,
                            payHelper.memberId.toString(),
                            payHelper.orderNo
                        )
                            .observe(payHelper, PayRulesetObserver(payHelper))
                    }
                }
            }
            // Kinds 2 to 5 carry the progress value in msg.what, not in arg1, and feed that one
            // value to the waveform view, the time label and the progress bar.
            2 -> {
                val audioCodingActivity = target as AudioCodingActivity
                (audioCodingActivity.binding as ActivityAudioCodingBinding).audioEditView
                    .updateProgress(msg.what)
                (audioCodingActivity.binding as ActivityAudioCodingBinding).startTime.text =
                    TimeFormat.formatTime(msg.what)
                (audioCodingActivity.binding as ActivityAudioCodingBinding).prossBar.progress = msg.what
            }

            3 -> {
                val activity = target as AudioNoiseReductionActivity
                (activity.binding as ActivityAudioNoiseReductionBinding).audioEditView
                    .updateProgress(msg.what)
                (activity.binding as ActivityAudioNoiseReductionBinding).startTime.text =
                    TimeFormat.formatTime(msg.what)
                (activity.binding as ActivityAudioNoiseReductionBinding).prossBar.progress = msg.what
            }

            4 -> {
                val activity = target as AudioStepActivity
                (activity.binding as ActivityAudioStepBinding).audioEditView.updateProgress(msg.what)
                (activity.binding as ActivityAudioStepBinding).startTime.text = TimeFormat.formatTime(msg.what)
                (activity.binding as ActivityAudioStepBinding).prossBar.progress = msg.what
            }

            5 -> {
                val activity = target as SurroundingSoundActivity
                (activity.binding as ActivitySurroundingSoundBinding).audioEditView
                    .updateProgress(msg.what)
                (activity.binding as ActivitySurroundingSoundBinding).startTime.text = TimeFormat.formatTime(msg.what)
                (activity.binding as ActivitySurroundingSoundBinding).startTime02.text = TimeFormat.formatTime(msg.what)
                (activity.binding as ActivitySurroundingSoundBinding).prossBar.progress = msg.what
            }

            6 -> {
                // Only what 0 acts; any other code is ignored.
                if(msg.what != 0) return
                val assistActivity: AssistActivity = target as AssistActivity
                // Skips an activity that is already finishing, so finish is not requested twice.
                if (assistActivity.isFinishing) {
                    return
                }
                SdkLog.log("openSDK_LOG.AssistActivity", "-->finish by timeout")
                assistActivity.finish()
            }

            //分享图片下载回调
            7 -> when (msg.what) {
                // msg.obj must be a list of strings or null; mode 0 drops it, and any other mode
                // stores it in the callback's extras under imageLocalUrlArray before calling
                // share.
                101 -> {
                    var imageUrlArray = msg.obj as ArrayList<String?>?
                    //回调目标
                    var shareImageCallback = target as ShareImageCallback
                    when (shareImageCallback.mode) {
                        0 -> {
                        }

                        else -> {
                            var values = shareImageCallback.extras
                            values.putStringArrayList("imageLocalUrlArray", imageUrlArray)
                            shareImageCallback.arkActivity.share(shareImageCallback.activity,
                                values, shareImageCallback.listener)
                        }
                    }
                }

                102 -> {
                    // arg1 carries the image index, which is reported with a null result.
                    var index = msg.arg1
                    (target as ShareImageCallback).onImageResult(index, null)
                }

                else -> super.handleMessage(msg)
            }

            8 -> {
                when (msg.what) {
                    // nothing to do beyond the type check
                    1000 -> target as ImageDownloader
                    1001 -> {
                        // The task is queued on the downloader's executor only when y_2.t accepts
                        // the application context.
                        val mService : ImageDownloader = target as ImageDownloader
                        val context: Context? = ContextHolder.appContext
                        if(y_2.t(context))
                         (mService.executor as Executor).execute(DownloadTask(mService,  0x2))
                    }
                }
                // Every kind 8 message, including 1000, 1001 and unknown codes, also reaches the
                // default Handler method after the cases above.
                super.handleMessage(msg)
            }

            9 -> {
                SdkLog.i("AsynLoadImg", "handleMessage:" + msg.arg1)
                val arg1 = msg.arg1
                // An arg1 of 0 passes msg.obj through as a String; any other arg1 is reported with
                // a null result.
                if (arg1 == 0) {
                    ((target as ImageLoadHolder).request as ShareImageCallback).onImageResult(
                        arg1, msg.obj as String?
                    )
                    return
                }
                ((target as ImageLoadHolder).request as ShareImageCallback).onImageResult(msg.arg1, null)
            }
            else -> {
                // Any unknown kind goes to Handler's default handleMessage.
                super.handleMessage(msg)
            }
        }
    }


}
