package com.selrodor.live.repository

import android.content.Context
import android.net.Uri
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.selrodor.live.CUEDispatchers
import com.selrodor.live.utils.cue.SelfieCamUtils
import java.io.File

/**
 * Selfie-cam file work off the main thread. No screen uses it.
 */
class SelfieCamRepository(context: Context) {
    companion object {
        private const val ASPECT_X = 9
        private const val ASPECT_Y = 16
    }

    private val context = context.applicationContext

    fun savePhoto(bundle: PhotoBundle): LiveData<SelfieCamUtils.Image?> = liveData(CUEDispatchers.io) {
        emit(SelfieCamUtils.savePhoto(context, bundle.bytes, bundle.rotation, false))
    }

    /**
     * The photo with the watermark drawn over it, paired with the original path.
     */
    fun preparePicture(bundle: PictureBundle): LiveData<Pair<String, Uri?>> = liveData(CUEDispatchers.io) {
        val uri = SelfieCamUtils.preparePicture(context, Uri.fromFile(File(bundle.path)),
            bundle.watermark?.toString(), bundle.rotation, ASPECT_X, ASPECT_Y)
        emit(Pair(bundle.path, uri))
    }

    /**
     * Saves the picture to the media store and answers its new URI, or null.
     */
    fun share(path: String?): LiveData<String?> = liveData(CUEDispatchers.io) {
        emit(path?.let { SelfieCamUtils.savePicture(context, Uri.fromFile(File(it)), null)?.toString() })
    }

    class PhotoBundle(val bytes: ByteArray, val rotation: Int)

    class PictureBundle(val path: String, val watermark: Uri?, val color: String, val rotation: Int)
}
