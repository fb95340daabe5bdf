package com.selrodor.live.utils

object GenericUtils {
    /**
     * The first value that is neither null nor empty, or null when there is none.
     */
    @JvmStatic
    fun firstNonEmpty(vararg values: String?): String? = values.firstOrNull { !it.isNullOrEmpty() }
}
