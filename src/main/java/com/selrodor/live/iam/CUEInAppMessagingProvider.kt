package com.selrodor.live.iam

import androidx.lifecycle.LiveData

/**
 * Source of the in-app messaging token.
 */
interface CUEInAppMessagingProvider {
    val token: LiveData<String>
}
