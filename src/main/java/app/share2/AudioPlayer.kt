/*
 * Keeps at most one MediaPlayer. play always stops and releases the previous player before making
 * a new one. getInstance returns one lazily created shared player, while create returns a separate
 * one.
 */
package app.share2

import android.media.MediaPlayer

/**
 * Inline player of the audio lists: plays one file at a time and tells the callback when it ends.
 */
class AudioPlayer private constructor() {
    private var mediaPlayer: MediaPlayer? = null
    private var callback: MediaPlayer.OnCompletionListener? = null

    fun setCallback(callback: MediaPlayer.OnCompletionListener?) {
        this.callback = callback
    }

    fun play(path: String?) {
        stop()
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDataSource(path)
            // The callback is read here, so calling setCallback after play affects only the next
            // play.
            player.setOnCompletionListener(callback)
            player.prepare()
            player.start()
        } catch (e: Exception) {
            // A bad source or a failed prepare is only printed. The failed player stays in
            // mediaPlayer until the next stop releases it.
            e.printStackTrace()
        }
    }

    fun stop() {
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            it.release()
        }
        mediaPlayer = null
    }

    fun release() {
        stop()
        callback = null
    }

    companion object {
        private val shared by lazy { AudioPlayer() }

        @JvmStatic
        fun getInstance(): AudioPlayer = shared

        @JvmStatic
        fun create(): AudioPlayer = AudioPlayer()
    }
}
