/*
 * Holds one nullable field of type T1Block, initially null.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class TeamLogo {
    var T1: T1Block? = null
}
