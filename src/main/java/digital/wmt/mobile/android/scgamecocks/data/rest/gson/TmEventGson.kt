/*
 * Models one event with its images, sales, dates and price ranges, and derives a start date and
 * the latest sale end through FormatUtils.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import digital.wmt.mobile.android.scgamecocks.utils.FormatUtils

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class TmEventGson {
    var type: String? = null
    var id: String? = null
    var url: String? = null
    var images: Array<TMImageGson>? = null
    var sales: TMSalesGson? = null
    var dates: TmDatesGson? = null
    var name: String? = null
    var description: String? = null
    var additional_info: String? = null
    var priceRanges: Array<TMPriceRangeGson>? = null

    fun getStartDate(): LocalDate? {
        return FormatUtils.localTMDateFromTimestamp(
            dates?.start?.localDate,
            dates?.timezone
        )
    }

    // Latest end date among the public sale and all presales
    fun getEndSalesDate(): LocalDateTime? {
        // Stays null when sales is null; otherwise starts from the public sale end, which presales
        // may replace.
        var endDate: LocalDateTime? = null
        sales?.let {
            endDate = FormatUtils.localTMDateFromSaleDate(
                it.`public`?.endDateTime, null
            )
            it.presales?.forEach { presale ->
                val localEndDate = FormatUtils.localTMDateFromSaleDate(presale.endDateTime, null)
                // A null running value takes any presale's end, even a null one, while a set value
                // is replaced only by a strictly later end. For example, with no public end and
                // presales ending on day 5 and then day 3, day 5 is kept.
                if (endDate == null || localEndDate?.isAfter(endDate) == true) {
                    endDate = localEndDate
                }
            }
        }
        return endDate
    }
}
