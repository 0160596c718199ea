/*
 * Shows a partial-shadow popup listing MediaInfo entries, with a title, a close icon, a clear
 * action and a delete control on each row. Setup runs in the override below: it finds the views of
 * dialog_selected_bottom and binds the list to SeletListAdapter. It also routes clicks to helper
 * listeners that receive this popup and are told apart by the integers 0, 1 and 5. The popup's
 * height is capped in proportion to the screen height.
 */
package com.talritor.noisereduction.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.click.IndexedClickListener
import app.listeners.ActivityCallbacks
import app.dialog.click.BottomPopupClickListener
import itemclicks.ItemClickObjects
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.ui.adapter.SeletListAdapter
import screen.ScreenUtils

class BottomPopup(
    activity: BaseActivityKt<*>,
    var num: String,
    var list:ArrayList<MediaInfo>,
    callback: ActivityCallbacks,
) :
    PartShadowPopupView(activity) {
    var adapter: SeletListAdapter? = null
    var mContext:Context = activity
    @JvmField val callback: ActivityCallbacks = callback
    /**
     * This is set to the very list passed in, not a copy, so a change made through either name
     * affects the same list.
     */
    var selectedList: ArrayList<MediaInfo> = arrayListOf()
    override fun k() {
        val ivClose: ImageView = findViewById(R.id.iv_close)
        val tvTitle: TextView = findViewById(R.id.tvTitle)
        val tvClear: TextView = findViewById(R.id.tvClear)
        // The count shown is the num string passed in; it is not recomputed from the list.
        tvTitle.text = "已选:${num}个"
        selectedList = list
        ivClose.setOnClickListener(
            BottomPopupClickListener(
                this,
                DEFAULT_POSITION
            )
        )
        tvClear.setOnClickListener(
            BottomPopupClickListener(
                this,
                1
            )
        )
        val rlList: RecyclerView = findViewById(R.id.rlList)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rlList.layoutManager = linearLayoutManager
        (rlList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = SeletListAdapter(mContext)
        rlList.adapter = adapter
        adapter!!.submitList(selectedList)
        //适配器绑定点击事件
        adapter!!.setOnItemClickListener(ItemClickObjects.itemClick)
        adapter!!.addOnItemChildClickListener(R.id.viewDelete, IndexedClickListener(this, 5))
        
        adapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // When the list is empty, this layout is shown in place of rows.
        adapter!!.setEmptyViewLayout(mContext, R.layout.empty)
        adapter!!.isEmptyViewEnable = true
    }

    /**
     * Limits the popup to 85% of the screen height, e.g. 1700 px on a 2000 px screen; shorter
     * content keeps its own height.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_selected_bottom
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
