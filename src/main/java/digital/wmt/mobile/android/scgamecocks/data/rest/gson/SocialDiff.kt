/*
 * Lets DiffUtil compare two feed item lists, using each item's link as its identity.
 */
package digital.wmt.mobile.android.scgamecocks.data.rest.gson

import androidx.recyclerview.widget.DiffUtil

class SocialDiff(
    val oldList: List<FeedItemGson>,
    val newList: List<FeedItemGson>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Two items whose links are both null count as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].link == newList[newItemPosition].link

    /**
     * Also compares image link, title, type and options type; when both options are null, each
     * side gives null and they match.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].link == newList[newItemPosition].link && oldList[oldItemPosition].image_link == newList[newItemPosition].image_link && oldList[oldItemPosition].title == newList[newItemPosition].title && oldList[oldItemPosition].type == newList[newItemPosition].type && oldList[oldItemPosition].options?.type == newList[newItemPosition].options?.type
}
