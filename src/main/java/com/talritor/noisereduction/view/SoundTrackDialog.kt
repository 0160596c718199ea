/*
 * Shows a bottom, non-cancelable sheet of FormatBean track entries, and it reuses the
 * sampling-rate layout binding with a three-column grid. The constructor wires everything while
 * trackList is still empty, so entries must be submitted later. Item taps carry code 4 to the
 * shared item listener. SoundTrackClickListener handles convert with index 0 and close with index
 * 1.
 */
package com.talritor.noisereduction.view

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.click.DialogItemClickListener
import app.dialog.click.SoundTrackClickListener
import app.dialog.click.SoundTrackDialogListener
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseBindingDialog
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.databinding.SamplingRateDialogBinding
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter

class SoundTrackDialog(
    activity: VideoBatchExtractAudioActivity,
    mOnDiaLogClickListener: VideoBatchExtractAudioActivity,
) : BaseBindingDialog<SamplingRateDialogBinding>(activity, R.style.DialogTheme) {
    /**
     * Stored as SoundTrackDialogListener, so the activity type must implement that interface.
     */
    @JvmField val listener: SoundTrackDialogListener = mOnDiaLogClickListener
    var trackList = arrayListOf<FormatBean>()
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
        // Three columns here instead of four, so for example six entries fill two full rows.
        val gridLayoutManager = GridLayoutManager(activity, 3)
        binding.viewList.layoutManager = gridLayoutManager
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        adapter = FlagDialgItemAdapter(activity)
        binding.viewList.adapter = adapter
        // Reassigning trackList afterwards does not reach the adapter; the new list has to be
        // submitted.
        adapter.submitList(trackList)
        adapter.setOnItemClickListener(DialogItemClickListener(this, activity, 4))

        binding.convertBtn.setOnClickListener(SoundTrackClickListener(this, activity, 0))
        binding.closeDialogLay.setOnClickListener(SoundTrackClickListener(this, activity, 1))

    }

    companion object {
        const val NO_SELECTION = 0
    }
}
