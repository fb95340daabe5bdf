/*
 * Tab item whose TwitterFeed payload sits in the inherited data field.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

class EventTabTwitterData(data: TwitterFeed) : EventTabData(data)
