/*
 * Payload pairing a trigger and API key, timestamped by TimeUtils.getTrueTime when constructed.
 */
package com.selrodor.live.model

import com.selrodor.live.utils.TimeUtils

data class CUEToneWatcherPayload(val trigger: String, val apiKey: String, val timestamp: Long = TimeUtils.getTrueTime())
