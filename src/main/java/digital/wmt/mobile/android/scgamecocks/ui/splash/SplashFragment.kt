/*
 * Splash screen that waits for the view model's image URLs, loads the logo, sponsor logo and
 * splash image with Glide, and then picks the next screen. Each image observer hands its load to a
 * Glide listener that calls back into vmSplash. When vmSplash.loadingStatus turns false, returning
 * users go home after one second and first launches get sign-in and skip buttons. Sign-in uses the
 * authentication client built in onAttach. It registers a tickets client and opens the login
 * activity, whose result comes back to resultLauncher.
 */
package digital.wmt.mobile.android.scgamecocks.ui.splash

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.tickets.ticketssdk.TicketsColors
import com.dranotix.tickets.ticketssdk.TicketsSDKClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.TMTicketsBrandingColor

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentSplashBinding
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import digital.wmt.mobile.android.scgamecocks.utils.Status

import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    companion object {
        const val TAG = "SplashFragment"
    }


    private lateinit var binding: FragmentSplashBinding
    private lateinit var tmAuthentication: TMAuthentication
    /**
     * This is public because the Glide listener classes read its loading flags and call its
     * set...Ready methods through this fragment.
     */
    val vmSplash: SplashViewModel by viewModels()
    /**
     * One brand color is reused for the authentication theme, the tickets theme and the tickets
     * branding.
     */
    private val redColor = Color.parseColor("#73000A")

    /**
     * This is created as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment starts. It receives the login activity's result.
     */
    private val resultLauncher =  registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when {
            // -1 is Activity.RESULT_OK, so sign-in is finished through the view model.
            it.resultCode == -1 -> {
                onActivityResultOK()
            }

            // 0 is Activity.RESULT_CANCELED, so the sign-in and skip buttons are offered again.
            it.resultCode == 0 -> {
                Log.d(TAG, "TM onLoginCancelled")
                showButtons()
            }
            else -> {
                //no-op
            }
        }
    }

    /**
     * With no message, as called from onActivityResultOK, it shows a generic text. It does nothing
     * when the fragment has no context.
     */
    private fun showLoginError(error: String? = null) {
        context?.let { context ->
            Toast.makeText(context, error ?: "Cannot sign in", Toast.LENGTH_LONG).show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The client is built asynchronously in lifecycleScope. tmSignIn reads this lateinit
        // field, so it depends on this build having completed before the sign-in button is tapped.
        lifecycleScope.launch {
            tmAuthentication = createTMAuthenticationBuilder().build(context)
        }
    }

    /**
     * The authentication client targets the US production deployment, is named after the app,
     * enables quick login for modern accounts and is themed with redColor.
     */
    private fun createTMAuthenticationBuilder(): TMAuthentication.Builder =
        TMAuthentication.Builder()
            .apiKey(getString(R.string.tm_consumer_key))
            .clientName(getString(R.string.app_name))
            .modernAccountsAutoQuickLogin(true)
            .colors(createTMAuthenticationColors(redColor))
            .region(TMXDeploymentRegion.US)
            .environment(TMXDeploymentEnvironment.Production)

    /**
     * The same color is used for primary, variant and secondary in both the light and the dark
     * palette, so the authentication screens look the same in either theme.
     */
    private fun createTMAuthenticationColors(backgroundNavColor: Int) =
        TMAuthentication.ColorTheme(
            lightColors(
                primary = ComposeColor(backgroundNavColor),
                primaryVariant = ComposeColor(backgroundNavColor),
                secondary = ComposeColor(backgroundNavColor)
            ),
            darkColors(
                primary = ComposeColor(backgroundNavColor),
                primaryVariant = ComposeColor(backgroundNavColor),
                secondary = ComposeColor(backgroundNavColor)
            )
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSplashBinding.inflate(inflater, container, false)

        // The spinner shows and the buttons stay hidden until loadingStatus decides what comes
        // next.
        showLoading()

        // The spinner shows again while the login flow runs. resultLauncher brings the buttons
        // back on cancel or error.
        binding.btnSignIn.setOnClickListener {
            showLoading()
            if (isAdded) {
                tmSignIn()
            }
        }

        binding.btnSkip.setOnClickListener {
            openMyTeamsScreen()
        }

        // When this is false, the spinner hides and the next screen is chosen.
        vmSplash.loadingStatus.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingContainer.isVisible = isLoading
            if (!isLoading) {
                val isFirstLaunch = Prefs.isFirstLaunch(context)
                if (!isFirstLaunch) {
                    // goto Home
                    vmSplash.wasGoingHome = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        openHomeScreen()
                        vmSplash.wasGoingHome = false
                    }, 1000)
                } else {
                    showButtons()
                }

            }
        }
        // For a missing sponsor logo, readiness is gated by the view model's isSponsorLogoLoading
        // flag rather than by the response status, unlike the other two observers.
        vmSplash.sponsorLogo.observe(viewLifecycleOwner) { response ->
            val url = response.mData
            Log.d("Splash", "sponsor logo url $url")
            if (url == null) {
                binding.ivSponsorLogo.isVisible = false
                if (!vmSplash.isSponsorLogoLoading) {
                    vmSplash.setSponsorLogoReady()
                }
            } else {
                binding.ivSponsorLogo.isVisible = true
                Glide.with(binding.ivSponsorLogo)
                    .load(url)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.DATA
                        )
                    )
                    .addListener(SponsorLogoRequestListener(this))
                    .into(binding.ivSponsorLogo)
            }
        }

        // With a URL, the work goes to Glide and LogoRequestListener. With no URL, the logo is
        // marked ready only once the response is no longer LOADING, so an interim null does not
        // end the wait.
        vmSplash.logoUrl.observe(viewLifecycleOwner) { response ->
            val isLoading = response.mStatus == Status.LOADING
            val url = response.mData
            Log.d("Splash", "logo url $url, is loading = $isLoading")

            if (url != null) {
                binding.ivLogo.isVisible = true
                Glide.with(binding.ivLogo)
                    .load(url)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.DATA
                        )
                    )
                    .addListener(LogoRequestListener(this))
                    .into(binding.ivLogo)
            } else {
                binding.ivLogo.isVisible = false
                // wait for the loading to end
                if (!isLoading) {
                    vmSplash.setLogoReady()
                }
            }
        }

        // The splash image view is never hidden here. Only readiness follows the same LOADING rule
        // as the logo.
        vmSplash.splashUrl.observe(viewLifecycleOwner) { response ->
            val isLoading = response.mStatus == Status.LOADING
            val url = response.mData
            Log.d("Splash", "splash url $url, is loading = $isLoading")

            if (url != null) {
                Glide.with(binding.ivSplash)
                    .load(url)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.DATA
                        )
                    )
                    .addListener(SplashRequestListener(this))
                    .into(binding.ivSplash)
            } else if (!isLoading) {
                vmSplash.setSplashReady()
            }
        }

        return binding.root
    }

    /**
     * If a home navigation was set up and loading has finished, it is completed here.
     * loadingStatus must be exactly false, not null, for this to run.
     */
    override fun onResume() {
        super.onResume()
        val isLoading = vmSplash.loadingStatus.value
        if (vmSplash.wasGoingHome && isLoading == false) {
            vmSplash.wasGoingHome = false
            openHomeScreen()
        }
    }

    /**
     * isAdded stops navigation from a detached fragment when a click or callback arrives late.
     */
    private fun openMyTeamsScreen() {
        if (isAdded) {
            val title = getString(R.string.my_teams)
            val action = SplashFragmentDirections.actionSplashFragmentToMyTeamsFragment(title)
            findNavController().navigate(action)
        }
    }

    private fun showLoading() {
        binding.loadingContainer.isVisible = true
        binding.buttonsContainer.isVisible = false
    }

    private fun hideAll() {
        binding.loadingContainer.isVisible = false
        binding.buttonsContainer.isVisible = false
    }

    private fun showButtons() {
        binding.loadingContainer.isVisible = false
        binding.buttonsContainer.isVisible = true
    }

    /**
     * This runs only when the authentication client has a configuration; otherwise nothing is
     * launched. It stores a tickets client built on tmAuthentication in the singleton, applies
     * branding, and then opens the login activity.
     */
    private fun tmSignIn() {
        tmAuthentication.configuration?.let {
            val ticketsSdkClient = TicketsSDKClient.Builder()
                .authenticationSDKClient(tmAuthentication)
                .colors(createTicketsColors(redColor))
                .build(activity as FragmentActivity)

            TicketsSDKSingleton.setTicketsSdkClient(ticketsSdkClient)
            setupTicketsColors()

            resultLauncher.launch(
                TicketsSDKSingleton.getLoginIntent(activity as FragmentActivity)
            )
        }
    }

    /**
     * These are the same single-color palettes as createTMAuthenticationColors, applied to the
     * tickets screens.
     */
    private fun createTicketsColors(backgroundNavColor: Int): TicketsColors =
        TicketsColors(
            lightColors(
                primary = ComposeColor(backgroundNavColor),
                primaryVariant = ComposeColor(backgroundNavColor),
                secondary = ComposeColor(backgroundNavColor)
            ),
            darkColors(
                primary = ComposeColor(backgroundNavColor),
                primaryVariant = ComposeColor(backgroundNavColor),
                secondary = ComposeColor(backgroundNavColor)
            )
        )

    private fun setupTicketsColors() {
        TMTicketsBrandingColor.setTicketColor(context, redColor)
        TMTicketsBrandingColor.setBrandingColor(context, redColor)
        TMTicketsBrandingColor.setHeaderColor(context, redColor)
    }

    /**
     * Called after the login activity returns OK. Success goes to My Teams, and failure shows a
     * generic error toast and restores the buttons.
     */
    private fun onActivityResultOK() {
        vmSplash.signIn({
            Log.d(TAG, "Signed in successfully")
            openMyTeamsScreen()
        }, { error ->
            Log.d(TAG, "Cannot sign in: $error")
            showLoginError()
            showButtons()
        })
    }

    private fun openHomeScreen() {
        if (isAdded) {
            val action = SplashFragmentDirections.actionSplashFragmentToNavigation()
            findNavController().navigate(action)
        }
    }

}
