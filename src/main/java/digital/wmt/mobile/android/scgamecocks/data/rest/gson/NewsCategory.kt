package digital.wmt.mobile.android.scgamecocks.data.rest.gson

/**
 * An entry of a news item's categories; no field of it is read.
 */
class NewsCategory
