/*
 * Wrapper that nests a NewsVideoData under a data key.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

class NewsVideoDataGson {

    var data: NewsVideoData? = null
}
