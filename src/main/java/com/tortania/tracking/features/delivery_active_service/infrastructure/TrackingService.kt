/*
 * Runs a foreground service that keeps location tracking going. An ACTION_START intent takes a
 * partial wake lock, posts the ongoing notification on the channel built in onCreate, and starts
 * the injected TrackingManager. It then records the power-save state and subscribes a
 * LocationResultHandler to high-accuracy fused location updates. ACTION_STOP, a missing location
 * permission and onDestroy all go through stopTracking, which undoes those steps and stops the
 * service. The wake lock and the location callback are the state shared between starting and
 * stopping.
 */
package com.tortania.tracking.features.delivery_active_service.infrastructure

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.tracking.location.LocationResultHandler
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import tracking.TrackingManager

class TrackingService : Service(), KoinComponent {

  override fun getKoin(): Koin {
    // Koin is looked up globally on each call, so the application must have started Koin before
    // trackingManager is first read, or this throws IllegalStateException.
    return GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
  }

  /**
   * Resolved lazily, so nothing is injected until ACTION_START or stopTracking first touches it.
   */
  val trackingManager: TrackingManager by
      inject<TrackingManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

  private lateinit var fusedLocationClient: FusedLocationProviderClient

  private var locationCallback: LocationResultHandler? = null
  private var wakeLock: PowerManager.WakeLock? = null

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onCreate() {
    super.onCreate()
    fusedLocationClient =
        LocationServices.getFusedLocationProviderClient(this)

    val channelId = "tracking_channel"
    val channelName = "Canal de Rastreo"
    val importance = NotificationManager.IMPORTANCE_LOW
    val channel = NotificationChannel(channelId, channelName, importance)
    val notificationManager = getSystemService(NotificationManager::class.java)
    // This channel id must equal the one passed to the notification builder in onStartCommand, or
    // the foreground notification has no channel to post to.
    notificationManager?.createNotificationChannel(channel)
  }

  override fun onDestroy() {
    super.onDestroy()
    stopTracking()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // A null intent, as after a sticky restart, or any other action matches no branch, so nothing
    // is started or stopped.
    when (intent?.action) {
      "ACTION_START" -> {
        // A repeated start first lets go of the lock and the updates of the previous one.
        wakeLock?.let { if (it.isHeld) it.release() }
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        // Adquirir WakeLock para mantener la CPU activa
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TrackingApp:WakeLock").apply {
              acquire()
            }

        // 1. Empezar Foreground
        val builder =
            NotificationCompat.Builder(this, "tracking_channel")
                .setContentTitle("Rastreo Activo")
                .setContentText("Tu ubicación se está enviando en tiempo real")
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)

        val notification = builder.build()
        // From API 34 the foreground service type is passed explicitly, and location matches the
        // GPS updates requested below.
        if (Build.VERSION.SDK_INT >= 34) {
          startForeground(12345, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
          startForeground(12345, notification)
        }

        // 2. Iniciar Orquestador
        trackingManager.start()

        // 3. Leer el modo de ahorro de energía
        // Read once per start. Later power-save changes are not picked up here.
        trackingManager.powerSaveMode = powerManager.isPowerSaveMode
        Log.d("TrackingWS", "🔋 Power Save Mode changed: ${trackingManager.powerSaveMode}")

        // 4. Mantener GPS vivo
        val locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
                .setMinUpdateIntervalMillis(2000L)
                .setWaitForAccurateLocation(true)
                .build()

        // A new handler is made on every start; any previous one was already removed at the top of
        // this branch.
        locationCallback = LocationResultHandler(this)

        try {
          // Callbacks run on the main thread. Without location permission this throws, and the
          // service stops, letting go of the foreground notification and the wake lock.
          fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback!!, mainLooper)
        } catch (e: SecurityException) {
          Log.e("TrackingService", "Lost location permission. Could not request updates. $e")
          // Stopping here also stops the manager started above and removes the notification, so a
          // start without permission leaves nothing running.
          stopTracking()
        }
      }
      "ACTION_STOP" -> {
        stopTracking()
      }
    }
    // START_STICKY lets the system recreate the service after it is killed, but the redelivered
    // intent is null, so tracking does not resume by itself.
    return START_STICKY
  }

  /**
   * Can run twice for one session, because stopSelf leads to onDestroy, which calls this again.
   * Each step therefore has to tolerate repetition, and the isHeld check keeps release from being
   * called on a lock already released.
   */
  private fun stopTracking() {
    locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    trackingManager.stop()

    // Liberar WakeLock para dejar que el CPU descanse
    wakeLock?.let {
      if (it.isHeld) it.release()
    }

    stopForeground(Service.STOP_FOREGROUND_REMOVE)
    stopSelf()
  }
}
