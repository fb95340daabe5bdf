/*
 * Shows a progress indicator while PaidAuthRepository checks whether the user is signed in. On
 * success it navigates to the paid navigation destination, and on failure it navigates to the
 * login fragment. The check starts during view creation, and each callback hides the progress
 * before navigating with the actions from WMTPaidStartFragmentDirections.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusStartBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidAuthRepository

class WMTPaidStartFragment : Fragment() {
    private lateinit var binding: FragmentPlusStartBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentPlusStartBinding.inflate(inflater, container, false)

        // Only bypass GC+ Login if user is still signed in, otherwise continue to login page
        binding.progress.visibility = View.VISIBLE
        // With a null context no check runs, so neither callback fires and the progress indicator
        // stays visible.
        context?.let {
            PaidAuthRepository(it)
                .checkUserSignedIn(onSuccess = {
                    binding.progress.visibility = View.GONE
                    this.findNavController().navigate(WMTPaidStartFragmentDirections.actionWMTPaidStartFragmentToNavigationPaid())
                }, onFail = {
                    binding.progress.visibility = View.GONE
                    this.findNavController().navigate(WMTPaidStartFragmentDirections.actionWMTPaidStartFragmentToWMTPaidLoginFragment())
                })
        }
        // The root is returned at once, so the layout shows before either callback navigates away.
        return binding.root
    }

}
