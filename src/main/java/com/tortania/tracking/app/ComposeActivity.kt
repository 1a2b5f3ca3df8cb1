package com.tortania.tracking.app

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.ui.update.PendingPayload
import app.update.UpdateChecker
import app.update.UpdateResult
import auth.usecase.RefreshResult
import auth.usecase.RefreshTokenUseCase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.auth.AuthTokenProvider

/**
 * Single activity host for the Compose UI.
 *
 * All screen composables are driven by [AppNavHost]; this activity owns
 * [setContent], edge-to-edge configuration, the FCM token request and the
 * app update check.
 *
 * On launch the activity checks whether a refresh token is stored.
 * If one exists it attempts a silent token refresh and starts in the
 * delivery graph. Otherwise, or when the session is rejected, it starts
 * on the login screen.
 */
class ComposeActivity : ComponentActivity() {

	private val session: AuthTokenProvider by inject()
	private val tokenRefresher: RefreshTokenUseCase by inject()

	/** Whether the activity is currently in picture-in-picture mode; read by the root Composable. */
	@JvmField val isInPipMode = mutableStateOf(false)

	/** Non-null when a forced update is required - drives [MandatoryUpdateGate] in the UI. */
	private val pendingForcedUpdate = mutableStateOf<PendingPayload?>(null)

	/** Non-null when an optional update is available - drives [OptionalUpdatePrompt] in the UI. */
	private val pendingOptionalUpdate = mutableStateOf<PendingPayload?>(null)

	/** Read by the activity's content (ComposeContentLambda): the start route that [RouteLoader] finds, "app_update" while an update waits. */
	@JvmField val startRoute = mutableStateOf<String?>(null)

	/** The update that the "app_update" route shows, until [RouteSaver] leaves it. */
	@JvmField val pendingUpdate = mutableStateOf<PendingPayload?>(null)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enableEdgeToEdge()
		// The completion result is discarded; nothing in this activity reads the token.
		FirebaseMessaging.getInstance().token.addOnCompleteListener { }
		// Background update check; the result is routed to the forced or optional state
		lifecycleScope.launch {
			// A null result leaves both update states null, so no gate or prompt appears.
			val payload = checkForAppUpdate() ?: return@launch
			// This can land after the main UI is showing. A forced payload then replaces
			// everything, because the gate is checked first in the composition.
			if (payload.isMandatory) {
				pendingForcedUpdate.value = payload
			} else {
				pendingOptionalUpdate.value = payload
			}
		}
		setContent {
			val isInPip        by isInPipMode
			val forcedUpdate   by pendingForcedUpdate
			val optionalUpdate by pendingOptionalUpdate

			// Determine start destination once from the async session check
			val startDestination by produceState<String?>(initialValue = null) { value = resolveStartDestination() }

			PushNotificationToasts {
				MaterialTheme(
					colorScheme = DarkColorScheme,  // ← always dark
					typography  = Typography,
				) {
					// Mandatory update gate - must be shown first, blocks all other UI including loading
					if (forcedUpdate != null) {
						// This is checked before startDestination, so the gate shows even while
						// the session check is still pending.
						MandatoryUpdateGate(update = forcedUpdate!!)

					// Loading state - shown while session check is in progress
					} else if (startDestination == null) {
						// startDestination stays null until resolveStartDestination returns.
						// produceState sets it only once.
						Scaffold { padding ->
							Box(
								modifier         = Modifier
									.fillMaxSize()
									.padding(padding)
									.systemBarsPadding(),
								contentAlignment = Alignment.Center
							) {
								CircularProgressIndicator()
							}
						}

					// Main app
					} else {
						OptionalUpdatePrompt(optionalUpdate = optionalUpdate) {
							Scaffold { padding ->
								AppNavHost(
									isInPipMode      = isInPip,
									modifier         = Modifier
										.padding(padding)
										.systemBarsPadding(),
									startDestination = startDestination!!,
								)
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns `"delivery_active_service"` if a valid session is restored,
	 * or `"login"` if the user must authenticate manually.
	 *
	 * ### Decision tree
	 * | Refresh result               | Action                                   |
	 * |------------------------------|------------------------------------------|
	 * | [RefreshResult.Success]      | Navigate to delivery                     |
	 * | [RefreshResult.Offline]      | Navigate to delivery (optimistic)        |
	 * | [RefreshResult.Unauthorized] | Clear session → navigate to login        |
	 * | [RefreshResult.Deactivated]  | Clear session + toast → navigate to login|
	 * | [RefreshResult.Failure]      | Use cached token if present; else clear  |
	 * | No refresh token stored      | Navigate to login (no network call)      |
	 */
	internal suspend fun resolveStartDestination(): String {
		val refreshToken = session.prefs.getString("refresh_token", null)
		// With no usable refresh token, the refresher is never called.
		if (refreshToken.isNullOrBlank()) return "login"

		return when (val result = tokenRefresher()) {
			is RefreshResult.Success,
			is RefreshResult.Offline -> "delivery_active_service"

			is RefreshResult.Unauthorized -> {
				// Clearing removes the stored refresh token, so the next launch returns "login" at
				// the blank check without a network call.
				session.clear()
				"login"
			}

			is RefreshResult.Deactivated -> {
				session.clear()
				// This runs inside produceState's coroutine, which uses the composition's
				// main-thread context, so a Toast can be shown here.
				Toast.makeText(
					this,
					"Tu cuenta ha sido desactivada. Contacta al administrador.",
					Toast.LENGTH_LONG
				).show()
				"login"
			}

			is RefreshResult.Failure -> {
				// On a generic refresh failure, a previously cached token keeps the user signed
				// in. The session is cleared only when no cached token remains.
				val cached = session.accessToken()
				if (!cached.isNullOrBlank()) {
					Log.w("ComposeActivity", "Refresh failed (${result.reason}) — using cached token")
					"delivery_active_service"
				} else {
					session.clear()
					"login"
				}
			}
		}
	}

	private val updateChecker by inject<UpdateChecker>()

	/**
	 * Returns a [PendingPayload] when an update is available,
	 * or null when the app is up to date (or the check failed).
	 */
	internal suspend fun checkForAppUpdate(): PendingPayload? {
		// The catch covers exceptions thrown outside the Result, for example by updateChecker
		// itself. Every failure path yields null, so a failed check is indistinguishable from "up
		// to date" in the UI.
		return try {
			updateChecker().fold(
				onSuccess = { result ->
					// [UpdateResult.OptionalUpdate] - does NOT auto-update; the user decides
					when (result) {
						is UpdateResult.MandatoryUpdate -> PendingPayload(result.payload, isMandatory = true)
						is UpdateResult.OptionalUpdate  -> PendingPayload(result.payload, isMandatory = false)
						UpdateResult.NoUpdate           -> null
					}
				},
				onFailure = { error ->
					// Surface failed checks so missed forced updates are auditable.
					Log.w("ComposeActivity", "App update check failed: ${error.message}")
					null
				}
			)
		} catch (e: Exception) {
			Log.w("ComposeActivity", "Update payload resolution failed: ${e.message}", e)
			null
		}
	}

	override fun onPictureInPictureModeChanged(
		isInPictureInPictureMode: Boolean, newConfig: Configuration
	) {
		super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
		// Mirroring the flag into Compose state recomposes AppNavHost with the new PiP value.
		isInPipMode.value = isInPictureInPictureMode
	}

	/**
	 * Enters picture-in-picture mode when the user navigates away from the app.
	 */
	override fun onUserLeaveHint() {
		super.onUserLeaveHint()
		// The 1:1 ratio requests a square PiP window.
		val params = PictureInPictureParams.Builder()
			.setAspectRatio(Rational(1, 1))
			.build()
		enterPictureInPictureMode(params)
	}
}
