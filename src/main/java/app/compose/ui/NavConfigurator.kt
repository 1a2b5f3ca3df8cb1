package app.compose.ui

import analytics.AnalyticsSink
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import api.ApiClient
import api.ApiRepository
import app.auth.AuthService
import app.delivery.DeliveryViewModel
import app.di.ModuleDefinitions
import app.tordatro.scan.ScanViewModel
import app.orders.OrdersApi
import app.orders2.OrderAckManager
import app.orders2.OrderSummary
import app.tracking.location.LocationSource
import app.tracking.location.LocationTracker
import app.update.ApkInstaller
import app.update.ui.UpdateViewModel
import auth.usecase.LoginWithQrUseCase
import auth.usecase.RefreshTokenUseCase
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import config.ConfigRepository
import device.DeviceInfo
import locationsync.LocationSyncer
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import registration.RegisterDeviceUseCase
import remote.RemoteDeviceApi
import session.SessionStore
import token.AuthTokenProvider
import websocket.WebSocketClient

/**
 * Construye opciones de navegacion, registra providers de dependencias en Koin
 * y ajusta la configuracion remota, segun caseId.
 */
internal class NavConfigurator(
    private val caseId: Int,
) : (Any?) -> Any? {
    /**
     * caseId fixes both the type value must have and the action taken; a value of any other type
     * throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            (value as NavOptionsBuilder).let {
                // Cases 0, 2 and 4 each hand off to the next odd case, which makes the pop
                // inclusive so the target entry is removed too.
                it.popUpTo(0) { NavConfigurator(1)(this) }
            }
        }
        1 -> {
            (value as PopUpToBuilder).let {
                it.inclusive = true
            }
        }
        2 -> {
            (value as NavOptionsBuilder).let {
                // Removes "app_update" itself along with everything above it.
                it.popUpTo("app_update") { NavConfigurator(3)(this) }
            }
        }
        3 -> {
            (value as PopUpToBuilder).let {
                it.inclusive = true
            }
        }
        4 -> {
            (value as NavOptionsBuilder).let {
                // Removes "login" and everything above it, so back cannot reach the login screen.
                it.popUpTo("login") { NavConfigurator(5)(this) }
            }
        }
        5 -> {
            (value as PopUpToBuilder).let {
                it.inclusive = true
            }
        }
        6 -> {
            (value as Module).let {
                // single definitions yield one shared instance per Koin container; factory ones,
                // like the view models here, yield a new instance per request.
                it.single<ApiRepository>(definition = ModuleDefinitions(0))
                it.single<ApkInstaller>(definition = ModuleDefinitions(1))
                it.single<ApiClient>(definition = ModuleDefinitions(2))
                it.factory<UpdateViewModel>(definition = ModuleDefinitions(3))
            }
            Unit
        }
        7 -> {
            (value as Module).let {
                it.single<AuthTokenProvider>(definition = ModuleDefinitions(4))
                it.single<AuthService>(definition = ModuleDefinitions(5))
                it.single<LoginWithQrUseCase>(definition = ModuleDefinitions(6))
                it.single<RefreshTokenUseCase>(definition = ModuleDefinitions(7))
                it.factory<ScanViewModel>(definition = ModuleDefinitions(8))
            }
            Unit
        }
        8 -> {
            (value as Module).let {
                it.single<FusedLocationProviderClient>(definition = ModuleDefinitions(9))
                it.single<LocationSyncer>(definition = ModuleDefinitions(10))
                it.single<OrderAckManager>(definition = ModuleDefinitions(11))
                it.single<OrdersApi>(definition = ModuleDefinitions(12))
                it.single<LocationSource>(definition = ModuleDefinitions(13))
                it.single<LocationTracker>(definition = ModuleDefinitions(14))
                it.factory<DeliveryViewModel>(definition = ModuleDefinitions(15))
            }
            Unit
        }
        9 -> {
            (value as Module).let {
                it.single<ConfigRepository>(definition = ModuleDefinitions(16))
                it.single<WebSocketClient>(definition = ModuleDefinitions(17))
                // Kept apart from the unqualified WebSocketClient by the "websocket" qualifier;
                // callers choose which one by qualifier.
                named("websocket").let { q ->
                    it.single<WebSocketClient>(qualifier = q, definition = ModuleDefinitions(18))
                }
            }
            Unit
        }
        10 -> {
            (value as Module).let {
                it.single<SessionStore>(definition = ModuleDefinitions(19))
                it.single<DeviceInfo>(definition = ModuleDefinitions(20))
                it.single<RemoteDeviceApi>(definition = ModuleDefinitions(21))
                it.single<RegisterDeviceUseCase>(definition = ModuleDefinitions(22))
            }
            Unit
        }
        11 -> {
            (value as Module).let {
                it.single<AnalyticsSink>(definition = ModuleDefinitions(23))
            }
            Unit
        }
        12 -> {
            (value as FirebaseRemoteConfigSettings.Builder).let {
                // 60 × 60 = 3600 seconds: at most one network fetch per hour, and earlier fetch
                // calls reuse cached values.
                it.minimumFetchIntervalInSeconds = 60L * 60L
            }
        }
        13 -> {
            (value as OrderSummary).let {
                // Only this OrderSummary case yields a value; case 14 returns Unit.
                it.orderId
            }
        }
        14 -> {
            (value as OrderSummary).let {
                Unit
            }
        }
        15 -> {
            (value as Boolean).let {
                Unit
            }
        }
        else -> {
            (value as String).let { Unit }
        }
    }
}
