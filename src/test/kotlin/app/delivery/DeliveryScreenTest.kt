/*
 * Runs the delivery screen through ComposeActivity against the test backend. Each test signs a
 * driver in and loads the backend's Koin modules before launching the activity, taps Compose nodes
 * by their visible text, then checks the order or driver by calling the backend's operator
 * endpoints. The helpers build on compose.waitUntil: shows and gone poll the semantics tree, tap
 * waits for a node and clicks it, and await(status) polls the backend for the order's status. stop
 * resets the backend and closes the server that each test instance starts.
 */
package app.delivery

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.orders.OrdersApi
import app.tracking.location.LocationSource
import geo.GeoLocation
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import com.tortania.tracking.app.ComposeActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import tracking.TrackingManager

/** The delivery screen as the app starts it for a signed-in driver, on its real view model, against the backend stand-in. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class DeliveryScreenTest {
    /**
     * An empty rule because ActivityScenario, not the rule, launches the activity in each test.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * JUnit builds a new test instance for each test, so each test starts its own server, which
     * stop closes.
     */
    private val server: BackendServer = Backend.start()
    private val backend = Backend()
    private lateinit var token: String

    @Before fun signIn() {
        // The hosts go into the running Koin context before launch so the app resolves the backend
        // when it starts.
        loadKoinModules(backend.hosts())
        // The access token is kept for underWay, which calls OrdersApi directly.
        token = backend.signIn("DRV-0001").getString("accessToken")
        // Fine location is granted up front so the app's permission checks pass without a prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After fun stop() {
        Backend.reset()
        server.close()
    }

    /**
     * use closes the scenario when the block ends, destroying the activity before the next test.
     */
    private fun launch(test: () -> Unit) = ActivityScenario.launch(ComposeActivity::class.java).use { test() }

    /**
     * Fails the test if done stays false for 10 seconds.
     */
    private fun await(done: () -> Boolean) = compose.waitUntil(10_000, done)

    /**
     * Fetching the nodes never asserts, so an absent node just keeps the wait going.
     */
    private fun shows(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String) = await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /**
     * The wait comes first because onNodeWithText fails at once when the text is not yet shown,
     * and also fails if it matches more than one node.
     */
    private fun tap(text: String) = shows(text).also { compose.onNodeWithText(text).performClick() }

    /** A tap on [text] in the sheet or dialog on top. */
    private fun tapInDialog(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(isDialog())).performScrollTo().performClick()

    /**
     * single fails if the operator list has no order with that id, or more than one.
     */
    private fun order(id: String = "101") = backend.call("GET", "/operator/orders").getJSONArray("orders").let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("id") == id }
    }

    /**
     * The newest entry is the last in the history array.
     */
    private fun last(order: JSONObject) = order.getJSONArray("history").let { it.getJSONObject(it.length() - 1) }

    /**
     * Polls the backend until order 101 reaches the given status.
     */
    private fun await(status: String) = await { order().getString("status") == status }

    /** The order under way before the app starts, as after a restart: the screen shows it as the active order. */
    private fun underWay() = runBlocking { GlobalContext.get().get<OrdersApi>().acceptOrder("101", token, null, null).getOrThrow() }

    @Test
    fun anAssignedOrderOpensItsOfferAndIsAccepted() = launch {
        shows("Ana ***")
        shows("1.3 KM • Av. Arequipa 1250")
        tap("Ana ***")
        shows("Ir a Entregar")
        for (text in listOf("Ana Tor***", "Av. Arequipa 1250", "Balon de gas 10 kg", "x2  \$45.00", "Agua 20 L", "x1  \$12.50", "\$102.50")) {
            // Each line must sit inside the dialog; the text doubles as the failure message.
            compose.onNode(hasText(text) and hasAnyAncestor(isDialog())).assertExists(text)
        }
        tapInDialog("Ir a Entregar")
        shows("Estoy en el Lugar")
        gone("Ir a Entregar")
        gone("Ana ***")
        // Once accepted, the screen shows the customer's full name as the active order.
        compose.onNodeWithText("Ana Torres").assertExists()
        assertEquals("IN_TRANSIT", order().getString("status"))
    }

    @Test
    fun aDismissedOfferIsRestoredFromItsRoutePreview() = launch {
        // The location source gets a reading before the offer is opened; the flow then reaches the
        // route preview with "Ver pedido".
        GlobalContext.get().get<LocationSource>().record(GeoLocation(-12.05, -77.05, 0f, 0f))
        tap("Ana ***")
        tapInDialog("Ahora no")
        gone("Ir a Entregar")
        tap("Ver pedido")
        shows("Ir a Entregar")
    }

    @Test
    fun theActiveOrderArrivesAndIsDeliveredWithTheChosenSalesOption() {
        // Accepting before launch makes the app start with an order already under way.
        underWay()
        launch {
            tap("Estoy en el Lugar")
            await("ARRIVED")
            shows("Confirmar Entrega")
            // The sales options are reached only after the order details are opened.
            compose.onNodeWithContentDescription("Ver detalles").performClick()
            tap("Opciones de venta (2)")
            tap("Devuelve balon vacio") // checked by default
            tap("Confirmar Entrega")
            await("DELIVERED")
            gone("Ana Torres")
        }
        // Unchecking the default option is stored on the backend as "false" for the first
        // product's first sales option.
        assertEquals("false", order().getJSONArray("products").getJSONObject(0).getJSONArray("salesOptions").getJSONObject(0).getString("selectedValue"))
    }

    @Test
    fun aProblemWithTheActiveOrderIsReportedWithItsReason() {
        underWay()
        launch {
            tap("Reportar problema")
            tapInDialog("Reportar") // no reason chosen yet: nothing is sent
            tapInDialog("Cliente no disponible")
            // A substring match because the field's hint text is only partly known here.
            compose.onNode(hasText("Escribe un comentario", substring = true)).performTextInput("Nadie abre")
            // The counter shows the 10 characters of "Nadie abre" against a limit of 300.
            shows("10/300")
            tapInDialog("Reportar")
            await("CANCELLED")
            gone("Ana Torres")
        }
        // The reason goes as its code, CLIENT_UNAVAILABLE, with the comment as its detail.
        assertEquals(listOf("CLIENT_UNAVAILABLE", "Nadie abre"), last(order()).run { listOf(getString("reason"), getString("detail")) })
    }

    @Test
    fun anAssignedOrderIsRejectedWithItsReason() = launch {
        tap("Rechazar")
        shows("Rechazar pedido")
        tapInDialog("Distancia muy larga")
        tapInDialog("Rechazar")
        // A rejected order goes back to SEARCHING and leaves the driver's list.
        await("SEARCHING")
        gone("Ana ***")
        assertEquals("TOO_FAR", last(order()).getString("reason"))
    }

    @Test
    fun theToggleTakesTheDriverOfflineAndOnlineOnceNoOrderIsPending() = launch {
        shows("Ana ***")
        compose.onNode(isToggleable()).performClick()
        // While an order is pending, going offline is refused and only a toast appears.
        await { ShadowToast.getTextOfLatestToast() == "No puedes desconectarte con pedidos asignados pendientes" }
        // The backend cancels the order so nothing is pending any more.
        backend.call("POST", "/operator/orders/101/cancel")
        gone("Ana ***")
        compose.onNode(isToggleable()).performClick()
        await { driver().getString("status") == "OFFLINE" }
        shows("Desconectado")
        // Going offline stops location tracking, and going online starts it again.
        assertFalse(tracker.active)
        compose.onNode(isToggleable()).performClick()
        await { driver().getString("status") == "AVAILABLE" }
        shows("En línea")
        assertTrue(tracker.active)
    }

    /**
     * Looked up from Koin on each read, so it is the instance the app is using.
     */
    private val tracker get() = GlobalContext.get().get<TrackingManager>()

    /**
     * The test reads the first driver in the operator list.
     */
    private fun driver() = backend.call("GET", "/operator/drivers").getJSONArray("drivers").getJSONObject(0)
}
