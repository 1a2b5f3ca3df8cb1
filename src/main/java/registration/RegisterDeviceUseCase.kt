/*
 * Registers this device with the remote API, sending the device id from storage, the FCM token,
 * the app version and an access token. A missing FCM token or access token ends the call early
 * with a failed Result instead of throwing, and the remote call's Result is returned unchanged.
 */
package registration

import android.content.Context
import android.util.Log
import app.auth.AuthTokenProvider
import device.DeviceInfo
import remote.RemoteDeviceApi

class RegisterDeviceUseCase(val remote: RemoteDeviceApi, val deviceInfo: DeviceInfo, val authProvider: AuthTokenProvider) {
  suspend fun register(): Result<Unit> {
    val id = deviceInfo.storage.deviceId
    val fcmToken = deviceInfo.fcmToken.value
    // Falls back to "1.0" when the package lookup throws or versionName is null.
    val appVersion = try {
      deviceInfo.context.packageManager.getPackageInfo(deviceInfo.context.packageName, 0).versionName ?: "1.0"
    } catch (e: Exception) {
      "1.0"
    }
    
    if (fcmToken.isNullOrBlank()) {
      Log.w("RegisterDeviceUseCase", "FCM token not available, skipping registration")
      return Result.failure(IllegalStateException("FCM token not available"))
    }
    
    val accessToken = authProvider.accessToken()
    if (accessToken == null) {
      Log.w("RegisterDeviceUseCase", "Access token not available, skipping registration")
      return Result.failure(IllegalStateException("Access token not available"))
    }
    
    Log.d("RegisterDeviceUseCase", "Registering device: id=$id, version=$appVersion, token=<redacted>")
    return remote.registerDevice(id, fcmToken, appVersion, accessToken)
  }
}
