package com.selrodor.live.model

import com.google.gson.annotations.SerializedName

/**
 * Service header of every triggerable. triggers maps each trigger (the heard indices) to its
 * offset in ms from the start of the service, e.g. {"1.2.3": 0, "1.2.4": 30000}.
 */
data class CUEService(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("modifiedDate") val modifiedDate: Long = 0,
    @SerializedName("triggers") val triggers: Map<String, Long>? = null
)
