/*
 * Video autoplay choices, with the Int codes read from shared preferences.
 */
package digital.wmt.mobile.android.scgamecocks.ui.settings

enum class VideoAutoplayPref(val value: Int) {
    On(0),
    WiFiOnly(1),
    Off(2)
}
