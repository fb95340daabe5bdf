/*
 * DataWrapper specialised to WMTPostGson as a named class with no members.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.rest

class WMTPostDataGson: DataWrapper<WMTPostGson>()
