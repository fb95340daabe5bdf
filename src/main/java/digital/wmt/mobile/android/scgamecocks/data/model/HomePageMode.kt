/*
 * The two modes of the home page.
 */
package digital.wmt.mobile.android.scgamecocks.data.model

enum class HomePageMode {
    Default,
    Gameday;
}
