/*
 * Events block tagged with the TopEvents home block type at a given index.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class TopEventsBlock(index: Int) : EventsBlock(index, HomeBlockType.TopEvents)
