/*
 * Wraps an arbitrary payload for one event tab in a mutable field.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

open class EventTabData(var data: Any)
