/*
 * Grid block settings, declaring no members beyond ItemsOrCatsContent.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class GridContentSettingsGson : ItemsOrCatsContent()
