/*
 * Exposes the SDK's version and SDK-level values, mostly read from BuildConfig, with the version
 * name fixed in code.
 */
package com.selrodor.live

object CUESdkInfo {
    val VERSION_CODE: Int? = BuildConfig.CUE_VERSION_CODE
    val VERSION_NAME: String = "3.15.8"
    val MIN_SDK_VERSION: Int? = BuildConfig.CUE_MIN_SDK_VERSION
    val TARGET_SDK_VERSION: Int? = BuildConfig.CUE_TARGET_SDK_VERSION
}
