/*
 * Holds the feed items and scroll position that the view model posts together.
 */
package digital.wmt.mobile.android.scgamecocks.ui.event

import digital.wmt.mobile.android.scgamecocks.data.rest.gson.FeedItemGson

data class TwitterFeed(var items: List<FeedItemGson>, var position: Int)
