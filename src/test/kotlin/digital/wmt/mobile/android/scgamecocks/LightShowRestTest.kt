/*
 * Tests the light show module as the app hosts it: the prize form a winner gets, its field checks,
 * the score ranking rule, which demo items the data flags turn on, and saving a photo and a video
 * from the show's camera. Each test runs against the data-light-show set, with the show version
 * forced before it starts. winnerForm hears a signal and then plays the show until the form's
 * submit button is shown. The two shadows at the end are installed only for the camera test.
 */
package digital.wmt.mobile.android.scgamecocks

import android.graphics.Bitmap
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.selrodor.live.CUEActivity
import com.selrodor.live.fragments.CUELightShowFragment
import com.selrodor.live.fragments.CUEVersionType
import com.selrodor.live.R as LR
import com.google.gson.Gson
import com.selrodor.live.model.CUEData
import com.selrodor.live.repository.ScoreRepository
import com.selrodor.live.utils.cue.CUEDemoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaRecorder

/** Light show: score and prize form, camera during the show, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class LightShowRestTest {
    @get:Rule val server = ServerRule("data-light-show")

    /**
     * curCUEVersionType is reached through the class, so it is shared across tests; setting it
     * before each test keeps one test's value out of the next.
     */
    @Before fun native() { CUELightShowFragment.curCUEVersionType = CUEVersionType.VERSION1_0 }

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private fun texts(a: CUEActivity) = visibleTexts(a.window.decorView)

    /** The form as a winner gets it: a score request in show 8 (one winner), heard alone. */
    private fun winnerForm(a: CUEActivity): View {
        hear("2.2.2")
        var form: View? = null
        // form is captured inside the check, so the view from the last poll is returned; the `!!`
        // fails the test if it never appeared.
        playShow { form = a.findViewById(LR.id.cue_trivia_form_submit); form?.isShown == true }
        return form!!
    }

    private fun fill(a: CUEActivity, name: String, email: String, phone: String) {
        a.findViewById<EditText>(LR.id.cue_trivia_form_fullname).setText(name)
        a.findViewById<EditText>(LR.id.cue_trivia_form_email).setText(email)
        a.findViewById<EditText>(LR.id.cue_trivia_form_phone).setText(phone)
    }

    /**
     * Errors in field order: name, email, phone. null means that field has no error.
     */
    private fun errors(a: CUEActivity) = listOf(LR.id.cue_trivia_form_fullname_layout, LR.id.cue_trivia_form_email_layout,
        LR.id.cue_trivia_form_phone_layout).map { a.findViewById<TextInputLayout>(it).error?.toString() }

    @Test
    fun winnerSendsThePrizeForm() {
        val a = openedLightShow()
        val form = winnerForm(a)
        assertTrue(texts(a).contains("You won!"))
        fill(a, "Ann Fan", "ann@example.com", "555 123 4567")
        form.performClick()
        // Plays the show until the server has recorded a cue_forms request.
        playShow { server.server.received("cue_forms").isNotEmpty() }
        val sent = server.server.received("cue_forms")[0].asJsonObject
        assertEquals("Ann Fan", sent["name"].asString)
        // The serviceId of the show the form came from.
        assertEquals(8, sent["serviceId"].asInt)
        // The form hides after a successful send.
        playShow { !form.isShown }
    }

    @Test
    fun formSendsOnlyWhenEveryFieldIsValid() {
        val a = openedLightShow()
        val form = winnerForm(a)
        val name = a.getString(LR.string.trivia_form_fullname_error)
        val email = a.getString(LR.string.trivia_form_email_error)
        val phone = a.getString(LR.string.trivia_form_phone_error)
        form.performClick()
        // An empty submit flags all three fields.
        assertEquals(listOf(name, email, phone), errors(a))
        fill(a, "", "ann@", "12")
        form.performClick()
        // An empty name, an email without a domain and a two-digit phone all still fail.
        assertEquals(listOf(name, email, phone), errors(a))
        fill(a, "Ann Fan", "ann@example.com", "no phone")
        form.performClick()
        // Non-numeric text fails the phone check alone.
        assertEquals(listOf(null, null, phone), errors(a))
        fill(a, "", "ann@example.com", "555 123 4567")
        form.performClick()
        // Only the name fails now, so a single bad field is enough to block sending.
        assertEquals(listOf(name, null, null), errors(a))
        // The short play is allowed to throw, because no request should arrive and its check never
        // succeeds.
        runCatching { playShow(1) { server.server.received("cue_forms").isNotEmpty() } }
        // The button stays enabled and the server received nothing.
        assertTrue(form.isEnabled && server.server.received("cue_forms").isEmpty())
    }

    @Test
    fun rankWithinTheWinnersWins() {
        // init runs before the first request.
        val repo = ScoreRepository(app).apply { init() }
        // another device has scored 100 in show 8
        repo.request(app.getString(LR.string.cue_trivia_submit_score_url),
            """{"serviceId":8,"deviceId":"other","score":100,"triviaGameLastModified":0}""").close()
        // Collects every result emitted, in order.
        val seen = mutableListOf<ScoreRepository.Results>()
        fun result(score: Int, winners: Int): ScoreRepository.Results {
            val n = seen.size
            // The observer is added only when the returned LiveData has none, so a LiveData that
            // comes back again is not counted twice.
            repo.submitScore(ScoreRepository.SubmitBundle(
                ScoreRepository.SubmitConfig(false, ScoreRepository.TYPE_LIGHTSHOW, winners, 0, 50, 1, 1000),
                ScoreRepository.ScoreData(8, "me", score, 0))).apply { if (!hasObservers()) observeForever { seen += it } }
            // Waits until this submit adds a new result.
            playShow { seen.size > n }
            return seen.last()
        }
        // With another score of 100 in the show, 50 ranks second; with one winner the flag is
        // false.
        assertEquals(ScoreRepository.Results(ScoreRepository.Rank(2, 2), false), result(50, 1))
        // Same rank, but with two winners the flag becomes true, so the flag depends on the winner
        // count.
        assertEquals(ScoreRepository.Results(ScoreRepository.Rank(2, 2), true), result(50, 2))
        // 200 beats 100, so the first rank number drops to 1 and the flag is true with one winner.
        assertEquals(ScoreRepository.Results(ScoreRepository.Rank(1, 2), true), result(200, 1))
    }

    @Test
    fun demoItemsFollowTheDataFlags() {
        // Reduces the prepared items to their type numbers.
        fun types(json: String) = CUEDemoUtils.prepareDemoItems(Gson().fromJson(json, CUEData::class.java)).map { it.type }
        // Comparing the cases: only trivia and DJ mode give [4, 7], so those two flags map to 4
        // and 7. An empty object gives nothing, so missing flags count as false.
        assertEquals(listOf(2, 3, 4, 6, 7), types("""{"demoLightShow":true,"demoSelfieCam":true,"demoTrivia":true,"demoMessaging":true,"demoDJMode":true}"""))
        assertEquals(listOf(4, 7), types("""{"demoLightShow":false,"demoTrivia":true,"demoDJMode":true}"""))
        assertEquals(emptyList<Int>(), types("{}"))
    }

    @Test @Config(shadows = [DeviceCamera::class, DeviceRecorder::class])
    fun cameraButtonsSavePhotoAndVideo() {
        // the host's part: a back camera that can record in high quality
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        // Registers a high-quality profile for camera 0, so the recorder can be set up for it.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH,
            ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_HIGH, 2, 2, 1000, 30, 640, 480, 3, 64, 8000, 1))
        val a = openedLightShow()
        // the host's part: the screen hands the preview its surface
        val preview = a.findViewById<android.view.TextureView>(LR.id.cue_texture_view)
        // The preview's surface is handed over by hand, then the looper is idled so the posted
        // camera setup runs.
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(android.graphics.SurfaceTexture(0), 100, 100)
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow resolver records each insert the screen makes.
        val resolver = shadowOf(a.contentResolver)
        a.findViewById<View>(LR.id.cue_ls_main_camera_action).performClick()
        // A saved photo appears as an insert into an images URI.
        playShow { resolver.insertStatements.any { it.uri.toString().contains("images") } }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the screen comes back after a photo
        // Switches to video mode; the next two clicks start and then stop recording.
        a.findViewById<View>(LR.id.cue_ls_switch_camera_mode).performClick()
        a.findViewById<View>(LR.id.cue_ls_main_camera_action).performClick()
        a.findViewById<View>(LR.id.cue_ls_main_camera_action).performClick()
        playShow { resolver.insertStatements.any { it.uri.toString().contains("video") } }
    }
}

/** The device's part Robolectric leaves out: the camera hands a JPEG to the four-callback takePicture. */
@Implements(Camera::class)
class DeviceCamera : ShadowCamera() {
    /**
     * The real Camera instance, passed back to the callback as its source.
     */
    @RealObject lateinit var camera: Camera

    @Implementation
    protected fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?,
                              postview: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        val out = java.io.ByteArrayOutputStream()
        // Compressing an 8x8 bitmap gives bytes that are real JPEG data for the callback.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        // Only the shutter and JPEG callbacks run; raw and postview are never called.
        shutter?.onShutter()
        jpeg?.onPictureTaken(out.toByteArray(), camera)
    }
}

/** The device's part Robolectric leaves out: a started recorder writes its output file. */
@Implements(MediaRecorder::class)
class DeviceRecorder : ShadowMediaRecorder() {
    /**
     * super.start keeps the shadow's recorder state, then 64 zero bytes are written to the output
     * path so there is a file to save.
     */
    @Implementation
    override fun start() { super.start(); java.io.File(outputPath).writeBytes(ByteArray(64)) }
}
