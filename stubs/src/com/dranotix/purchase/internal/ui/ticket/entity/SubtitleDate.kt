/*
 * Stand-in for the ticketing vendor SDK (purchase): the subtitle entities the SDK's
 * SubtitleDateFormatterImpl posts.
 */
package com.dranotix.purchase.internal.ui.ticket.entity

import java.time.LocalDate
import java.time.LocalDateTime

enum class SubtitleText {
    TBA, MULTIPLE_DATES, TIMED_ENTRY, DEFAULT_DATE;

    val id: Int get() = ordinal
}

data class SubtitleDate(
    val textId: Int,
    val dateTime: LocalDateTime?,
    val date: LocalDate?,
    val timezone: String?,
    val venueName: String?,
    val localStartTime: String?,
)
