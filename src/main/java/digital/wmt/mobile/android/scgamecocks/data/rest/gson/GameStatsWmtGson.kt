/*
 * Holds a game-stats JSON payload and turns its raw strings into display text. getPeriod and
 * getClockText both branch first on match_status, compared in lowercase, so a finished or
 * called-off game shows a fixed period label and no clock. The team getters read teams by
 * position, with index 0 as team 1 and index 1 as team 2. Scores are joined to a team by
 * team_number, not by array position. Every getter tolerates missing fields and returns null or a
 * fallback instead of throwing.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import java.util.Locale

class GameStatsWmtGson {

    var match_status: String? = null
    var clock: String? = null // "00:12:02"
    var shot_clock: String? = null
    var teams: Array<GameTeamGson>? = null
    /**
     * Because this order is not fixed, the score getters search it by team_number rather than
     * indexing it.
     */
    var scores: Array<GameScoreGson>? = null // Unknown order

    // Getter renamed on the JVM so it does not clash with getPeriod()
    @get:JvmName("getPeriod_2")
    var period: GamePeriodGson? = null

    /**
     * Trims and lowercases, then maps 1 to 9 to ordinals, e.g. " 2 " gives "2nd" and "7" gives
     * "7th". Anything else, such as "10" or "", is returned as given, untrimmed.
     */
    private fun getFormattedPeriod(unformattedPeriod: String): String {
        val trimmedPeriod = unformattedPeriod.trim()
        val lowerCasePeriod = trimmedPeriod.lowercase(Locale.US)
        return when (lowerCasePeriod) {
            "1" -> "1st"
            "2" -> "2nd"
            "3" -> "3rd"
            "4", "5", "6", "7", "8", "9" -> "${lowerCasePeriod}th"
            // No matching case, so default to something
            else -> unformattedPeriod
        }
    }

    /**
     * A null match_status falls to the else branch. For "periodbreak" with current "3" the result
     * is "3rd Period Break". With no period the result is " Period Break", which the trim turns
     * into "Period Break".
     */
    fun getPeriod(): String? {
        return when (match_status?.lowercase(Locale.US)) {
            "complete", "finished" -> "Final"
            "periodbreak" -> {
                "${getFormattedPeriod(period?.current ?: "")} Period Break".trim()
            }
            "cancelled", "rescheduled", "delayed" -> {
                ""
            }
            else -> {
                // The period type is checked before current, so extra time or a shootout overrides
                // the period number.
                if (period?.type?.lowercase(Locale.US) == "extratime") {
                    "Extra Time"
                } else if (period?.type?.lowercase(Locale.US) == "penaltyshootout") {
                    "Penalty"
                } else {
                    getFormattedPeriod(period?.current?: "")
                }
            }
        }
    }

    fun getClockText(): String? {
        return when (match_status?.lowercase(Locale.US)) {
            "complete", "finished" -> null
            "cancelled", "rescheduled", "delayed" -> null
            else -> getFormattedClock(clock)
        }
    }

    private fun getFormattedClock(input: String?): String? {
        return try {
            if (input != null) {
                val splitArray = input.split(":")
                // "00:12:02" becomes "00:12" by dropping the last part. Other shapes, such as
                // "12:02", pass through unchanged.
                if (splitArray.size == 3) {
                    "${splitArray[0]}:${splitArray[1]}"
                } else {
                    input
                }
            } else {
                input
            }
        } catch (e: Exception) {
            e.printStackTrace()
            input
        }
    }

    fun getTeam1Name(): String? {
        return teams?.getOrNull(0)?.team_code
    }

    fun getTeam2Name(): String? {
        return teams?.getOrNull(1)?.team_code
    }

    fun getTeam1Logo(): String? {
        return teams?.getOrNull(0)?.team_logo?.T1?.url
    }

    fun getTeam2Logo(): String? {
        return teams?.getOrNull(1)?.team_logo?.T1?.url
    }

    /**
     * Takes the team at index 0, then the first score with an equal team_number. If both numbers
     * are null they still count as equal. The result is null if either lookup finds nothing.
     */
    fun getTeam1Score(): String? {
        val awayTeam = teams?.getOrNull(0)
        val awayScore = awayTeam?.let { team -> scores?.firstOrNull { it.team_number == team.team_number } }
        val awayPoints = awayScore?.score
        return awayPoints?.toString()
    }

    fun getTeam2Score(): String? {
        val homeTeam = teams?.getOrNull(1)
        val homeScore = homeTeam?.let { team -> scores?.firstOrNull { it.team_number == team.team_number } }
        val homePoints = homeScore?.score
        return homePoints?.toString()
    }

}
