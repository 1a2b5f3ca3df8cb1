/*
 * Feeds data pushes to FCMService and checks where each one ends up. Order pushes become events on
 * OrderAckManager's eventSender. Any other push becomes a posted notification and a
 * NotificationPayload on DeviceInfo.notifications, and a new token is saved to preferences and
 * registered at the server. Collectors run on an IO scope and are subscribed before anything is
 * pushed. Results are awaited with Backend.await because delivery is asynchronous. The scope is
 * cancelled before reset, so no collector outlives the app process.
 */
package com.tortania.tracking.features.notifications.infrastructure

import android.app.NotificationManager
import android.content.Context
import app.orders2.NewOrder
import app.orders2.OrderAckManager
import app.orders2.OrderCancelled
import app.orders2.RouteUpdated
import server.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import device.DeviceInfo
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.NotificationPayload

/** Pushes handed to FCMService as Google Play services would, through Robolectric's service controller. */
@RunWith(AppRunner::class)
class FCMServiceTest {
    private val backend = Backend()
    /**
     * Synchronized because collectors add to it from IO threads while the test thread reads it.
     */
    private val events = Collections.synchronizedList(mutableListOf<Any?>())
    private val scope = CoroutineScope(Dispatchers.IO)
    private val service by lazy { Robolectric.buildService(FCMService::class.java).create().get() }

    @Before fun hosts() = loadKoinModules(backend.hosts())

    @After fun reset() {
        // Collectors stop first, so none is left reading flows from a stopped Koin.
        scope.cancel()
        Backend.reset()
    }

    /**
     * Each pair becomes an entry in the message's data map, so every call is a data-only push.
     */
    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage.Builder("fcm").setData(mapOf(*data)).build())

    @Test
    fun orderPushesReachTheirEventsAndIncompleteOnesAreIgnored() {
        // UNDISPATCHED runs the collector on this thread up to its first suspension, so it is
        // already collecting when the first push arrives.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { GlobalContext.get().get<OrderAckManager>().eventSender.collect { events.add(it) } }
        val traceId = "4bf92f3577b34da6a3ce929d0e0e4736"
        push("type" to "NEW_ORDER_AVAILABLE", "orderId" to "41", "clientName" to "Eva", "pickupLat" to "-12.05", "traceparent" to "00-$traceId-00f067aa0ba902b7-01")
        push("type" to "NEW_ORDER_AVAILABLE", "orderId" to "42")
        // From here on, a push with no orderId, a blank orderId, or a route update missing either
        // orderId or polyline sends nothing. Of these eight pushes, exactly four produce events.
        push("type" to "NEW_ORDER_AVAILABLE")
        push("type" to "ORDER_CANCELLED", "orderId" to " ")
        push("type" to "ORDER_CANCELLED", "orderId" to "41")
        push("type" to "ROUTE_UPDATED", "orderId" to "42")
        push("type" to "ROUTE_UPDATED", "encodedPolyline" to "_p~iF~ps|U")
        // A distanceMeters that is not a number does not drop the update; it is read as 0.
        push("type" to "ROUTE_UPDATED", "orderId" to "42", "encodedPolyline" to "_p~iF~ps|U", "routeId" to "r2", "version" to "2", "distanceMeters" to "x")
        // The assertions below take the four events in the order of their pushes.
        Backend.await { events.size == 4 }
        val (traced, untraced) = events.take(2).map { it as NewOrder }
        assertEquals(listOf("41", "Eva", -12.05, "42"), listOf(traced.orderId, traced.clientName, traced.pickupLat, untraced.orderId))
        // The traced order keeps the push's trace id, though the span id after it may differ. The
        // untraced order gets a traceparent without that id.
        assertTrue(traced.traceparent.startsWith("00-$traceId-"))
        assertFalse(untraced.traceparent.contains(traceId))
        // A cancel carries the fixed reason that is shown to the driver.
        assertEquals(OrderCancelled("41", "Orden cancelada por el operador"), events[2])
        val route = (events[3] as RouteUpdated).event
        assertEquals(listOf("42", "r2", 2, 0, "_p~iF~ps|U"), listOf(route.orderId, route.routeId, route.version, route.distanceMeters, route.encodedPolyline))
    }

    @Test
    fun anyOtherPushIsNotifiedOnItsChannelAndHandedToTheApp() {
        val payloads = Collections.synchronizedList(mutableListOf<NotificationPayload>())
        scope.launch { GlobalContext.get().get<DeviceInfo>().notifications.collect { payloads.add(it) } }
        // The push must wait until the collector has subscribed, because this launch is dispatched
        // normally and may not have started yet.
        Backend.await { GlobalContext.get().get<DeviceInfo>().notifications.subscriptionCount.value == 1 }
        push("title" to "Aviso", "body" to "Ruta cerrada")
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single() fails unless exactly one notification was posted.
        val posted = notifications.allNotifications.single()
        assertEquals("tracking_notifications", posted.channelId)
        assertEquals("Aviso", shadowOf(posted).contentTitle)
        Backend.await { payloads.size == 1 }
        // The payload carries the whole data map, plus the title and body read from it.
        assertEquals(NotificationPayload(mapOf("title" to "Aviso", "body" to "Ruta cerrada"), "Aviso", "Ruta cerrada"), payloads[0])
    }

    @Test
    fun aNewTokenIsStoredAndTheDeviceRegisteredAgain() {
        // Signs in first, so the registration has a driver session to go with it.
        backend.signIn("DRV-0001")
        service.onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", GlobalContext.get().get<DeviceInfo>().preferences.getString("fcm_token", null))
        // Registration is asynchronous, so the server's device list is polled until it holds the
        // new token.
        Backend.await { backend.call("GET", "/operator/devices").getJSONArray("devices").toString().contains("fcm-token-2") }
    }

    companion object {
        private lateinit var server: BackendServer

        /**
         * One server for the class; closed after the last test.
         */
        @JvmStatic @BeforeClass fun start() { server = Backend.start() }

        @JvmStatic @AfterClass fun stop() = server.close()
    }
}
