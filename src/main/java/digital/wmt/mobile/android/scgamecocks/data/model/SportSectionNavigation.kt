/*
 * Home block that flags which sport sections (schedule, roster, stats) exist; each defaults to
 * false.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class SportSectionNavigation(
    index: Int,
    var hasSchedule: Boolean = false,
    var hasRoster: Boolean = false,
    var hasStats: Boolean = false
) :
    HomeBlock(
        index,
        HomeBlockType.SportSectionNavigation
    )
