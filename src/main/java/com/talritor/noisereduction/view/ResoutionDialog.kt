/*
 * Shows a bottom, non-cancelable sheet for choosing an output size. It offers seven fixed presets
 * in a grid, height and width fields, and the current size shown as text. showResolution stores
 * the incoming width and height, writes them as width*height and shows the dialog. The constructor
 * sets up the presets, text watchers, grid and four click handlers. Those handlers and the preset
 * listener receive this dialog and work with its public state, such as formatIndex, width and
 * height.
 */
package com.talritor.noisereduction.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.click.BitInputCallback
import app.dialog.click.ResolutionDialogClickListener
import app.dialog.click.ResolutionTextWatcher
import app.ui.click.IndexedClickListener
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.base.BaseBindingDialog
import com.talritor.noisereduction.bean.FormatBean
import com.talritor.noisereduction.databinding.ResoutionDialogBinding
import com.talritor.noisereduction.ui.adapter.FlagDialgItemAdapter

@SuppressLint("ResourceAsColor")
class ResoutionDialog(
    activity: BaseActivityKt<*>,
    val mOnDiaLogClickListener: BitInputCallback,
) : BaseBindingDialog<ResoutionDialogBinding>(activity, R.style.DialogTheme) {
    val resolutionList = arrayListOf<FormatBean>()
    var selectedFormat = FormatBean("")
    /**
     * Hold the sizes last passed to showResolution; either may be null.
     */
    var height: String? = ""
    var width: String? = ""
    val adapter : FlagDialgItemAdapter
    var editable = false
    /**
     * The source of the size that confirm sends: 0 the original size, 1 the typed fields, 2 the
     * tapped preset; starts at 0.
     */
    var formatIndex = 0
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
        // Each preset keeps the width*height text shape that showResolution writes, and some sizes
        // appear in both orientations. All seven are added before submitList, so the grid receives
        // the full list.
        resolutionList.add(FormatBean("1080*1920"))
        resolutionList.add(FormatBean("720*1280"))
        resolutionList.add(FormatBean("480*720"))
        resolutionList.add(FormatBean("480*640"))
        resolutionList.add(FormatBean("1920*1080"))
        resolutionList.add(FormatBean("720*480"))
        resolutionList.add(FormatBean("640*480"))

        // Each watcher gets its own field plus the whole binding, so one class serves both inputs.
        binding.editHigh.addTextChangedListener(ResolutionTextWatcher(binding.editHigh,binding))
        binding.editWidth.addTextChangedListener(ResolutionTextWatcher(binding.editWidth,binding))


        // Four columns place the seven presets as a row of four over a row of three.
        val gridLayoutManager = GridLayoutManager(activity, 4)
        binding.videoFormatList.layoutManager = gridLayoutManager
        (binding.videoFormatList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false


        adapter = FlagDialgItemAdapter(activity)
        binding.videoFormatList.adapter = adapter
        adapter.submitList(resolutionList)
        // A tapped preset is highlighted and becomes the size that confirm sends.
        adapter.setOnItemClickListener(IndexedClickListener(this, 6))

        // editable is declared before init and is still false here, so both fields begin
        // non-focusable; setting editable later does not affect them.
        if(editable){
            binding.editHigh.isFocusable = true//可设置成true false  可读可写 或只读 文本框可编辑或不编辑
            binding.editHigh.isFocusableInTouchMode = true
            binding.editWidth.isFocusable = true//可设置成true false  可读可写 或只读 文本框可编辑或不编辑
            binding.editWidth.isFocusableInTouchMode = true
        }else{
            binding.editHigh.isFocusable = false
            binding.editHigh.isFocusableInTouchMode = false
            binding.editWidth.isFocusable = false
            binding.editWidth.isFocusableInTouchMode = false
        }

        // The last argument picks the handler: 0 for myselfSoultion, 1 for close, 2 for the size
        // text, 3 for convert.
        binding.myselfSoultion.setOnClickListener(ResolutionDialogClickListener(this, activity,0))
        binding.closeDialogLay.setOnClickListener(ResolutionDialogClickListener(this, activity,1))
        binding.resoutionText.setOnClickListener(ResolutionDialogClickListener(this, activity,2))
        binding.convertBtn.setOnClickListener(ResolutionDialogClickListener(this, activity,3))
    }
    /**
     * The text is built as width*height; a null argument is written as the text "null".
     */
    fun showResolution(width: String?, height: String?) {
        this.height = height
        this.width = width
        // For example, width "1280" and height "720" display as 1280*720. The text is set before
        // show() so that it is already in place when the sheet appears.
        binding.resoutionText.setText("$width*$height")
        show()
    }

}
