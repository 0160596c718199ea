/*
 * Sets up a bottom, non-cancelable sheet with a four-column grid of FormatBean entries, a text
 * field and three click targets. Everything is wired in the constructor, and frameList is still
 * empty when it is handed to the adapter, so entries must be submitted later. Item taps and the
 * three click targets go to listener objects that hold this dialog and the activity. Those
 * listeners reach the dialog's state through the @JvmField fields.
 */
package com.talritor.noisereduction.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.click.DialogItemClickListener
import app.dialog.click.FormatCallback
import app.dialog.click.FrameDialogClickListener
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.base.BaseBindingDialog
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.databinding.FrameDialogBinding
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter

@SuppressLint("ResourceAsColor")
class FrameDialog(
    activity: BaseActivityKt<*>,
    val mOnDiaLogClickListener: FormatCallback,
) : BaseBindingDialog<FrameDialogBinding>(activity, R.style.DialogTheme) {
    @JvmField var frameList = arrayListOf<FormatBean>()
    @JvmField var selectedFormat = FormatBean("")
    @JvmField val adapter : FlagDialgItemAdapter
    @JvmField var editable = false
    init {
        setCancelable(false)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The cast holds for RecyclerView's default animator; disabling change animations makes
        // item updates redraw without a cross-fade.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        binding.videoFrameList.layoutManager = gridLayoutManager
        (binding.videoFrameList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false


        adapter = FlagDialgItemAdapter(activity)
        binding.videoFrameList.adapter = adapter
        adapter.submitList(frameList)
        // Item taps carry code 2, which differs from the codes the other dialogs pass to the same
        // listener class.
        adapter.setOnItemClickListener(DialogItemClickListener(this, activity, 2))

        // editable is declared before this init block, so it is still false here and the field
        // starts read-only; changing editable afterwards does not rerun this branch.
        if(editable){
            binding.editFrame.isFocusable = true//可设置成true false  可读可写 或只读 文本框可编辑或不编辑
            binding.editFrame.isFocusableInTouchMode = true
        }else{
            binding.editFrame.isFocusable = false
            binding.editFrame.isFocusableInTouchMode = false
        }

        // The last argument separates the handlers built from one listener class: 0 for myText, 1
        // for convert, 2 for close.
        binding.myText.setOnClickListener(FrameDialogClickListener(this, activity, 0))
        binding.convertBtn.setOnClickListener(FrameDialogClickListener(this, activity, 1))
        binding.closeDialogLay.setOnClickListener(FrameDialogClickListener(this, activity, 2))
    }

}
