/*
 * Shows a title-less dialog inflated from DialogDeeplinkBinding, and half a second after its view
 * is created it launches CUEActivity and dismisses itself. The delayed task is posted to the main
 * looper, so the launch and the dismissal both run on the UI thread.
 */
package digital.wmt.mobile.android.scgamecocks.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.selrodor.live.CUEActivity
import digital.wmt.mobile.android.scgamecocks.databinding.DialogDeeplinkBinding

class SelroDorDialog : DialogFragment() {
    private lateinit var binding: DialogDeeplinkBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeeplinkBinding.inflate(inflater, container, false)
        // Window features take effect only if requested before content is set on the window, which
        // is why this runs in onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE);
        // Open the CUE activity shortly after showing, then close this dialog
        Handler(Looper.getMainLooper()).postDelayed({
            openSelroDor()
            // The safe call makes this a no-op if the dialog is already null when the 500 ms delay
            // ends.
            dialog?.dismiss()
        }, 500)

        return binding.root
    }

    private fun openSelroDor() {
        try {
            val intent = Intent(activity, CUEActivity::class.java)
            intent.putExtra("arg:enable_navigation_menu", true)
            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
