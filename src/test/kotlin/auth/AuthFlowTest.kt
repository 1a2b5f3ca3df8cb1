package auth

import android.app.Application
import android.util.Base64
import app.auth.AuthService
import app.auth.AuthTokenProvider
import auth.usecase.LoginWithQrUseCase
import auth.usecase.RefreshResult
import auth.usecase.RefreshTokenUseCase
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import network.TokenAuthenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val server = MockWebServer().apply { start() }
    private val app: Application = RuntimeEnvironment.getApplication()
    private val tokens = AuthTokenProvider(app)

    /** The app's hosts stay as written; this client sends every call to the test server. */
    private fun client(builder: OkHttpClient.Builder = OkHttpClient.Builder()) = builder.addInterceptor { chain ->
        val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(chain.request().newBuilder().url(url).build())
    }.build()

    private val auth = AuthService(client())
    private val refresher = RefreshTokenUseCase(auth, tokens)

    private fun jwt(expSeconds: Long) = "h." + Base64.encodeToString(
        """{"exp":$expSeconds}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".s"

    private fun reply(code: Int, body: String = "{}") = server.enqueue(MockResponse.Builder().code(code).body(body).build())

    private fun login(): LoginWithQrUseCase {
        val storage = DeviceStorage(app)
        val info = DeviceInfo(app, storage).apply { fcmToken.value = "fcm-1" }
        return LoginWithQrUseCase(auth, tokens, RegisterDeviceUseCase(RemoteDeviceApi(client()), info, tokens), storage)
    }

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    @Test
    fun loginWithKnownBadgeStoresTokensAndRegistersDevice() = runBlocking {
        val access = jwt(4_000_000_000L)
        reply(200, """{"accessToken":"$access","refreshToken":"r1","driverId":42,"driverName":"Ana"}""")
        reply(200)

        assertTrue(login().execute("BADGE-1").isSuccess)

        assertEquals(access, tokens.accessToken())
        assertEquals("r1", tokens.prefs.getString("refresh_token", null))
        assertEquals("42", tokens.prefs.getString("driver_id", null))
        assertEquals(4_000_000_000_000L, tokens.prefs.getLong("access_token_expires_at", 0L))
        val sent = JSONObject(server.takeRequest().body!!.utf8())
        assertEquals("BADGE-1", sent.getString("cardToken"))
        assertEquals(DeviceStorage(app).deviceId, sent.getString("installationId"))
        val device = server.takeRequest()
        assertEquals("/api/v1/devices", device.url.encodedPath)
        assertEquals("Bearer $access", device.headers["Authorization"])
        assertEquals("fcm-1", JSONObject(device.body!!.utf8()).getString("fcmToken"))
    }

    @Test
    fun badBadgeFailsAndStoresNothing() = runBlocking {
        reply(401, """{"error":"Unknown badge"}""")

        assertTrue(login().execute("NOPE").isFailure)

        assertNull(tokens.accessToken())
        assertNull(tokens.prefs.getString("refresh_token", null))
        assertEquals(1, server.requestCount)
    }

    @Test
    fun refreshDecisionGivesEachResult() = runBlocking {
        tokens.save(jwt(4_000_000_000L), "r1", "42", "Ana")
        assertEquals(RefreshResult.Success, refresher())
        assertEquals(0, server.requestCount)

        val renewed = jwt(4_100_000_000L)
        tokens.save(jwt(1L), "r1", "42", "Ana")
        reply(200, """{"data":{"tokens":{"accessToken":"$renewed","refreshToken":"r2"}}}""")
        assertEquals(RefreshResult.Success, refresher())
        assertEquals(renewed, tokens.accessToken())
        assertEquals("r2", tokens.prefs.getString("refresh_token", null))

        tokens.save(jwt(1L), "r2", "42", "Ana")
        reply(401)
        assertEquals(RefreshResult.Unauthorized, refresher())
        reply(403)
        assertEquals(RefreshResult.Deactivated, refresher())
        reply(500)
        assertTrue(refresher() is RefreshResult.Failure)
        server.close()
        assertEquals(RefreshResult.Offline, refresher())
        assertEquals("r2", tokens.prefs.getString("refresh_token", null))
    }

    @Test
    fun apiCallAnswered401IsRetriedOnceWithRefreshedToken() {
        startKoin { modules(module { single { tokens }; single { refresher } }) }
        val api = client(OkHttpClient.Builder().authenticator(TokenAuthenticator()))
        val call = Request.Builder().url("https://api.tracking.example/api/v1/orders/assigned")
        val renewed = jwt(4_100_000_000L)
        tokens.save(jwt(4_000_000_000L), "r1", "42", "Ana")
        reply(401)
        reply(200, """{"data":{"tokens":{"accessToken":"$renewed","refreshToken":"r2"}}}""")
        reply(200, """{"orders":[]}""")

        val ok = api.newCall(call.header("Authorization", "Bearer ${tokens.accessToken()}").build()).execute()

        assertEquals(200, ok.code)
        assertEquals(3, server.requestCount)
        server.takeRequest()
        assertEquals("/api/v1/auth/refresh", server.takeRequest().url.encodedPath)
        assertEquals("Bearer $renewed", server.takeRequest().headers["Authorization"])

        // the refresh is refused: the API's 401 stands
        reply(401)
        reply(401)
        assertEquals(401, api.newCall(call.header("Authorization", "Bearer $renewed").build()).execute().code)
        assertEquals(5, server.requestCount)
    }
}
