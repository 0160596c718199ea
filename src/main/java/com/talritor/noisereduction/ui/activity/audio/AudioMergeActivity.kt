/*
 * Shows a list of audio files for a stereo merge, where the user can sort, search, select and
 * preview entries before moving to the next step. initView builds the RecyclerView and its
 * adapter. setListeners attaches listener objects that receive this activity plus an integer code.
 * loadData requests storage permission, launches media loading, creates the preview player and
 * subscribes to two LiveDataBus channels. displayList is the list that sorting resubmits and that
 * onPause reads, and playingPosition marks the row being previewed, with -1 meaning none. The
 * companion object reads a list of saved paths from MMKV, stored as indexed JSON strings plus a
 * count key.
 */
package com.talritor.noisereduction.ui.activity.audio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.constraintlayout.core.state.b_2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.c_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.databinding.ActivityAudioMergeBinding
import com.talritor.noisereduction.ui.adapter.AudioMergeAdapter02
import com.talritor.noisereduction.view.BottomDialog
import com.tencent.mmkv.MMKV

import helper.ActivityIntents

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import app.listeners.DialogProvider

import app.audio.listeners.AudioMergeObserver
import app.audio.listeners.AudioPlayCallback
import app.audio.listeners.AudioSearchTextWatcher
import app.audio.listeners.loadMediaListLauncher
import com.talritor.noisereduction.view.SortDialog
import app.audio.listeners.MergeClickListener
import app.audio.listeners.RetryClickListener

import com.permissionx.guolindev.PermissionMediator

import app.share2.AudioPlayer
import app.share2.LiveDataBus
import app.share2.PreferenceStore

import app.dialog.click.SortChangeListener

class AudioMergeActivity : BaseActivityKt<ActivityAudioMergeBinding>(), SortChangeListener {

    /**
     * Re-sorting hands this exact list to the adapter, and onPause indexes it with
     * playingPosition, so its order must match the adapter rows.
     */
    val displayList = ArrayList<MediaInfo>()
    val filteredList = ArrayList<Any>()
    @JvmField val savedList = ArrayList<String>()
    lateinit var adapter: AudioMergeAdapter02
    var bottomDialog: BottomDialog? = null
    /**
     * This is the adapter row of the audio being previewed, or -1 when nothing plays; onPause and
     * onDestroy only stop the player when it is above -1.
     */
    var playingPosition = -1
    lateinit var audioPlayer: AudioPlayer
    /**
     * The dialog is built on first access and cast to SortDialog, so the cast throws if
     * DialogProvider code 5 returns another type.
     */
    val sortDialog by lazy { DialogProvider(this, 5).invoke() as SortDialog }

    /**
     * Sort codes 1..8 each map to one ActivityIntents.sortFiles mode; any other value leaves the
     * list unchanged.
     */
    override fun onSortChanged(sort: Int) {

        // re-sort the list in the chosen order and refresh the adapter
        var data = displayList
        // data is displayList itself, not a copy, so each branch resubmits the same list, and
        // notifyDataSetChanged then forces every row to rebind.
        when (sort) {
            1 -> {
                ActivityIntents.sortFiles(28, data)


                adapter.submitList(data)
                adapter.notifyDataSetChanged()

            }

            2 -> {
                ActivityIntents.sortFiles(27, data)

                adapter.submitList(data)
                adapter.notifyDataSetChanged()

            }

            3 -> {
                ActivityIntents.sortFiles(24, data)
                adapter.submitList(data)
                adapter.notifyDataSetChanged()

            }

            4 -> {
                ActivityIntents.sortFiles(21, data)
                adapter.submitList(data)
                adapter.notifyDataSetChanged()

            }

            5 -> {
                ActivityIntents.sortFiles(26, data)
                adapter.submitList(data)
                adapter.notifyDataSetChanged()

            }

            6 -> {
                ActivityIntents.sortFiles(22, data)
                adapter.submitList(data)
                adapter.notifyDataSetChanged()

            }

            7 -> {
                ActivityIntents.sortFiles(23, data)
                adapter.submitList(data)
                adapter.notifyDataSetChanged()

            }

            8 -> {
                ActivityIntents.sortFiles(29, data)
                adapter.submitList(data)
                adapter.notifyDataSetChanged()

            }

            else -> {}
        }

    }


    /**
     * Every button gets a MergeClickListener, and the listeners differ only in the code passed
     * with the activity (0 to 5), so a new button needs its own code.
     */
    override fun setListeners() {
        binding.lookAudio.setOnClickListener(MergeClickListener(this, 0))
        binding.saveAudio.setOnClickListener(MergeClickListener(this, 1))
        binding.btnReturn.setOnClickListener(MergeClickListener(this, 2))
        binding.sortImgLay.setOnClickListener(MergeClickListener(this, 3))


        binding.btnSearch.setOnClickListener(MergeClickListener(this, 4))
        binding.btnClose.setOnClickListener(MergeClickListener(this, 5))

        binding.etSearch.addTextChangedListener(AudioSearchTextWatcher(this, 1))


    }

    /**
     * Below Android 11 (API 30) this asks for read and write external storage; from Android 11 on
     * it asks for MANAGE_EXTERNAL_STORAGE. isGranted is a Ref so the result callback can set it.
     */
    override fun loadData() {
        var isGranted = Ref.BooleanRef()
        val permissionList = ArrayList<String>()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        val request = PermissionMediator(this).permissions(permissionList)
        request.explainReasonBeforeRequest = true
        request.explainReasonCallback = b_2(13)
        request.forwardToSettingsCallback = b_2(14)
        request.request(c_2(4, isGranted, this))
        // Loading runs in lifecycleScope, so it is cancelled when the activity is destroyed, and
        // it starts only if isGranted is already true at this point.
        if (isGranted.element) lifecycleScope.launch {
            loadMediaListLauncher(this@AudioMergeActivity)
        }
        // The player is created whatever the permission result, because onPause and onDestroy use
        // it without a null check.
        audioPlayer = AudioPlayer.create()
        audioPlayer.setCallback(AudioPlayCallback(this, 3))
        PreferenceStore.saveAudioList(savedList)

        // Both observers are bound to this activity's lifecycle, and each key must match the
        // posting side character for character, including the leading space.
        LiveDataBus.get(" REFRESH_AUDIO_CONVER").observe(this, AudioMergeObserver(this, 0))
        LiveDataBus.get(" REFRESH_AUDIO_SELET").observe(this, AudioMergeObserver(this, 1))

    }

    /**
     * The second systemUiVisibility assignment replaces the first, so the flags in effect are
     * light status bar plus layout fullscreen.
     */
    override fun initView() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.tvTitle.text = "立体声合成"
        binding.saveAudio.text = "下一步"

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rlAudio.layoutManager = manager
        (binding.rlAudio.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = AudioMergeAdapter02(this)
        binding.rlAudio.adapter = adapter
        // The row click and each of the three child views get a RetryClickListener with its own
        // code (0 to 3).
        adapter.setOnItemClickListener(RetryClickListener(this, 0))
        adapter.addOnItemChildClickListener(R.id.iv_check, RetryClickListener(this, 1))
        adapter.addOnItemChildClickListener(R.id.iv_play, RetryClickListener(this, 2))
        adapter.addOnItemChildClickListener(R.id.avi, RetryClickListener(this, 3))
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // When the list has no items, the adapter shows the empty layout in place of rows.
        adapter.setEmptyViewLayout(this, R.layout.empty)
        adapter.isEmptyViewEnable = true

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped only when something was playing; it is always released here.
        if (playingPosition > -1) {
            audioPlayer.stop()
            adapter.notifyItemChanged(playingPosition)
            playingPosition = -1
        }
        audioPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // If row 2 is playing, this stops the player, clears the play flag on displayList[2],
        // redraws row 2 and resets the index to -1, so a later onDestroy skips the stop.
        if (playingPosition > -1) {
            audioPlayer.stop()
            (displayList[playingPosition] as MediaInfo).setPlay(false)
            adapter.notifyItemChanged(playingPosition)
            playingPosition = -1
        }
    }

    /**
     * Saved paths are stored as a count under saveListAudiosize and entries under saveListAudio0
     * to saveListAudio(n-1), each holding a JSON string.
     */
    companion object {
        @JvmStatic
        fun addSavedAudio(path: String) {
            val saveListAudio_FLOD = "saveListAudio"
            val saveListAudio_FLOD_size = "saveListAudiosize"
            val mmkv = MMKV.defaultMMKV()
            val outputPath = ArrayList<String>()
            val size = mmkv.getInt(saveListAudio_FLOD_size, 0)

            for (i in 0 until size) {
                val data = mmkv.getString(saveListAudio_FLOD + i, null)
                if (data != null) {
                    try {
                        val obj = Gson().fromJson(
                            mmkv.getString(
                                saveListAudio_FLOD + i,
                                null
                            ), String::class.java
                        ) as String
                        outputPath.add(obj)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            outputPath.add(path)
            PreferenceStore.saveAudioList(outputPath)

        }


        @JvmStatic
        fun loadSavedAudios(): ArrayList<String> {
            val saveListAudio_FLOD = "saveListAudio"
            val saveListAudio_FLOD_size = "saveListAudiosize"

            val mmkv = MMKV.defaultMMKV()
            val outputPath = ArrayList<String>()
            val size = mmkv.getInt(saveListAudio_FLOD_size, 0)

            for (i in 0 until size) {
                val data = mmkv.getString(saveListAudio_FLOD + i, null)
                if (data != null) {
                    try {
                        val obj = Gson().fromJson(
                            mmkv.getString(
                                saveListAudio_FLOD + i,
                                null
                            ), String::class.java
                        ) as String
                        outputPath.add(obj)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            return outputPath
        }

        /**
         * The path is sent under the extra key "type", which the receiving activity reads back.
         */
        @JvmStatic
        fun startActivity(context: Context, path: String) {
            val intent = Intent(context, AudioMergeActivity::class.java)
            intent.putExtra("type", path)
            context.startActivity(intent)
        }
    }

}
