/*
 * Stand-in for the ticketing vendor SDK (purchase): the subtitle formatter contract that the SDK's
 * SubtitleDateFormatterImpl fulfils.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.lifecycle.LiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleDate

interface SubtitleDateFormatter {
    val subtitleTextLiveDate: LiveData<Int>
    val subtitleDateLiveData: LiveData<SubtitleDate>
    fun setSubtitle(discoveryEvent: DiscoveryEvent)
}
