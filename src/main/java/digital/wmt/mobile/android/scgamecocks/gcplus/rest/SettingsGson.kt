/*
 * Wraps key-value web settings in the shared DataWrapper container.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class SettingsGson : DataWrapper<KeyValue<WebSettingsGson>>()
