/*
 * Binds one category block as a titled horizontal row of paid items inside a PaidCategoryAdapter.
 * Each bind pushes the category's items into the adapter and replaces the scroll listener. When
 * the row can no longer scroll right, loadNextPage asks the repository for the page after the last
 * item's page. It appends the results to the category's items and passes the combined list back to
 * the adapter. The category's lastLoadedPage stops the same page from being requested twice and is
 * rolled back on failure.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.wmt.mobile.android.scgamecocks.databinding.PaidItemVideorowBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.model.PaidVideoCategoryBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.model.WmtPaidPageBlock
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.CompactVideoRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.WmtPaidItem
import digital.wmt.mobile.android.scgamecocks.utils.HorizontalSpacing
import digital.wmt.mobile.android.scgamecocks.utils.WMTHolder

class PaidCategoryHolder(
    val binding: PaidItemVideorowBinding,
    private val repo: CompactVideoRepository,
    private val onItemClick: (WmtPaidItem) -> Unit,
) :
    WMTHolder<WmtPaidPageBlock>(binding) {
    /**
     * A single adapter and layout manager per holder, reused across every block that is bound to
     * it.
     */
    val adapter = PaidCategoryAdapter(repo, onItemClick)
    val llm = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

    init {
        binding.listVideos.adapter = adapter
        binding.listVideos.layoutManager = llm
        binding.listVideos.addItemDecoration(HorizontalSpacing(14))
    }

    override fun bind(item: WmtPaidPageBlock) {
        if(item is PaidVideoCategoryBlock) {
            binding.tvTitle.text = item.category.title
            binding.tvSubtitle.text = (item.category.label ?: "").trim()
            // A null label becomes an empty string after trimming, so a missing or blank label
            // hides the subtitle.
            if(binding.tvSubtitle.text == "") {
                binding.tvSubtitle.visibility = View.GONE
            } else {
                binding.tvSubtitle.visibility = View.VISIBLE
            }
            adapter.setupData(item.category.items ?: ArrayList())
            // Drop listeners bound to a previously shown block before adding this one's
            binding.listVideos.clearOnScrollListeners()
            binding.listVideos.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Saves the first fully visible position on the category block. The value is
                    // -1 when no card is fully visible.
                    item.category.lastScrollPos = llm.findFirstCompletelyVisibleItemPosition()
                    // Reached the right end of the row: request the next page
                    val canScrollRight = recyclerView.canScrollHorizontally(1)
                    // onScrolled can fire several times at the end of the row. The page guard in
                    // loadNextPage rejects the repeated calls.
                    if(!canScrollRight) {
                        loadNextPage(item)
                    }
                }
            })
        }
    }

    fun loadNextPage(item: PaidVideoCategoryBlock) {
        val lastPage = adapter.getLastPage()
        val category = item.category.categories
        // Paging is skipped when the list is empty, which gives -1, or when the last item's page
        // is 0.
        if(lastPage > 0 && category != null) {
            val page = lastPage + 1
            // For example, if the last item is on page 2 and lastLoadedPage is 3, the computed
            // page 3 is not above 3. The method returns because that request has already been
            // sent.
            if(page <= item.category.lastLoadedPage) {
                return
            }
            // The page is recorded before the request, so scroll events that arrive while it is
            // pending are refused.
            item.category.lastLoadedPage = page
            repo.getItemsFor(binding.root.context, category, page, { items ->
                item.category.items?.let {
                    // An empty page leaves both the items and lastLoadedPage unchanged. The same
                    // page number is computed again and refused, so the row stops paging.
                    if(items.isNotEmpty()) {

                        val newItems = ArrayList<WmtPaidItem>()
                        newItems.addAll(it)
                        newItems.addAll(items)
                        item.category.items = newItems

                        adapter.setupData(newItems)
                    }
                }

            }, {
                // The page was not loaded, so allow it to be requested again on a later scroll
                if(item.category.lastLoadedPage == page) {
                    // The equality check keeps a newer page mark from being lowered. For example,
                    // if page 3 fails, the mark drops to 2 and the next end scroll asks for page 3
                    // again.
                    item.category.lastLoadedPage = page - 1
                }
            })
        }
    }
}
