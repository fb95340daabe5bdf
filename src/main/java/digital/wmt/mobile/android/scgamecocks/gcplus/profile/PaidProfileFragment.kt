/*
 * Shows the signed-in paid user's profile and lets them sign out. The view model's account
 * LiveData drives the screen: each update switches between the spinner and the content group, then
 * fills the photo and text fields from the account data. Sign-out goes through the auth
 * repository. On success, the stored user token is removed and, if the fragment is still attached,
 * navigation goes to the paid start screen. Either outcome hides the spinner again.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusProfileBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidAuthRepository
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.UserAccount
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Status

class PaidProfileFragment: Fragment() {
    private val vmProfile: PaidProfileViewModel by viewModels()
    /**
     * Assigned in onCreateView, so reading it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentPlusProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlusProfileBinding.inflate(inflater, container, false)

        binding.btnSignOut.setOnClickListener {
            // Nothing happens on a tap while the fragment has no context; otherwise each tap
            // builds its own repository from that context.
            context?.let {
                val tmpContext = it
                val repository = PaidAuthRepository(it)
                binding.progress.visibility = View.VISIBLE
                repository.logout({
                    // The logout result may arrive after the fragment has left; the token is
                    // cleared either way, and navigation happens only while it is still added.
                    Prefs.removeUserToken(tmpContext)
                    if(isAdded) {
                        openStartFragment()
                    }
                    binding.progress.visibility = View.GONE
                }, {
                    binding.progress.visibility = View.GONE
                })
            }
        }

        // The screen starts in the loading state until the first account emission arrives.
        binding.contentGroup.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE

        return binding.let { binding ->
            vmProfile.account.observe(viewLifecycleOwner) {
                it.let {
                    // Any status other than LOADING, including a failure, shows the content group,
                    // and setupViews runs with whatever data came along, so null data blanks every
                    // field.
                    when(it.mStatus) {
                        Status.LOADING -> {
                            binding.contentGroup.visibility = View.GONE
                            binding.progress.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.contentGroup.visibility = View.VISIBLE
                            binding.progress.visibility = View.GONE
                        }
                    }
                    setupViews(it.mData)
                }
            }
            binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        // Analytics Tracking
        Analytics.screenPlusOpened("Profile", context, "PaidProfileFragment")
    }

    private fun openStartFragment() {
        // Repeats the isAdded check so callers need not guard the navigation themselves.
        if(isAdded) {
            findNavController().navigate(PaidProfileFragmentDirections.actionGlobalWMTPaidStartFragment())
        }
    }

    private fun setupViews(account: UserAccount?) {
        // A missing or blank URL, e.g. "  " trimmed to "", hides the image view instead of loading
        // it; the placeholder is only Glide's fallback for a null model, which this branch never
        // passes.
        val profilePhoto = account?.imageUrl?.trim() ?: ""
        if(profilePhoto == "") {
            binding.ivProfilePhoto.visibility = View.GONE
        } else {
            binding.ivProfilePhoto.visibility = View.VISIBLE
            Glide.with(binding.ivProfilePhoto)
                .load(profilePhoto)
                .centerCrop()
                .fallback(R.drawable.img_placeholder)
                .into(binding.ivProfilePhoto)
        }

        // Missing accounts or fields become empty strings, so each text view is cleared rather
        // than keeping a stale value.
        val firstName = account?.firstName?.trim() ?: ""
        val lastName = account?.lastName?.trim() ?: ""
        val email = account?.email?.trim() ?: ""
        val phone = account?.phone?.trim() ?: ""

        binding.firstNameValue.text = firstName
        binding.lastNameValue.text = lastName
        binding.emailValue.text = email

        binding.phoneValue.text = phone
    }
}
