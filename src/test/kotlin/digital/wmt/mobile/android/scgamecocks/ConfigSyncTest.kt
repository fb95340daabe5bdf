/*
 * Runs the app config sync and then the season sync against the test server, and checks what each
 * one stored. The repository calls and DAO reads run inside runBlocking in a plain JUnit test on
 * Robolectric. The assertions read back the sports, both menus, the seasons and the push locations
 * from the database, then the stored logo and splash URLs, gameday label and flag, and sponsor
 * click URL from Prefs.
 */
package digital.wmt.mobile.android.scgamecocks

import androidx.test.core.app.ApplicationProvider
import digital.wmt.mobile.android.scgamecocks.data.db.DBHelper
import digital.wmt.mobile.android.scgamecocks.data.repo.ConfigRepository
import digital.wmt.mobile.android.scgamecocks.utils.Prefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigSyncTest {
    /**
     * Built without a data set name, unlike the other tests' server rules.
     */
    @get:Rule val server = ServerRule()

    @Test
    fun configSyncStoresSportsMenusSeasonsLocationsAndPrefs() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        val repo = ConfigRepository(app)
        // updateAppConfig runs before updateSeasons.
        repo.updateAppConfig()
        repo.updateSeasons()

        val db = DBHelper.getInstance(app).database
        // assertEquals on lists also checks order, so these checks cover the stored order as well
        // as the contents.
        assertEquals(listOf("soccer", "football"), db.getSportsDao().getSports().map { it.code })
        assertEquals(listOf("Store", "Fan Guide"), db.getConfigDao().getMenuItems().map { it.title })
        assertEquals(listOf("Parking"), db.getConfigDao().getTicketsMenuItems().map { it.title })
        // seasons without events are left out (with_eventless=false)
        assertEquals(listOf("2026-27"), db.getConfigDao().getSeasons().map { it.name })
        // the location at 0/0 is dropped
        assertEquals(listOf("stadium"), db.getConfigDao().getPushLocations().map { it.topicName })

        // The `!!` fails the test at once if Prefs returns no preferences.
        val prefs = Prefs.getPrefs(app)!!
        // The base is the test server's address. The stored media URLs must be the base joined
        // with the path, so the stored values are absolute URLs.
        val base = "http://127.0.0.1:8099"
        assertEquals("$base/media/logo.png", prefs.getString(Prefs.PREF_LOGO_URL, null))
        assertEquals("$base/media/splash.png", prefs.getString(Prefs.PREF_SPLASH_URL, null))
        assertEquals("Game on", Prefs.getGamedayLabel(app))
        assertEquals(true, Prefs.isGamedayEnabled(app))
        assertEquals("$base/media/sponsor.html", Prefs.getSponsorLogoClickUrl(app))
    }
}
