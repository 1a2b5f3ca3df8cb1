/*
 * Runs device registration through the service's use case and logs any failure it returns, without
 * rethrowing it.
 */
package fcm

import android.util.Log
import com.tortania.tracking.features.notifications.infrastructure.FCMService

class RegisterDeviceLambda(
  val service: FCMService
) {

  suspend operator fun invoke() {
    val result = service.registerDeviceUseCase.register()
    result.onFailure { Log.e("FCMService", "Device registration failed: ${it.message}") }
  }
}
