/*
 * Launches ComposeActivity against one BackendServer started for the whole class and checks what
 * the start of the app shows. Each test loads Backend.hosts into that test's fresh Koin so the
 * app's requests reach the server. It then prepares the server's state through backend.call or a
 * stored session, launches the activity and waits for text with shows. reset ends the app process
 * after each test. Server state that would outlive a test, such as the published release, is put
 * back in a finally block.
 */
package com.tortania.tracking.app

import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import auth.usecase.RefreshResult
import auth.usecase.RefreshTokenUseCase
import server.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import com.tortania.tracking.BuildConfig
import com.tortania.tracking.features.notifications.infrastructure.FCMService
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import okhttp3.Interceptor
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start: the session check behind the spinner, the start route, the update gate, picture-in-picture, telemetry. */
@RunWith(AppRunner::class)
class ComposeActivityTest {
    // Effects resume on the test's main thread, as on a phone (the session check shows its toast there).
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    /**
     * Reads backend.url, which start in the companion sets before JUnit creates any instance.
     */
    private val backend = Backend()
    /**
     * Matches an indeterminate progress indicator, the spinner shown while the start checks the
     * session.
     */
    private val spinner = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)

    /**
     * Runs after AppRunner has started the app, so this module replaces the app's own client
     * definition.
     */
    @Before fun hosts() = loadKoinModules(backend.hosts())

    @After fun reset() = Backend.reset()

    /**
     * Waits up to 10 s for any node whose text is exactly [text]. waitUntil keeps the composition
     * advancing while it polls and throws if time runs out.
     */
    private fun shows(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A stored session whose access token is due, so the start refreshes it. */
    private fun dueSession(badge: String) = backend.signIn(badge).also {
        // An expiry of 0 makes the stored access token due at once, while the refresh token from
        // the sign-in stays usable.
        Backend.tokens().prefs.edit().putLong("access_token_expires_at", 0L).apply()
    }

    @Test
    fun withNoStoredSessionTheAppStartsOnLogin() {
        ActivityScenario.launch(ComposeActivity::class.java).use { shows("Escanea tu fotocheck") }
    }

    @Test
    fun aValidSessionIsRefreshedBehindTheSpinnerAndOpensTheDeliveryScreen() {
        val session = dueSession("DRV-0001")
        val answer = CountDownLatch(1)
        // Every app request is held until answer is counted down. The refresh therefore cannot
        // finish before the spinner assertion runs.
        loadKoinModules(backend.hosts(Interceptor { answer.await(); it.proceed(it.request()) }))
        ActivityScenario.launch(ComposeActivity::class.java).use {
            // Exactly one spinner is on screen while the refresh is held.
            assertEquals(1, compose.onAllNodes(spinner).fetchSemanticsNodes().size)
            answer.countDown()
            shows("Se necesita acceso a tu ubicación para recibir pedidos")
        }
        // The stored refresh token differs from the one the sign-in returned, which shows that a
        // refresh took place.
        assertNotEquals(session.getString("refreshToken"), Backend.tokens().prefs.getString("refresh_token", null))
    }

    @Test
    fun aRevokedSessionIsClearedWithItsToastAndOpensLogin() {
        dueSession("DRV-0002")
        // The driver id in the path must be the one signed in above for the refusal below.
        backend.call("POST", "/operator/drivers/2/deactivate")
        // deactivated mid-session: the app's refresh is refused, and the next start is refused the same way
        assertEquals(RefreshResult.Deactivated, runBlocking { GlobalContext.get().get<RefreshTokenUseCase>()() })
        ActivityScenario.launch(ComposeActivity::class.java).use { shows("Escanea tu fotocheck") }
        // Robolectric's shadow keeps the text of the latest toast shown.
        assertEquals("Tu cuenta ha sido desactivada. Contacta al administrador.", ShadowToast.getTextOfLatestToast())
        // The refused session is removed, so no refresh token is left for a later start.
        assertNull(Backend.tokens().prefs.getString("refresh_token", null))
    }

    @Test
    fun aMandatoryUpdateBlocksTheApp() {
        // One version code above the build's own makes the release newer than the app, and
        // forceUpdate makes it mandatory.
        val release = JSONObject().put("versionCode", BuildConfig.VERSION_CODE + 1).put("versionName", "9.0.0").put("forceUpdate", true)
        backend.call("POST", "/operator/release", release)
        try {
            ActivityScenario.launch(ComposeActivity::class.java).use {
                shows("Versión 9.0.0")
                // Behind the gate, neither the login screen nor the "Luego" option to postpone is
                // shown.
                assertTrue(compose.onAllNodesWithText("Escanea tu fotocheck").fetchSemanticsNodes().isEmpty())
                assertTrue(compose.onAllNodesWithText("Luego").fetchSemanticsNodes().isEmpty())
            }
        } finally {
            // Runs whether the test passes or fails, because the release stays on a server shared
            // by the whole class.
            backend.call("POST", "/operator/release", JSONObject().put("versionCode", 3).put("versionName", "1.1.0-beta"))
        }
    }

    @Test
    fun leavingTheAppEntersPictureInPictureAndInTheBackgroundItsSpansReachTheCollector() {
        // The push's traceparent carries this trace id, and the exported span must keep it.
        val traceId = "4bf92f3577b34da6a3ce929d0e0e4736"
        ActivityScenario.launch(ComposeActivity::class.java).use { scenario ->
            shows("Escanea tu fotocheck")
            // The push goes straight to a service instance that Robolectric created, not through
            // the messaging library.
            Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("fcm")
                .setData(mapOf("type" to "NEW_ORDER_AVAILABLE", "orderId" to "77", "traceparent" to "00-$traceId-00f067aa0ba902b7-01")).build())
            scenario.onActivity {
                // Signals that the user is leaving the app, which the activity answers by entering
                // picture-in-picture.
                InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(it)
                assertTrue(it.isInPictureInPictureMode)
            }
            // CREATED stops the activity and puts the app in the background.
            scenario.moveToState(Lifecycle.State.CREATED)
            // Runs the main-thread work that falls due within the next second before the server is
            // polled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Spans reach the server asynchronously, so the test polls until at least one has
            // arrived.
            Backend.await { backend.call("GET", "/operator/spans").getJSONArray("spans").length() > 0 }
            val span = backend.call("GET", "/operator/spans").getJSONArray("spans").getJSONObject(0)
            // The first span must be order.received, in the push's trace, from the driver-app
            // service.
            assertEquals(listOf("order.received", traceId, "driver-app"), listOf(span.getString("name"), span.getString("traceId"), span.getJSONObject("resource").getString("service.name")))
        }
    }

    companion object {
        private lateinit var server: BackendServer

        /**
         * One server for the class. start also sets the URLs that each test's app reads when it
         * starts.
         */
        @JvmStatic @BeforeClass fun start() { server = Backend.start() }

        /**
         * Closed only after the last test has ended its app process.
         */
        @JvmStatic @AfterClass fun stop() = server.close()
    }
}
