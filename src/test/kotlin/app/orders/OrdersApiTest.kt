/*
 * Calls each OrdersApi method from the Koin graph with an access token that the server issues for
 * the first badge, then reads the operator endpoints to see what the server stored. Order 101
 * follows the whole path from fetch to confirmed delivery. Orders created through the operator
 * endpoint cover rejection and failed delivery. Two calls the server refuses show that HTTP errors
 * come back inside a failed Result. The server must be started and the hosts module loaded before
 * the api and token fields are initialized.
 */
package app.orders

import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import delivery.DeliveryPayload
import delivery.DriverStatus
import delivery.OrderProduct
import delivery.OrderStatus
import delivery.SalesOption
import delivery.SelectedSalesOption
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules

/** The app's OrdersApi (from its Koin graph) against the backend stand-in, its hosts redirected there as a run does it. */
@RunWith(AppRunner::class)
class OrdersApiTest {
    /**
     * Field order matters: the server starts first, the hosts module loads before the api lookup,
     * and the token call needs both.
     */
    private val server = Backend.start()
    private val backend = Backend().also { loadKoinModules(it.hosts()) }
    private val api = GlobalContext.get().get<OrdersApi>()
    private val token = backend.call("POST", "/api/v1/auth/fotocheck", JSONObject().put("cardToken", "DRV-0001").put("installationId", "t"))
        .getString("accessToken")

    @After
    fun close() {
        Backend.reset()
        server.close()
    }

    @Test
    fun anAssignedOrderGoesFromOfferToDelivery() = runBlocking {
        // The first badge has exactly one assigned order, and it is still CREATED.
        val assigned = api.fetchAssignedOrders(token).getOrThrow().single()
        assertEquals(OrderStatus.CREATED, assigned.status)
        val product = assigned.products[0] as OrderProduct
        // The first product's options carry variant 7 and null, so a missing
        // relatedProductVariantId must parse as null.
        assertEquals(listOf(7, null), product.salesOptions.map { (it as SalesOption).relatedProductVariantId })
        // The detail equals the list entry, so both endpoints map to the same model.
        assertEquals(assigned, api.fetchOrderDetail(assigned.id, token).getOrThrow())
        val preview = api.fetchRoutePreview(assigned.id, token, -12.05, -77.05).getOrThrow()
        assertTrue(preview.encodedPolyline.isNotEmpty() && preview.distanceMeters > 0)

        // The accept returns the route the server stored on the order, plus a tracking config; the
        // listed values pin how each field is parsed, with the integer fields compared as doubles.
        val accepted = api.acceptOrder(assigned.id, token, -12.0464, -77.0428).getOrThrow()
        assertEquals(order(assigned.id).getJSONObject("route").getString("encodedPolyline"), accepted.route.encodedPolyline)
        assertEquals(listOf(50.0, 3.0, 900.0, 120.0, 0.8), accepted.trackingConfig.run {
            listOf(rerouteDeviationMeters, rerouteConsecutiveViolations.toDouble(), offlineAfterSeconds.toDouble(), staleLocationAfterSeconds.toDouble(), stoppedSpeedThresholdMps)
        })
        // The arrival is sent without coordinates, and the server takes it because the order is
        // now IN_TRANSIT.
        api.markArrived(assigned.id, token, null, null).getOrThrow()
        // The selected value false differs from the default true and the delta is negative, so the
        // stored option must change.
        val chosen = SelectedSalesOption(1, "true", "false", true, true, -5.0, 7)
        api.confirmDelivery(assigned.id, token, -12.056, -77.0365, listOf(DeliveryPayload("p1", 2, 45.0, 90.0, listOf(chosen)))).getOrThrow()

        val delivered = order(assigned.id)
        assertEquals("DELIVERED", delivered.getString("status"))
        // The server has applied the chosen option to the order's own product.
        assertEquals("false", delivered.getJSONArray("products").getJSONObject(0).getJSONArray("salesOptions").getJSONObject(0).getString("selectedValue"))
        val sent = last(delivered.getJSONArray("history")).getJSONArray("products").getJSONObject(0)
        // This is the exact JSON the server received: the keys cantidad and precioUnitario, and
        // 45.0, 90.0 and -5.0 written without a fraction.
        assertEquals("{\"productId\":\"p1\",\"cantidad\":2,\"precioUnitario\":45,\"totalProducto\":90,\"salesOptions\":[{\"orderItemOptionId\":1," +
            "\"defaultValue\":\"true\",\"selectedValue\":\"false\",\"affectsInventory\":true,\"affectsPrice\":true,\"priceDelta\":-5,\"relatedProductVariantId\":7}]}",
            sent.toString())
    }

    @Test
    fun rejectionFailureAndDriverStatusReachTheServer() = runBlocking {
        val rejected = newOrder()
        // The rejection is sent with its two leading arguments null and a detail of one space; the
        // order goes back to SEARCHING.
        api.rejectOrder(null, null, rejected, token, "Muy lejos", " ").getOrThrow()
        val rejection = order(rejected)
        assertEquals("SEARCHING", rejection.getString("status"))
        // Copying only reason, detail and latitude from the entry shows that just the reason was
        // sent, and neither the blank detail nor a latitude.
        assertEquals("{\"reason\":\"Muy lejos\"}", JSONObject(last(rejection.getJSONArray("history")), arrayOf("reason", "detail", "latitude")).toString())

        val failed = newOrder()
        // A failed delivery is reported on an accepted order, so this one is accepted first
        // without a position.
        api.acceptOrder(failed, token, null, null).getOrThrow()
        // Here the coordinates come first, and the history entry shows -12.25 stored as the
        // latitude with status CANCELLED.
        api.reportFailedDelivery(-12.25, -77.0, failed, token, "Cliente ausente", "No contesta").getOrThrow()
        val failure = last(order(failed).getJSONArray("history"))
        assertEquals(listOf("CANCELLED", "Cliente ausente", "No contesta", "-12.25"), listOf("status", "reason", "detail", "latitude").map { failure.get(it).toString() })

        // The driver's status and position land on the operator's driver record.
        api.updateDriverStatus("1", DriverStatus.AVAILABLE, token, -12.5, -77.5).getOrThrow()
        val driver = backend.call("GET", "/operator/drivers").getJSONArray("drivers").getJSONObject(0)
        assertEquals(listOf("AVAILABLE", "-12.5", "-77.5"), listOf("status", "latitude", "longitude").map { driver.get(it).toString() })
    }

    @Test
    fun anHttpErrorComesBackAsAFailedResult() = runBlocking {
        // Order 101 is still CREATED in this test, so the arrival is refused with 409; the message
        // is "HTTP", the code, a colon and the server's error text.
        val refused = api.markArrived("101", token, null, null)
        assertEquals("HTTP 409: Order 101 is CREATED, not IN_TRANSIT", refused.exceptionOrNull()?.message)
        // An unknown token gives a 401 that is returned as a failed Result, not thrown.
        val unauthorized = api.fetchAssignedOrders("expired")
        assertFalse(unauthorized.isSuccess)
        assertEquals("HTTP 401: Missing or expired access token", unauthorized.exceptionOrNull()?.message)
    }

    /**
     * Creates an order for driver 1 through the operator endpoint and returns its id.
     */
    private fun newOrder(): String = backend.call("POST", "/operator/orders", JSONObject("{driverId:'1', clientName:'Eva', pickupLat:-12.05, pickupLng:-77.04, " +
        "destLat:-12.06, destLng:-77.03, products:[{name:'Agua', description:'20 L', quantity:1, unitPrice:'12.50'}]}")).getString("id")

    private fun order(id: String): JSONObject = backend.call("GET", "/operator/orders").getJSONArray("orders").let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.single { it.getString("id") == id }
    }

    private fun last(list: JSONArray): JSONObject = list.getJSONObject(list.length() - 1)
}
