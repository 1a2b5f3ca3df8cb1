/*
 * Bundles the device storage and its preferences with two flows that other code observes: the
 * current FCM token and the pushes to show.
 */
package device

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import push.NotificationPayload
import storage.DeviceStorage

/** The device as the backend knows it (installation id, FCM token) and the pushes shown in the app. */
class DeviceInfo(val context: Context, val storage: DeviceStorage) {
    val preferences = storage.prefs
    /**
     * Starts from the token saved under fcm_token, or null when none was ever saved; this class
     * never writes it back.
     */
    val fcmToken = MutableStateFlow(preferences.getString("fcm_token", null))
    /**
     * With no replay, a push emitted while nothing collects is dropped. The 16-slot buffer lets
     * tryEmit succeed without waiting for a slow collector.
     */
    val notifications = MutableSharedFlow<NotificationPayload>(extraBufferCapacity = 16)
}
