/*
 * Handles taps on a MinFragment's entries: each listener is bound to one clickType and, on click,
 * opens the matching dialog, confirmation, screen or system page. Dialogs reused across taps come
 * from the fragment's lazyPrimary and lazySecondary values, cast to ShareDialog and HintDialog.
 * Login checks read the LoginSatus preference, and the two confirmations hand their outcome to
 * MinLogoutCallbackImpl with action 0 or 1. Every branch returns right after its work.
 */
package app.ui.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.share2.PreferenceStore
import com.talritor.noisereduction.ui.activity.AgreementActivity
import com.talritor.noisereduction.ui.activity.ComplainActivity
import com.talritor.noisereduction.ui.activity.LoginActivity
import com.talritor.noisereduction.ui.activity.PayVipActivity
import com.talritor.noisereduction.ui.activity.PersonListActivity
import com.talritor.noisereduction.ui.activity.ProblemActivity
import com.talritor.noisereduction.ui.fragment.MinFragment
import com.talritor.noisereduction.view.ConfirmDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.ShareDialog
import com.umeng.analytics.MobclickAgent

class MinClickListener(private val fragment: MinFragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Records an analytics event before showing the dialog; the cast throws if
                // lazyPrimary holds another type.
                MobclickAgent.onEvent(fragment.requireActivity(), "share", "share")
                (fragment.lazyPrimary.value as ShareDialog).show()
                return
            }
            1 -> {
                // Login opens only when the stored status equals UserNotLogin; any other value
                // makes the tap do nothing.
                val string = PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin")!!; if (string == "UserNotLogin") {
                    LoginActivity.launcher.startActivity(
                        fragment.requireActivity())
                }
                return
            }
            2 -> {
                MobclickAgent.onEvent(fragment.requireActivity(), "vip", "vip"); PayVipActivity.launcher.startActivity(
                    fragment.requireActivity())
                return
            }
            3 -> {
                // The callback gets action 0 here and 1 in the next case; that number is all that
                // separates logout from account removal once confirmed.
                val mConfirmDialog: ConfirmDialog = ConfirmDialog(fragment.requireActivity(), MinLogoutCallbackImpl(fragment, 0))
                mConfirmDialog.fillAndShow(
                    "提示",
                    "你是否确认退出登录?",
                    "确定")
                return
            }
            4 -> {
                val mConfirmDialog2: ConfirmDialog = ConfirmDialog(fragment.requireActivity(), MinLogoutCallbackImpl(fragment, 1))
                mConfirmDialog2.fillAndShow(
                    "提示",
                    "你是否确认注销?",
                    "确定")
                return
            }
            5 -> {
                ComplainActivity.launcher.startActivity(fragment.requireActivity())
                return
            }
            6 -> {
                AgreementActivity.launcher.startActivity(
                    fragment.requireActivity(), "隐私政策")
                return
            }
            7 -> {
                AgreementActivity.launcher.startActivity(
                    fragment.requireActivity(), "用户协议")
                return
            }
            8 -> {
                MobclickAgent.onEvent(fragment.requireActivity(), "askedquestion", "askedquestion")
                ProblemActivity.launcher.startActivity(
                    fragment.requireActivity(), "常见问题")
                return
            }
            9 -> {
                PersonListActivity.startActivity(
                    fragment.requireActivity(), "")
                return
            }
            10 -> {
                val intent: Intent = Intent()
                // Opens this app's page in system settings, using a package URI built from its own
                // package name.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                fragment.startActivity(intent)
                return
            }
            11 -> {
                try {
                    // Any failure, such as a null service failing the cast, is caught with no
                    // output, and then no hint appears.
                    val systemService: Any? = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                    (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Label", "123456789"))
                    (fragment.lazySecondary.value as HintDialog).showMessage("已复制到剪切板")
                } catch (e: Exception) {
                }
                return
            }
            12 -> {
                val context: Context = fragment.requireActivity()
                try {
                    // If no installed app handles the market URI, startActivity throws
                    // ActivityNotFoundException and the toast below is shown instead.
                    val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
                    val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
                return
            }
            else -> {
                // Any unmapped clickType behaves exactly like case 1.
                val string = PreferenceStore.getStringOrDefault("LoginSatus", "UserNotLogin")!!; if (string == "UserNotLogin") {
                    LoginActivity.launcher.startActivity(
                        fragment.requireActivity())
                }
                return
            }
        }
    }
}
