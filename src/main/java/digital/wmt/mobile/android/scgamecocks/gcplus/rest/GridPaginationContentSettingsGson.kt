/*
 * Paginated grid settings, declaring no members beyond ItemsOrCatsContent.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class GridPaginationContentSettingsGson : ItemsOrCatsContent()
