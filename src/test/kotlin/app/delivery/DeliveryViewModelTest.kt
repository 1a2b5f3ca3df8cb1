package app.delivery

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Analytics
import app.core.PolylineCodec
import app.auth.AuthTokenProvider
import app.orders.OrdersApi
import app.orders2.OrderAckManager
import app.tracking.location.LocationSource
import server.BackendServer
import server.HostRedirect
import delivery.DriverStatus
import delivery.OrderStatus
import delivery.RoutePhase
import geo.GeoLocation
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import socket.SocketClient
import tracking.TrackingManager

/**
 * The delivery view model against the backend stand-in, built with the arguments that Koin hands it
 * (KoinDefinition kind 15). (Waits for the cycle to build: move it to src/test/kotlin then.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryViewModelTest {
    private val backend = BackendServer()
    private val url = backend.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val client = OkHttpClient.Builder().addInterceptor(HostRedirect(url)).build()
    private val login = call("POST", "/api/v1/auth/fotocheck", JSONObject().put("cardToken", "DRV-0001").put("installationId", "t"))
    private val tokens = AuthTokenProvider(app).apply {
        save(login.getString("accessToken"), login.getString("refreshToken"), login.getString("driverId"), "Carlos")
    }
    private val socket = SocketClient(client, "1", login.getString("accessToken"))
    private val locations = LocationSource()
    private val tracker = TrackingManager(socket, locations)
    private val vm = DeliveryViewModel(socket, OrderAckManager(socket), OrdersApi(client), tokens, locations, tracker, Analytics(), app)
    private val state get() = vm.uiState.value

    @After
    fun close() = backend.close()

    @Test
    fun anOrderGoesFromTheListThroughPreviewAcceptAndArrivalToDelivery() {
        await { state.assignedOrders.isNotEmpty() && !state.isLoading }
        assertEquals(listOf(true, "ACTION_START"), listOf(tracker.active, shadowOf(app).nextStartedService.action))
        locations.record(GeoLocation(-12.05, -77.05, 0f, 0f))
        await { state.currentLocation != null }

        val select = DeliveryEventHandler(vm, 1)
        select.invoke(state.assignedOrders.single())
        await { state.detailCache.containsKey("101") && state.routeState.phase == RoutePhase.PREVIEW }
        assertTrue(state.routeState.previewPoints.size > 2 && state.routeState.etaMinutes!! >= 1)
        val preview = state.routePreviewCache["101"]
        select.invoke(state.assignedOrders.single()) // the driver has not moved: the cached preview is reused
        await { state.routeState.phase == RoutePhase.PREVIEW }
        assertSame(preview, state.routePreviewCache["101"])

        DeliveryEventHandler(vm, 0).invoke("101")
        await { state.activeOrder != null }
        assertEquals(listOf(OrderStatus.IN_TRANSIT, DriverStatus.BUSY, RoutePhase.ACTIVE, 0),
            listOf(state.activeOrder!!.orderStatus, state.driverStatus, state.routeState.phase, state.assignedOrders.size))
        assertEquals("IN_TRANSIT", order("101").getString("status"))
        val remaining = state.routeState.remainingPoints.size
        locations.record(GeoLocation(-12.0464, -77.0428, 8f, 0f)) // at the pickup, along the route
        await { state.routeState.remainingPoints.size < remaining && state.routeState.traveledPoints.isNotEmpty() }

        DeliveryEventHandler(vm, 2).invoke(false)
        assertEquals("No puedes desconectarte con una orden en curso", state.offlineBlockedReason)

        DeliveryActionCallback(vm, 2).invoke()
        await { state.activeOrder!!.orderStatus == OrderStatus.ARRIVED }
        assertEquals(-12.0464, last(order("101")).getDouble("latitude"), 1e-9) // the arrival carries the last fix
        OrderActionLambda(vm, 1).invoke("", 1, "false") // the sales option as the product's row reports it
        DeliveryActionCallback(vm, 3).invoke()
        await { state.activeOrder == null }
        assertEquals(listOf(DriverStatus.AVAILABLE, RoutePhase.NONE, false), listOf(state.driverStatus, state.routeState.phase, tracker.active))
        val delivered = order("101")
        assertEquals("DELIVERED", delivered.getString("status"))
        assertEquals("false", delivered.getJSONArray("products").getJSONObject(0).getJSONArray("salesOptions").getJSONObject(0).getString("selectedValue"))
    }

    @Test
    fun onlineOfflineWithItsGuardRejectionFailureReportAndApiErrors() {
        await { state.assignedOrders.isNotEmpty() && driver().getInt("sockets") == 1 }
        DeliveryEventHandler(vm, 2).invoke(false)
        assertEquals("No puedes desconectarte con pedidos asignados pendientes", state.offlineBlockedReason)
        OrderActionLambda(vm, 0).invoke("101", "Muy lejos", "")
        await { state.assignedOrders.isEmpty() }
        assertEquals("SEARCHING", order("101").getString("status"))
        DeliveryEventHandler(vm, 2).invoke(false)
        await { state.driverStatus == DriverStatus.OFFLINE }
        DeliveryEventHandler(vm, 2).invoke(true)
        await { state.driverStatus == DriverStatus.AVAILABLE && !state.isUpdatingStatus }
        assertEquals(listOf("AVAILABLE", true), listOf(driver().getString("status"), tracker.active))

        val id = newOrder()
        await { state.assignedOrders.any { it.orderId == id } } // by WebSocket
        DeliveryEventHandler(vm, 1).invoke(state.assignedOrders.single { it.orderId == id })
        await { state.detailCache.containsKey(id) }
        DeliveryEventHandler(vm, 0).invoke(id)
        await { state.activeOrder != null }
        ReasonSubmitLambda(vm).invoke("Cliente ausente", "Nadie abre")
        await { state.activeOrder == null }
        assertEquals("CANCELLED", order(id).getString("status"))

        DeliveryEventHandler(vm, 0).invoke("999")
        await { state.error != null }
        assertEquals(listOf(false, null), listOf(state.isAcceptingOrder, state.activeOrder))
    }

    @Test
    fun serverRouteUpdatesAndCancellationReachTheActiveOrder() {
        await { state.assignedOrders.isNotEmpty() && driver().getInt("sockets") == 1 }
        DeliveryEventHandler(vm, 0).invoke("101")
        await { state.activeOrder != null }
        val route = call("POST", "/operator/orders/101/reroute", JSONObject().put("latitude", -12.0).put("longitude", -77.0)).getJSONObject("route")
        await { vm.stateVersion == 2 }
        assertEquals(PolylineCodec.decode(route.getString("encodedPolyline")), state.routeState.remainingPoints)
        call("POST", "/operator/orders/101/cancel", JSONObject().put("reason", "Cliente cancelo"))
        await { state.activeOrder == null }
        assertEquals(listOf("Cliente cancelo", RoutePhase.NONE), listOf(state.error, state.routeState.phase))
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $state" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun newOrder() = call("POST", "/operator/orders", JSONObject("{driverId:'1', clientName:'Eva', pickupLat:-12.05, pickupLng:-77.04, " +
        "destLat:-12.06, destLng:-77.03, products:[{name:'Agua', description:'20 L', quantity:1, unitPrice:'12.50'}]}")).getString("id")

    private fun order(id: String) = call("GET", "/operator/orders").getJSONArray("orders").let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("id") == id }
    }

    private fun last(order: JSONObject) = order.getJSONArray("history").let { it.getJSONObject(it.length() - 1) }

    private fun driver() = call("GET", "/operator/drivers").getJSONArray("drivers").getJSONObject(0)

    private fun call(method: String, path: String, body: JSONObject? = null): JSONObject {
        val request = Request.Builder().url(url + path).method(method, body?.toString()?.toRequestBody())
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body.string()) }
    }
}
