/*
 * Shows a list of audio files that the user can pick from, with at most one item previewed through
 * the player at a time and the list re-sortable on demand. The list is filled by a loader launched
 * in the lifecycle scope, and clicks are handed to helper objects built with this activity and an
 * index. Those helpers reach back into the public fields: mediaList, selectedMedia, maxCount and
 * playingPosition, which is an adapter position or -1 when nothing plays. Sorting, pausing and
 * destroying all read audioPlayer and audioAdapter, so loadIntentData and setupViews must have
 * created both first.
 */
package com.talritor.noisereduction.ui.activity.audio

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.audioeditor.ui.common.DispatchObserver
import com.talritor.noisereduction.R
import com.talritor.noisereduction.base.BaseActivityKt
import com.talritor.noisereduction.bean.MediaInfo
import com.talritor.noisereduction.databinding.ActivityAudioListMultipleBinding
import com.talritor.noisereduction.ui.adapter.AudioMergeAdapter
import app.listeners.DialogProvider
import app.audio.listeners.AudioPlayCallback
import app.audio.listeners.AudioListLoader
import app.audio.listeners.MultipleItemClickHandler
import app.audio.listeners.MultipleListClickListener
import app.share2.AudioPlayer
import app.share2.LiveDataBus
import app.dialog.click.SortChangeListener
import helper.ActivityIntents
import kotlinx.coroutines.launch

class AudioListMultipleActivity : BaseActivityKt<ActivityAudioListMultipleBinding>(), SortChangeListener {

    lateinit var audioAdapter: AudioMergeAdapter
    @JvmField val mediaList: ArrayList<MediaInfo> = arrayListOf()

    @JvmField val selectedMedia: ArrayList<MediaInfo> = arrayListOf()
    /**
     * Upper bound on how many items may be selected; loadIntentData lowers it to 2 for the stereo
     * synthesis type.
     */
    @JvmField var maxCount: Int = 10

    /**
     * Position in the adapter's items of the item whose play flag is set, or -1 when no preview is
     * running.
     */
    @JvmField var playingPosition: Int = -1
    @JvmField var pendingPosition: Int = -1
    lateinit var audioPlayer: AudioPlayer
    @JvmField var audioType: String? = ""
    @JvmField val lazyValue = lazy(DialogProvider(this, 4))

    companion object MultipleComp {
        @JvmStatic
        fun startActivity(context: Context, type: String) {
            // The type passed here is read back under the same "type" key in loadIntentData.
            val intent = Intent(context, AudioListMultipleActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    @JvmField var firstLoad: Boolean = true

    /**
     * Each index from 1 to 8 maps to a different sort code for ActivityIntents.sortFiles, and any
     * other index does nothing. Every branch first stops a running preview and clears its play
     * flag, because playingPosition names a position that reordering would point at a different
     * file. For example, with the item at position 3 playing, its flag is cleared and
     * playingPosition becomes -1 before the list moves. The sorted list is then resubmitted, and
     * notifyDataSetChanged forces every row to rebind.
     */
    override fun onSortChanged(index: Int) {
        when (index) {
            1 -> {
                // The cast assumes the adapter's items are an ArrayList, and a different list type
                // would throw here.
                val data = audioAdapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    audioPlayer.stop()
                    data[playingPosition].play = false
                    playingPosition = -1
                }
                // sorts mediaList in place
                ActivityIntents.sortFiles(20, mediaList)
                audioAdapter.submitList(mediaList)
                audioAdapter.notifyDataSetChanged()
            }

            2 -> {
                val data = audioAdapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    audioPlayer.stop()
                    data[playingPosition].play = false
                    playingPosition = -1

                }
                ActivityIntents.sortFiles(18, mediaList)
                audioAdapter.submitList(mediaList)
                audioAdapter.notifyDataSetChanged()
            }

            3 -> {
                val data = audioAdapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    audioPlayer.stop()
                    data[playingPosition].play = false
                    playingPosition = -1

                }
                ActivityIntents.sortFiles(16, mediaList)
                audioAdapter.submitList(mediaList)
                audioAdapter.notifyDataSetChanged()
            }

            4 -> {
                val data = audioAdapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    audioPlayer.stop()
                    data[playingPosition].play = false
                    playingPosition = -1

                }
                ActivityIntents.sortFiles(12, mediaList)
                audioAdapter.submitList(mediaList)
                audioAdapter.notifyDataSetChanged()
            }

            5 -> {
                val data = audioAdapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    audioPlayer.stop()
                    data[playingPosition].play = false
                    playingPosition = -1

                }
                ActivityIntents.sortFiles(19, mediaList)
                audioAdapter.submitList(mediaList)
                audioAdapter.notifyDataSetChanged()
            }

            6 -> {
                val data = audioAdapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    audioPlayer.stop()
                    data[playingPosition].play = false
                    playingPosition = -1

                }
                ActivityIntents.sortFiles(14, mediaList)
                audioAdapter.submitList(mediaList)
                audioAdapter.notifyDataSetChanged()
            }

            7 -> {
                val data = audioAdapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    audioPlayer.stop()
                    data[playingPosition].play = false
                    playingPosition = -1

                }
                ActivityIntents.sortFiles(13, mediaList)
                audioAdapter.submitList(mediaList)
                audioAdapter.notifyDataSetChanged()
            }

            8 -> {
                val data = audioAdapter.items as ArrayList<MediaInfo>
                if (playingPosition > -1) {
                    audioPlayer.stop()
                    data[playingPosition].play = false
                    playingPosition = -1

                }
                ActivityIntents.sortFiles(15, mediaList)
                audioAdapter.submitList(mediaList)
                audioAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The player is stopped only when an item is still marked as playing; it is always released.
     */
    override fun onDestroy() {
        // Unlike onPause, this path leaves the item's play flag set and only refreshes its row.
        super.onDestroy()
        if (playingPosition > -1) {
            audioPlayer.stop()
            audioAdapter.notifyItemChanged(playingPosition)
            playingPosition = -1
        }
        audioPlayer.release()
    }

    /**
     * Stops a preview whenever the screen leaves the foreground, so the item is no longer marked
     * as playing on return.
     */
    override fun onPause() {
        super.onPause()
        val data = audioAdapter.items
        if (playingPosition > -1) {
            audioPlayer.stop()
            data[playingPosition].play = false
            audioAdapter.notifyItemChanged(playingPosition)
            playingPosition = -1
        }
    }

    override fun setupClickListeners() {
        // The second argument to each listener picks which action it runs. The values 0 to 6 are
        // all distinct, one per view.
        binding.saveAudio.setOnClickListener(
            MultipleListClickListener(
                this,
                0
            )
        )
        binding.btnNext.setOnClickListener(
            MultipleListClickListener(
                this,
                1
            )
        )
        // Observing with this activity as lifecycle owner means LOOK_AUDIO events are only
        // delivered while the activity is active and stop at destroy.
        LiveDataBus.getChannel("LOOK_AUDIO").observe(this, DispatchObserver(this, 6))
        binding.btnFile.setOnClickListener(
            MultipleListClickListener(
                this,
                2
            )
        )
        binding.llCheck.setOnClickListener(
            MultipleListClickListener(
                this,
                3
            )
        )
        binding.rlLook.setOnClickListener(
            MultipleListClickListener(
                this,
                4
            )
        )
        binding.sortImgLay.setOnClickListener(
            MultipleListClickListener(
                this,
                5
            )
        )
        binding.llNumber.setOnClickListener(
            MultipleListClickListener(
                this,
                6
            )
        )
    }

    override fun loadIntentData() {
        // Launched in lifecycleScope, so loading is cancelled with the activity and can finish
        // after this method returns.
        lifecycleScope.launch { AudioListLoader(this@AudioListMultipleActivity).load() }
        audioPlayer = AudioPlayer.create()
        // The callback is bound to this activity so player events can update playingPosition and
        // the rows.
        audioPlayer.setCallback(AudioPlayCallback(this, 2))
        // getStringExtra gives null when no type was passed, and maxCount then stays at 10.
        audioType = intent.getStringExtra("type")
        if (audioType == "audio_tag_stereosynthesis") {
            maxCount = 2
        }
    }

    override fun setupViews() {
        val decorView: View = window.decorView
        // The second systemUiVisibility assignment below replaces this value, so only the later
        // flags stay in effect.
        decorView.systemUiVisibility = 1280
        // A color of 0 makes the status bar fully transparent.
        window.statusBarColor = 0
        window.decorView.systemUiVisibility = 9216
        val toolbar: Toolbar = binding.toolbar
        initToolbar(toolbar, "")
        binding.tvTitle.text = "音频选择"
        binding.rlAudio.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        (binding.rlAudio.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        audioAdapter = AudioMergeAdapter(this).apply {
            binding.rlAudio.adapter = this@apply
        }

        // Index 0 handles taps on a whole row and index 1 handles taps on the iv_check view inside
        // a row.
        audioAdapter.setOnItemClickListener(MultipleItemClickHandler(this, 0))
        audioAdapter.addOnItemChildClickListener(
            R.id.iv_check, MultipleItemClickHandler(this, 1)
        )
        audioAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // The empty layout is shown in place of rows while the list has no items, which covers the
        // time before the loader fills it.
        audioAdapter.setEmptyViewLayout(this, R.layout.empty)
        audioAdapter.isEmptyViewEnable = true
    }
}
