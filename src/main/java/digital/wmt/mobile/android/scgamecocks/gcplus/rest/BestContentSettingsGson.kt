/*
 * Settings for best blocks, declaring no members beyond ItemsOrCatsContent.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class BestContentSettingsGson : ItemsOrCatsContent()
