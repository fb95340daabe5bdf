/*
 * Shows the paid "More" tab: a list of menu items from WMTPaidMoreViewModel in a RecyclerView,
 * with a progress view and an empty-state label driven by the load status. The toolbar menu offers
 * search and profile, and tapping a row opens a page screen for that item's link. All navigation
 * goes through WmtPaidMoreFragmentDirections and only runs while the fragment is attached.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusMoreBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.rest.MenuItemGson
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status

class WmtPaidMoreFragment : Fragment() {
	
	private val vmMore: WMTPaidMoreViewModel by viewModels()
	/**
	 * Created with the fragment, so it outlives each view; row clicks are routed to
	 * onMoreItemClick.
	 */
	private val adapter = WMTPaidMoreAdapter { onMoreItemClick(it) }
	private lateinit var binding: FragmentPlusMoreBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
		// fragment.
		setHasOptionsMenu(true)
	}


	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.plus_tab_menu, menu)
	}


	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		if (item.itemId == R.id.action_plus_search) {
			openSearch()

		} else if (item.itemId == R.id.action_plus_profile) {
			openProfile()
		}

		// The super result is returned even when search or profile was handled here.
		return super.onOptionsItemSelected(item)
	}


	private fun openProfile() {
		// findNavController needs the fragment attached, so taps arriving after detachment are
		// ignored.
		if (isAdded) {
			val action = WmtPaidMoreFragmentDirections.actionGlobalPaidProfileFragment()
			findNavController().navigate(action)
		}
	}


	private fun openSearch() {
		if (isAdded) {
			val action = WmtPaidMoreFragmentDirections.actionGlobalWMTPaidSearchFragment()
			findNavController().navigate(action)
		}
	}


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		binding = FragmentPlusMoreBinding.inflate(inflater, container, false)

		binding.apply {
			listMenu.adapter = adapter
			listMenu.layoutManager = LinearLayoutManager(context)
		}


		// The observer is bound to the view lifecycle, so it stops when the view is destroyed; a
		// null mData counts as length 0 and shows the empty label once loading ends.
		vmMore.menu.observe(viewLifecycleOwner, { it ->
			val length = it.mData?.size ?: 0

			if (it.mStatus == Status.LOADING) showLoading()
			else {
				if(length == 0) showEmpty()
				else showContent()
			}

			// Non-null data reaches the adapter even while the status is still LOADING.
			it.mData?.let { data ->
				adapter.setupData(data)
			}
		})
		
		return binding.root
	}

	override fun onDestroyView() {
		// The adapter field outlives the view, so it is detached here to let the old RecyclerView
		// be released.
		binding.listMenu.adapter = null
		super.onDestroyView()
	}


	override fun onResume() {
		super.onResume()
		// Analytics
		Analytics.screenPlusOpened("More", context, "WmtPaidMoreFragment")
	}


	private fun showLoading() {
		binding.apply {
			progress.visibility = View.VISIBLE
			tvEmpty.visibility = View.GONE
		}
	}


	private fun showEmpty() {
		binding.apply {
			progress.visibility = View.GONE
			tvEmpty.visibility = View.VISIBLE
		}
	}


	private fun showContent() {
		binding.apply {
			progress.visibility = View.GONE
			tvEmpty.visibility = View.GONE
		}
	}


	private fun onMoreItemClick(item: MenuItemGson) {
		item.link?.let {
			if (isAdded) {
				// Every slash is removed, so "/tickets/" becomes "tickets", "a/b" becomes "ab",
				// and "/" becomes "", which is skipped below.
				val page = it.replace("/", "")
				if (page != "") {
					val action =
						WmtPaidMoreFragmentDirections.actionWmtPaidMoreFragmentToWmtPaidPageFragment(page, item.title)
					findNavController().navigate(action)
				}
			}
		}
	}

}
