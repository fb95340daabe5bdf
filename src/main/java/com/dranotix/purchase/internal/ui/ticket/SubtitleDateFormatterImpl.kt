/*
 * Turns a DiscoveryEvent into subtitle data on two LiveData streams. Events with no start date or
 * with multiple dates post only a SubtitleText id to the text stream, while timed-entry and all
 * other events post a SubtitleDate to the date stream. Each setSubtitle call posts to exactly one
 * stream, so observers need both.
 */
package com.dranotix.purchase.internal.ui.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.purchase.internal.extension.hasMultipleDatesAndTimes
import com.dranotix.purchase.internal.extension.isStartDateMissing
import com.dranotix.purchase.internal.extension.isTimedEntry
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleDate
import com.dranotix.purchase.internal.ui.ticket.entity.SubtitleText
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import timber.log.Timber

class SubtitleDateFormatterImpl : SubtitleDateFormatter {

    private val subtitleTextMutableLiveData = MutableLiveData<Int>()
    override val subtitleTextLiveDate: LiveData<Int>
        get() = subtitleTextMutableLiveData

    private val subtitleDateMutableLiveData = MutableLiveData<SubtitleDate>()
    override val subtitleDateLiveData: LiveData<SubtitleDate>
        get() = subtitleDateMutableLiveData

    override fun setSubtitle(discoveryEvent: DiscoveryEvent) {
        // Only the first venue is consulted for timezone and name; a null or empty venue list
        // leaves both null.
        val timezone = discoveryEvent.venues?.getOrNull(0)?.timeZone
        // These parse results are computed before the case is chosen, even for the TBA and
        // multiple-dates cases that ignore them.
        val datetime = getDateTime(discoveryEvent.startDate, discoveryEvent.localStartDate)
        val localStartTime = discoveryEvent.localStartTime
        val date = getDate(discoveryEvent.localStartDate)

        // Order matters: a missing start date wins over multiple dates, which wins over timed
        // entry.
        if (discoveryEvent.isStartDateMissing()) {
            subtitleTextMutableLiveData.postValue(SubtitleText.TBA.id)
        } else if (discoveryEvent.hasMultipleDatesAndTimes()) {
            subtitleTextMutableLiveData.postValue(SubtitleText.MULTIPLE_DATES.id)
        } else if (discoveryEvent.isTimedEntry()) {
            val subtitleDate =
                SubtitleDate(
                    SubtitleText.TIMED_ENTRY.id,
                    datetime,
                    date,
                    timezone,
                    discoveryEvent.venues?.getOrNull(0)?.name,
                    localStartTime
                )
            subtitleDateMutableLiveData.postValue(subtitleDate)
        } else {
            val subtitleDate =
                SubtitleDate(
                    SubtitleText.DEFAULT_DATE.id,
                    datetime,
                    date,
                    timezone,
                    discoveryEvent.venues?.getOrNull(0)?.name,
                    localStartTime
                )
            subtitleDateMutableLiveData.postValue(subtitleDate)
        }
    }

    private fun getDateTime(date: String, time: String?): LocalDateTime? {
        val datetime: LocalDateTime? = try {
            // The time of day is read in the offset written in the string, not converted to the
            // venue timezone, so a start whose time part is 23:30 with a Z offset keeps 23:30.
            val zonedtime: ZonedDateTime = ZonedDateTime.parse(date)
            val ordinaryLocalTime: LocalDateTime = zonedtime.toLocalDateTime()
            // The date comes from localStartDate and the time from startDate; a null or malformed
            // localStartDate throws, is caught and yields null.
            LocalDateTime.of(
                java.time.LocalDate.parse(time, DateTimeFormatter.ISO_LOCAL_DATE),
                ordinaryLocalTime.toLocalTime()
            )
        } catch (E: Exception) {
            Timber.e("81 $E")
            null
        }
        Timber.i("Date getDate = $datetime")
        return datetime
    }

    /**
     * Returns null, after logging, when the text is null or not in yyyy-MM-dd form.
     */
    private fun getDate(date: String?): LocalDate? =
        try {
            val df: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            LocalDate.parse(date, df)
            LocalDate.parse(date, df)
        } catch (E: Exception) {
            Timber.e("100 $E")
            null
        }
}
