package com.tortania.tracking.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.ui.NavConfigurator
import app.screens.DeliveryScreen
import app.tordatro.scan.MainScreen
import app.ui.update.PendingPayload
import app.update.ui.UpdateScreenRoute
import org.koin.androidx.compose.koinViewModel

/**
 * The app's screens: the badge QR login ("login"; its success opens the delivery screen and takes
 * login off the back stack), the delivery screen ("delivery_active_service", told when the app is
 * in picture-in-picture) and the update screen ("app_update", for [pendingUpdate]; putting the
 * update off calls [onUpdateDone]).
 */
@Composable
fun AppNavHost(
    isInPipMode: Boolean,
    modifier: Modifier = Modifier,
    startDestination: String,
    navController: NavHostController = rememberNavController(),
    pendingUpdate: PendingPayload? = null,
    onUpdateDone: () -> Unit = {},
) {
    NavHost(navController, startDestination, modifier) {
        composable("login") {
            MainScreen(onLoginSuccess = { navController.navigate("delivery_active_service") { NavConfigurator(4)(this) } })
        }
        composable("delivery_active_service") { DeliveryScreen(koinViewModel(), isInPipMode) }
        composable("app_update") {
            pendingUpdate?.let { UpdateScreenRoute(it.payload, canPostpone = !it.isMandatory, onPostpone = onUpdateDone) }
        }
    }
}
