/*
 * Specializes DataWrapper to Media and adds no members of its own.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class MediaGson: DataWrapper<Media>()
