/*
 * Shows the paid-section login screen: it loads a splash image whose URL comes from the view
 * model, checks the email and password fields, and passes them to the repository's login call. A
 * successful login moves to the paid area through the navigation graph, and a failure shows a
 * message in the error text view. The repository is built in onAttach and the binding in
 * onCreateView, so both exist before any click handler can use them.
 */
package digital.wmt.mobile.android.scgamecocks.gcplus.login

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentPlusLoginBinding
import digital.wmt.mobile.android.scgamecocks.gcplus.repo.PaidAuthRepository
import digital.wmt.mobile.android.scgamecocks.utils.Analytics

class WMTPaidLoginFragment : Fragment() {
    private val vmLogin: WMTPaidLoginViewModel by viewModels()
    private lateinit var binding: FragmentPlusLoginBinding
    private lateinit var repoAuth: PaidAuthRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created at attach time so that it exists before the login button can call
        // startLoginFlow.
        repoAuth = PaidAuthRepository(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlusLoginBinding.inflate(inflater, container, false)
        // Starts each new view with the error line hidden.
        hideError()

        vmLogin.splashUrl.observe(viewLifecycleOwner) {
            Glide.with(binding.ivSplash)
                    .load(it)
                    .into(binding.ivSplash)
        }
        // When validation fails, dataIsValid has already shown its own message, so no login call
        // is made.
        binding.btnLogin.setOnClickListener { if (dataIsValid()) startLoginFlow() }
        binding.btnClose.setOnClickListener { activity?.finish() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.screenPlusOpened("Auth", context, "WMTPaidLoginFragment")
    }

    private fun dataIsValid(): Boolean {
        val email = binding.etEmail.text.toString().trim()
        val pass = binding.etPassword.text.toString()

        return when {
            email.isEmpty() -> {
                showError("Email cannot be empty")
                false
            }
            pass.isEmpty() -> {
                showError("Password cannot be empty")
                false
            }
            else -> true
        }
    }

    private fun startLoginFlow() {
        hideError()
        val email = binding.etEmail.text.toString().trim()
        val pass = binding.etPassword.text.toString()

        binding.progress.visibility = View.VISIBLE
        repoAuth.login(
                email,
                pass,
                {
                    binding.progress.visibility = View.GONE
                    // The callback may arrive after the fragment has been detached, and
                    // findNavController would fail then, so navigation only happens while it is
                    // still added.
                    if (isAdded) findNavController().navigate(WMTPaidLoginFragmentDirections.actionWMTPaidLoginFragmentToNavigationPaid())
                },
                {
                    binding.progress.visibility = View.GONE
                    // A null failure message falls back to fixed text.
                    showError(it ?: "Unknown error")
                }
        )
    }

    private fun hideError() {
        binding.tvError.text = ""
        binding.tvError.visibility = View.GONE
    }

    private fun showError(error: String) {
        // Messages are parsed as HTML, so markup in repository errors is rendered rather than
        // shown as raw tags.
        binding.tvError.text = Html.fromHtml(error)
        binding.tvError.visibility = View.VISIBLE
    }
}
