/*
 * Turns the demo flags of a CUEData into the list of demo cards for the demo UI, each card a type
 * code with string and drawable resource IDs.
 */
package com.selrodor.live.utils.cue

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrodor.live.R
import com.selrodor.live.model.CUEData

/**
 * Helper class for demo UI
 */
internal object CUEDemoUtils {
    /**
     * One demo card: title and description are string resource IDs, icon and personIcon are
     * drawable IDs, and type is the Int code assigned to each card below.
     */
    data class CUEDemoItem(
        val type: Int,
        @StringRes
        val title: Int,
        @StringRes
        val description: Int,
        @DrawableRes
        val icon: Int,
        @DrawableRes
        val personIcon: Int,
    )

    /**
     * Prepare demo list
     */
    @JvmStatic
    fun prepareDemoItems(cueData: CUEData): List<CUEDemoItem> {
        /**
         * Capacity 5 matches the most cards possible. Cards come in a fixed order, types 2, 3, 4,
         * 6 then 7; a flag that is null or false drops its card, so with all flags off the list is
         * empty.
         */
        return ArrayList<CUEDemoItem>(5).apply {
            if (cueData.demoLightShow == true) {
                add(
                    CUEDemoItem(
                        type = 2,
                        title = R.string.cue_demo_lightshow_title,
                        description = R.string.cue_demo_one_player,
                        icon = R.drawable.cue_demo_ic_lightshows,
                        personIcon = R.drawable.cue_demo_ic_one_player
                    )
                )
            }

            if (cueData.demoSelfieCam == true) {
                add(
                    CUEDemoItem(
                        type = 3,
                        title = R.string.cue_demo_selfiecam_title,
                        description = R.string.cue_demo_one_player,
                        icon = R.drawable.cue_demo_ic_selfiecam,
                        personIcon = R.drawable.cue_demo_ic_one_player
                    )
                )
            }

            if (cueData.demoTrivia == true) {
                add(
                    CUEDemoItem(
                        type = 4,
                        title = R.string.cue_demo_trivia_title,
                        description = R.string.cue_demo_one_player,
                        icon = R.drawable.cue_demo_ic_trivia,
                        personIcon = R.drawable.cue_demo_ic_one_player
                    )
                )
            }

            // The messaging and DJ mode cards use the two-player description and icon, while the
            // three cards above use the one-player ones.
            if (cueData.demoMessaging == true) {
                add(
                    CUEDemoItem(
                        type = 6,
                        title = R.string.cue_demo_messaging_title,
                        description = R.string.cue_demo_two_players,
                        icon = R.drawable.cue_demo_ic_message,
                        personIcon = R.drawable.cue_demo_ic_two_player
                    )
                )
            }

            // For example, with only the lightshow and DJ flags true, the list is the type 2 card
            // followed by the type 7 card.
            if (cueData.demoDJMode == true) {
                add(
                    CUEDemoItem(
                        type = 7,
                        title = R.string.cue_demo_dj_title,
                        description = R.string.cue_demo_two_players,
                        icon = R.drawable.cue_demo_ic_dj,
                        personIcon = R.drawable.cue_demo_ic_two_player
                    )
                )
            }
        }
    }
}
