/*
 * Returns an object chosen by kind and built from the single target when invoked: a hint or sort
 * dialog, a secrecy dialog fragment, an audio-type or format dialog, the target itself, or a list
 * of peer certificates. Each branch casts target to the type its kind expects, so a target that
 * does not match its kind throws ClassCastException at invoke time. Kinds 0, 2 and 6 to 9 go
 * through createHintDialog, and kinds 3 to 5, 12 and 13 go through createSortDialog. Kinds 15 and
 * 16, and any kind not listed, go through getPeerCertificates, which switches on kind a second
 * time.
 */
package app.listeners

import com.talritor.noisereduction.ui.activity.FeedBackActivity
import com.talritor.noisereduction.ui.activity.SpalshActivity
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity
import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity
import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity
import com.talritor.noisereduction.ui.activity.audio.SurroundingSoundActivity
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity
import com.talritor.noisereduction.ui.activity.video.VideoListActivity
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity
import com.talritor.noisereduction.ui.fragment.SecrecyDialogFragment
import com.talritor.noisereduction.view.AddAudiotypeDialog
import com.talritor.noisereduction.view.FormatDialog
import com.talritor.noisereduction.view.HintDialog
import com.talritor.noisereduction.view.SortDialog

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import okhttp3.Connection

class DialogProvider(@JvmField val target: Any, @JvmField val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 2, 6, 7, 8, 9 -> {
                createHintDialog()
            }

            // The splash activity fills both constructor arguments.
            1 -> {
                SecrecyDialogFragment(target as SpalshActivity, target)
            }

            3, 4, 5, 12, 13 -> {
                createSortDialog()
            }

            10 -> {
                AddAudiotypeDialog(target as VideoAddAudioActivity, target)
            }

            11 -> {
                FormatDialog(target as VideoExtractAudioActivity, target)
            }

            // Kind 14 hands back target unchanged, with no cast.
            14 -> {
                target
            }

            // Kinds 15 and 16 and the else branch all make the same call, and getPeerCertificates
            // picks its behaviour from kind again.
            15 -> {
                getPeerCertificates()
            }

            16 -> {
                getPeerCertificates()
            }

            else -> {
                getPeerCertificates()
            }
        }
    }

    /**
     * Reached only for kinds 0, 2 and 6 to 9, so the final branch here serves kind 9.
     */
    fun createHintDialog(): HintDialog {
        return when (kind) {
            0 -> HintDialog(target as FeedBackActivity)
            2 -> HintDialog(target as AudioCodingActivity)
            6 -> HintDialog(target as AudioNoiseReductionActivity)
            7 -> HintDialog(target as AudioStepActivity)
            8 -> HintDialog(target as StereoSynthesisActivity)
            else -> HintDialog(target as SurroundingSoundActivity)
        }
    }

    /**
     * Each sort dialog gets the same activity as both arguments. Reached only for kinds 3, 4, 5,
     * 12 and 13, so the final branch serves kind 13.
     */
    fun createSortDialog(): SortDialog {
        return when (kind) {
            3 -> SortDialog((target as AudioListActivity), (target as AudioListActivity))
            4 -> SortDialog(
                (target as AudioListMultipleActivity),
                (target as AudioListMultipleActivity)
            )

            5 -> SortDialog(
                (target as AudioMergeActivity), (target as AudioMergeActivity)
            )

            12 -> SortDialog((target as VideoListActivity), (target as VideoListActivity))
            else -> SortDialog(
                (target as VideoMultiListActivity),
                (target as VideoMultiListActivity)
            )
        }
    }
    /**
     * Kinds other than 15 and 16 take the else branch, so every kind not named in invoke reads
     * certificates from a Connection.
     */
    fun getPeerCertificates(): List<Certificate> {
        return when (kind) {
            //直接返回证书列表
            15 -> {
                // The cast to a generic list is unchecked, so a wrong element type fails only when
                // an element is read.
                target as List<Certificate>
            }

            //调用证书提供函数，未验证时返回空列表
            16 -> {
                try{
                    (target as () -> List<Certificate>).invoke()
                }catch (e:SSLPeerUnverifiedException) {
                    emptyList()
                }
            }

            //取连接信息中的证书并转换为X509Certificate
            else -> {
                (target as Connection).handshake()!!.peerCertificates.map{
                    it as X509Certificate
                }
            }
        }
    }
}
