package com.selrodor.live.utils

import android.content.Intent
import android.net.Uri

object IntentUtils {
    /**
     * A chooser of mail apps with a new mail to address.
     */
    @JvmStatic
    fun sendEmail(address: String, subject: String, chooserTitle: String): Intent {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        return Intent.createChooser(intent, chooserTitle)
    }
}
