/*
 * Launches ComposeActivity on its login screen and checks the badge QR login in three ways: a PNG
 * returned by the content picker, a CameraX frame built by hand and given straight to
 * QrImageAnalyzer, and a refused camera permission. ZXing draws the codes. A login counts as
 * successful once the delivery screen text shows and Backend's token storage holds the expected
 * driver_id. The server is started once for the class, and each test loads the Backend hosts
 * module before it runs and resets Backend afterwards. The PickedImage shadow replaces
 * MediaStore's getBitmap so that the picked file's own pixels are decoded.
 */
package app.tordatro.scan

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import com.tortania.tracking.app.ComposeActivity
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.BackendServer

/** The login by badge QR code (route login): a gallery image, a camera frame, an unknown badge, the camera permission denied. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery image is decoded for real
// a phone's screen (the gallery button is below Robolectric's default 470 dp), and the picked file's pixels
@Config(qualifiers = "w360dp-h800dp", shadows = [ScanScreenTest.PickedImage::class])
class ScanScreenTest {
    /**
     * An empty rule, because each test launches the activity itself through ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val backend = Backend()
    /**
     * The text of the screen reached after a login.
     */
    private val delivery = "Se necesita acceso a tu ubicación para recibir pedidos"

    @Before fun hosts() = loadKoinModules(backend.hosts())

    @After fun reset() = Backend.reset()

    /**
     * Waits up to 10 s for at least one node whose text contains the given string.
     */
    private fun shows(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Login stores the driver's id in the token provider's preferences.
     */
    private fun driverId() = Backend.tokens().prefs.getString("driver_id", null)

    /**
     * A 240 by 240 matrix of modules; code[x, y] is true for a dark module.
     */
    private fun qr(badge: String) = QRCodeWriter().encode(badge, BarcodeFormat.QR_CODE, 240, 240)

    /**
     * Every test starts from the scan prompt, and use closes the scenario afterwards.
     */
    private fun login(test: (ActivityScenario<ComposeActivity>) -> Unit) = ActivityScenario.launch(ComposeActivity::class.java).use {
        shows("Escanea tu fotocheck")
        test(it)
    }

    /** "Cargar imagen del QR", and the picker answers with a PNG of the badge's QR code. */
    private fun pick(scenario: ActivityScenario<ComposeActivity>, badge: String) {
        compose.onNodeWithText("Cargar imagen del QR").performClick()
        val code = qr(badge)
        // Pixels are row-major: index i maps to column i % width and row i / width, so with a
        // width of 240 index 241 is column 1 of row 1.
        val pixels = IntArray(code.width * code.height) { if (code[it % code.width, it / code.width]) Color.BLACK else Color.WHITE }
        // The badge serves only as the file name prefix; the content is the PNG written next.
        val png = File.createTempFile(badge, ".png")
        png.outputStream().use { Bitmap.createBitmap(pixels, code.width, code.height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        scenario.onActivity { activity ->
            val picker = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
            // The result comes back as if the user had picked the file's URI.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        }
    }

    @Test
    fun aGalleryImageOfAKnownBadgeLogsInAndOpensTheDeliveryScreen() = login {
        pick(it, "DRV-0001")
        shows(delivery)
        assertEquals("1", driverId())
    }

    @Test
    fun anUnknownBadgeShowsTheErrorAndALaterScanLogsIn() = login {
        pick(it, "DRV-9999")
        // The unknown badge is refused with 401, and no access token is stored.
        shows("Login failed: 401")
        assertNull(Backend.tokens().accessToken())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the error shows for 4 s, then the screen takes a new code
        // After the failure, a second known badge logs in as driver 2.
        pick(it, "DRV-0002")
        shows(delivery)
        assertEquals("2", driverId())
    }

    @Test
    fun aDeniedCameraShowsTheButtonToTheAppSettingsAndAGrantThereShowsTheCamera() = login { scenario ->
        scenario.onActivity {
            // The screen asked for the camera on launch; answering that same request with DENIED
            // brings up the Permitir button.
            val request = shadowOf(it).lastRequestedPermission
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        compose.onNodeWithText("Permitir").performClick()
        scenario.onActivity {
            val settings = shadowOf(it).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            // The settings intent opens the detail page for this app's own package.
            assertEquals("package:com.tortania.tracking", settings.dataString)
            shadowOf(it.application).grantPermissions(Manifest.permission.CAMERA) // granted there, then back to the app
        }
        // Passing through STARTED back to RESUMED replays a return from settings; the screen then
        // sees the grant and hides the button.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Permitir").fetchSemanticsNodes().isEmpty() }
    }

    /** A camera frame as CameraX hands it to the analyzer: YUV_420_888, the QR code in the Y plane. */
    @Test
    fun aCameraFrameWithTheQrCodeLogsIn() {
        val code = qr("DRV-0001")
        // Luma 0 is black for a dark module, and -1, the byte 0xFF, is white.
        val luma = ByteBuffer.wrap(ByteArray(code.width * code.height) { if (code[it % code.width, it / code.width]) 0 else -1 })
        // Each chroma plane is a quarter of the luma size, 120 by 120 for a 240 code, and is
        // filled with -128, the byte 0x80, which is neutral chroma in YUV.
        val chroma = ByteBuffer.wrap(ByteArray(code.width * code.height / 4) { -128 })
        // Each plane packs its pixels tightly: a pixel stride of 1 and a row stride equal to the
        // plane's width.
        fun plane(bytes: ByteBuffer, stride: Int) = object : Image.Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer() = bytes
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = code.width
            override fun getHeight() = code.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            // The planes are in Y, U, V order, and the chroma rows are half the luma width.
            override fun getPlanes() = arrayOf(plane(luma, code.width), plane(chroma, code.width / 2), plane(chroma, code.width / 2))
            override fun close() = Unit
        }
        var closed = false
        // One dynamic proxy serves as both ImageProxy and ImageInfo, so getImageInfo returns the
        // proxy itself; any other method fails with its name, which reveals a call the analyzer
        // makes.
        val frame = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java, ImageInfo::class.java)) { proxy, method, _ ->
            when (method.name) {
                "getImage" -> image
                "getImageInfo" -> proxy
                "getRotationDegrees" -> 0
                "close" -> null.also { closed = true }
                else -> error(method.name)
            }
        } as ImageProxy
        val vm = GlobalContext.get().get<ScanViewModel>()
        // The analyzer passes the decoded raw value to submitRawValue on the view model from the
        // Koin graph.
        QrImageAnalyzer(BarcodeScanning.getClient(), vm::submitRawValue).analyze(frame)
        // The frame must be closed and the view model in SuccessState before the driver id is
        // checked.
        Backend.await { closed && vm.stateFlow.value == SuccessState.INSTANCE }
        assertEquals("1", driverId())
    }

    /** Android's MediaStore.Images.Media.getBitmap, which Robolectric stands a blank 100 px bitmap in: the file's own pixels. */
    @Implements(MediaStore.Images.Media::class)
    class PickedImage {
        companion object {
            /**
             * Opens the URI through the resolver and decodes the stream; the !! fails if the
             * resolver returns no stream.
             */
            @JvmStatic @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
        }
    }

    companion object {
        /**
         * Class-wide, so one server serves every test; each test only resets Backend.
         */
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun start() { server = Backend.start() }

        @JvmStatic @AfterClass fun stop() = server.close()
    }
}
