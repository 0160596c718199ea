/*
 * Runs the feedback submission as a coroutine state machine. It waits one second, hides the
 * loading state, sends the typed feedback as a "FEEDBACK" analytics event under key "msg", and
 * then shows a thank-you hint. invoke builds a fresh instance through create and starts it. label
 * records progress, so resuming after the delay continues at the sending step instead of starting
 * over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listeners

import com.talritor.noisereduction.ui.activity.FeedBackActivity
import com.talritor.noisereduction.view.HintDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import timing.Delays

import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class SubmitFeedbackCoroutine(
    @JvmField val activity: FeedBackActivity,
    completion: Continuation<*>
) : SuspendLambda(2, completion as Continuation<Any?>),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The value 0 means not yet started and 1 means resumed after the delay. Any other value makes
     * invokeSuspend throw.
     */
    @JvmField
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SubmitFeedbackCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SubmitFeedbackCoroutine(activity, completion)
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        val mActivity = activity
        return COROUTINE_SUSPENDED.let {
            when (label) {
                //判断是否为第一次调用
                0 -> {
                    // Rethrows a failure passed in at start, before any state changes.
                    obj.getOrThrow()
                    //设置标签为1，表示已经调用一次
                    label = 1
                    //调用delay函数，延迟1000毫秒
                    val delay1000 = Delays.delay(1000L, this)
                    //如果已挂起，则返回挂起标记
                    if (delay1000 == it) {
                        return@let it
                    }
                }

                // On resume after the delay, a failed result is rethrown here, so the feedback is
                // not sent.
                1 -> obj.getOrThrow()
                //抛出异常
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Reached right away when the delay returns without suspending, or on the resume with
            // label 1.
            mActivity.hideLoading()
            val feedback = mActivity.binding.viewFeed.text.toString()
            val map = HashMap<String, Any>()
            map["msg"] = feedback
            MobclickAgent.onEventObject(mActivity, "FEEDBACK", map)
            (mActivity.hintDialogLazy.value as HintDialog).showHint("感谢您的建议！")
            Unit
        }
    }
}
