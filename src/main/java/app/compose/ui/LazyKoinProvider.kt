/*
 * Resolves one dependency from the owner's Koin container on each call, choosing the type by
 * index. Indexes 0 to 4 map to fixed types. Any other value, negatives included, falls through to
 * OrderAckManager, so an unexpected index still returns an object rather than failing.
 */
package app.compose.ui

import android.content.ComponentCallbacks
import app.update.UpdateChecker
import app.orders2.OrderAckManager
import auth.usecase.RefreshTokenUseCase
import device.DeviceInfo
import org.koin.android.ext.android.getKoin
import registration.RegisterDeviceUseCase
import app.auth.AuthTokenProvider

/**
 * Resuelve de Koin la dependencia elegida por index.
 */
internal class LazyKoinProvider(
    private val owner: ComponentCallbacks,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> owner.getKoin().get<AuthTokenProvider>()
        1 -> owner.getKoin().get<RefreshTokenUseCase>()
        2 -> owner.getKoin().get<UpdateChecker>()
        3 -> owner.getKoin().get<DeviceInfo>()
        4 -> owner.getKoin().get<RegisterDeviceUseCase>()
        else -> owner.getKoin().get<OrderAckManager>()
    }
}
