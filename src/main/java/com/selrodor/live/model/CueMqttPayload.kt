package com.selrodor.live.model

import com.google.gson.annotations.SerializedName

/**
 * Message of the live broker: the trigger fires at timestamp (true time, ms) plus delay.
 */
data class CueMqttPayload(
    @SerializedName("trigger") val trigger: String = "",
    @SerializedName("timestamp") val timestamp: Long = 0,
    @SerializedName("delay") val delay: Long = 0
)
