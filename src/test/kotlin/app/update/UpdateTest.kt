/*
 * Publishes a release through the operator endpoint and lets the app's UpdateChecker and
 * UpdateViewModel act on it, completing Robolectric's DownloadManager shadow by hand. Every test
 * starts from a release one version code above the installed build. check() publishes new values
 * and runs the checker, and the prompt test launches ComposeActivity. The download tests drive the
 * view model from downloading, through a simulated completion, to the install intent.
 * finishDownload fetches the file the request names, writes it to the request's destination, fills
 * in the shadow request and sends DOWNLOAD_COMPLETE, then idles the main looper so the view model
 * reacts.
 */
package app.update

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.update.data.UpdateInfo
import app.update.ui.UpdateViewModel
import server.BackendServer
import server.HostRedirect
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import com.tortania.tracking.BuildConfig
import com.tortania.tracking.app.ComposeActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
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
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import state.ErrorState
import state.InstallPhase
import state.UpdateState
import java.io.File
import java.time.Duration

/** The update: the check (Remote Config from the backend stand-in), the optional prompt, the download and the install. */
@RunWith(AppRunner::class)
class UpdateTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val backend = Backend()
    /**
     * Requests go to backend.url, so finishDownload can fetch the release file from the server.
     */
    private val http = OkHttpClient.Builder().addInterceptor(HostRedirect(backend.url)).build()
    private val installed = BuildConfig.VERSION_CODE.toLong()
    /**
     * This describes the default release: one code newer, version name 9.0.0, a minimum of 1 and a
     * false flag.
     */
    private val info = UpdateInfo(installed + 1, "9.0.0", 1, "https://cdn.acme.example/driver/release/9.0.0.apk", false, "")

    @Before
    fun release() = release(JSONObject().put("versionCode", installed + 1))

    private fun release(values: JSONObject) {
        // versionName is always 9.0.0, and the minimum is 1 unless the caller set one; optLong
        // reads the caller's value before the put overwrites it.
        backend.call("POST", "/operator/release", values.put("versionName", "9.0.0").put("minSupportedVersionCode", values.optLong("minSupportedVersionCode", 1)))
    }

    @After fun reset() = Backend.reset()

    /** The app's check, as ComposeActivity runs it: the real AppUpdateRepository on the Remote Config stand-in. */
    private fun check(values: JSONObject) = runBlocking {
        release(values)
        // The checker is invoked as a function, and getOrThrow fails the test if the check failed.
        GlobalContext.get().get<UpdateChecker>()().getOrThrow()
    }

    @Test
    fun aNewerMinimumVersionMakesTheUpdateMandatory() {
        val result = check(JSONObject().put("versionCode", installed + 1).put("minSupportedVersionCode", installed + 1))
        // A minimum equal to the newer code leaves the installed build unsupported, so the result
        // is mandatory with that minimum.
        assertEquals(UpdateResult.MandatoryUpdate(info.copy(minSupportedVersionCode = installed + 1)), result)
    }

    @Test
    fun theInstalledLatestVersionNeedsNoUpdateEvenWhenForced() {
        // With the installed code as the latest, forceUpdate set to true still gives NoUpdate.
        assertEquals(UpdateResult.NoUpdate, check(JSONObject().put("versionCode", installed).put("forceUpdate", true)))
    }

    @Test
    fun anOptionalUpdatePromptsAndLuegoDismissesIt() {
        ActivityScenario.launch(ComposeActivity::class.java).use {
            // The default release is optional, so the prompt shows; Luego dismisses it and the
            // login screen remains.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Actualizar ahora").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Luego").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Actualizar ahora").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Escanea tu fotocheck").assertExists()
        }
    }

    // One test for both branches: FileProvider caches its roots, and each test has other directories.
    @Test
    fun aFinishedDownloadIsInstalledOrWaitsForThePermission() {
        // First branch: the app may request package installs, so a finished download starts the
        // installer at once.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val vm = startDownload()
        val apk = finishDownload(DownloadManager.STATUS_SUCCESSFUL)
        assertEquals(InstallPhase.installing, state(vm).phase)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is shared through the app's FileProvider authority, and the file written has
        // content.
        assertEquals("com.tortania.tracking.fileprovider", install.data!!.authority)
        assertTrue(apk.length() > 0)

        // Second branch: without that permission the download stops in awaitingPermission and
        // starts nothing, until installPendingApk runs after the grant.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        vm.startDownload()
        // Idling lets the view model enqueue the second request before finishDownload looks it up.
        idle()
        finishDownload(DownloadManager.STATUS_SUCCESSFUL)
        assertEquals(InstallPhase.awaitingPermission, state(vm).phase)
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        vm.installPendingApk()
        assertEquals(InstallPhase.installing, state(vm).phase)
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aFailedDownloadShowsTheErrorAndRetryStartsAgain() {
        val vm = startDownload()
        finishDownload(DownloadManager.STATUS_FAILED)
        // A failed status puts an ErrorState into the phase.
        assertTrue(state(vm).phase is ErrorState)
        vm.startDownload()
        idle()
        assertEquals(InstallPhase.downloading, state(vm).phase)
        // The retry enqueues a second request, so the shadow has counted two.
        assertEquals(2, downloads().requestCount)
    }

    /**
     * parametersOf hands the release and true to the view model; the assertion shows the download
     * has started.
     */
    private fun startDownload() = GlobalContext.get().get<UpdateViewModel> { parametersOf(info, true) }.also {
        it.startDownload()
        idle()
        assertEquals(InstallPhase.downloading, state(it).phase)
    }

    /** DownloadManager's part, which Robolectric does not do: the file, its row, its broadcast. */
    private fun finishDownload(status: Int): File {
        // The latest request is the one the view model has just enqueued.
        val id = downloads().requestCount - 1L // ids count from 0
        val request = shadowOf(downloads().getRequest(id))
        val apk = File(request.destination.path!!)
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // Only a successful download gets content; a failed one leaves the file untouched, so
            // its length may be 0.
            http.newCall(Request.Builder().url(request.uri.toString()).build()).execute().use { apk.writeBytes(it.body.bytes()) }
        }
        // Sizes and status are set on the request before the broadcast, so the row already reads
        // as finished when the completion is handled.
        request.totalSize = apk.length()
        request.bytesSoFar = apk.length()
        request.status = status
        idle(Duration.ofMillis(500))
        // The broadcast carries the request's id, which links the completion to that download.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        return apk
    }

    private fun downloads() = shadowOf(app.getSystemService(DownloadManager::class.java))

    private fun state(vm: UpdateViewModel) = vm.stateFlowReader.value as UpdateState

    /**
     * Runs the main-looper tasks due within the given time; with zero it runs only those due now.
     */
    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

    companion object {
        private lateinit var server: BackendServer

        // One server for the whole class; each test resets Backend after itself.
        @JvmStatic @BeforeClass fun start() { server = Backend.start() }

        @JvmStatic @AfterClass fun stop() = server.close()
    }
}
