/*
 * Builds a bottom, non-cancelable sheet that lists FormatBean rates in a four-column grid with
 * convert and close controls, and it is tied to VideoBatchExtractAudioActivity. rateList is empty
 * when it is handed to the adapter, so rates must be submitted afterwards. Item taps carry code 3
 * to the shared item listener. Button taps go to SamplingRateClick, with index 0 for convert and 1
 * for close.
 */
package com.talritor.noisereduction.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.click.DialogItemClickListener
import app.dialog.click.SamplingRateClick
import app.dialog.click.SamplingRateDialogListener
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseBindingDialog
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.databinding.SamplingRateDialogBinding
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter

@SuppressLint("ResourceAsColor")
class SamplingRateDialog(
    activity: VideoBatchExtractAudioActivity,
    mOnDiaLogClickListener: VideoBatchExtractAudioActivity,
) : BaseBindingDialog<SamplingRateDialogBinding>(activity, R.style.DialogTheme) {
    /**
     * The activity is stored under its SamplingRateDialogListener type, so the activity class must
     * implement that interface for this to compile.
     */
    @JvmField val listener: SamplingRateDialogListener = mOnDiaLogClickListener
    var rateList = arrayListOf<FormatBean>()
    @JvmField var selectedFormat = FormatBean("")
    @JvmField val adapter : FlagDialgItemAdapter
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
        // The cast holds for RecyclerView's default animator; disabling change animations redraws
        // updated items without a cross-fade.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        binding.viewList.layoutManager = gridLayoutManager
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        adapter = FlagDialgItemAdapter(activity)
        binding.viewList.adapter = adapter
        // Reassigning rateList later does not change the list the adapter holds here; a new list
        // has to be submitted.
        adapter.submitList(rateList)
        adapter.setOnItemClickListener(DialogItemClickListener(this, activity, 3))

        binding.convertBtn.setOnClickListener(SamplingRateClick(this, activity, 0))
        binding.closeDialogLay.setOnClickListener(SamplingRateClick(this, activity, 1))

    }

    companion object {
        const val NO_SELECTION = 0
    }
}
