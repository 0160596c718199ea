/*
 * Shows a bottom-anchored dialog that back or an outside touch cannot dismiss. It holds a text
 * field and a four-column grid of FormatBean entries. The dialog holds no logic of its own: text
 * changes, item taps and button taps all go to helper listener objects built with this dialog and
 * the activity, and those objects read or change its public fields such as items, format and
 * editable. Close and convert use the same click class and differ only by the integer 0 or 1.
 */
package com.talritor.noisereduction.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseBindingDialog
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.databinding.BitDialogBinding
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter
import app.dialog.click.BitRateDialogListener
import app.dialog.click.BitDialogClick
import app.dialog.click.BitTextWatcher
import app.dialog.click.DialogActionClick
import app.dialog.click.DialogItemClickListener

/**
 * Both constructor parameters are the same activity type; the second is stored as a
 * BitRateDialogListener, so that activity must implement that interface.
 */
@SuppressLint("ResourceAsColor")
class BitDialog(activity: VideoBatchExtractAudioActivity, mOnDiaLogClickListener: VideoBatchExtractAudioActivity) :
    BaseBindingDialog<BitDialogBinding>(activity, R.style.DialogTheme) {
    @JvmField val listener: BitRateDialogListener = mOnDiaLogClickListener
    var items = ArrayList<FormatBean>()
    @JvmField val adapter: FlagDialgItemAdapter
    @JvmField var editable: Boolean = false
    @JvmField var format = FormatBean("")

    init {
        setCancelable(false)
        // -2 is the platform value of WRAP_CONTENT, and the zero decor padding set below lets the
        // MATCH_PARENT width reach both screen edges.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, -2)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation);
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.editFrame.addTextChangedListener(BitTextWatcher(activity, this))
        val gridLayoutManager = GridLayoutManager(activity, 4)//创建布局管理
        binding.videoFrameList.layoutManager = gridLayoutManager //设置为网格布局
        (binding.videoFrameList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = FlagDialgItemAdapter(activity)
        binding.videoFrameList.adapter = adapter
        // The grid starts bound to items, which is still empty here, so its entries have to be
        // supplied after construction.
        adapter.submitList(items)
        adapter.setOnItemClickListener(DialogItemClickListener(this, activity, DEFAULT_POSITION))
        // editable is still false while init runs, so the field is always made non-focusable here;
        // setting editable later does not rerun this block.
        if (editable) {
            binding.editFrame.isFocusable = true
            binding.editFrame.isFocusableInTouchMode = true
        } else {
            binding.editFrame.isFocusable = false
            binding.editFrame.isFocusableInTouchMode = false
        }
        //弹框初始化事件
        binding.myText.setOnClickListener(DialogActionClick(activity, this))
        binding.closeDialogLay.setOnClickListener(BitDialogClick(this, activity, 0))
        binding.convertBtn.setOnClickListener(BitDialogClick(this, activity, 1))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
