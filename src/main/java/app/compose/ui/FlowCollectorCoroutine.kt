package app.compose.ui

import androidx.navigation.NavController
import collectors.ScreenFlowCollector
import com.tortania.tracking.app.ComposeActivity
import navevents.NavEvents

/**
 * Escucha eventos de navegacion y los entrega al colector de la pantalla.
 */
internal class FlowCollectorCoroutine(
    private val activity: ComposeActivity,
    private val flow: NavController,
) {
    suspend fun collect() {
        // Suspends until the events flow completes or the calling coroutine is cancelled; each
        // event goes to a collector given case 2.
        NavEvents.events.collect(ScreenFlowCollector(activity, 2, flow))
    }
}
