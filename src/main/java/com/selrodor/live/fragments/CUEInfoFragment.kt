/*
 * Shows an info screen whose texts come from CUEData delivered to onCUEDataUpdate, with a string
 * resource as the second choice for each one. onCreateView binds the views and wires clicks. The
 * email label opens an email intent to its own shown text, the fomo button opens mLinkUrl, and the
 * version label forwards clicks to the view model. onViewCreated creates the view model and
 * observes onCopyFcmToken, showing each emitted string in a dialog. mLinkUrl is shared between the
 * data update and the button click, so the button opens whichever link was set last.
 */
package com.selrodor.live.fragments

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrodor.live.R
import com.selrodor.live.model.CUEData
import com.selrodor.live.utils.GenericUtils
import com.selrodor.live.utils.IntentUtils
import com.selrodor.live.utils.LiveDataUtils
import com.selrodor.live.viewmodel.CUEInfoViewModel

class CUEInfoFragment : CUEDataFragment() {
    private lateinit var viewModel: CUEInfoViewModel
    /**
     * Each string from onCopyFcmToken is shown in a dialog that outside taps and back can't
     * dismiss, only the close button.
     */
    private val apiKeyObserver = Observer<String> { message ->
        val dialogMessage = AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_api_key)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.close_action) { _, _ -> }
            .show()

        // The message view is looked up after show(), since the dialog's views exist only then.
        // Making it selectable lets the user copy the text.
        val messageView: View = dialogMessage.findViewById(android.R.id.message)
        if (messageView is TextView) {
            messageView.setTextIsSelectable(true)
        }
    }
    private lateinit var mTitleLabel: TextView
    private lateinit var mSubtitleLabel: TextView
    private lateinit var mBodyText: TextView
    private lateinit var mEmailLabel: TextView
    private lateinit var mFomoLabel: TextView
    private lateinit var mFomoButton: TextView
    private lateinit var mDisclaimerLabel: TextView
    private lateinit var mFooterTitleLeft: TextView
    private lateinit var mFooterTitleCenter: TextView
    private lateinit var mFooterTitleRight: TextView
    private lateinit var mFooterBodyLeft: TextView
    private lateinit var mFooterBodyCenter: TextView
    private lateinit var mFooterBodyRight: TextView
    /**
     * Link for the fomo button: null until onCreateView fills in the resource default or
     * onCUEDataUpdate sets it.
     */
    private var mLinkUrl: String? = null

    override fun getTitle(): Int {
        return R.string.fragment_title_info
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cue_fragment_info, container, false)
        mTitleLabel = view.findViewById(R.id.cueinfo_titleTV)
        mSubtitleLabel = view.findViewById(R.id.cueinfo_subtitleTV)
        mBodyText = view.findViewById(R.id.cueinfo_bodyTV)
        mEmailLabel = view.findViewById(R.id.cueinfo_emailButton)
        mFomoLabel = view.findViewById(R.id.cueinfo_fomoTV)
        mFomoButton = view.findViewById(R.id.cueinfo_fomoButton)
        mDisclaimerLabel = view.findViewById(R.id.cueinfo_disclaimerTV)
        mFooterTitleLeft = view.findViewById(R.id.cueinfo_footerTitleLeftTV)
        mFooterTitleCenter = view.findViewById(R.id.cueinfo_footerTitleCenterTV)
        mFooterTitleRight = view.findViewById(R.id.cueinfo_footerTitleRightTV)
        mFooterBodyLeft = view.findViewById(R.id.cueinfo_footerBodyLeftTV)
        mFooterBodyCenter = view.findViewById(R.id.cueinfo_footerBodyCenterTV)
        mFooterBodyRight = view.findViewById(R.id.cueinfo_footerBodyRightTV)
        (view.findViewById<View>(R.id.cueinfo_version) as TextView).apply {
            text = getString(R.string.cue_version_template, "3.15.8")
            // viewModel is lateinit and only set in onViewCreated; the listener reads it at click
            // time, after that has run.
            setOnClickListener { viewModel.fcmInfoClick() }
        }
        // Without LinkMovementMethod, links in the disclaimer text would show but not respond to
        // taps.
        mDisclaimerLabel.movementMethod = LinkMovementMethod.getInstance()
        mEmailLabel.setOnClickListener {
            // The recipient is the label's current text, so it follows whatever onCUEDataUpdate
            // last put there.
            startActivity(
                IntentUtils.sendEmail(
                    mEmailLabel.text.toString(),
                    getString(R.string.email_subject),
                    getString(R.string.cue_send_email_title)
                )
            )
        }
        mFomoButton.setOnClickListener {
            // mLinkUrl is read when clicked, not when the listener is set, so later data updates
            // take effect.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mLinkUrl)))
        }
        // TextUtils.isEmpty is true for null and "", so a link already set on this instance
        // survives view recreation; only a missing one gets the resource default.
        if (TextUtils.isEmpty(mLinkUrl)) {
            mLinkUrl = getString(R.string.kLINKURL_INITIAL_VALUE)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to the fragment, so the same instance
        // comes back after the view is recreated.
        viewModel = ViewModelProvider(this).get(CUEInfoViewModel::class.java)
        // viewLifecycleOwner ties the observation to the view rather than the fragment.
        LiveDataUtils.reObserve(viewModel.onCopyFcmToken(), viewLifecycleOwner, apiKeyObserver)
    }

    override fun onStart() {
        super.onStart()
        // notifyFragmentShown(R.id.nav_info) runs on every start, including a return from another
        // screen.
        notifyFragmentShown(R.id.nav_info)
    }

    /**
     * This writes to the lateinit views, so it must only run after onCreateView. If it runs
     * earlier, Kotlin throws UninitializedPropertyAccessException.
     */
    override fun onCUEDataUpdate(cueData: CUEData) {
        val titleInit = getString(R.string.kTITLE_INITIAL_VALUE)
        val subtitleInit = getString(R.string.kSUBTITLE_INITIAL_VALUE)
        val bodyInit = getString(R.string.kBODY_INITIAL_VALUE)
        val emailInit = getString(R.string.cue_support_email)
        val fomoInit = getString(R.string.kFOMO_INITIAL_VALUE)
        val fomoButtonInit = getString(R.string.kFOMOBUTTON_INITIAL_VALUE)
        val disclaimerInit = getString(R.string.kDISCLAIMER_INITIAL_VALUE)
        val footerTitleLeftInit = getString(R.string.kFOOTERTITLELEFT_INITIAL_VALUE)
        val footerTitleCenterInit = getString(R.string.kFOOTERTITLECENTER_INITIAL_VALUE)
        val footerTitleRightInit = getString(R.string.kFOOTERTITLERIGHT_INITIAL_VALUE)
        val footerBodyLeftInit = getString(R.string.kFOOTERBODYLEFT_INITIAL_VALUE)
        val footerBodyCenterInit = getString(R.string.kFOOTERBODYCENTER_INITIAL_VALUE)
        val footerBodyRightInit = getString(R.string.kFOOTERBODYRIGHT_INITIAL_VALUE)
        val linkUrlInit = getString(R.string.kLINKURL_INITIAL_VALUE)

        // Each view gets GenericUtils.firstNonEmpty of the CUEData field and its resource default,
        // with the CUEData value passed first.
        mTitleLabel.text = GenericUtils.firstNonEmpty(cueData.title, titleInit)
        mSubtitleLabel.text = GenericUtils.firstNonEmpty(cueData.subtitle, subtitleInit)
        mBodyText.text = GenericUtils.firstNonEmpty(cueData.body, bodyInit)
        mEmailLabel.text = GenericUtils.firstNonEmpty(cueData.email, emailInit)
        mFomoLabel.text = GenericUtils.firstNonEmpty(cueData.fomo, fomoInit)
        mFomoButton.text = GenericUtils.firstNonEmpty(cueData.fomoButton, fomoButtonInit)
        mDisclaimerLabel.text = GenericUtils.firstNonEmpty(cueData.disclaimer, disclaimerInit)
        mFooterTitleLeft.text = GenericUtils.firstNonEmpty(cueData.footerLeftTitle, footerTitleLeftInit)
        mFooterTitleCenter.text = GenericUtils.firstNonEmpty(cueData.footerCenterTitle, footerTitleCenterInit)
        mFooterTitleRight.text = GenericUtils.firstNonEmpty(cueData.footerRightTitle, footerTitleRightInit)
        mFooterBodyLeft.text = GenericUtils.firstNonEmpty(cueData.footerLeftBody, footerBodyLeftInit)
        mFooterBodyCenter.text = GenericUtils.firstNonEmpty(cueData.footerCenterBody, footerBodyCenterInit)
        mFooterBodyRight.text = GenericUtils.firstNonEmpty(cueData.footerRightBody, footerBodyRightInit)
        // Only stored here; the fomo button reads it on its next click.
        mLinkUrl = GenericUtils.firstNonEmpty(cueData.linkUrl, linkUrlInit)
    }

    /**
     * Always answers true to the base class's back-press check.
     */
    override fun onBackPressedPopToLightShow(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(): CUEInfoFragment {
            return CUEInfoFragment()
        }
    }
}
