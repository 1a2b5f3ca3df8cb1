/*
 * Runs a BackendServer on a free port and builds a SocketClient for driver 1 from an OkHttp client
 * redirected there and a token issued for the first badge, then wraps the socket in
 * OrderAckManager. A coroutine started during construction collects everything the manager emits
 * on eventSender into a synchronized list. The tests trigger operator calls over plain HTTP, then
 * poll that list and the server's order records, which show the acknowledgements. The init block
 * waits until the server counts one socket for the driver, so no event is sent before the client
 * listens.
 */
package app.orders2

import android.app.Application
import server.BackendServer
import server.HostRedirect
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import socket.SocketClient

/**
 * Order events by WebSocket: the backend stand-in's operator calls feed the driver's socket, the
 * manager emits the events and the server records the ACKs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderAckManagerTest {
    private val backend = BackendServer()
    /**
     * Port 0 lets the server pick a free port; the returned URL is both the base for call() and
     * the redirect target.
     */
    private val url = backend.start(0)
    private val client = OkHttpClient.Builder().addInterceptor(HostRedirect(url)).build()
    private val token = call("POST", "/api/v1/auth/fotocheck", JSONObject().put("cardToken", "DRV-0001").put("installationId", "t"))
        .getString("accessToken")
    private val manager = OrderAckManager(SocketClient(client, "1", token))
    /**
     * The list is synchronized because the collector on Dispatchers.IO appends while the test
     * thread reads its size and elements.
     */
    private val events = Collections.synchronizedList(mutableListOf<Any?>())
    /**
     * UNDISPATCHED runs the collector at once up to its first suspension, so collection is under
     * way before init waits for the socket.
     */
    private val scope = CoroutineScope(Dispatchers.IO).apply { launch(start = CoroutineStart.UNDISPATCHED) { manager.eventSender.collect { events.add(it) } } }

    init {
        // Initializers and init run in order, so this wait comes after the manager and its
        // collector exist.
        await { call("GET", "/operator/drivers").getJSONArray("drivers").getJSONObject(0).getInt("sockets") == 1 }
    }

    @After
    fun close() {
        // Cancelling the scope stops the collector before the server shuts down.
        scope.cancel()
        backend.close()
    }

    @Test
    fun anOperatorOrderArrivesAckedOnceAndItsCancellationFollows() {
        val id = call("POST", "/operator/orders", JSONObject("{driverId:'1', clientName:'Eva', pickupLat:-12.05, pickupLng:-77.04, " +
            "destLat:-12.06, destLng:-77.03, products:[{name:'Agua', description:'20 L', quantity:1, unitPrice:'12.50'}]}")).getString("id")
        // The offer carries the id, the code ORD- followed by the id, the client name and
        // WEBSOCKET as its source.
        await { events.size == 1 }
        val offer = events[0] as NewOrder
        assertEquals(listOf(id, "ORD-$id", "Eva", DeliverySource.WEBSOCKET), listOf(offer.orderId, offer.orderCode, offer.clientName, offer.deliverySource))
        // The server sets receivedAckAt on the order once the manager acknowledges it.
        await { order(id).has("receivedAckAt") }

        // the same order again by push, then the operator's cancellation, twice: each is passed on once
        manager.dispatchOrder(id, "ORD-$id", "Eva", "", 0.0, 0.0, "", 0.0, 0.0, "", "CREATED", "", DeliverySource.PUSH)
        // The socket cancellation becomes the second event; the local cancelOrder with the same id
        // and reason then adds nothing, while id 7 is passed on although no offer for it was seen.
        call("POST", "/operator/orders/$id/cancel", JSONObject().put("reason", "Sin stock"))
        await { events.size == 2 }
        manager.cancelOrder(id, "Sin stock")
        manager.cancelOrder("7", "Otro")
        await { events.size == 3 }
        // The list must hold exactly these three, so the order dispatched again by push produced
        // no second NewOrder.
        assertEquals(listOf(offer, OrderCancelled(id, "Sin stock"), OrderCancelled("7", "Otro")), events.toList())
    }

    @Test
    fun aRouteUpdateReachesTheFlowAndIsAcked() {
        // Order 101 is first accepted through the driver API with the bearer token; the reroute
        // that follows then yields version 2.
        call("POST", "/api/v1/orders/101/accept", JSONObject(), "Bearer $token")
        val route = call("POST", "/operator/orders/101/reroute", JSONObject().put("reason", "Desvio")).getJSONObject("route")
        await { events.isNotEmpty() }
        // single fails if anything else was emitted.
        val event = (events.single() as RouteUpdated).event
        assertEquals(listOf("101", route.getString("routeId"), 2, route.getString("encodedPolyline"), "Desvio"),
            listOf(event.orderId, event.routeId, event.version, event.encodedPolyline, event.reason))
        // The ack appears on the server as ackedVersion 2 on the order's route; optInt gives 0
        // until then, so the poll keeps going.
        await { order("101").getJSONObject("route").optInt("ackedVersion") == 2 }
    }

    private fun order(id: String): JSONObject = call("GET", "/operator/orders").getJSONArray("orders").let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("id") == id }
    }

    /**
     * Polls every 50 ms and fails with a timeout after 10 s.
     */
    private fun await(done: () -> Boolean) = runBlocking { withTimeout(10_000) { while (!done()) delay(50) } }

    private fun call(method: String, path: String, body: JSONObject? = null, auth: String? = null): JSONObject {
        val request = Request.Builder().url(url + path).method(method, body?.toString()?.toRequestBody())
        auth?.let { request.header("Authorization", it) }
        // A plain client is used because url already points at the server; every answer is parsed
        // as one JSON object.
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body.string()) }
    }
}
