/*
 * One team in a game payload; team_number ties it to its entry in scores.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class GameTeamGson {

    var team_code: String? = null
    var team_id: Int? = null
    var team_logo: TeamLogo? = null
    var team_name: String? = null
    var team_nickname: String? = null
    var team_number: Int? = null
}
