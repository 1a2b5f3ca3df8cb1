package app.compose.ui

import androidx.navigation.NavController
import com.tortania.tracking.app.ComposeActivity

/**
 * Navega a la ruta de inicio, sacando "app_update" de la pila, y limpia el resultado pendiente.
 */
internal class RouteSaver(
    private val activity: ComposeActivity,
    private val flow: NavController,
) {
    suspend fun save() {
        val nextDestination = activity.resolveStartDestination()
        flow.navigate(nextDestination) {
            // Case 2 pops "app_update" inclusively, so back navigation cannot return to the update
            // screen.
            NavConfigurator(2)(this)
        }
        activity.pendingResult.value = null
    }
}
