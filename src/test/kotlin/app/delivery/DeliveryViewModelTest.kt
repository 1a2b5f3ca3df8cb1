/*
 * Drives the delivery view model taken from the Koin graph against a Backend server started for
 * each test instance, and checks its uiState after every step. Each test signs in with the first
 * badge and waits for the assigned list to load. It then fires DeliveryEventHandler and
 * DeliveryActionCallback instances as the screen would, and reads the operator endpoints to see
 * what reached the server. The location source, tracker and view model are looked up only after
 * the hosts module is loaded and the sign-in has run, so the field order is required.
 */
package app.delivery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.PolylineCodec
import app.tracking.location.LocationSource
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import delivery.DriverStatus
import delivery.OrderStatus
import delivery.RoutePhase
import geo.GeoLocation
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import tracking.TrackingManager

/**
 * The delivery view model from the app's Koin graph against the backend stand-in: what the screen
 * does not show (route preview and progress, the guard with an order under way, server events, API
 * errors). DeliveryScreenTest takes the buttons' jobs to the server.
 */
@RunWith(AppRunner::class)
class DeliveryViewModelTest {
    /**
     * The server starts before the Backend client, so it is up when the hosts are redirected and
     * the sign-in call runs; close() shuts it down.
     */
    private val server = Backend.start()
    /**
     * Loading the hosts module comes before every GlobalContext lookup below, so the objects those
     * lookups resolve are created with the module already in place.
     */
    private val backend = Backend().also {
        loadKoinModules(it.hosts())
        it.signIn("DRV-0001")
    }
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locations = GlobalContext.get().get<LocationSource>()
    private val tracker = GlobalContext.get().get<TrackingManager>()
    private val vm = GlobalContext.get().get<DeliveryViewModel>()
    /**
     * This is a getter, so each read takes the latest uiState value; the await conditions depend
     * on that to see changes.
     */
    private val state get() = vm.uiState.value

    @After
    fun close() {
        // Backend state is reset before the server closes, so the next test instance starts clean.
        Backend.reset()
        server.close()
    }

    @Test
    fun anOrderGoesFromTheListThroughPreviewAcceptAndArrivalToDelivery() {
        // Loading the list also starts tracking: the tracker is active and the next started
        // service carries ACTION_START.
        await { state.assignedOrders.isNotEmpty() && !state.isLoading }
        assertEquals(listOf(true, "ACTION_START"), listOf(tracker.active, shadowOf(app).nextStartedService.action))
        // A fix is recorded first so the view model has a current location before any order is
        // selected.
        locations.record(GeoLocation(-12.05, -77.05, 0f, 0f))
        await { state.currentLocation != null }

        val select = DeliveryEventHandler(vm, 1)
        select.invoke(state.assignedOrders.single())
        // Selecting the only order loads its detail under id 101 and moves the route to PREVIEW,
        // with more than two points and an ETA of at least one minute.
        await { state.detailCache.containsKey("101") && state.routeState.phase == RoutePhase.PREVIEW }
        assertTrue(state.routeState.previewPoints.size > 2 && state.routeState.etaMinutes!! >= 1)
        val preview = state.routePreviewCache["101"]
        select.invoke(state.assignedOrders.single()) // the driver has not moved: the cached preview is reused
        await { state.routeState.phase == RoutePhase.PREVIEW }
        // assertSame, not assertEquals: the cache must hold the very same object, which shows that
        // no new preview was stored.
        assertSame(preview, state.routePreviewCache["101"])

        // Accepting 101 makes it IN_TRANSIT, the driver BUSY and the route ACTIVE, and it empties
        // the assigned list.
        DeliveryEventHandler(vm, 0).invoke("101")
        await { state.activeOrder != null }
        assertEquals(listOf(OrderStatus.IN_TRANSIT, DriverStatus.BUSY, RoutePhase.ACTIVE, 0),
            listOf(state.activeOrder!!.orderStatus, state.driverStatus, state.routeState.phase, state.assignedOrders.size))
        val remaining = state.routeState.remainingPoints.size
        locations.record(GeoLocation(-12.0464, -77.0428, 8f, 0f)) // at the pickup, along the route
        // A fix along the route must shrink remainingPoints below the count taken before it and
        // add traveled points.
        await { state.routeState.remainingPoints.size < remaining && state.routeState.traveledPoints.isNotEmpty() }

        // Going offline is refused while an order is active; the assertion follows without an
        // await, so the reason is set before invoke returns.
        DeliveryEventHandler(vm, 2).invoke(false)
        assertEquals("No puedes desconectarte con una orden en curso", state.offlineBlockedReason)

        // The callback built with 2 leads to ARRIVED; the one built with 3 clears the active
        // order.
        DeliveryActionCallback(vm, 2).invoke()
        await { state.activeOrder!!.orderStatus == OrderStatus.ARRIVED }
        assertEquals(-12.0464, last(order("101")).getDouble("latitude"), 1e-9) // the arrival carries the last fix
        DeliveryActionCallback(vm, 3).invoke()
        await { state.activeOrder == null }
        // After delivery the driver is AVAILABLE again, no route phase remains and tracking has
        // stopped.
        assertEquals(listOf(DriverStatus.AVAILABLE, RoutePhase.NONE, false), listOf(state.driverStatus, state.routeState.phase, tracker.active))
    }

    @Test
    fun anOrderArrivingByWebSocketIsListedAndAFailedAcceptShowsItsError() {
        // One open socket for the first driver means the server has a listener for the pushed
        // order before it is created.
        await { state.assignedOrders.isNotEmpty() && driver().getInt("sockets") == 1 }
        // The operator endpoint creates an order for driver 1 and returns its id; the assigned
        // list must then contain it.
        val id = backend.call("POST", "/operator/orders", JSONObject("{driverId:'1', clientName:'Eva', pickupLat:-12.05, pickupLng:-77.04, " +
            "destLat:-12.06, destLng:-77.03, products:[{name:'Agua', description:'20 L', quantity:1, unitPrice:'12.50'}]}")).getString("id")
        await { state.assignedOrders.any { it.orderId == id } }
        // The server does not know order 999, so the accept fails; afterwards the accepting flag
        // is cleared and no order has become active.
        DeliveryEventHandler(vm, 0).invoke("999")
        await { state.error != null }
        assertEquals(listOf(false, null), listOf(state.isAcceptingOrder, state.activeOrder))
    }

    @Test
    fun serverRouteUpdatesAndCancellationReachTheActiveOrder() {
        await { state.assignedOrders.isNotEmpty() && driver().getInt("sockets") == 1 }
        DeliveryEventHandler(vm, 0).invoke("101")
        await { state.activeOrder != null }
        // The operator reroute returns the new route; once routeVersion reaches 2, its decoded
        // polyline must equal remainingPoints.
        val route = backend.call("POST", "/operator/orders/101/reroute", JSONObject().put("latitude", -12.0).put("longitude", -77.0)).getJSONObject("route")
        await { vm.routeVersion == 2 }
        assertEquals(PolylineCodec.decode(route.getString("encodedPolyline")), state.routeState.remainingPoints)
        // An operator cancellation clears the active order, puts its reason into error and drops
        // the route back to NONE.
        backend.call("POST", "/operator/orders/101/cancel", JSONObject().put("reason", "Cliente cancelo"))
        await { state.activeOrder == null }
        assertEquals(listOf("Cliente cancelo", RoutePhase.NONE), listOf(state.error, state.routeState.phase))
    }

    private fun await(done: () -> Boolean) = Backend.await(done)

    /**
     * Finds an order by id in the operator list; single fails if none or several match.
     */
    private fun order(id: String) = backend.call("GET", "/operator/orders").getJSONArray("orders").let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("id") == id }
    }

    /**
     * Takes the latest history entry as the last element of the array.
     */
    private fun last(order: JSONObject) = order.getJSONArray("history").let { it.getJSONObject(it.length() - 1) }

    /**
     * The tests involve only driver 1, so the first entry of the operator's driver list is that
     * driver.
     */
    private fun driver() = backend.call("GET", "/operator/drivers").getJSONArray("drivers").getJSONObject(0)
}
