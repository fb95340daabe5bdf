// Stand-in for the CUE MQTT broker client (CUEMqttRepository; the broker and its client library are not
// available here). It keeps the subscriptions in memory; no broker is reached, so no message arrives.
package com.selrodor.live.repository

import android.content.Context

class CUEMqttRepository(context: Context) {

    interface OnMessageListener {
        fun onMessageArrived(topic: String, payload: String)
    }

    private val subscriptions = mutableMapOf<String, MutableSet<OnMessageListener>>()

    @Synchronized
    fun subscribe(topic: String, listener: OnMessageListener) {
        subscriptions.getOrPut(topic) { mutableSetOf() }.add(listener)
    }

    @Synchronized
    fun unsubscribe(topic: String, listener: OnMessageListener) {
        subscriptions[topic]?.remove(listener)
    }
}
