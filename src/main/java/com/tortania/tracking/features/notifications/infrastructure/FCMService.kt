/*
 * Receives Firebase Cloud Messaging callbacks and routes each message by its data field "type".
 * Cancellations, route updates and new orders go to the injected OrderAckManager after their
 * fields are checked and parsed. Every other message is shown as a high-priority notification and
 * also emitted to deviceInfo.notifications. Missing numbers become 0 or 0.0, and missing text
 * becomes an empty string or a fixed default. A new token is stored before device registration
 * runs on an IO coroutine.
 */
package com.tortania.tracking.features.notifications.infrastructure

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tortania.tracking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.orders2.DeliverySource
import app.orders2.OrderAckManager
import app.orders2.RouteUpdatedEvent
import org.koin.android.ext.android.inject
import registration.RegisterDeviceUseCase
import device.DeviceInfo
import fcm.RegisterDeviceLambda
import push.NotificationPayload

class FCMService : FirebaseMessagingService() {

  private val deviceInfo: DeviceInfo by inject<DeviceInfo>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  val registerDeviceUseCase: RegisterDeviceUseCase by inject<RegisterDeviceUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val orderAckManager: OrderAckManager by inject<OrderAckManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
  private val serviceScope: CoroutineScope = CoroutineScope(
      SupervisorJob() + Dispatchers.IO
  )

  override fun onMessageReceived(message: RemoteMessage) {
    Log.d("FCMService", "Message received from: ${message.from}")

    val type = message.data["type"]

    when (type) {
      "ORDER_CANCELLED" -> {
        Log.d("FCMService", "Cancellation push received — routing to OrderAckManager")
        val parsed = message.data.toMap()
        // Null and blank ids are both dropped, and the reason falls back to a fixed Spanish text
        // when absent.
        val orderId = parsed["orderId"]?.takeIf { it.isNotBlank() }
        if (orderId != null) {
          orderAckManager.cancelOrder(
              orderId,
              parsed["reason"] ?: "Orden cancelada por el operador"
          )
        } else {
          Log.w("OrderAckManager", "Push cancellation missing orderId — ignored")
        }
      }
      "ROUTE_UPDATED" -> {
        Log.d("FCMService", "Route updated push received — routing to OrderAckManager")
        val parsed = message.data.toMap()
        val orderId = parsed["orderId"]?.takeIf { it.isNotBlank() }
        if (orderId == null) {
          Log.w("OrderAckManager", "Push ROUTE_UPDATED missing orderId — ignored")
          return
        }
        // orderId and encodedPolyline are the only required fields. The rest default, and an
        // unparsable number also becomes 0, e.g. version "v3" gives 0 while distanceMeters "1200"
        // gives 1200.
        val encodedPolyline = parsed["encodedPolyline"]?.takeIf { it.isNotBlank() }
        if (encodedPolyline == null) {
          Log.w("OrderAckManager", "Push ROUTE_UPDATED missing encodedPolyline — ignored")
          return
        }
        orderAckManager.handleRouteUpdated(
            RouteUpdatedEvent(
                orderId,
                parsed["routeId"] ?: "",
                parsed["version"]?.toIntOrNull() ?: 0,
                encodedPolyline,
                parsed["distanceMeters"]?.toIntOrNull() ?: 0,
                parsed["durationSeconds"]?.toIntOrNull() ?: 0,
                parsed["etaAt"] ?: "",
                parsed["reason"] ?: ""
            )
        )
      }
      "NEW_ORDER_AVAILABLE" -> {
        Log.d("FCMService", "Order push received — routing to OrderAckManager")
        val parsed = message.data.toMap()
        // Only a missing orderId ends handling here; unlike the two branches above, a blank one is
        // still dispatched.
        val orderId = parsed["orderId"] ?: run {
          Log.w("OrderAckManager", "Push order missing orderId — ignored")
          return
        }
        // El traceparent recibido se usa como contexto padre mientras se despacha la orden
        val traceparent = parsed["traceparent"]?.takeIf { it.isNotBlank() }
        // The scope exists only when a non-blank traceparent arrived. It is closed in finally, so
        // the context made current here does not outlive the call even if dispatchOrder throws.
        val otelScope = traceparent
            ?.let { OrderAckManager.extractContext(it).makeCurrent() }
        try {
          // Missing or unparsable coordinates become 0.0, e.g. pickupLat "19.4x" yields 0.0, so
          // the order is dispatched with a zero point rather than rejected.
          orderAckManager.dispatchOrder(
              orderId,
              parsed["orderCode"] ?: "",
              parsed["clientName"] ?: "",
              parsed["distance"] ?: "",
              parsed["pickupLat"]?.toDoubleOrNull() ?: 0.0,
              parsed["pickupLng"]?.toDoubleOrNull() ?: 0.0,
              parsed["pickupAddress"] ?: "",
              parsed["destLat"]?.toDoubleOrNull() ?: 0.0,
              parsed["destLng"]?.toDoubleOrNull() ?: 0.0,
              parsed["destAddress"] ?: "",
              parsed["status"] ?: "",
              parsed["encodedPolyline"] ?: "",
              DeliverySource.PUSH
          )
        } finally {
          otelScope?.close()
        }
      }
      else -> {
        // The notification block takes precedence over data keys, e.g. a message carrying both
        // titles uses the notification one; with neither, the fixed title is used.
        val title = message.notification?.title ?: message.data["title"] ?: "Notificacion"
        val body = message.notification?.body ?: message.data["body"] ?: ""

        val data = message.data.toMap()

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This channel id must match the one created in onCreate.
        val notification = NotificationCompat.Builder(this, "tracking_notifications")
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()

        // The id is the current time truncated to Int, so each post usually gets a new id and
        // earlier notifications stay; two in the same millisecond share an id and the later
        // replaces the earlier.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)

        val payload = NotificationPayload(data = data, title = title, body = body)
        // Emitted after posting, with the same title and body and a copy of the data map.
        deviceInfo.notifications.tryEmit(payload)
      }
    }
  }

  override fun onNewToken(token: String) {
    Log.d("FCMService", "New FCM token: $token")
    // apply writes in the background, and the in-memory fcmToken is set right after, both before
    // registration is launched.
    deviceInfo.preferences.edit().putString("fcm_token", token).apply()
    deviceInfo.fcmToken.value = token

    // SupervisorJob keeps one failed registration from cancelling the scope, so later tokens can
    // still launch theirs.
    serviceScope.launch {
      RegisterDeviceLambda(this@FCMService)()
    }
  }

  override fun onCreate() {
    super.onCreate()
    val channelId = "tracking_notifications"
    val channelName = "Notificaciones de tracking"
    val importance = NotificationManager.IMPORTANCE_HIGH
    val channel = NotificationChannel(channelId, channelName, importance).apply {
      description = "Canal para notificaciones push del servicio de tracking"
    }
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
  }
}
