/*
 * Handles taps on list rows in the format-picking dialogs, with mode choosing the dialog type: 0
 * bit rate, 1 audio format, 2 frame rate, 3 sampling rate, and any other value sound track. Each
 * branch casts the dialog to that type, moves the adapter highlight to the tapped row and copies
 * that row's value into the dialog's selection field. It then restyles the confirm button with
 * bg_circle_03 and the text "确认". Bit rate and frame rate also close their custom-entry row, since
 * a preset and a typed value cannot both be the choice.
 */
package app.dialog.click

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.base.BaseBindingDialog
import com.talritor.noisereduction.databinding.BitDialogBinding
import com.talritor.noisereduction.databinding.DialogAudioShareBinding
import com.talritor.noisereduction.databinding.FrameDialogBinding
import com.talritor.noisereduction.databinding.SamplingRateDialogBinding
import com.talritor.noisereduction.view.BitDialog
import com.talritor.noisereduction.view.FormatDialog
import com.talritor.noisereduction.view.FrameDialog
import com.talritor.noisereduction.view.SamplingRateDialog
import com.talritor.noisereduction.view.SoundTrackDialog

/**
 * 功能描述：各格式选择弹窗中列表项的点击事件
 */
class DialogItemClickListener(
    private val dialog:BaseBindingDialog<*>,
    private val context: BaseActivityKt<*>?,
    private val mode:Int,
) :
    (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    /**
     * Matches the three-argument shape of a BaseQuickAdapter item click, so an instance can be
     * passed straight in as that callback; view is used only for its window token.
     */
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(mode){
            // 更改比特率页面的点击事件
            0->{
                // The cast throws ClassCastException unless mode matches the dialog's real type;
                // after it, dialog is smart-cast for the rest of the branch.
                dialog as BitDialog
                // position indexes items directly and must lie within it. The adapter
                // highlight and the stored value change together.
                dialog.adapter!!.setSelectedPosition(position)
                dialog.format = dialog.items[position]
                // Choosing a preset ends custom entry: editable becomes false, the custom row goes
                // back to item_bg with black text and the edit field can no longer take focus.
                dialog.editable = false
                val binding = dialog.binding as BitDialogBinding
                binding.myselfSoultion.setBackgroundResource(R.drawable.item_bg)
                // context must be non-null in every mode; the !! throws otherwise.
                binding.myText.setTextColor(context!!.resources.getColorStateList(R.color.app_black))
                binding.editFrame.isFocusable = false
                binding.editFrame.isFocusableInTouchMode = false
                val inputMethodManager =
                    context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The edit field may still hold the keyboard from custom entry, so it is hidden
                // through the tapped row's window token.
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                binding.convertBtn.background = context.getDrawable(R.drawable.bg_circle_03)
                binding.convertBtn.text = "确认"
            }
            // 更改音频格式页面的点击事件
            1->{
                // The format dialog has no custom-entry row, so only the button and the selection
                // change.
                dialog as FormatDialog
                (dialog.binding as DialogAudioShareBinding).convertBtn.background =
                    context!!.getDrawable(R.drawable.bg_circle_03)
                (dialog.binding as DialogAudioShareBinding).convertBtn.text = "确认"
                dialog.adapter!!.setSelectedPosition(position)
                dialog.selectedFormat = dialog.formatList[position]
            }
            // 更改帧率页面的点击事件
            2->{
                // Same steps as bit rate, reading from frameList and storing into selectedFormat.
                dialog as FrameDialog
                dialog.adapter!!.setSelectedPosition(position)
                dialog.selectedFormat = dialog.frameList[position]
                dialog.editable = false
                val binding = dialog.binding as FrameDialogBinding
                binding.myselfSoultion.setBackgroundResource(R.drawable.item_bg)
                binding.myText.setTextColor(context!!.resources.getColorStateList(R.color.app_black))
                binding.editFrame.isFocusable = false
                binding.editFrame.isFocusableInTouchMode = false
                val inputMethodManager =
                    context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                binding.convertBtn.background = context.getDrawable(R.drawable.bg_circle_03)
                binding.convertBtn.text = "确认"
            }
            // 更改采样率页面的点击事件
            3->{
                // No custom-entry row here, so there is no focus or keyboard handling.
                dialog as SamplingRateDialog
                dialog.adapter!!.setSelectedPosition(position)
                dialog.selectedFormat = dialog.rateList[position]
                val binding = dialog.binding as SamplingRateDialogBinding
                binding.convertBtn.background = context!!.getDrawable(R.drawable.bg_circle_03)
                binding.convertBtn.text = "确认"
            }
            // 更改音轨页面的点击事件
            else->{
                // Any mode other than 0 to 3 lands here, so the dialog must be a SoundTrackDialog
                // or the cast throws.
                dialog as SoundTrackDialog
                dialog.adapter!!.setSelectedPosition(position)
                dialog.selectedFormat = dialog.trackList[position]
                // The sound-track dialog's binding is read as SamplingRateDialogBinding; the cast
                // throws if it is any other type.
                val binding = dialog.binding as SamplingRateDialogBinding
                binding.convertBtn.background = context!!.getDrawable(R.drawable.bg_circle_03)
                binding.convertBtn.text = "确认"
            }
        }
    }
}
