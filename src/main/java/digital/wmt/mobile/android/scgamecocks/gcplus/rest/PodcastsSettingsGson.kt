/*
 * Reuses ItemsOrCatsContent under its own name and adds no members.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class PodcastsSettingsGson: ItemsOrCatsContent()
