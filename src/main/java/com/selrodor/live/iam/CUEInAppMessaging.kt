/*
 * Singleton that forwards token reads to the provider most recently passed to register.
 */
package com.selrodor.live.iam

import androidx.lifecycle.LiveData

object CUEInAppMessaging : CUEInAppMessagingProvider {
    private lateinit var provider: CUEInAppMessagingProvider

    fun register(provider: CUEInAppMessagingProvider) {
        this.provider = provider
    }

    /**
     * Throws if read before register has run.
     */
    override val token: LiveData<String>
        get() = provider.token
}
