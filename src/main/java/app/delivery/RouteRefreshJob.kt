/*
 * Decoding runs on the caller's dispatcher; only the state update switches to Main, where
 * PreviewStateSuspendLambda runs in that coroutine.
 */
package app.delivery

import app.core.PolylineCodec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes a previewed route and shows it on the map, with its ETA in minutes (at least 1). */
internal class RouteRefreshJob(
    private val encodedPolyline: String,
    private val durationSeconds: Int,
    private val viewModel: DeliveryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val points = PolylineCodec.decode(encodedPolyline)
        // Whole minutes rounded down, at least 1: 150 seconds gives 2, and 45 seconds gives 0,
        // which is raised to 1.
        val eta = (durationSeconds / 60).coerceAtLeast(1)
        withContext(Dispatchers.Main) { inPlace<Unit>(PreviewStateSuspendLambda(viewModel, points, eta, null)) }
    }
}
