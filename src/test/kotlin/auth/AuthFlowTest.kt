/*
 * Logs in with a badge through LoginWithQrUseCase, then checks what AuthTokenProvider stored and
 * what the server registered. It drives RefreshTokenUseCase through each RefreshResult by changing
 * the stored tokens and the server's state. It also shows that the app's OkHttpClient answers a
 * 401 by refreshing once and retrying. The Koin lookups are getters, so each one resolves after
 * hosts() has loaded the Backend hosts module. The server started as a field is closed in
 * tearDown, and one test closes it early to reach the offline result.
 */
package auth

import app.auth.AuthService
import app.auth.AuthTokenProvider
import auth.usecase.LoginWithQrUseCase
import auth.usecase.RefreshResult
import auth.usecase.RefreshTokenUseCase
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import storage.DeviceStorage

/** Login, refresh and the 401 retry through the app's Koin graph, its clients sent to the backend stand-in. */
@RunWith(AppRunner::class)
class AuthFlowTest {
    private val server = Backend.start()
    private val backend = Backend()
    private val koin get() = GlobalContext.get()
    private val tokens get() = koin.get<AuthTokenProvider>()
    private val refresher get() = koin.get<RefreshTokenUseCase>()

    /**
     * Operator calls are POST unless post is false.
     */
    private fun operator(call: String, post: Boolean = true) = backend.call(if (post) "POST" else "GET", "/operator/$call")

    private fun login(badge: String) = runBlocking {
        // An FCM token is set before the login so that the device registration carries it.
        koin.get<DeviceInfo>().fcmToken.value = "fcm-1"
        koin.get<LoginWithQrUseCase>().execute(badge)
    }

    private fun refreshToken() = tokens.prefs.getString("refresh_token", null)

    /** The stored access token counts as expired, so the next decision asks the server. */
    private fun expire() = tokens.prefs.edit().putLong("access_token_expires_at", 0L).apply()

    @Before fun hosts() = loadKoinModules(backend.hosts())

    @After
    fun tearDown() {
        server.close()
        Backend.reset()
    }

    @Test
    fun loginWithKnownBadgeStoresTokensAndRegistersDevice() {
        assertTrue(login("DRV-0001").isSuccess)

        assertEquals("1", tokens.prefs.getString("driver_id", null))
        assertEquals("Carlos Quispe", tokens.prefs.getString("driver_name", null))
        // expires_at is a wall-clock time in milliseconds; subtracting now must leave just under
        // an hour, between 3,500,000 and 3,600,000 ms.
        val expiresIn = tokens.prefs.getLong("access_token_expires_at", 0L) - System.currentTimeMillis()
        assertTrue(expiresIn in 3_500_000L..3_600_000L)
        // The device record carries the installation's id, the FCM token, driver 1 and the app
        // version name.
        val device = operator("devices", post = false).getJSONArray("devices").getJSONObject(0)
        assertEquals(koin.get<DeviceStorage>().deviceId, device.getString("deviceId"))
        assertEquals("fcm-1", device.getString("fcmToken"))
        assertEquals("1", device.getString("driverId"))
        assertEquals("1.4.0-beta", device.getString("appVersion"))
    }

    @Test
    fun badBadgeFailsAndStoresNothing() {
        // An unknown badge fails and leaves no tokens and no registered device.
        assertTrue(login("NOPE").isFailure)

        assertNull(tokens.accessToken())
        assertNull(refreshToken())
        assertEquals(0, operator("devices", post = false).getJSONArray("devices").length())
    }

    @Test
    fun refreshDecisionGivesEachResult() = runBlocking {
        login("DRV-0001")
        val first = refreshToken()
        // A token that has not expired is kept: the decision succeeds without changing the refresh
        // token.
        assertEquals(RefreshResult.Success, refresher())
        assertEquals(first, refreshToken())

        expire()
        // Once the token counts as expired, the server issues a new refresh token.
        assertEquals(RefreshResult.Success, refresher())
        val second = refreshToken()
        assertNotEquals(first, second)

        expire()
        // The first refresh token has been replaced, so presenting it again gives Unauthorized.
        tokens.prefs.edit().putString("refresh_token", first).apply()
        assertEquals(RefreshResult.Unauthorized, refresher())

        tokens.prefs.edit().putString("refresh_token", second).apply()
        // A client whose every call answers 500 with an empty body gives Failure, which is
        // distinct from Unauthorized.
        val failing = OkHttpClient.Builder().addInterceptor {
            Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(500).message("Error").body("".toResponseBody()).build()
        }.build()
        assertTrue(RefreshTokenUseCase(AuthService(failing), tokens)() is RefreshResult.Failure)

        // After the operator deactivates driver 1, the same decision gives Deactivated.
        operator("drivers/1/deactivate")
        assertEquals(RefreshResult.Deactivated, refresher())

        // With the server closed the call cannot connect, which gives Offline, and the stored
        // refresh token stays unchanged.
        server.close()
        assertEquals(RefreshResult.Offline, refresher())
        assertEquals(second, refreshToken())
    }

    @Test
    fun apiCallAnswered401IsRetriedOnceWithRefreshedToken() {
        val api = koin.get<OkHttpClient>()
        // Sends the stored access token on each call and returns only the status code.
        fun assigned() = api.newCall(Request.Builder().url("https://api.tracking.example/api/v1/orders/assigned")
            .header("Authorization", "Bearer ${tokens.accessToken()}").build()).execute().use { it.code }
        login("DRV-0001")
        val first = refreshToken()

        // Invalidating the driver's tokens on the server makes the first answer a 401; the client
        // refreshes and retries, so 200 comes back along with a new refresh token.
        operator("drivers/1/expire-tokens")
        assertEquals(200, assigned())
        assertNotEquals(first, refreshToken())

        // the refresh is refused too: the API's 401 stands
        operator("drivers/1/deactivate")
        assertEquals(401, assigned())
    }
}
