package app.compose.ui

import androidx.navigation.NavController
import com.tortania.tracking.app.ComposeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Navega a la ruta de inicio, sacando "app_update" de la pila, y limpia el resultado pendiente.
 * Java la lanza como bloque de corrutina (ComposeActionLambda, variante 0).
 */
internal class RouteSaver(
    private val activity: ComposeActivity,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        val nextDestination = activity.resolveStartDestination()
        navController.navigate(nextDestination) {
            // Case 2 pops "app_update" inclusively, so back navigation cannot return to the update
            // screen.
            NavConfigurator(2)(this)
        }
        activity.pendingUpdate.value = null
    }
}
