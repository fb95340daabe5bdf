/*
 * Pairs a Sport with its optional, locally stored settings record.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

data class SportLocal(
    var sport: Sport,
    var localInfo: SportLocalInfo?
)
