package app.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.delivery.DeliveryStyles
import app.delivery.DeliveryViewModel
import app.delivery.ObserveStateSuspendLambda
import app.delivery.ShowMessageToastContinuation
import app.delivery.ShowRouteErrorToastContinuation
import app.delivery2.DeliveryActiveServiceUiState
import app.tordatro.scan.MultiCaptureLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import screens.ActiveServiceScreen

private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * The delivery screen (route delivery_active_service): asks for the location permission until it
 * is granted (then tracking starts), shows the state's error and offline-blocked messages as
 * toasts, and the screen's content. [hidden] (picture-in-picture) leaves the map alone.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DeliveryScreen(viewModel: DeliveryViewModel, hidden: Boolean, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val uiState by (viewModel.uiStateReadOnly as StateFlow<DeliveryActiveServiceUiState>).collectAsState()
    val hasLocationPermission = remember {
        mutableStateOf(LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED })
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
        MultiCaptureLambda(viewModel, 2, hasLocationPermission) as (Map<String, Boolean>) -> Unit)
    LaunchedEffect(hasLocationPermission.value,
        ObserveStateSuspendLambda(launcher, LOCATION_PERMISSIONS, viewModel, hasLocationPermission, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(uiState.error, ShowMessageToastContinuation(uiState, context, viewModel, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(uiState.offlineBlockedReason,
        ShowRouteErrorToastContinuation(uiState, context, viewModel, null) as suspend CoroutineScope.() -> Unit)
    Box(modifier.fillMaxSize()) {
        if (hasLocationPermission.value) {
            ActiveServiceScreen.ActiveServiceContent(uiState, hidden, viewModel)
        } else {
            Column(Modifier.align(Alignment.Center).padding(24.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
                Text("Se necesita acceso a tu ubicación para recibir pedidos")
                Button({ launcher.launch(LOCATION_PERMISSIONS) }) { DeliveryStyles.permissionButtonContent.invoke(this, currentComposer, 0) }
            }
        }
    }
}
