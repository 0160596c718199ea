/*
 * Handles the buttons of the resolution dialog, with mode choosing the button: 0 custom entry, 1
 * cancel, 2 back to the preset list, and any other value confirm. The branches share state on the
 * dialog. formatIndex says where the result comes from (0 the dialog's width and height, 1 the two
 * edit fields, 2 selectedFormat), editable says whether the custom fields are active, and the
 * adapter's selected position drives the list highlight. Cancel and confirm both restore the
 * default look, empty the fields, hide the keyboard, set formatIndex to 0 and dismiss the dialog.
 * Confirm first reports the result to mOnDiaLogClickListener.
 */
package app.dialog.click

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.databinding.ResoutionDialogBinding
import com.talritor.noisereduction.view.ResoutionDialog
import common.ToastHolder

/**
 * 功能描述：分辨率弹窗的点击事件
 */
class ResolutionDialogClickListener(
    private val dialog: ResoutionDialog,
    private val context: BaseActivityKt<*>?,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {

            // 自定义按钮的点击事件
            0 -> {
                // Custom entry becomes the source on every tap; position -1 clears the list
                // highlight and resoutionText is dimmed to item_bg.
                dialog.formatIndex = 1
                dialog.adapter!!.setSelectedPosition(-1)
                val binding = dialog.binding as ResoutionDialogBinding
                binding.resoutionText.setBackgroundResource(R.drawable.item_bg)
                binding.resoutionText.setTextColor(context!!.resources.getColorStateList(R.color.app_black))
                Log.i("====", dialog.editable.toString())
                // Only the first tap into custom mode restyles the row and makes both fields
                // focusable; later taps leave them as they are.
                if (!dialog.editable) {
                    dialog.editable = true
                    binding.myselfSoultion.setBackgroundResource(R.drawable.cun_bg_2)
                    binding.myText.setTextColor(context!!.resources.getColorStateList(R.color.app_white))
                    binding.editHigh.isFocusable = true
                    binding.editHigh.isFocusableInTouchMode = true
                    binding.editWidth.isFocusable = true
                    binding.editWidth.isFocusableInTouchMode = true

                }
            }
            // 取消按钮的点击事件
            1 -> {
                // Cancel throws away typed values and calls no listener, so nothing is reported.
                dialog.editable = false
                val binding = dialog.binding as ResoutionDialogBinding
                binding.resoutionText.setBackgroundResource(R.drawable.cun_bg_2)
                binding.resoutionText.setTextColor(context!!.resources.getColorStateList(R.color.app_white))
                dialog.adapter!!.setSelectedPosition(-1)
                binding.myselfSoultion.setBackgroundResource(R.drawable.item_bg)
                binding.myText.setTextColor(context.resources.getColorStateList(R.color.app_black))
                binding.editHigh.isFocusable = false
                binding.editHigh.isFocusableInTouchMode = false
                binding.editHigh.setText("")
                binding.editWidth.isFocusable = false
                binding.editWidth.isFocusableInTouchMode = false
                binding.editWidth.setText("")
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                // Resetting formatIndex means a reopened dialog starts from the default source.
                dialog.formatIndex = 0
                dialog.dismiss()
            }
            // 恢复预设分辨率列表的选择状态
            2 -> {
                // editable is always cleared, but the restyling runs only when the source is
                // custom or a preset; unlike cancel, the typed text stays in the fields.
                dialog.editable = false
                if (dialog.formatIndex != 0) {
                    val binding = dialog.binding as ResoutionDialogBinding
                    binding.resoutionText.setBackgroundResource(R.drawable.cun_bg_2)
                    binding.resoutionText.setTextColor(context!!.resources.getColorStateList(R.color.app_white))
                    dialog.adapter!!.setSelectedPosition(-1)
                    binding.myselfSoultion.setBackgroundResource(R.drawable.item_bg)
                    binding.myText.setTextColor(context.resources.getColorStateList(R.color.app_black))
                    binding.editHigh.isFocusable = false
                    binding.editHigh.isFocusableInTouchMode = false
                    binding.editWidth.isFocusable = false
                    binding.editWidth.isFocusableInTouchMode = false
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    dialog.formatIndex = 0
                }
            }
            // 确定按钮的点击事件
            else -> {
                // formatIndex is read here because the reset below overwrites it with 0.
                val i = dialog.formatIndex
                val listener = dialog.mOnDiaLogClickListener
                val viewBinding = dialog.binding

                when (i) {
                    0 -> {
                        // Default result is the dialog's width and height joined by "*", e.g. 1280
                        // and 720 give "1280*720".
                        listener.onTextEntered("${dialog.width}*${dialog.height}")
                    }

                    1 -> {
                        val binding = viewBinding as ResoutionDialogBinding
                        // If either field is empty, a toast is shown and the method returns before
                        // the reset, so the dialog stays open in custom mode with its text intact.
                        if(binding.editWidth.text.toString() == "" || binding.editHigh.text.toString() == ""){
                            context?.let {
                                // One shared toast is created once and then only gets new text, so
                                // repeated errors replace the message instead of stacking.
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(
                                        it,
                                        "请输入正确的分辨率！！",
                                        Toast.LENGTH_LONG
                                    )
                                } else {
                                    ToastHolder.toast?.setText("请输入正确的分辨率！！")
                                }
                                // The y offset converts 64 dp to pixels, rounded: at density 2.0,
                                // 2.0*64+0.5 = 128.5, which truncates to 128 px above the bottom.
                                ToastHolder.toast!!.setGravity(
                                    Gravity.BOTTOM,
                                    0,
                                    (it.resources.displayMetrics.density * 64.0f + 0.5f).toInt()
                                )
                                ToastHolder.toast!!.show()
                            }
                            return
                        }
                        if(binding.editWidth.text.toString() !=null && binding.editWidth.text.toString() != ""){
                            // Each side is held to 480..1920 by rewriting the field, e.g. 300
                            // becomes "480" and 2500 becomes "1920".
                            val width = binding.editWidth.text.toString().toInt()
                            if(width<480){
                                binding.editWidth.setText("480")
                            }
                            if(width>1920){
                                binding.editWidth.setText("1920")
                            }
                        }
                        if(binding.editHigh.text.toString() !=null && binding.editHigh.text.toString() != ""){
                            val height = binding.editHigh.text.toString().toInt()
                            if(height<480){
                                binding.editHigh.setText("480")
                            }
                            if(height>1920){
                                binding.editHigh.setText("1920")
                            }
                        }
                        // The fields are read after clamping, so typing 300 and 2500 reports
                        // "480*1920".
                        listener.onTextEntered("${binding.editWidth.text}*${binding.editHigh.text}")
                    }

                    // The preset path hands over selectedFormat itself through onFormatSelected
                    // instead of a string built here.
                    2 -> {
                        // A tapped preset (IndexedClickListener) sets formatIndex to 2.
                        listener.onFormatSelected(dialog.selectedFormat)
                    }
                }
                // Every confirm that gets past the empty-field check resets here; a formatIndex
                // outside 0 to 2 reports nothing but still resets and dismisses.
                dialog.editable = false
                val binding = viewBinding as ResoutionDialogBinding
                binding.resoutionText.setBackgroundResource(R.drawable.cun_bg_2)
                binding.resoutionText.setTextColor(context!!.resources.getColorStateList(R.color.app_white))
                dialog.adapter!!.setSelectedPosition(-1)
                binding.myselfSoultion.setBackgroundResource(R.drawable.item_bg)
                binding.myText.setTextColor(context.resources.getColorStateList(R.color.app_black))
                binding.editHigh.isFocusable = false
                binding.editHigh.isFocusableInTouchMode = false
                binding.editHigh.setText("")
                binding.editWidth.isFocusable = false
                binding.editWidth.isFocusableInTouchMode = false
                binding.editWidth.setText("")
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                // formatIndex goes back to 0 before dismiss, so the next opening defaults to the
                // dialog's own width and height.
                dialog.formatIndex = 0
                dialog.dismiss()
            }
        }
    }
}
