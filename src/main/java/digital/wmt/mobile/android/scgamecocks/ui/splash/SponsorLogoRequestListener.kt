/*
 * Glide callback for the sponsor logo that tells the splash view model, through the fragment, when
 * the sponsor step is done. Failure and success both call setSponsorLogoReady, but only while
 * isSponsorLogoLoading is false. Returning false lets Glide carry on with its normal target
 * handling.
 */
package digital.wmt.mobile.android.scgamecocks.ui.splash

import android.graphics.drawable.Drawable
import android.util.Log

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SponsorLogoRequestListener(
    private val fragment: SplashFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean,
    ): Boolean {
        Log.d("Splash", "sponsor logo -> onLoadFailed, 1st res: $isFirstResource")
        if (!fragment.vmSplash.isSponsorLogoLoading) {
            fragment.vmSplash.setSponsorLogoReady()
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
        Log.d("Splash", "sponsor logo -> onResourceReady, 1st res: $isFirstResource")
        if (!fragment.vmSplash.isSponsorLogoLoading) {
            fragment.vmSplash.setSponsorLogoReady()
        }
        return false
    }
}
