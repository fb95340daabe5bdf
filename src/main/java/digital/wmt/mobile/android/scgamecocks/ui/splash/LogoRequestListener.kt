/*
 * Glide callback for the main logo image that tells the splash view model, through the fragment's
 * vmSplash, when the logo step is done. Success and failure end the same way: setLogoReady is
 * called only while isLogoLoading is false. Both return false, so Glide still puts the image or
 * its error handling into the ImageView itself.
 */
package digital.wmt.mobile.android.scgamecocks.ui.splash

import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LogoRequestListener(
    private val fragment: SplashFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        Log.d(
            "Splash",
            "logo -> onLoadFailed, 1st res: $isFirstResource, is loading = ${fragment.vmSplash.isLogoLoading}"
        )
        // A failed load also marks the logo ready, so a broken logo URL does not hold the splash
        // screen open.
        if (!fragment.vmSplash.isLogoLoading) {
            fragment.vmSplash.setLogoReady()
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
        Log.d(
            "Splash",
            "logo -> onResourceReady, 1st res: $isFirstResource, is loading = ${fragment.vmSplash.isLogoLoading}"
        )
        if (!fragment.vmSplash.isLogoLoading) {
            fragment.vmSplash.setLogoReady()
        }
        return false
    }
}
