/*
 * Bottom sheet for choosing the video autoplay mode: on, Wi-Fi only or off. It preselects the
 * radio option that matches the value from Prefs. It then attaches a listener that saves the newly
 * checked option through Prefs and dismisses the sheet.
 */
package digital.wmt.mobile.android.scgamecocks.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import digital.wmt.mobile.android.scgamecocks.R
import digital.wmt.mobile.android.scgamecocks.databinding.SheetVideoAutoplayBinding
import digital.wmt.mobile.android.scgamecocks.utils.Prefs

class VideoAutoplaySheet : BottomSheetDialogFragment() {

    private lateinit var binding: SheetVideoAutoplayBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetVideoAutoplayBinding.inflate(inflater, container, false)

        // The when covers all three enum values. The option is checked before the listener is set,
        // so preselecting neither saves nor dismisses.
        when(Prefs.getVideoAutoplay(context)) {
            VideoAutoplayPref.On -> binding.rgOptions.check(R.id.option_on)
            VideoAutoplayPref.WiFiOnly -> binding.rgOptions.check(R.id.option_wifi_only)
            VideoAutoplayPref.Off -> binding.rgOptions.check(R.id.option_off)
        }

        // Each checked id maps to exactly one enum value. An unknown id saves nothing but still
        // dismisses the sheet, without failing if state has already been saved.
        binding.rgOptions.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.option_on -> Prefs.setVideoAutoplay(VideoAutoplayPref.On, context)
                R.id.option_wifi_only -> Prefs.setVideoAutoplay(VideoAutoplayPref.WiFiOnly, context)
                R.id.option_off -> Prefs.setVideoAutoplay(VideoAutoplayPref.Off, context)
            }
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    companion object {
        const val TAG = "VideoAutoplaySheet"
    }
}
