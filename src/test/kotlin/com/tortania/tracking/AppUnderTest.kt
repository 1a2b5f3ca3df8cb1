/*
 * Boots the app under Robolectric as a fresh process for every test and gives tests a handle on
 * the BackendServer. AppRunner turns on content-provider installation for each test. Inside the
 * sandbox's class loader it calls Backend.newProcess before Robolectric sets up the Application.
 * Backend.start launches the server on a free port and publishes its URL in the system properties
 * the app reads when it starts. Tests load Backend.hosts into Koin to route the app's HTTP clients
 * there, sign in through call, poll with await, and end with reset so that no process-wide
 * singleton leaks into the next test.
 */
package com.tortania.tracking

import android.os.Looper
import androidx.startup.AppInitializer
import app.auth.AuthTokenProvider
import app.di.KoinDefinition
import server.BackendServer
import server.HostRedirect
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import io.opentelemetry.api.GlobalOpenTelemetry
import java.lang.reflect.Method
import java.time.Duration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as a phone starts the app: a new process, the manifest's content providers, then its Application (MyApp).
 * The providers are this runner's alone: other runners' tests share the sandbox.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Robolectric's per-sandbox test environment, held as Any and reached only by reflection. It
     * is assigned in beforeTest, so installContentProviders must not run before that.
     */
    private lateinit var environment: Any

    /**
     * The setter is looked up by name, so a missing or renamed method fails only at run time, with
     * NoSuchMethodException.
     */
    private fun installContentProviders(install: Boolean) =
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, install)

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        environment = (sandbox as AndroidSandbox).testEnvironment
        installContentProviders(true)
        // Backend is loaded through the sandbox's class loader, so newProcess clears the globals
        // that the test code sees rather than the runner's own copies. It runs before
        // super.beforeTest sets up the Application, so the app starts with no leftover Koin,
        // Firebase or startup state.
        sandbox.bootstrappedClass<Any>(Backend::class.java).getMethod("newProcess").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        // Switched off only after Robolectric's own teardown has finished.
        super.finallyAfterTest(method)
        installContentProviders(false)
    }
}

/**
 * The backend stand-in as runs and tests use it: its URL is the setting backend.url (Remote Config
 * stand-in) and telemetry.url (the collector), set before the app starts, and [hosts] is the Koin
 * override that sends the app's OkHttp clients there.
 */
class Backend(val url: String = System.getProperty("backend.url", "http://localhost:8080")) {
    /**
     * The test's own client for calls to the server; it has none of the app's interceptors.
     */
    private val http = OkHttpClient()

    /** The app's client (and so the "websocket" one, built from it) with HostRedirect, after [extra]. */
    fun hosts(vararg extra: Interceptor) = module {
        // Built from the app's own Koin definition, with this definition's scope and parameters.
        // Each [extra] is added in the given order and HostRedirect goes last, so the extras see
        // every request before it is redirected to [url].
        single { extra.fold(KoinDefinition<OkHttpClient>(17)(this, it).newBuilder()) { b, i -> b.addInterceptor(i) }.addInterceptor(HostRedirect(url)).build() }
    }

    /**
     * Sends [body] as JSON text for every method except GET, which gets no body because OkHttp
     * refuses a body on GET; a null body becomes {}. The reply is always parsed as a JSON object,
     * so an empty or non-object reply throws JSONException, and use closes the response.
     */
    fun call(method: String, path: String, body: JSONObject? = null): JSONObject =
        http.newCall(Request.Builder().url(url + path).method(method, (body ?: JSONObject()).toString().toRequestBody().takeIf { method != "GET" }).build()).execute()
            .use { JSONObject(it.body.string()) }

    /** Logs the driver of [badge] in at the stand-in and stores the session as the login does. */
    fun signIn(badge: String): JSONObject = call("POST", "/api/v1/auth/fotocheck", JSONObject().put("cardToken", badge).put("installationId", "t")).also {
        // The tokens and the driver from the reply are stored, so the next app start finds a
        // session without going through the login screen.
        tokens().save(it.getString("accessToken"), it.getString("refreshToken"), it.getString("driverId"), it.getString("driverName"))
    }

    companion object {
        fun start(): BackendServer = BackendServer().also {
            // Port 0 lets the server choose a free port. The returned URL goes into both
            // properties before any test's app starts, because the app reads them when it starts.
            val url = it.start(0)
            System.setProperty("backend.url", url)
            System.setProperty("telemetry.url", url)
        }

        /**
         * Reads from the running Koin context, so it works only while an app process is up: after
         * AppRunner starts it and before reset.
         */
        fun tokens() = GlobalContext.get().get<AuthTokenProvider>()

        fun await(done: () -> Boolean) {
            // Polls [done] for at most 10 s. Each round runs the main looper's pending tasks, so
            // work posted to the main thread can finish, then sleeps 20 ms for background threads.
            // On timeout, check throws IllegalStateException.
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** What a new app process starts without: Koin, the global OpenTelemetry, Firebase, ML Kit, the startup initializers. */
        @JvmStatic
        fun newProcess() {
            // Each step clears one process-wide singleton, so the next Application start
            // initialises it again instead of failing or reusing the previous test's instance.
            stopKoin()
            GlobalOpenTelemetry.resetForTest()
            FirebaseApp.clearInstancesForTest()
            for (c in listOf(MlKitContext::class.java, AppInitializer::class.java)) {
                // Clears the one static field of each class whose type is the class itself.
                // single() throws if there is not exactly one such field.
                c.declaredFields.single { it.type == c }.apply { isAccessible = true }.set(null, null)
            }
        }

        /** Ends the test's app process: its lifecycle settles (the 700 ms delay), and nothing stays for the next test. */
        fun reset() {
            // idleFor advances the looper's clock by 1 s and runs everything that falls due, so
            // the delayed lifecycle work has run while Koin is still up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            newProcess()
        }
    }
}
