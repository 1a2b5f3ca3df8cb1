package auth

import android.app.Application
import app.auth.AuthService
import app.auth.AuthTokenProvider
import auth.usecase.LoginWithQrUseCase
import auth.usecase.RefreshResult
import auth.usecase.RefreshTokenUseCase
import server.BackendServer
import server.HostRedirect
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import network.TokenAuthenticator
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registration.RegisterDeviceUseCase
import remote.RemoteDeviceApi
import storage.DeviceStorage

// The manifest's application class (MyApp) is not built yet: a plain Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowTest {
    private val backend = BackendServer()
    private val url = backend.start(0)
    private val app: Application = RuntimeEnvironment.getApplication()
    private val tokens = AuthTokenProvider(app)
    private val storage = DeviceStorage(app)

    /** The app's hosts stay as written; HostRedirect sends them to the stand-in. */
    private fun client(builder: OkHttpClient.Builder = OkHttpClient.Builder()) = builder.addInterceptor(HostRedirect(url)).build()

    private val auth = AuthService(client())
    private val refresher = RefreshTokenUseCase(auth, tokens)

    private fun operator(call: String, post: Boolean = true): JSONObject {
        val request = Request.Builder().url("$url/operator/$call").apply { if (post) post("{}".toRequestBody()) }.build()
        return client().newCall(request).execute().use { JSONObject(it.body.string()) }
    }

    private fun login(badge: String) = runBlocking {
        val info = DeviceInfo(app, storage).apply { fcmToken.value = "fcm-1" }
        LoginWithQrUseCase(auth, tokens, RegisterDeviceUseCase(RemoteDeviceApi(client()), info, tokens), storage).execute(badge)
    }

    private fun refreshToken() = tokens.prefs.getString("refresh_token", null)

    /** The stored access token counts as expired, so the next decision asks the server. */
    private fun expire() = tokens.prefs.edit().putLong("access_token_expires_at", 0L).apply()

    @After
    fun tearDown() {
        backend.close()
        stopKoin()
    }

    @Test
    fun loginWithKnownBadgeStoresTokensAndRegistersDevice() {
        assertTrue(login("DRV-0001").isSuccess)

        assertEquals("1", tokens.prefs.getString("driver_id", null))
        assertEquals("Carlos Quispe", tokens.prefs.getString("driver_name", null))
        val expiresIn = tokens.prefs.getLong("access_token_expires_at", 0L) - System.currentTimeMillis()
        assertTrue(expiresIn in 3_500_000L..3_600_000L)
        val device = operator("devices", post = false).getJSONArray("devices").getJSONObject(0)
        assertEquals(storage.deviceId, device.getString("deviceId"))
        assertEquals("fcm-1", device.getString("fcmToken"))
        assertEquals("1", device.getString("driverId"))
    }

    @Test
    fun badBadgeFailsAndStoresNothing() {
        assertTrue(login("NOPE").isFailure)

        assertNull(tokens.accessToken())
        assertNull(refreshToken())
        assertEquals(0, operator("devices", post = false).getJSONArray("devices").length())
    }

    @Test
    fun refreshDecisionGivesEachResult() = runBlocking {
        login("DRV-0001")
        val first = refreshToken()
        assertEquals(RefreshResult.Success, refresher())
        assertEquals(first, refreshToken())

        expire()
        assertEquals(RefreshResult.Success, refresher())
        val second = refreshToken()
        assertNotEquals(first, second)

        expire()
        tokens.prefs.edit().putString("refresh_token", first).apply()
        assertEquals(RefreshResult.Unauthorized, refresher())

        tokens.prefs.edit().putString("refresh_token", second).apply()
        val failing = OkHttpClient.Builder().addInterceptor {
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(500).message("Error").body("".toResponseBody()).build()
        }.build()
        assertTrue(RefreshTokenUseCase(AuthService(failing), tokens)() is RefreshResult.Failure)

        operator("drivers/1/deactivate")
        assertEquals(RefreshResult.Deactivated, refresher())

        backend.close()
        assertEquals(RefreshResult.Offline, refresher())
        assertEquals(second, refreshToken())
    }

    @Test
    fun apiCallAnswered401IsRetriedOnceWithRefreshedToken() {
        startKoin { modules(module { single { tokens }; single { refresher } }) }
        val api = client(OkHttpClient.Builder().authenticator(TokenAuthenticator()))
        fun assigned() = api.newCall(Request.Builder().url("https://api.tracking.example/api/v1/orders/assigned")
            .header("Authorization", "Bearer ${tokens.accessToken()}").build()).execute().use { it.code }
        login("DRV-0001")
        val first = refreshToken()

        operator("drivers/1/expire-tokens")
        assertEquals(200, assigned())
        assertNotEquals(first, refreshToken())

        // the refresh is refused too: the API's 401 stands
        operator("drivers/1/deactivate")
        assertEquals(401, assigned())
    }
}
