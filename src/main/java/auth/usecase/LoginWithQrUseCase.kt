/*
 * Signs a driver in with a code. The code and the stored device id go to the auth service. The
 * returned tokens and driver id and name are saved, and then the device is registered again.
 */
package auth.usecase

import android.util.Log
import app.auth.AuthService
import registration.RegisterDeviceUseCase
import app.auth.AuthTokenProvider
import storage.DeviceStorage

class LoginWithQrUseCase(
    private val authService: AuthService,
    private val authStorage: AuthTokenProvider,
    private val deviceRegistry: RegisterDeviceUseCase,
    private val deviceStorage: DeviceStorage
) {

    suspend fun execute(code: String): Result<Unit> {

        return try {
            // A failed login returns its own failure straight from here. It skips the catch below
            // and is not logged; only thrown exceptions reach the catch.
            val response = authService.login(code, deviceStorage.deviceId)
                .getOrElse { return Result.failure(it) }

            authStorage.save(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                driverId = response.driverId,
                driverName = response.driverName
            )

            // A failed device re-registration does not fail the login
            deviceRegistry.register().exceptionOrNull()?.let {
                Log.w("LoginWithQrUseCase", "Device re-registration failed (non-fatal): ${it.message}")
            }
            Result.success(Unit)

        } catch (e: Exception) {
            Log.e("LoginWithQrUseCase", "LoginWithQrUseCase error: ${e.message}", e)
            Result.failure(e)
        }

    }

}
