/*
 * Holds the state that LocationResultHandler shares while tracking: the active flag, the accuracy
 * limit, the last batched fix and the batch. Call start before a run so its first fix is not
 * compared with the previous run's, and stop at the end so the last points go out. Each flush
 * serializes the batch as JSON and sends it on SocketClient's current socket. Only a successful
 * send clears the batch and updates inVehicle.
 */
package tracking

import android.util.Log
import app.tracking.location.LocationSource
import geo.GeoLocation
import org.json.JSONArray
import org.json.JSONObject
import socket.SocketClient

/**
 * Tracking orchestrator: the filter settings and the batch of fixes that LocationResultHandler
 * fills while tracking is [active], the location history that every fix is recorded in, and the
 * upload of each batch on the driver's order WebSocket as a LOCATION_BATCH message.
 */
class TrackingManager(private val socketClient: SocketClient, @JvmField val locationHistory: LocationSource) {
    @JvmField var active = false
    /** Largest accepted accuracy radius in metres. */
    @JvmField var minAccuracy = NORMAL_ACCURACY_METERS
    /** The last fix that went into a batch, and when. */
    @JvmField var lastLocation: GeoLocation? = null
    @JvmField var lastLocationTime = 0L
    /** Set after each upload from the batch's mean speed; it selects the handler's thresholds. */
    @JvmField var inVehicle = false
    /**
     * Grows until a flush succeeds; while the socket is closed every point is kept, so it can grow
     * across several flushes.
     */
    @JvmField val batch = ArrayList<GeoLocation>()

    /** Battery saver coarsens the fixes, so a wider accuracy radius is accepted meanwhile. */
    var powerSaveMode = false
        set(value) {
            field = value
            // Only this setter updates minAccuracy, so a value assigned to minAccuracy directly is
            // overwritten the next time the mode changes.
            minAccuracy = if (value) POWER_SAVE_ACCURACY_METERS else NORMAL_ACCURACY_METERS
        }

    /**
     * Only flips the flag; start and stop never change it.
     */
    fun setActive(active: Boolean) {
        this.active = active
    }

    /** A new run: its first fix passes without the distance checks. */
    fun start() {
        // Only lastLocation is cleared; the batch and lastLocationTime keep their earlier values.
        lastLocation = null
        Log.d("TrackingWS", "Tracking started (active=$active)")
    }

    /** Uploads what is left of the batch. */
    fun stop() {
        // If the socket is closed, the points stay in batch after stopping.
        flushBatch()
        Log.d("TrackingWS", "Tracking stopped")
    }

    /** Sends the batch; while the socket is closed the points stay for the next flush. */
    fun flushBatch() {
        // An empty batch sends nothing and leaves inVehicle as it was.
        if (batch.isEmpty()) return
        val locations = JSONArray()
        for (fix in batch) {
            // Speed and bearing are widened to double for JSON; time is the fix's construction
            // time in milliseconds.
            locations.put(JSONObject().put("latitude", fix.latitude).put("longitude", fix.longitude)
                .put("speed", fix.speed.toDouble()).put("bearing", fix.bearing.toDouble()).put("time", fix.time))
        }
        val message = JSONObject().put("type", "LOCATION_BATCH").put("locations", locations).toString()
        // A null socket counts as not open, and send returns false when the socket cannot take the
        // message. Either way the whole batch is kept and goes out with newer points on the next
        // flush.
        if (socketClient.socket?.send(message) != true) {
            Log.w("TrackingWS", "Socket not open: ${batch.size} points kept")
            return
        }
        Log.d("TrackingWS", "Batch sent (${batch.size} points)")
        // Computed only after a successful send, from the mean speed of the sent batch. Speeds of
        // 4, 6 and 8 m/s average 6, which is at least 5, so inVehicle becomes true.
        inVehicle = batch.map { it.speed }.average() >= VEHICLE_SPEED_MPS
        // Cleared only after the mean is taken, since the batch is known to be non-empty there and
        // the average is a real number.
        batch.clear()
    }

    private companion object {
        const val NORMAL_ACCURACY_METERS = 50f
        const val POWER_SAVE_ACCURACY_METERS = 100f
        /**
         * 5 m/s is 18 km/h.
         */
        const val VEHICLE_SPEED_MPS = 5.0
    }
}
