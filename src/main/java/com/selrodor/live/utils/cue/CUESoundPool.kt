/*
 * Holds one process-wide SoundPool for short media sounds, built by the first init call.
 */
package com.selrodor.live.utils.cue

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

/**
 * One sound pool for the SDK's short sounds, made once per process.
 */
object CUESoundPool {
    /**
     * At most four sounds play at once; a further play stops one of them.
     */
    private const val MAX_STREAMS = 4

    /**
     * Null until init runs; only this object can assign it.
     */
    var soundPool: SoundPool? = null
        private set

    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context) {
        if (soundPool != null) return
        soundPool = SoundPool.Builder()
            .setMaxStreams(MAX_STREAMS)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
    }
}
