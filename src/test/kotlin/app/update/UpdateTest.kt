package app.update

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.update.data.UpdateInfo
import app.update.data.UpdateSource
import app.update.ui.UpdateViewModel
import server.BackendServer
import server.HostRedirect
import com.tortania.tracking.BuildConfig
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.ErrorState
import state.InstallPhase
import state.UpdateState
import java.io.File
import java.time.Duration

// MyApp (the manifest's application) is not built yet: a plain Application until it is.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val backend = BackendServer()
    private lateinit var http: OkHttpClient
    private lateinit var info: UpdateInfo

    @Before
    fun release() {
        val url = backend.start(0)
        http = OkHttpClient.Builder().addInterceptor(HostRedirect(url)).build()
        val body = """{"versionCode": ${BuildConfig.VERSION_CODE + 1}, "versionName": "9.0.0"}"""
        http.newCall(Request.Builder().url("$url/operator/release").post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        info = UpdateInfo(BuildConfig.VERSION_CODE + 1L, "9.0.0", 1, "https://cdn.acme.example/driver/release/9.0.0.apk", false, "")
    }

    @After
    fun close() = backend.close()

    @Test
    fun checkComparesTheInstalledVersionWithTheRelease() = runBlocking {
        val installed = BuildConfig.VERSION_CODE.toLong()
        suspend fun check(release: UpdateInfo) = UpdateChecker(object : UpdateSource {
            override suspend fun fetchConfig() = Result.success(release)
        })().getOrThrow()
        assertEquals(UpdateResult.MandatoryUpdate(info.copy(minSupportedVersionCode = installed + 1)), check(info.copy(minSupportedVersionCode = installed + 1)))
        assertEquals(UpdateResult.MandatoryUpdate(info.copy(forceUpdate = true)), check(info.copy(forceUpdate = true)))
        assertEquals(UpdateResult.OptionalUpdate(info), check(info))
        assertEquals(UpdateResult.NoUpdate, check(info.copy(latestVersionCode = installed, forceUpdate = true)))
        val failed = UpdateChecker(object : UpdateSource {
            override suspend fun fetchConfig() = Result.failure<UpdateInfo>(IllegalStateException("offline"))
        })()
        assertEquals("offline", failed.exceptionOrNull()?.message)
    }

    // One test for both branches: FileProvider caches its roots, and each test has other directories.
    @Test
    fun aFinishedDownloadIsInstalledOrWaitsForThePermission() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val vm = startDownload()
        val apk = finishDownload(DownloadManager.STATUS_SUCCESSFUL)
        assertEquals(InstallPhase.installing, state(vm).phase)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.tortania.tracking.fileprovider", install.data!!.authority)
        assertTrue(apk.length() > 0)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        vm.startDownload()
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
        assertTrue(state(vm).phase is ErrorState)
        vm.startDownload()
        idle()
        assertEquals(InstallPhase.downloading, state(vm).phase)
        assertEquals(2, downloads().requestCount)
    }

    private fun startDownload() = UpdateViewModel(info, true, ApkInstaller(app)).also {
        it.startDownload()
        idle()
        assertEquals(InstallPhase.downloading, state(it).phase)
    }

    /** DownloadManager's part, which Robolectric does not do: the file, its row, its broadcast. */
    private fun finishDownload(status: Int): File {
        val id = downloads().requestCount - 1L // ids count from 0
        val request = shadowOf(downloads().getRequest(id))
        val apk = File(request.destination.path!!)
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            http.newCall(Request.Builder().url(request.uri.toString()).build()).execute().use { apk.writeBytes(it.body.bytes()) }
        }
        request.totalSize = apk.length()
        request.bytesSoFar = apk.length()
        request.status = status
        idle(Duration.ofMillis(500))
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        return apk
    }

    private fun downloads() = shadowOf(app.getSystemService(DownloadManager::class.java))

    private fun state(vm: UpdateViewModel) = vm.stateFlowReader.value as UpdateState

    private fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
