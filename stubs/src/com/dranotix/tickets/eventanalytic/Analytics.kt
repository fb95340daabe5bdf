/*
 * Stand-in for the ticketing vendor SDK (tickets analytics): the analytics proxy and posting
 * constants the SDK's TMLoginApi and resale classes call. Events are logged only.
 */
package com.dranotix.tickets.eventanalytic

import android.content.Context
import android.util.Log
import com.dranotix.tickets.login.TMLoginApi

class TmxProxyAnalyticsApi private constructor() {
    fun trackLogout(email: String, backendName: TMLoginApi.BackendName) {
        Log.d("TmxProxyAnalyticsApi", "logout $backendName $email")
    }

    companion object {
        private val instance = TmxProxyAnalyticsApi()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

object AnalyticsConstants {
    object PostingDetails {
        enum class PaymentMethod { DEBIT_CARD, ACH, SELLER_CREDIT, PERSONAL_CHECK }

        enum class RefundMethod(val type: String) {
            CREDIT_CARD("credit_card");

            companion object {
                @JvmStatic
                fun getEnumByString(type: String): RefundMethod? = values().firstOrNull { it.type.equals(type, true) }
            }
        }
    }
}
