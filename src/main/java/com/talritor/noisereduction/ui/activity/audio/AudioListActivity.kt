/*
 * Shows a list of audio files with a search field, sort choices and in-row playback. The launcher
 * stores a tag in the intent. After the storage permission request, that tag sets the screen
 * title, the player gets its callback and the activity observes a bus key that closes the list.
 * initListeners builds the adapter and wires the clicks, search and sort. playingPosition ties the
 * player to one adapter row, and onPause, onDestroy and each sort branch stop playback and reset
 * it to -1 when a row is playing.
 */
package com.talritor.noisereduction.ui.activity.audio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.core.state.b_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.c_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.audioeditor.ui.common.DispatchObserver
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.databinding.ActivityAudioList2Binding
import com.talritor.noisereduction.ui.adapter.AudioAdapter
import app.audio.listeners.AudioListClickListener
import app.audio.listeners.AudioListLauncher
import app.audio.listeners.AudioListItemClickListener
import app.audio.listeners.loadAudioList
import app.audio.listeners.AudioPlayCallback
import app.audio.listeners.AudioSearchTextWatcher
import app.audio.listeners.HideKeyboardListener
import app.listeners.DialogProvider
import app.share2.AudioPlayer
import app.share2.LiveDataBus
import app.dialog.click.ConfirmCallback
import app.dialog.click.SortChangeListener
import helper.ActivityIntents
import com.permissionx.guolindev.PermissionMediator
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AudioListActivity : BaseActivityKt<ActivityAudioList2Binding>(), Toolbar.OnMenuItemClickListener,
    ConfirmCallback, SortChangeListener {
    lateinit var player: AudioPlayer
    lateinit var adapter: AudioAdapter
    /**
     * Kotlin's lazy runs the DialogProvider initializer only on the first read of
     * viewModelLazy.value, and later reads reuse that result.
     */
    @JvmField val viewModelLazy = lazy(DialogProvider(this, 3))

    /**
     * This is the list that onSortChanged reorders through ActivityIntents.sortFiles and then
     * resubmits to the adapter.
     */
    @JvmField var mediaList: ArrayList<MediaInfo> = arrayListOf()
    /**
     * This holds the "INTENT_KER" extra. If the extra is missing, toString() on the null String?
     * gives "null", which matches neither tag, so the title stays unchanged.
     */
    @JvmField var audioTag: String = ""

    /**
     * A value of -1 means nothing is playing. Any other value is the adapter index of the row
     * whose play flag is set, and the code indexes adapter.items with it, so it must stay in range
     * for the current order.
     */
    var playingPosition = -1

    companion object {
        @JvmField
        val navigator = AudioListLauncher()

        @JvmStatic
        fun startActivity(context: Context, fileTag: String) {
            val intent = Intent(context, AudioListActivity::class.java)
            // requestStoragePermissionAndLoad reads this same "INTENT_KER" key to set audioTag, so
            // both places must use the same spelling.
            intent.putExtra("INTENT_KER", fileTag)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        // This assignment replaces the flags set two lines above. The result is a light status bar
        // with fullscreen layout, drawn under a transparent status bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup happens only while a row is playing, so that row's view is refreshed before the
        // player is released.
        if (playingPosition > -1) {
            player.stop()
            adapter.notifyItemChanged(playingPosition)
            playingPosition = -1
            player.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // adapter.items is read before the playing check, so adapter must already have been
        // assigned in initListeners by the time onPause runs.
        val dataList = adapter.items
        if (playingPosition > -1) {
            player.stop()
            // The play flag is cleared on the item itself so that notifyItemChanged redraws the
            // row in its stopped state.
            dataList[playingPosition].play = false
            adapter.notifyItemChanged(playingPosition)
            playingPosition = -1
        }
    }

    override fun requestStoragePermissionAndLoad() {
        val permissions = ArrayList<String>().apply {
            // Below Android 11 (API 30) the request asks for read and write external storage, and
            // from API 30 on it asks for MANAGE_EXTERNAL_STORAGE instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
        }
        // The callback given to PermissionBuilder sets granted.element, which is read right
        // after the request is built.
        val granted = Ref.BooleanRef()
        PermissionMediator(this@AudioListActivity)
            .permissions(permissions)
            .apply {
                // With explainReasonBeforeRequest set, the explain-reason callback runs before the
                // system dialog appears rather than only after a denial.
                explainReasonBeforeRequest = true
                explainReasonCallback = b_2(10)
                forwardToSettingsCallback = b_2(11)
            }
            .request(c_2(2, granted, this@AudioListActivity))
        // The list is loaded in lifecycleScope only when granted.element is true, so the job is
        // cancelled when this activity is destroyed.
        if (granted.element) {
            lifecycleScope.launch { loadAudioList(this@AudioListActivity) }
        }
        // Title selection runs after the permission request whatever its outcome, so the header is
        // set even when loading is skipped.
        audioTag = intent.getStringExtra("INTENT_KER").toString()

        if (audioTag == "AUDIO_TAG_SURROUNDING_SOUND") {
            binding.tvTitle.text = "立体声合成"
        }

        if (audioTag == "AUDIO_TAG_SURROUNDING_SOUND") {
            binding.tvTitle.text = "立体声合成"
        } else if (audioTag == "AUDIO_TAG_STEREOSEPARATION") {
            binding.tvTitle.text = "立体声分离"
        }

        // The player callback is set before any row can start playback, because the row click
        // listeners reach the player through this activity.
        player = AudioPlayer.getInstance()
        player.setCallback(AudioPlayCallback(this, 1))
        // Passing this activity as the owner ties the observer to its lifecycle.
        LiveDataBus.get("CLOSE_AUDIO_LIST").observe(this, DispatchObserver(this, 5))
    }

    override fun initListeners() {
        binding.btnSearch.setOnClickListener(AudioListClickListener(this, 0))
        binding.btnClose.setOnClickListener(AudioListClickListener(this, 1))
        binding.btnReturn.setOnClickListener(AudioListClickListener(this, 2))

        // The search text watcher and the editor-action listener both take this activity, so they
        // act on its list and keyboard.
        binding.etSearch.addTextChangedListener(AudioSearchTextWatcher(this, 0))
        binding.etSearch.setOnEditorActionListener(HideKeyboardListener(this, 0))
        binding.viewList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The adapter is created here and not in onCreate, so onPause, onDestroy and onSortChanged
        // depend on initListeners having run first.
        adapter = AudioAdapter(this)
        binding.viewList.adapter = adapter

        val upArrow = ContextCompat.getDrawable(this, R.drawable.baseline_arrow_back_24)
        // The arrow is tinted app_black with SRC_ATOP. If there is no support action bar, the safe
        // call skips setting it.
        upArrow?.setColorFilter(ContextCompat.getColor(this, R.color.app_black), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(upArrow)

        adapter.setOnItemClickListener(AudioListItemClickListener(this, 0))
        // Taps on the play icon and on the avi view go to separate listener instances (indexes 1
        // and 2), and whole-row taps go to index 0.
        adapter.addOnItemChildClickListener(R.id.iv_play, AudioListItemClickListener(this, 1))
        adapter.addOnItemChildClickListener(R.id.avi, AudioListItemClickListener(this, 2))
        binding.sortImgLay.setOnClickListener(AudioListClickListener(this, 4))
        adapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)

        adapter.setEmptyViewLayout(this, R.layout.empty)
        // With the empty view enabled, the R.layout.empty layout replaces the rows whenever the
        // submitted list has no items.
        adapter.isEmptyViewEnable = true
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The item id is read but not used, and returning false leaves the click unconsumed for
        // other handlers.
        item!!.itemId
        return false
    }

    override fun onConfirm() {
    }

    override fun onCancel() {
    }

    override fun bindFileButton() {
        // Index 3 of AudioListClickListener is attached here, apart from the other buttons wired
        // in initListeners.
        binding.btnFile.setOnClickListener(AudioListClickListener(this, 3))
    }

    // Each sort option maps to the sort mode passed to ActivityIntents.sortFiles
    override fun onSortChanged(sortType: Int) {
        // Every branch stops playback and resets playingPosition before sorting, because
        // playingPosition indexes the current order, and after ActivityIntents.sortFiles reorders mediaList
        // it would point at a different row.
        when (sortType) {
            // As a worked example, sortType 1 passes mode 5, and option 3 passes mode 10. Any
            // sortType outside 1 to 8 matches no branch, so playback and order stay as they are.
            1 -> {
                val dataList = adapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    player.stop()
                    dataList[playingPosition].play = false
                    playingPosition = -1
                }
                ActivityIntents.sortFiles(5, mediaList)
                // The same mediaList instance is resubmitted, and notifyDataSetChanged then
                // redraws every row, including the one whose play flag was just cleared.
                adapter.submitList(mediaList)
                adapter.notifyDataSetChanged()
            }

            2 -> {
                val dataList = adapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    player.stop()
                    dataList[playingPosition].play = false
                    playingPosition = -1
                }
                ActivityIntents.sortFiles(6, mediaList)
                adapter.submitList(mediaList)
                adapter.notifyDataSetChanged()
            }

            3 -> {
                val dataList = adapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    player.stop()
                    dataList[playingPosition].play = false
                    playingPosition = -1
                }
                ActivityIntents.sortFiles(10, mediaList)
                adapter.submitList(mediaList)
                adapter.notifyDataSetChanged()
            }

            4 -> {
                val dataList = adapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    player.stop()
                    dataList[playingPosition].play = false
                    playingPosition = -1
                }
                ActivityIntents.sortFiles(7, mediaList)
                adapter.submitList(mediaList)
                adapter.notifyDataSetChanged()
            }

            5 -> {
                val dataList = adapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    player.stop()
                    dataList[playingPosition].play = false
                    playingPosition = -1
                }
                ActivityIntents.sortFiles(11, mediaList)
                adapter.submitList(mediaList)
                adapter.notifyDataSetChanged()
            }

            6 -> {
                val dataList = adapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    player.stop()
                    dataList[playingPosition].play = false
                    playingPosition = -1
                }
                ActivityIntents.sortFiles(9, mediaList)
                adapter.submitList(mediaList)
                adapter.notifyDataSetChanged()
            }

            7 -> {
                val dataList = adapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    player.stop()
                    dataList[playingPosition].play = false
                    playingPosition = -1
                }
                // Option 7 maps to mode 4 and option 8 maps to mode 8. The mapping from option to
                // mode is not in numeric order, so each branch must keep its own constant.
                ActivityIntents.sortFiles(4, mediaList)
                adapter.submitList(mediaList)
                adapter.notifyDataSetChanged()
            }

            8 -> {
                val dataList = adapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    player.stop()
                    dataList[playingPosition].play = false
                    playingPosition = -1
                }
                ActivityIntents.sortFiles(8, mediaList)
                adapter.submitList(mediaList)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
