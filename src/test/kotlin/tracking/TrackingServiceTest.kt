/*
 * Drives TrackingService through start, location fixes and stop. It checks which fixes
 * TrackingManager keeps and batches, and that the batches reach the BackendServer over the
 * WebSocket. A fresh server is started for each test instance in the field initialisers, which
 * load the hosts module and sign a driver in before the socket client and manager are read. Koin
 * must therefore already be running when the instance is created. Fixes go straight into a
 * LocationResultHandler, and each position is given in metres north of a fixed point, so every
 * kept fix can be read back as a round number.
 */
package tracking

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import app.tracking.location.LocationResultHandler
import com.google.android.gms.location.LocationResult
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import com.tortania.tracking.features.delivery_active_service.infrastructure.TrackingService
import geo.GeoLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import socket.SocketClient

/** The tracking service under Robolectric, its batches going to the backend stand-in on the order WebSocket. */
@RunWith(AppRunner::class)
class TrackingServiceTest {
    /**
     * One server per test instance, closed in close().
     */
    private val server = Backend.start()
    private val backend = Backend().also {
        loadKoinModules(it.hosts())
        // Stores a driver session before the socket client is read from Koin.
        it.signIn("DRV-0001")
    }
    private val socket = GlobalContext.get().get<SocketClient>()
    /**
     * Keeps one collector on the socket's messages for the length of the test; it is cancelled in
     * close().
     */
    private val scope = CoroutineScope(Dispatchers.IO).apply { launch { socket.messages.collect {} } }
    private val manager = GlobalContext.get().get<TrackingManager>()

    init {
        // Fine location is granted for the whole test before the service is built.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun close() {
        // The app process ends while the server still runs; only then do the collector and the
        // server go.
        Backend.reset()
        scope.cancel()
        server.close()
    }

    @Test
    fun startFiltersBatchesAndUploadsFixesAndStopReleasesEverything() {
        // create, then startCommand, delivers the first ACTION_START with start id 1.
        val controller = Robolectric.buildService(TrackingService::class.java, Intent("ACTION_START")).create().startCommand(0, 1)
        val service = controller.get()
        val firstLock = ShadowPowerManager.getLatestWakeLock()
        service.onStartCommand(Intent("ACTION_START"), 0, 2) // a repeated start lets go of the first lock
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertFalse(firstLock.isHeld)
        assertTrue(lock.isHeld)
        // The service runs in the foreground with its notification titled as shown.
        assertEquals("Rastreo Activo", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))

        val handler = LocationResultHandler(service)
        fun fix(north: Double, accuracy: Float = 5f, speed: Float = 3f) = Location("gps").also {
            // north is in metres: one degree of latitude is taken as 111,195 m, so fix(10.0) lies
            // about 10 m north of fix(0.0).
            it.latitude = -12.0464 + north / 111_195
            it.longitude = -77.0428
            it.accuracy = accuracy
            it.speed = speed
            handler.onLocationResult(LocationResult.create(listOf(it)))
        }
        fix(0.0) // inactive: recorded, not batched
        // While inactive, the fix still updates the last known location.
        assertEquals(-12.0464, manager.locationHistory.location.value!!.latitude, 1e-9)
        manager.setActive(true)
        fix(0.0, accuracy = 80f) // too inaccurate
        fix(0.0) // first point
        fix(5.0, speed = 0.2f) // standing still
        fix(10.0) // under 15 m on foot
        // Moves the last accepted time back 5 minutes instead of waiting. The repeated position at
        // 10 is then kept even though it has not moved.
        manager.lastLocationTime -= 300_000 // keep-alive: a point after 5 min passes anyway
        fix(10.0)
        // Kept so far: the points at 0 and at 10.
        assertEquals(2, manager.batch.size)
        listOf(40.0, 80.0, 120.0).forEach { fix(it) } // the fifth point flushes
        assertTrue(manager.batch.isEmpty())
        fix(200.0)
        // a partial batch goes once its oldest point is a minute old
        GeoLocation::class.java.getField("time").apply { isAccessible = true }.setLong(manager.batch[0], System.currentTimeMillis() - 60_000)
        // The fix at 260 is kept. With the oldest point now 60 s old, 200 and 260 go out together.
        fix(260.0)
        assertTrue(manager.batch.isEmpty())

        // ACTION_STOP releases the wake lock, leaves the foreground and stops the service.
        service.onStartCommand(Intent("ACTION_STOP"), 0, 3)
        assertFalse(lock.isHeld)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        val batches = await(2)
        // Each latitude is turned back into metres north and rounded, which gives the fix
        // arguments again. The first batch holds the five kept points and the second holds the two
        // sent by age.
        assertEquals(listOf(listOf(0.0, 10.0, 40.0, 80.0, 120.0), listOf(200.0, 260.0)), batches.map { batch ->
            (0 until batch.length()).map { Math.round((batch.getJSONObject(it).getDouble("latitude") + 12.0464) * 111_195).toDouble() }
        })
        // The service holds the same TrackingManager instance as Koin.
        assertSame(manager, service.trackingManager)
    }

    /** The LOCATION_BATCH messages that the server got on the driver's socket, once there are [count]. */
    private fun await(count: Int) = runBlocking {
        // Polls the server's log of received messages every 50 ms for at most 10 s. If fewer than
        // [count] batches arrive, withTimeout throws TimeoutCancellationException. Every
        // LOCATION_BATCH seen so far is returned, so more than [count] can come back.
        withTimeout(10_000) {
            while (true) {
                val received = backend.call("GET", "/operator/received").getJSONArray("received")
                val batches = (0 until received.length()).map { received.getJSONObject(it).getJSONObject("message") }
                    .filter { it.getString("type") == "LOCATION_BATCH" }.map { it.getJSONArray("locations") }
                if (batches.size >= count) return@withTimeout batches
                delay(50)
            }
            // Gives the block a final List value for its type; the loop leaves only through the
            // return above.
            @Suppress("UNREACHABLE_CODE") emptyList()
        }
    }
}
