package app.compose.ui

import androidx.navigation.NavController
import collectors.ScreenFlowCollector
import com.tortania.tracking.app.ComposeActivity
import kotlinx.coroutines.CoroutineScope
import navevents.NavEvents

/**
 * Escucha eventos de navegacion y los entrega al colector de la pantalla.
 * Java la lanza en el LaunchedEffect de ComposeContentLambda: antes carga la ruta de inicio (RouteLoader).
 */
internal class FlowCollectorCoroutine(
    private val activity: ComposeActivity,
    private val navController: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RouteLoader(activity).load()
        collect()
    }

    suspend fun collect() {
        // Suspends until the events navController completes or the calling coroutine is cancelled; each
        // event goes to a collector given case 2.
        NavEvents.events.collect(ScreenFlowCollector(activity, 2, navController))
    }
}
