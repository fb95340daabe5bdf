/*
 * Builds a display block (id, logo, short and full name, background color) from a Sport and
 * compares two such blocks by value. The parsed background color is stored as an Int so views can
 * use it directly.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

import android.graphics.Color

open class SportScheduleBlock(
    val sportId: Long?,
    val logoUrl: String?,
    val sportShortName: String?,
    val sportName: String?,
    val sportBgColor: Int?
) {
    /**
     * Compares all five fields with ==, so separate instances holding equal values count as equal;
     * fields added by open subclasses are not compared.
     */
    fun isEqual(sportScheduleBlock: SportScheduleBlock): Boolean {
        return this.sportId == sportScheduleBlock.sportId &&
                this.logoUrl == sportScheduleBlock.logoUrl &&
                this.sportShortName == sportScheduleBlock.sportShortName &&
                this.sportName == sportScheduleBlock.sportName &&
                this.sportBgColor == sportScheduleBlock.sportBgColor
    }

    companion object {
        /**
         * Copies the sport's id, icon url, short title and name unchanged; only the color is
         * converted.
         */
        fun fromSportItem(sportItem: Sport): SportScheduleBlock {
            // Falls back to white when the color is missing or cannot be parsed
            var bgColor = Color.WHITE
            try {
                sportItem.background_color?.let {
                    // Color.parseColor throws on an unrecognized string, which the catch absorbs,
                    // leaving bgColor at its white default.
                    bgColor = Color.parseColor(it)
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            return SportScheduleBlock(
                    sportItem.id,
                    sportItem.icon_url,
                    sportItem.short_title,
                    sportItem.name,
                    bgColor
            )
        }
    }
}
