package app.di

import android.app.Application
import android.content.Context
import androidext.AndroidScope
import api.Api
import api.ApiOptionDefaults
import api.ApiOptions
import api.ApiSettings
import app.analytics.Analytics
import app.auth.AuthService
import app.delivery.DeliveryViewModel
import app.tordatro.scan.ScanViewModel
import app.orders.OrdersApi
import app.orders2.OrderAckManager
import app.tracking.location.DeviceInfoProvider
import app.tracking.location.LocationProvider
import app.tracking.location.LocationSource
import app.update.ApkInstaller
import app.update.AppUpdateRepository
import app.update.data.UpdateChecker
import app.update.data.UpdateInfo
import app.update.data.UpdateSource
import app.update.ui.UpdateViewModel
import appservices.ServiceApp
import auth.usecase.LoginWithQrUseCase
import auth.usecase.RefreshTokenUseCase
import callbacks.BinaryContentCallback
import device.DeviceInfo
import dispatch.DispatchersProvider
import errors.ResolutionException
import http.Authenticator
import http.HttpClient
import http.HttpClientBuilder
import httputil.Durations
import java.util.concurrent.TimeUnit
import location.LocationClient
import logging.LoggingInterceptor
import modules.DefinitionModule
import network.TokenAuthenticator
import params.DefinitionParameters
import qualifier.NamedQualifier
import registration.RegisterDeviceUseCase
import remote.RemoteDeviceApi
import remoteconfig.ConfigComponent
import remoteconfig.RemoteSettings
import scope.DefinitionScope
import session.AuthTokenProvider
import socket.SocketClient
import tracking.TrackingManager
import storage.DeviceStorage
import values.UnitValue
import versions.ClientVersion

/** Koin definition factories; [kind] selects which definition is built. */
class KoinDefinition(@JvmField val kind: Int) : BinaryContentCallback {

  /**
   * The value of kind picks the definition. Kinds 0 to 23 need a DefinitionScope and
   * DefinitionParameters. Any other argument types throw ClassCastException before anything is
   * built.
   */
  override fun invoke(first: Any?, second: Any?): Any? {
    // Only the kinds from 24 upward return this value.
    val unit = UnitValue.INSTANCE
    return when (kind) {
      0 -> {
        first as DefinitionScope
        second as DefinitionParameters
        val settings: RemoteSettings =
          (ServiceApp.getInstance().get(ConfigComponent::class.java) as ConfigComponent).getDefault()
        AppUpdateRepository(settings)
      }
      1 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        // A failed lookup is rethrown as ResolutionException with setup guidance, and the original
        // exception is dropped.
        val context = try {
          scope.get(null, Context::class, null) as Context
        } catch (e: Exception) {
          throw ResolutionException(
            "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
            3
          )
        }
        ApkInstaller(context)
      }
      2 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val source = scope.get(null, UpdateSource::class, null) as UpdateSource
        UpdateChecker(source)
      }
      3 -> {
        val scope = first as DefinitionScope
        val parameterSet = second as DefinitionParameters
        // Parameters are read by position: 0 is the UpdateInfo and 1 is the install flag. Callers
        // must pass them in this order.
        val updateInfo = parameterSet.elementAt(0, UpdateInfo::class) as UpdateInfo
        val isInstalling = parameterSet.elementAt(1, Boolean::class) as Boolean
        val installer = scope.get(null, ApkInstaller::class, null) as ApkInstaller
        UpdateViewModel(updateInfo, isInstalling, installer)
      }
      4 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val authModule: DefinitionModule = AuthModule.module
        val application: Application = AndroidScope.application(scope)
        AuthTokenProvider(application)
      }
      5 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val authModule: DefinitionModule = AuthModule.module
        val apiClient = scope.get(null, HttpClient::class, null) as HttpClient
        AuthService(apiClient)
      }
      6 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val authModule: DefinitionModule = AuthModule.module
        val authService = scope.get(null, AuthService::class, null) as AuthService
        val authTokenProvider = scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider
        val registerDeviceUseCase =
          scope.get(null, RegisterDeviceUseCase::class, null) as RegisterDeviceUseCase
        val deviceStorage = scope.get(null, DeviceStorage::class, null) as DeviceStorage
        LoginWithQrUseCase(authService, authTokenProvider, registerDeviceUseCase, deviceStorage)
      }
      7 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val authModule: DefinitionModule = AuthModule.module
        val authService = scope.get(null, AuthService::class, null) as AuthService
        val authTokenProvider = scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider
        RefreshTokenUseCase(authService, authTokenProvider)
      }
      8 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val authModule: DefinitionModule = AuthModule.module
        val loginUseCase = scope.get(null, LoginWithQrUseCase::class, null) as LoginWithQrUseCase
        ScanViewModel(loginUseCase)
      }
      9 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deliveryModule: DefinitionModule = DeliveryModule.module
        val application: Application = AndroidScope.application(scope)
        val clientVersion: Int = ClientVersion.CODE
        val options: ApiOptions = ApiOptionDefaults.NONE
        val settings: ApiSettings = ApiSettings.DEFAULT
        val api: Api = LocationClient.API
        // The second argument is passed as null. The API, options and settings are fixed defaults,
        // not values from the scope.
        LocationClient(application, null, api, options, settings)
      }
      10 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deliveryModule: DefinitionModule = DeliveryModule.module
        val websocket = NamedQualifier("websocket")
        // Asks for the HttpClient registered under the "websocket" name, not the unqualified
        // client used by the REST APIs.
        val baseClient = scope.get(null, HttpClient::class, websocket) as HttpClient
        val driverId = (scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider)
          .prefs.getString("driver_id", null)
        // A missing driver_id becomes an empty string, so SocketClient always gets non-null
        // values.
        val deviceId = driverId ?: ""
        val token = (scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider).readToken()
        // A missing token also becomes an empty string rather than failing resolution.
        val authToken = token ?: ""
        SocketClient(baseClient, deviceId, authToken)
      }
      11 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deliveryModule: DefinitionModule = DeliveryModule.module
        val socketClient = scope.get(null, SocketClient::class, null) as SocketClient
        OrderAckManager(socketClient)
      }
      12 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deliveryModule: DefinitionModule = DeliveryModule.module
        val apiClient = scope.get(null, HttpClient::class, null) as HttpClient
        OrdersApi(apiClient)
      }
      13 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deliveryModule: DefinitionModule = DeliveryModule.module
        val application: Application = AndroidScope.application(scope)
        LocationProvider(application)
      }
      14 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deliveryModule: DefinitionModule = DeliveryModule.module
        val application: Application = AndroidScope.application(scope)
        DeviceInfoProvider(application)
      }
      15 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deliveryModule: DefinitionModule = DeliveryModule.module
        val socketClient = scope.get(null, SocketClient::class, null) as SocketClient
        val ackManager = scope.get(null, OrderAckManager::class, null) as OrderAckManager
        val ordersApi = scope.get(null, OrdersApi::class, null) as OrdersApi
        val authTokenProvider = scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider
        val locationProvider = scope.get(null, LocationSource::class, null) as LocationSource
        val deviceInfoProvider = scope.get(null, TrackingManager::class, null) as TrackingManager
        val dispatchersProvider = scope.get(null, Analytics::class, null) as Analytics
        val application: Application = AndroidScope.application(scope)
        // Arguments are positional and must match the constructor order of DeliveryViewModel.
        DeliveryViewModel(
          socketClient,
          ackManager,
          ordersApi,
          authTokenProvider,
          locationProvider,
          deviceInfoProvider,
          dispatchersProvider,
          application
        )
      }
      16 -> {
        first as DefinitionScope
        second as DefinitionParameters
        val networkModule: DefinitionModule = NetworkModule.module
        TokenAuthenticator()
      }
      17 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val networkModule: DefinitionModule = NetworkModule.module
        val logging = LoggingInterceptor()
        logging.level = 4
        val builder = HttpClientBuilder()
        // The TokenAuthenticator from kind 16 is resolved by its own type and then used as the
        // Authenticator.
        builder.authenticator = scope.get(null, TokenAuthenticator::class, null) as Authenticator
        builder.interceptors.add(logging)
        val unit = TimeUnit.SECONDS
        // Both limits are 30 seconds. checkDuration validates each value under the name "timeout"
        // before it is assigned.
        builder.connectTimeout = Durations.checkDuration("timeout", 30L, unit)
        builder.readTimeout = Durations.checkDuration("timeout", 30L, unit)
        HttpClient(builder)
      }
      18 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val networkModule: DefinitionModule = NetworkModule.module
        // Starts from the builder of the unqualified HttpClient, so only the two settings below
        // differ from that client.
        val builder = (scope.get(null, HttpClient::class, null) as HttpClient).newBuilder()
        val unit = TimeUnit.SECONDS
        // The ping interval is 30 seconds, and the read timeout is set to 0 seconds in place of
        // the inherited value.
        builder.pingInterval = Durations.checkDuration("interval", 30L, unit)
        builder.readTimeout = Durations.checkDuration("timeout", 0L, unit)
        HttpClient(builder)
      }
      19 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deviceModule: DefinitionModule = DeviceModule.module
        val application: Application = AndroidScope.application(scope)
        DeviceStorage(application)
      }
      20 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deviceModule: DefinitionModule = DeviceModule.module
        val application: Application = AndroidScope.application(scope)
        val deviceStorage = scope.get(null, DeviceStorage::class, null) as DeviceStorage
        DeviceInfo(application, deviceStorage)
      }
      21 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deviceModule: DefinitionModule = DeviceModule.module
        val apiClient = scope.get(null, HttpClient::class, null) as HttpClient
        RemoteDeviceApi(apiClient)
      }
      22 -> {
        val scope = first as DefinitionScope
        second as DefinitionParameters
        val deviceModule: DefinitionModule = DeviceModule.module
        val remoteDeviceApi = scope.get(null, RemoteDeviceApi::class, null) as RemoteDeviceApi
        val deviceInfo = scope.get(null, DeviceInfo::class, null) as DeviceInfo
        val authTokenProvider = scope.get(null, AuthTokenProvider::class, null) as AuthTokenProvider
        RegisterDeviceUseCase(remoteDeviceApi, deviceInfo, authTokenProvider)
      }
      23 -> {
        first as DefinitionScope
        second as DefinitionParameters
        val dispatchersModule: DefinitionModule = DispatchersModule.module
        DispatchersProvider()
      }
      // Kinds 24 and 25 only check that both arguments are strings and then return
      // UnitValue.INSTANCE.
      24 -> {
        first as String
        second as String
        unit
      }
      25 -> {
        first as String
        second as String
        unit
      }
      // From kind 26 upward, including every value not listed, the first argument must be an Int
      // and the second a String, and the result is UnitValue.INSTANCE.
      26 -> {
        first as Int
        second as String
        unit
      }
      else -> {
        first as Int
        second as String
        unit
      }
    }
  }
}
