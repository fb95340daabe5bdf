/*
 * Holds a nullable category array, read by WMTPaidVideoDataGson.video.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPaidVideoCategoriesData {
    var data: Array<WMTPaidVideoCategory>? = null
}
