/*
 * Specializes DataWrapper to ImageInfo payloads and adds no members of its own.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class ImageDataGson : DataWrapper<ImageInfo>()
