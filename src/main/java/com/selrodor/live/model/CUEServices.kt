/*
 * Gson-mapped container of optional service lists and section names, with a derived view that
 * orders sections by the first number in each name.
 */
package com.selrodor.live.model

import com.selrodor.live.model.lightshow.LightShow
import com.selrodor.live.model.live.LiveController
import com.selrodor.live.model.selfiecam.SelfieCam
import com.selrodor.live.model.trivia.TriviaGame
import com.selrodor.live.model.upn.CUEUpnContainer
import com.google.gson.annotations.SerializedName

data class CUEServices(
    @SerializedName("selfieCams") val selfieCams: List<SelfieCam>? = null,
    @SerializedName("lightShows") val lightShows: List<LightShow>? = null,
    @SerializedName("triviaGames") val triviaGames: List<TriviaGame>? = null,
    @SerializedName("upns") val upns: List<CUEUpnContainer>? = null,
    @SerializedName("liveManagers") val liveControllers: List<LiveController>? = null,
    @SerializedName("sectionList") val sections: Array<String>? = null
) {
    // Sections ordered by the number they contain
    val sortedSections: Array<String>?
        get() = sections?.let {
            val regex = "\\d+".toRegex()
            // Compares numbers, not text. For example, ["Sec 10","Sec 2","Box"] becomes
            // ["Box","Sec 2","Sec 10"]. Names with no digits or an out-of-range number get a null
            // key and sort first, and equal keys keep their input order.
            it.sortedBy { section -> regex.find(section)?.value?.toIntOrNull() }.toTypedArray()
        }
}
