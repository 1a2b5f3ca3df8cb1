/*
 * Each caseId selects a different callback, and the argument is cast to the type that case
 * expects, so passing the wrong kind of value throws ClassCastException. Cases 0, 2 and 4 set
 * navigation options that pop the back stack, handing the pop-up-to block to the next odd case,
 * which makes the pop inclusive. Cases 6 to 11 fill a Koin module, mostly through KoinDefinition
 * builders numbered 0 to 23 in order.
 */
package app.compose.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.auth.AuthService
import app.delivery.DeliveryViewModel
import app.di.KoinDefinition
import app.tordatro.scan.ScanViewModel
import app.orders.OrdersApi
import app.orders2.OrderAckManager
import app.orders2.OrderSummary
import app.tracking.location.LocationSource
import tracking.TrackingManager
import app.update.ApkInstaller
import app.update.UpdateChecker
import app.update.data.UpdateSource
import app.update.ui.UpdateViewModel
import auth.usecase.LoginWithQrUseCase
import auth.usecase.RefreshTokenUseCase
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import device.DeviceInfo
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import registration.RegisterDeviceUseCase
import remote.RemoteDeviceApi
import storage.DeviceStorage
import app.auth.AuthTokenProvider
import okhttp3.OkHttpClient
import app.analytics.Analytics
import network.TokenAuthenticator
import socket.SocketClient
import telemetry.TelemetryManager

/**
 * Construye opciones de navegacion, registra providers de dependencias en Koin
 * y ajusta la configuracion remota, segun caseId.
 */
internal class NavConfigurator(
    private val caseId: Int,
) : (Any?) -> Any? {
    /**
     * Each branch's last expression is its result. Case 13 returns the order id and every other
     * case returns Unit.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            (value as NavOptionsBuilder).let {
                // Pops entries up to the destination with id 0, and the inclusive flag from case 1
                // pops that destination as well.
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
                // RouteSaver uses this case: inclusive popping removes the "app_update" entry
                // itself, so going back from the start route cannot reach the update screen.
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
                // Same pattern for "login", which takes the login entry off the back stack when
                // navigating away from it.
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
                // Each single keeps one shared instance per container, created on first request,
                // while the factory below builds a new UpdateViewModel on every request.
                it.single<UpdateSource>(definition = KoinDefinition(0))
                it.single<ApkInstaller>(definition = KoinDefinition(1))
                it.single<UpdateChecker>(definition = KoinDefinition(2))
                it.factory<UpdateViewModel>(definition = KoinDefinition(3))
            }
            // Explicit Unit keeps the branch from returning whatever the last registration call
            // returns.
            Unit
        }
        7 -> {
            (value as Module).let {
                it.single<AuthTokenProvider>(definition = KoinDefinition(4))
                it.single<AuthService>(definition = KoinDefinition(5))
                it.single<LoginWithQrUseCase>(definition = KoinDefinition(6))
                it.single<RefreshTokenUseCase>(definition = KoinDefinition(7))
                it.factory<ScanViewModel>(definition = KoinDefinition(8))
            }
            Unit
        }
        8 -> {
            (value as Module).let {
                it.single<FusedLocationProviderClient>(definition = KoinDefinition(9))
                it.single<SocketClient>(definition = KoinDefinition(10))
                it.single<OrderAckManager>(definition = KoinDefinition(11))
                it.single<OrdersApi>(definition = KoinDefinition(12))
                it.single<LocationSource>(definition = KoinDefinition(13))
                it.single<TrackingManager>(definition = KoinDefinition(14))
                // This is the only factory in the module, so each injection gets its own
                // DeliveryViewModel while the socket, orders and tracking singletons are shared.
                it.factory<DeliveryViewModel>(definition = KoinDefinition(15))
            }
            Unit
        }
        9 -> {
            (value as Module).let {
                it.single<TokenAuthenticator>(definition = KoinDefinition(16))
                it.single<OkHttpClient>(definition = KoinDefinition(17))
                // Kept apart from the unqualified OkHttpClient by the "websocket" qualifier;
                // callers choose which one by qualifier.
                named("websocket").let { q ->
                    it.single<OkHttpClient>(qualifier = q, definition = KoinDefinition(18))
                }
            }
            Unit
        }
        10 -> {
            (value as Module).let {
                it.single<DeviceStorage>(definition = KoinDefinition(19))
                it.single<DeviceInfo>(definition = KoinDefinition(20))
                it.single<RemoteDeviceApi>(definition = KoinDefinition(21))
                it.single<RegisterDeviceUseCase>(definition = KoinDefinition(22))
            }
            Unit
        }
        11 -> {
            (value as Module).let {
                it.single<Analytics>(definition = KoinDefinition(23))
                // Built inline instead of through KoinDefinition. get() resolves the constructor
                // argument from the same container by its parameter type.
                it.single { TelemetryManager(get()) }
            }
            Unit
        }
        12 -> {
            (value as FirebaseRemoteConfigSettings.Builder).let {
                // 60L * 60L is 3600 seconds, so a fetch within an hour of the last successful one
                // is answered from the cache.
                it.minimumFetchIntervalInSeconds = 60L * 60L
            }
        }
        13 -> {
            (value as OrderSummary).let {
                it.orderId
            }
        }
        14 -> {
            (value as OrderSummary).let {
                Unit
            }
        }
        // Cases 14, 15 and the else branch only cast and return Unit, and any caseId above 15 or
        // below 0 expects a String.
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
