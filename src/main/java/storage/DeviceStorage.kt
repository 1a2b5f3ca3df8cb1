/*
 * Opens the private preferences file named device and reads or creates the installation id once,
 * at construction.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/** The device's own storage: its preferences and the installation id made on first use. */
class DeviceStorage(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("device", Context.MODE_PRIVATE)
    /**
     * The first construction stores a random UUID and later ones read it back, so the id stays the
     * same until the app's data is cleared.
     */
    val deviceId: String = prefs.getString("device_id", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
}
