/*
 * Handles each location result by taking the newest fix, recording it in the tracking manager's
 * history, and, while tracking is active, deciding whether it joins the manager's batch. A fix is
 * dropped when its accuracy radius exceeds the manager's limit. When no keep-alive is due, it is
 * also dropped if it lies within noise distance of the last accepted point. Accepted fixes update
 * lastLocation and lastLocationTime, which the next call compares against, and flushBatch runs
 * once the batch is full or old enough.
 */
package app.tracking.location;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.LocationResult;
import com.tortania.tracking.features.delivery_active_service.infrastructure.TrackingService;

import geo.GeoLocation;
import tracking.TrackingManager;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocationResultHandler extends LocationCallback {
    /**
     * Source of the TrackingManager, which is fetched again on each result.
     */
    public final TrackingService service;

    public LocationResultHandler(TrackingService trackingService) {
        this.service = trackingService;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Location lastLocation;
        // Only the last fix in the result is used; earlier fixes are ignored, and an empty list
        // does nothing.
        List locations = locationResult.getLocations();
        if (locations.size() == 0) {
            lastLocation = null;
        } else {
            int lastIndex = locations.size() - 1;
            lastLocation = (Location) locations.get(lastIndex);
        }
        if (lastLocation != null) {
            TrackingManager trackingManager = this.service.getTrackingManager();
            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();
            float speed = lastLocation.getSpeed();
            float bearing = lastLocation.getBearing();
            float accuracy = lastLocation.getAccuracy();
            GeoLocation geoLocation = new GeoLocation(latitude, longitude, speed, bearing);
            // History gets the newest fix of every result, before the active check and before any
            // filter.
            trackingManager.locationHistory.record(geoLocation);
            if (trackingManager.active) {
                // Accuracy is a radius in metres, so a larger value is worse; a value equal to
                // minAccuracy is still accepted.
                if (accuracy > trackingManager.minAccuracy) {
                    Log.d("TrackingWS", "\u26a0\ufe0f Accuracy too low (" + accuracy + " m). Skipping.");
                } else {
                    GeoLocation previousLocation = trackingManager.lastLocation;
                    if (previousLocation != null) {
                        long elapsedMillis = System.currentTimeMillis() - trackingManager.lastLocationTime;
                        // Keep-alive window is 600000 ms in a vehicle and 300000 ms otherwise.
                        // Once that much time has passed since the last accepted point, the
                        // distance filters are skipped and the fix is accepted.
                        long keepAliveMillis = trackingManager.inVehicle ? 600000L : 300000L;
                        if (elapsedMillis >= keepAliveMillis) {
                            android.util.Log.d("TrackingWS", "\u23f1\ufe0f Keep-alive triggered (" + elapsedMillis + " ms)");
                        } else {
                            // Haversine distance to the previous point, in metres.
                            double previousLatitude = previousLocation.latitude;
                            double latitudeDiff = geoLocation.latitude - previousLatitude;
                            double earthRadius = 6.371E06;
                            double latitudeDelta = (Math.PI * latitudeDiff) / 180;
                            double longitudeDelta = ((geoLocation.longitude - previousLocation.longitude) * Math.PI) / 180;
                            double haversine = Math.pow(Math.sin(latitudeDelta / 2), 2) + (Math.cos((previousLatitude * Math.PI) / 180) * Math.cos((geoLocation.latitude * Math.PI) / 180) * Math.pow(Math.sin(longitudeDelta / 2), 2));
                            float currentSpeed = geoLocation.speed;
                            double vehicleThreshold = 30.0d;
                            // The static check applies in both modes: a fix below 0.556 m/s and
                            // under 30 m away is treated as noise. For example, a latitude change
                            // of 0.0001 degrees gives latitudeDelta of about 1.745e-6 rad and a
                            // distance of about 11.1 m, so at 0.3 m/s the fix is discarded.
                            if (currentSpeed < 0.556f && (earthRadius * (2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)))) < 30.0d) {
                                android.util.Log.d("TrackingWS", "\ud83d\udea6 Driver static \u2014 speed=" + currentSpeed + " m/s, dist=" + String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(earthRadius * (2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine))))}, 1)) + " m. Discarding GPS noise.");
                                return;
                            }
                            // A moving fix still needs 30 m in a vehicle or 15 m otherwise; the
                            // 11.1 m example at 1 m/s is skipped in both modes.
                            double threshold = trackingManager.inVehicle ? 30.0d : 15.0d;
                            double distance = (2 * earthRadius) * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));
                            if (distance < threshold) {
                                android.util.Log.d("TrackingWS", "\ud83d\ude34 Driver slow-moving (" + String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(distance)}, 1)) + " m). Threshold: " + (!trackingManager.inVehicle ? 15.0d : vehicleThreshold) + ". Skipping.");
                                return;
                            }
                        }
                    }
                    // The accepted fix becomes the reference for the next distance check and
                    // keep-alive timer. The first fix, when lastLocation is still null, bypasses
                    // all distance checks.
                    trackingManager.batch.add(geoLocation);
                    trackingManager.lastLocation = geoLocation;
                    trackingManager.lastLocationTime = geoLocation.time;
                    android.util.Log.d("TrackingWS", "\ud83d\udccd Point added to batch (" + trackingManager.batch.size() + "/" + (trackingManager.inVehicle ? 10 : 5) + ")");
                    if (trackingManager.batch.isEmpty()) {
                        return;
                    }
                    long now = System.currentTimeMillis();
                    // Batch age is measured from the first element. For example, outside a
                    // vehicle, three points whose first is 12000 ms old trigger a flush even
                    // though the batch holds fewer than 5.
                    GeoLocation oldestPoint = CollectionsKt.firstOrNull(trackingManager.batch);
                    long batchAgeMillis = now - (oldestPoint != null ? oldestPoint.time : System.currentTimeMillis());
                    // Flushes at 10 points in a vehicle or 5 otherwise. It also flushes once the
                    // oldest point's time is at least 60000 ms or 10000 ms old.
                    if (trackingManager.batch.size() >= (trackingManager.inVehicle ? 10 : 5) || batchAgeMillis >= (trackingManager.inVehicle ? 60000 : 10000)) {
                        trackingManager.flushBatch();
                    }
                }
            }
        }
    }
}
