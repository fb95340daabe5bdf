/*
 * News block tagged with the Videos home block type at a given index.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

class VideosBlock(index: Int) : NewsBlock(index, HomeBlockType.Videos)
