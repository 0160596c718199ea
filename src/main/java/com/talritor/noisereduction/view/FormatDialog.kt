/*
 * Builds a bottom-anchored, non-cancelable sheet with a four-column grid of FormatBean choices, a
 * convert button and a close area. The constructor wires the window, grid, adapter and click
 * handlers while formatList is still empty. showFormats later swaps in the caller's list, shows
 * the dialog and hands the list to the adapter. Item and button taps go to listener objects built
 * around this dialog and the activity, which can read its public fields such as selectedFormat.
 */
package com.talritor.noisereduction.view

import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.click.DialogItemClickListener
import app.dialog.click.FormatDialogClickListener
import app.dialog.click.FormatSelectListener
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.base.BaseBindingDialog
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.databinding.DialogAudioShareBinding
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter

class FormatDialog(
    activity: BaseActivityKt<*>,
    val mOnDiaLogClickListener: FormatSelectListener,
) : BaseBindingDialog<DialogAudioShareBinding>(activity, R.style.DialogTheme) {
    var formatList = arrayListOf<FormatBean>()
    @JvmField var selectedFormat = FormatBean("")
    @JvmField val adapter: FlagDialgItemAdapter

    init {
        // Back presses and outside taps do not dismiss the sheet, so closing it takes an explicit
        // dismiss call.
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
        val gridLayoutManager = GridLayoutManager(activity, 4)
        // The cast that follows holds for RecyclerView's default item animator and would throw for
        // a null or other animator; turning off change animations redraws updated items in place
        // without a cross-fade.
        binding.videoFormatList.layoutManager = gridLayoutManager
        (binding.videoFormatList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Runs during construction, before showFormats can assign a list, so it logs the initial
        // size of 0.
        Log.i("====22FormatDialog","formatList=${ formatList.size}")


        adapter = FlagDialgItemAdapter(activity)
        binding.videoFormatList.adapter = adapter
        adapter.submitList(formatList)
        adapter.setOnItemClickListener(DialogItemClickListener(this, activity, 1))

        // Both buttons use one listener class, and the last argument tells the instances apart: 0
        // for convert, 1 for close.
        binding.convertBtn.setOnClickListener(FormatDialogClickListener(this, activity, 0))
        binding.closeDialogLay.setOnClickListener(FormatDialogClickListener(this, activity, 1))

    }
    fun showFormats(mFormatList: ArrayList<FormatBean>) {
        this.formatList = mFormatList
        Log.i("====FormatDialog","formatList=${formatList.size}")
        show()
        // Submitted after show(), because reassigning formatList alone does not change the list
        // the adapter already holds.
        adapter.submitList(formatList)
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
