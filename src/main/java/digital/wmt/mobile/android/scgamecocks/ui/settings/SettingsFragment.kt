/*
 * Runs the settings screen: it binds switches, account sign-in and sign-out, policy and terms
 * links, and dynamic extension rows to LiveData from SettingsViewModel, and it starts and stops
 * geofencing when the location switch changes. Turning location on runs a chain of checks. Fine
 * location comes first, then background location on Q and later, each behind an explanation dialog
 * and a request through the shared permission launcher, and it ends in addGeofences. The
 * GeofencingRequest for that call is loaded from ConfigRepository on IO in onAttach, and the
 * PendingIntent comes from Utils. Any denial, cancel or unavailable-location failure goes through
 * showDisabledPermissionsExplanation, which writes the location preference back to false. Sign-in
 * goes through a StartActivityForResult launcher and calls signIn on the view model when the
 * result is OK.
 */
package digital.wmt.mobile.android.scgamecocks.ui.settings

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.databinding.FragmentSettingsBinding
import digital.wmt.mobile.android.scgamecocks.utils.Analytics
import digital.wmt.mobile.android.scgamecocks.utils.Status
import digital.wmt.mobile.android.scgamecocks.utils.Utils

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsFragment : Fragment() {
  private lateinit var binding: FragmentSettingsBinding
  private val vmSettings: SettingsViewModel by viewModels()
  /**
   * One toast is kept and reused, so a new login error replaces the visible text instead of
   * queueing another toast.
   */
  private var errorToast: Toast? = null
  /**
   * The fine and background requests share this launcher, so its callback tells which step
   * finished by which permission key the result map holds.
   */
  private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
  private lateinit var geofencingClient: GeofencingClient
  private var geofencePendingIntent: PendingIntent? = null
  /**
   * Filled asynchronously in onAttach and null until that finishes; while it is null,
   * startTrackingGeofences registers nothing and shows nothing.
   */
  var geofenceRequest: GeofencingRequest? = null
  /**
   * A plain IO scope that is not bound to the fragment's lifecycle, used for the ConfigRepository
   * calls in onAttach and stopTrackingGeofences.
   */
  private val ioScope = CoroutineScope(Dispatchers.IO)
  private var fcmToken: String? = null
  override fun onAttach(context: Context) {
    super.onAttach(context)
    geofencingClient =
      LocationServices.getGeofencingClient(context)
    // The same PendingIntent is passed to both addGeofences and removeGeofences, and that is how
    // removal finds the geofences registered here.
    geofencePendingIntent = Utils.getGeofencePendingIntent(context)
    ioScope.launch {
      geofenceRequest = ConfigRepository(context).getGeofenceRequest()
    }
  }
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSettingsBinding.inflate(inflater, container, false)
    binding.btnHomeFilter.setOnClickListener {
      showHomeFilterDialog()
    }
    binding.btnVideoAutoplay.setOnClickListener {
      showVideoAutoplayDialog()
    }
    binding.swNotifications.setOnCheckedChangeListener { buttonView, isChecked ->
      if (buttonView.isPressed) {
        vmSettings.setNotificationsState(isChecked)
      }
    }
    binding.swLocationServices.setOnCheckedChangeListener { buttonView, isChecked ->
      if (buttonView.isPressed) {
        // The preference is stored before the permission flow runs; if the flow fails, it is reset
        // to false and the observer then turns the switch off.
        vmSettings.setLocationServicesState(isChecked)
        if (isChecked) {
          onLocationsToggleOn()
        } else {
          onLocationsToggleOff()
        }
      }
    }
    binding.progressLayout.visibility = View.GONE
    binding.btnLogin.setOnClickListener {
      binding.progressLayout.visibility = View.VISIBLE
      tmSignIn()
    }
    binding.btnSignOut.setOnClickListener {
      binding.progressLayout.visibility = View.VISIBLE
      vmSettings.signOut(context)
    }
    // Every emission hides the overlay shown by the login and sign-out buttons, and a LOADING
    // status makes updateUserData swap the account buttons for a spinner.
    vmSettings.currentUser.observe(viewLifecycleOwner) {
      binding.progressLayout.visibility = View.GONE
      updateUserData(it.mData, it.mStatus == Status.LOADING)
    }
    vmSettings.notificationsPref.observe(viewLifecycleOwner) {
      binding.swNotifications.isChecked = it
    }
    vmSettings.locationServicesPref.observe(viewLifecycleOwner) {
      binding.swLocationServices.isChecked = it
    }
    vmSettings.homeFilterPref.observe(viewLifecycleOwner) {
      // Any other value leaves the label as it was.
      when(it) {
        HomeFilterPref.TopNewsMyTeams -> {
          binding.tvFilterLabel.text = getString(R.string.home_filter_all_label)
        }
        HomeFilterPref.MyTeams -> {
          binding.tvFilterLabel.text = getString(R.string.home_filter_my_teams_label)
        }
        else -> {}
      }
    }
    vmSettings.videoAutoplayPref.observe(viewLifecycleOwner) {
      when(it) {
        VideoAutoplayPref.On -> {
          binding.tvAutoplayLabel.text = getString(R.string.video_ap_on)
        }
        VideoAutoplayPref.WiFiOnly -> {
          binding.tvAutoplayLabel.text = getString(R.string.video_ap_wifi)
        }
        VideoAutoplayPref.Off -> {
          binding.tvAutoplayLabel.text = getString(R.string.video_ap_off)
        }
        else -> {}
      }
    }
    binding.btnMyTeams.setOnClickListener {
      if (isAdded) {
        val gotoAction =
          SettingsFragmentDirections.actionGlobalMyTeamsFragment(
            getString(R.string.my_teams),
            false
          )
        findNavController().navigate(gotoAction)
      }
    }
    // The click listener is replaced on each emission so it holds the latest URL; a null URL hides
    // both the button and its divider.
    vmSettings.policyUrl.observe(viewLifecycleOwner) {
      binding.btnPolicy.visibility = if (it != null) View.VISIBLE else View.GONE
      binding.dividerPolicy.visibility = if (it != null) View.VISIBLE else View.GONE
      binding.btnPolicy.setOnClickListener { _ ->
        if (it != null && isAdded) {
          val gotoAction = SettingsFragmentDirections.actionGlobalWebViewFragment(
            getString(R.string.privacy_policy),
            it,
            null
          )
          findNavController().navigate(gotoAction)
        }
      }
    }
    vmSettings.termsUrl.observe(viewLifecycleOwner) {
      binding.btnTerms.visibility = if (it != null) View.VISIBLE else View.GONE
      binding.dividerTerms.visibility = if (it != null) View.VISIBLE else View.GONE
      binding.btnTerms.setOnClickListener { _ ->
        if (it != null && isAdded) {
          val gotoAction = SettingsFragmentDirections.actionGlobalWebViewFragment(
            getString(R.string.terms),
            it,
            null
          )
          findNavController().navigate(gotoAction)
        }
      }
    }
    vmSettings.loginError.observe(viewLifecycleOwner) {
      // Null messages are skipped. If the first message arrives while the fragment has no context,
      // no toast is created and nothing is shown.
      it?.let { msg ->
          errorToast?.let {
            errorToast!!.setText(msg)
          } ?: run {
            context?.let { ctx ->
              errorToast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG)
            }
          }
          errorToast?.show()
      }
    }
    // Each request carries a single permission, so the map normally holds one key. A granted fine
    // permission chains to the background request, a granted background permission starts
    // geofencing, and a denial of either shows the explanation. A map with neither key, which
    // RequestMultiplePermissions returns when the request is cancelled, does nothing.
    requestPermissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
        // Handle the permission result
        if (isGranted.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)) {
          Log.d("Geofences", "permissions have ACCESS_FINE_LOCATION")
          if(isGranted[Manifest.permission.ACCESS_FINE_LOCATION] ==true) {
            requestBgLocationPermission()
          } else {
            // Fine Location permission not granted
            showDisabledPermissionsExplanation()
          }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isGranted.containsKey(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
          Log.d("Geofences", "permissions have ACCESS_BACKGROUND_LOCATION")
          if(isGranted[Manifest.permission.ACCESS_BACKGROUND_LOCATION] ==true) {
            onLocationPermissionsGranted()
          } else {
            // Background Location permission not granted
            showDisabledPermissionsExplanation()
          }
        }
      }
    // The container is rebuilt on each emission from pairs of label and optional URL. For example,
    // two pairs where the second URL is null give two rows, and only the first opens the web view.
    vmSettings.emailSfExtension.observe(viewLifecycleOwner) {
      binding.salesforceExtensionsActions.removeAllViews()
      val ctx = context ?: return@observe
      it?.forEach { extension ->
        val actionLayout =
          LayoutInflater.from(ctx).inflate(
            R.layout.item_salesforce_action,
            binding.salesforceExtensionsActions,
            false
          )
        actionLayout.findViewById<AppCompatTextView>(R.id.label_sf_profile).text =
          extension.first
        extension.second?.let { url ->
          actionLayout.setOnClickListener { openUrl(url) }
        }
        val params = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        binding.salesforceExtensionsActions.addView(actionLayout, params)
      }
    }

    // The FCM token field is always hidden.
    hideFcmToken()

    return binding.root
  }

  /**
   * Passes no title; does nothing when the fragment is detached or the URL is null.
   */
  private fun openUrl(url: String?) {
    if (isAdded && url != null) {
      val gotoAction = SettingsFragmentDirections.actionGlobalWebViewFragment(
        null,
        url,
        null
      )
      findNavController().navigate(gotoAction)
    }
  }

  override fun onResume() {
    super.onResume()
    // Fires on every resume, so returning from the web view or My Teams counts as another screen
    // open.
    Analytics.screenOpened("Settings", context, "SettingsFragment")
  }

  private fun onLocationsToggleOn() {
    Log.d("Geofences", "onLocationsToggleOn")
    // Missing fine location leads to the fine dialog. Fine without background leads to the
    // background dialog, and both lead straight to tracking. Below Q, hasBgLocationPermission is
    // true, so fine alone is enough.
    if (hasFineLocationPermission()) {
      if (hasBgLocationPermission()) {
        // If permissions are already granted, proceed with location updates
        onLocationPermissionsGranted()
      } else {
        requestBgLocationPermission()
      }
    } else {
      requestFineLocationPermission()
    }
  }
  private fun onLocationsToggleOff() {
    Log.d("Geofences", "onLocationsToggleOff")
    stopTrackingGeofences()
  }

  private fun hasFineLocationPermission(): Boolean {
    Log.d("Geofences", "hasFineLocationPermission")
    val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
    return ContextCompat.checkSelfPermission(
      requireContext(),
      fineLocationPermission
    ) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * Below Q, background location is not a separate grant, so this returns true there.
   * requireContext throws if the fragment is detached.
   */
  private fun hasBgLocationPermission(): Boolean {
    Log.d("Geofences", "hasBgLocationPermission")
    val backgroundLocationPermission = Manifest.permission.ACCESS_BACKGROUND_LOCATION
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
      requireContext(),
      backgroundLocationPermission
    ) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * An explanation dialog runs before the system prompt, and Cancel resets the location preference
   * through showDisabledPermissionsExplanation.
   */
  private fun requestFineLocationPermission() {
    Log.d("Geofences", "requestFineLocationPermission")
    val desc = getString(R.string.location_access_desc)
    val g1 = getString(R.string.location_access_guide1)
    val dialog = AlertDialog
      .Builder(
        requireContext(),
        android.R.style.ThemeOverlay_Material_Dialog_Alert
      )
      .setTitle(getString(R.string.setting_location_services))
      .setMessage(desc + g1)
      .setPositiveButton("OK") { _, _ ->
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        requestPermissionLauncher.launch(permissions.toTypedArray())
      }
      .setNegativeButton("Cancel") { dialogInterface, which ->
        showDisabledPermissionsExplanation()
      }
      .create()
    dialog.show()
  }
  private fun requestBgLocationPermission() {
    Log.d("Geofences", "requestBgLocationPermission")
    val permissions = ArrayList<String>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
    // The list is empty only below Q; in that case tracking starts at once with no dialog.
    if(!permissions.isEmpty()) {
      val desc = getString(R.string.location_access_desc)
      val g1 = getString(R.string.location_access_guide2)
      val dialog = AlertDialog
        .Builder(
          requireContext(),
          android.R.style.ThemeOverlay_Material_Dialog_Alert
        )
        .setTitle(getString(R.string.setting_location_services))
        .setMessage(desc + g1)
        .setPositiveButton("OK") { _, _ ->
          requestPermissionLauncher.launch(permissions.toTypedArray())
        }
        .setNegativeButton("Cancel") { dialogInterface, which ->
          showDisabledPermissionsExplanation()
        }
        .create()
      dialog.show()
    } else {
      onLocationPermissionsGranted()
    }
  }
  private fun onLocationPermissionsGranted() {
    Log.d("Geofences", "onLocationPermissionsGranted")
    startTrackingGeofences()
  }

  private fun showDisabledPermissionsExplanation() {
    Log.d("Geofences", "showDisabledPermissionsExplanation")
    // If anything in the try throws, the exception is only printed, and because the reset follows
    // the snackbar, the stored preference then stays on.
    try {
      val msg =
        getString(R.string.app_name) +
          "  needs location access to provide location-based features"
      Snackbar.make(binding.settingsRootView, msg, Snackbar.LENGTH_LONG).show()
      vmSettings.setLocationServicesState(false)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun startTrackingGeofences() {
    Log.d("Geofences", "startTrackingGeofences")
    try {
      // Permissions are checked again because this is also reached from the launcher callback.
      // With a null request or pending intent, nothing is registered and the switch stays on.
      if (hasFineLocationPermission() && hasBgLocationPermission()) {
        geofenceRequest?.let { req ->
          geofencePendingIntent?.let { pending ->
            val task = geofencingClient.addGeofences(
              req,
              pending
            )
            task.addOnSuccessListener {
              Log.d("Geofences", "Started tracking geofences in settings: " + req.geofences.size)
            }
            task.addOnFailureListener {
              SentryLogcatAdapter.e("Geofences", "Failed to start tracking geofences in settings")
              it.printStackTrace()
              // GEOFENCE_NOT_AVAILABLE is returned when device location is off. The preference is
              // reset, and the dialog is offered only while the fragment is attached, because it
              // calls requireContext.
              if (it is ApiException && it.statusCode == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                //Location should be enabled in the device
                vmSettings.setLocationServicesState(false)
                if (isAdded) showEnableLocationForDevice()
              }
            }
          }
        }
      } else {
        showDisabledPermissionsExplanation()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  private fun stopTrackingGeofences() {
    Log.d("Geofences", "stopTrackingGeofences")
    // The unsubscribe runs on IO alongside the geofence removal below and is skipped when there is
    // no context.
    context?.let {
      ioScope.launch {
        ConfigRepository(it).unsubscribeFromGeoPushes()
      }
    }
    geofencePendingIntent?.let {
      val task = geofencingClient.removeGeofences(it)
      task.addOnSuccessListener {
        Log.d("Geofences", "Removed geofences in settings")
      }
      task.addOnFailureListener {
        SentryLogcatAdapter.e("Geofences", "Failed to remove geofences in settings")
        it.printStackTrace()
      }
    }
  }
  /**
   * Open Settings leads to the system location source screen and does not retry geofencing
   * afterward; the switch was already reset, so the user must turn it on again. Cancel shows the
   * explanation.
   */
  private fun showEnableLocationForDevice() {
    Log.d("Geofences", "showEnableLocationForDevice")
    val dialog = AlertDialog
      .Builder(
        requireContext(),
        android.R.style.ThemeOverlay_Material_Dialog_Alert
      )
      .setTitle(getString(R.string.setting_location_services))
      .setMessage("Location settings are disabled. Please enable it to use location-based features.")
      .setPositiveButton("Open Settings") { _, _ ->
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        try {
          startActivity(intent)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      .setNegativeButton("Cancel") { dialogInterface, which ->
        showDisabledPermissionsExplanation()
      }
      .create()
    dialog.show()
  }

  private fun showHomeFilterDialog() {
    val sheet = HomeFilterSheet()
    sheet.show(childFragmentManager, "HomeFilterSheet")
  }

  private fun showVideoAutoplayDialog() {
    val sheet = VideoAutoplaySheet()
    sheet.show(childFragmentManager, "HomeFilterSheet")
  }

  /**
   * showButtons is true when either account is signed in. For example, signedInToTmSchool true and
   * signedInToTMMain false show the signed-in section with a checkmark only on the team row; null
   * userData shows the login button.
   */
  private fun updateUserData(userData: WMTUserData?, progress: Boolean) {
    binding.accountButtons.visibility = if (!progress) View.VISIBLE else View.GONE
    binding.progressLoadingAccount.visibility = if (progress) View.VISIBLE else View.GONE
    val showButtons = userData?.let {
      userData.signedInToTMMain || userData.signedInToTmSchool
    } ?: false
    binding.accountHeader.visibility = View.VISIBLE
    binding.btnLogin.visibility = if (!showButtons) View.VISIBLE else View.GONE
    binding.dividerLogin.visibility = if (!showButtons) View.VISIBLE else View.GONE
    binding.dividerSignedInAs.visibility = if (showButtons) View.VISIBLE else View.GONE
    binding.labelSignedInAs.visibility = if (showButtons) View.VISIBLE else View.GONE
    binding.linkedAccountsHeader.visibility = if (showButtons) View.VISIBLE else View.GONE
    binding.tmTeamContainer.visibility = if (showButtons) View.VISIBLE else View.GONE
    binding.dividerTmTeam.visibility = if (showButtons) View.VISIBLE else View.GONE
    binding.btnTmTeam.setCompoundDrawablesWithIntrinsicBounds(
      0, 0, if (userData?.signedInToTmSchool == true) R.drawable.ic_round_check_24 else 0, 0
    )
    binding.tmHostContainer.visibility = if (showButtons) View.VISIBLE else View.GONE
    binding.dividerTmHost.visibility = if (showButtons) View.VISIBLE else View.GONE
    binding.btnTmHost.setCompoundDrawablesWithIntrinsicBounds(
      0, 0, if (userData?.signedInToTMMain == true) R.drawable.ic_round_check_24 else 0, 0
    )
    binding.btnSignOut.visibility = if (showButtons) View.VISIBLE else View.GONE
    binding.dividerSignOut.visibility = if (showButtons) View.VISIBLE else View.GONE
    if (showButtons) {
      // A blank or missing full name yields plain "Signed in".
      val name = userData?.getFullName()?.trim() ?: ""
      binding.labelSignedInAs.text =
        if (name != "") "Signed in as $name" else "Signed in"
    }
  }

  private fun tmSignIn() {
    // If the view model returns no intent, nothing is launched.
    vmSettings.getSignInIntent(activity as FragmentActivity)?.let {
      resultLauncher.launch(it)
    }
  }

  /**
   * Registering in a property initializer happens at construction, before the fragment is created,
   * as the Activity Result API requires. OK calls signIn, cancel is only logged, and other result
   * codes are ignored.
   */
  private val resultLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) { result ->
      when (result.resultCode) {
        Activity.RESULT_OK -> onActivityResultOK()

        Activity.RESULT_CANCELED -> Log.d("SettingsFragment", "TM onLoginCancelled")
      }
    }

  private fun onActivityResultOK() {
    vmSettings.signIn()
  }
  private fun hideFcmToken() {
    binding.tvFcm.visibility = View.GONE
  }
}
