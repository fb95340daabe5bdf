/*
 * Pairs a SportEvent payload with its optional Sport for the event info tab.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import digital.wmt.mobile.android.scgamecocks.data.model.Sport
import digital.wmt.mobile.android.scgamecocks.data.model.SportEvent

class EventTabInfoData(data: SportEvent, var sport: Sport?) : EventTabData(data)
