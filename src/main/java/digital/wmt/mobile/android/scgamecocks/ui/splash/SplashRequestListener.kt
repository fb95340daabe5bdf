/*
 * Glide callback for the full-screen splash image that tells the splash view model when the splash
 * step is done. A failed load counts as finished just like a successful one, so a bad splash URL
 * cannot stall the screen. Both paths return false, so Glide still updates the ImageView normally.
 */
package digital.wmt.mobile.android.scgamecocks.ui.splash

import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SplashRequestListener(
    private val fragment: SplashFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // The value is read once so that the log line and the check below use the same value.
        val isSplashLoading = fragment.vmSplash.isSplashLoading
        Log.d(
            "Splash",
            "splash -> onLoadFailed ${e?.message}, 1st res: $isFirstResource, is loading = $isSplashLoading"
        )
        // setSplashReady runs only while isSplashLoading is false.
        if (!isSplashLoading) {
            fragment.vmSplash.setSplashReady()
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val isSplashLoading = fragment.vmSplash.isSplashLoading
        Log.d(
            "Splash",
            "splash -> onResourceReady, 1st res: $isFirstResource, is loading = $isSplashLoading"
        )
        if (!isSplashLoading) {
            fragment.vmSplash.setSplashReady()
        }
        return false
    }
}
