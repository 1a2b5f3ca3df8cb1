/*
 * Builds the objects behind Koin definitions: each numbered kind takes a Scope and
 * ParametersHolder, resolves its dependencies from the scope and constructs one instance. The
 * dependencies form a chain. A TokenAuthenticator feeds the unqualified OkHttpClient. That client
 * feeds AuthService, OrdersApi and RemoteDeviceApi, and a derived client goes to SocketClient. The
 * socket, auth and location objects then feed the use cases and view models. The private Scope.get
 * helper only reorders arguments to Koin's get. Kinds 24 and above build nothing and only
 * type-check their arguments.
 */
package app.di

import android.app.Application
import android.content.Context
import app.analytics.Analytics
import app.auth.AuthService
import app.delivery.DeliveryViewModel
import app.tordatro.scan.ScanViewModel
import app.orders.OrdersApi
import app.orders2.OrderAckManager
import app.tracking.location.LocationSource
import app.update.ApkInstaller
import app.update.AppUpdateRepository
import app.update.UpdateChecker
import app.update.data.UpdateInfo
import app.update.data.UpdateSource
import app.update.ui.UpdateViewModel
import com.google.firebase.FirebaseApp
import auth.usecase.LoginWithQrUseCase
import auth.usecase.RefreshTokenUseCase
import device.DeviceInfo
import org.koin.android.error.MissingAndroidContextException
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import com.google.android.gms.location.LocationServices
import okhttp3.logging.HttpLoggingInterceptor
import network.TokenAuthenticator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import registration.RegisterDeviceUseCase
import remote.RemoteDeviceApi
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass
import app.auth.AuthTokenProvider
import socket.SocketClient
import tracking.TrackingManager
import storage.DeviceStorage

/** Koin's Scope.get with its arguments in the order that the definitions below pass them. */
private fun <T> Scope.get(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): T = get(clazz, qualifier, parameters)

/** Koin definition factories; [kind] selects which definition is built. */
class KoinDefinition<T>(@JvmField val kind: Int) : (Any?, Any?) -> T {

  /**
   * The value of kind picks the definition. Kinds 0 to 23 need a Scope and
   * ParametersHolder. Any other argument types throw ClassCastException before anything is
   * built.
   */
  override fun invoke(first: Any?, second: Any?): T {
    // The whole result is cast unchecked to T, so a caller whose T does not match the kind gets no
    // error here; erasure defers the failure to where the value is used.
    return (when (kind) {
      0 -> {
        first as Scope
        second as ParametersHolder
        val remoteConfig: FirebaseRemoteConfig =
          (FirebaseApp.getInstance().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).getDefault()
        AppUpdateRepository(remoteConfig)
      }
      1 -> {
        val scope = first as Scope
        second as ParametersHolder
        // A failed lookup is rethrown as MissingAndroidContextException with setup guidance, and the original
        // exception is dropped.
        val context = try {
          // The helper passes the arguments on as get(Context::class, null, null): no qualifier
          // and no parameters.
          scope.get(null, Context::class, null) as Context
        } catch (e: Exception) {
          throw MissingAndroidContextException(
            "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
          )
        }
        ApkInstaller(context)
      }
      2 -> {
        val scope = first as Scope
        second as ParametersHolder
        val source = scope.get(null, UpdateSource::class, null) as UpdateSource
        UpdateChecker(source)
      }
      3 -> {
        val scope = first as Scope
        val parameters = second as ParametersHolder
        // Parameters are read by position: 0 is the UpdateInfo and 1 is the postpone flag. Callers
        // must pass them in this order.
        val updateInfo = parameters.elementAt(0, UpdateInfo::class) as UpdateInfo
        // With fewer than two parameters, or with the wrong types at these positions, resolution
        // fails before the ApkInstaller is fetched.
        val canPostpone = parameters.elementAt(1, Boolean::class) as Boolean
        val installer = scope.get(null, ApkInstaller::class, null) as ApkInstaller
        UpdateViewModel(updateInfo, canPostpone, installer)
      }
      4 -> {
        val scope = first as Scope
        second as ParametersHolder
        // androidApplication() needs the Application registered in the Koin setup; the instance
        // goes straight to AuthTokenProvider.
        val application: Application = scope.androidApplication()
        AuthTokenProvider(application)
      }
      5 -> {
        val scope = first as Scope
        second as ParametersHolder
        // The unqualified client from kind-17-style setup, with the authenticator and logging;
        // AuthService shares it with the other REST APIs.
        val apiClient = scope.get(null, OkHttpClient::class, null) as OkHttpClient
        AuthService(apiClient)
      }
      6 -> {
        val scope = first as Scope
        second as ParametersHolder
        val authService = scope.get(null, AuthService::class, null) as AuthService
        val authTokenProvider = scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider
        val registerDeviceUseCase =
          scope.get(null, RegisterDeviceUseCase::class, null) as RegisterDeviceUseCase
        val deviceStorage = scope.get(null, DeviceStorage::class, null) as DeviceStorage
        // LoginWithQrUseCase depends on RegisterDeviceUseCase, which in turn resolves
        // RemoteDeviceApi, DeviceInfo and AuthTokenProvider, so all of those must be resolvable
        // for a login to be built.
        LoginWithQrUseCase(authService, authTokenProvider, registerDeviceUseCase, deviceStorage)
      }
      7 -> {
        val scope = first as Scope
        second as ParametersHolder
        val authService = scope.get(null, AuthService::class, null) as AuthService
        val authTokenProvider = scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider
        RefreshTokenUseCase(authService, authTokenProvider)
      }
      8 -> {
        val scope = first as Scope
        second as ParametersHolder
        val loginUseCase = scope.get(null, LoginWithQrUseCase::class, null) as LoginWithQrUseCase
        ScanViewModel(loginUseCase)
      }
      9 -> {
        val scope = first as Scope
        second as ParametersHolder
        val application: Application = scope.androidApplication()
        LocationServices.getFusedLocationProviderClient(application)
      }
      10 -> {
        val scope = first as Scope
        second as ParametersHolder
        val websocket = StringQualifier("websocket")
        // Asks for the OkHttpClient registered under the "websocket" name, not the unqualified
        // client used by the REST APIs.
        val websocketClient = scope.get(null, OkHttpClient::class, websocket) as OkHttpClient
        // The driver id comes from AuthTokenProvider's prefs under the key "driver_id". Both it
        // and the access token are read once, when this definition runs. A missing value becomes
        // an empty string, so SocketClient always receives non-null strings; for example, before
        // any login both arguments are "".
        val storedDriverId = (scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider)
          .prefs.getString("driver_id", null)
        val driverId = storedDriverId ?: ""
        val storedToken = (scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider).accessToken()
        val token = storedToken ?: ""
        SocketClient(websocketClient, driverId, token)
      }
      11 -> {
        val scope = first as Scope
        second as ParametersHolder
        val socketClient = scope.get(null, SocketClient::class, null) as SocketClient
        // OrderAckManager receives whichever SocketClient the scope resolves, so it works over the
        // same connection the scope hands out elsewhere.
        OrderAckManager(socketClient)
      }
      12 -> {
        val scope = first as Scope
        second as ParametersHolder
        val apiClient = scope.get(null, OkHttpClient::class, null) as OkHttpClient
        OrdersApi(apiClient)
      }
      13 -> {
        val scope = first as Scope
        second as ParametersHolder
        val application: Application = scope.androidApplication()
        LocationSource()
      }
      14 -> {
        val scope = first as Scope
        second as ParametersHolder
        val application: Application = scope.androidApplication()
        // TrackingManager is built from the scope's SocketClient and LocationSource, the same
        // types DeliveryViewModel resolves in kind 15.
        TrackingManager(scope.get(null, SocketClient::class, null) as SocketClient, scope.get(null, LocationSource::class, null) as LocationSource)
      }
      15 -> {
        val scope = first as Scope
        second as ParametersHolder
        val socketClient = scope.get(null, SocketClient::class, null) as SocketClient
        val ackManager = scope.get(null, OrderAckManager::class, null) as OrderAckManager
        val ordersApi = scope.get(null, OrdersApi::class, null) as OrdersApi
        val authTokenProvider = scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider
        val locationSource = scope.get(null, LocationSource::class, null) as LocationSource
        val trackingManager = scope.get(null, TrackingManager::class, null) as TrackingManager
        val analytics = scope.get(null, Analytics::class, null) as Analytics
        val application: Application = scope.androidApplication()
        // The arguments follow the constructor's parameter order; seven come from the scope and
        // the last is the Application.
        DeliveryViewModel(
          socketClient,
          ackManager,
          ordersApi,
          authTokenProvider,
          locationSource,
          trackingManager,
          analytics,
          application
        )
      }
      16 -> {
        first as Scope
        second as ParametersHolder
        // TokenAuthenticator takes no dependencies, so this kind never touches the scope.
        TokenAuthenticator()
      }
      17 -> {
        val scope = first as Scope
        second as ParametersHolder
        val logging = HttpLoggingInterceptor()
        // BODY makes OkHttp log request and response lines, headers and bodies for every call
        // through this client.
        logging.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        // OkHttp calls the authenticator when a response asks for authentication, such as a 401,
        // and uses any request it returns as a retry.
        builder.authenticator(scope.get(null, TokenAuthenticator::class, null) as Authenticator)
        builder.addInterceptor(logging)
        // Both the connect and read timeouts are 30 seconds; kind 18 keeps the connect timeout and
        // replaces the read timeout.
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.build()
      }
      18 -> {
        val scope = first as Scope
        second as ParametersHolder
        // Starts from the builder of the unqualified OkHttpClient, so only the two settings below
        // differ from that client.
        val builder = (scope.get(null, OkHttpClient::class, null) as OkHttpClient).newBuilder()
        // Pings every 30 seconds keep an idle socket checked. A read timeout of 0 means no
        // timeout, which a long-lived socket needs: it can wait indefinitely between messages
        // without the read failing.
        builder.pingInterval(30L, TimeUnit.SECONDS)
        builder.readTimeout(0L, TimeUnit.SECONDS)
        builder.build()
      }
      19 -> {
        val scope = first as Scope
        second as ParametersHolder
        val application: Application = scope.androidApplication()
        // The same DeviceStorage type is resolved by LoginWithQrUseCase in kind 6 and DeviceInfo
        // in kind 20.
        DeviceStorage(application)
      }
      20 -> {
        val scope = first as Scope
        second as ParametersHolder
        val application: Application = scope.androidApplication()
        val deviceStorage = scope.get(null, DeviceStorage::class, null) as DeviceStorage
        DeviceInfo(application, deviceStorage)
      }
      21 -> {
        val scope = first as Scope
        second as ParametersHolder
        val apiClient = scope.get(null, OkHttpClient::class, null) as OkHttpClient
        RemoteDeviceApi(apiClient)
      }
      22 -> {
        val scope = first as Scope
        second as ParametersHolder
        val remoteDeviceApi = scope.get(null, RemoteDeviceApi::class, null) as RemoteDeviceApi
        val deviceInfo = scope.get(null, DeviceInfo::class, null) as DeviceInfo
        val authTokenProvider = scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider
        // The use case combines the device API, the device description and the token provider; it
        // needs no parameters.
        RegisterDeviceUseCase(remoteDeviceApi, deviceInfo, authTokenProvider)
      }
      23 -> {
        first as Scope
        second as ParametersHolder
        // Analytics takes no dependencies.
        Analytics()
      }
      // Kinds 24 and 25 only check that both arguments are strings and then return
      // Unit.
      24 -> {
        // The casts throw ClassCastException for non-String arguments; nothing else happens.
        first as String
        second as String
        Unit
      }
      25 -> {
        first as String
        second as String
        Unit
      }
      // From kind 26 upward, including every value not listed, the first argument must be an Int
      // and the second a String, and the result is Unit.
      26 -> {
        first as Int
        second as String
        Unit
      }
      else -> {
        first as Int
        second as String
        Unit
      }
    }) as T
  }
}
