/*
 * Adds no members, giving ItemsOrCatsContent settings a distinct type.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class AllAccessContentSettingsGson : ItemsOrCatsContent()
