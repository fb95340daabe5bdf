/*
 * An events block fixed to the RecentEvents type at the given index.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class RecentEventsBlock(index: Int) : EventsBlock(index, HomeBlockType.RecentEvents)
