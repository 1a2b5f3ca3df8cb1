/*
 * Each step wraps the view model and its arguments in a suspend-lambda class and runs it through
 * inPlace, so the caller suspends until the block ends and gets its result. coroutineScope waits
 * for any children the block launches and rethrows the block's failure to the caller.
 */
package app.delivery

import app.orders2.RouteUpdatedEvent
import delivery.AcceptOrderResult
import delivery.LatLng
import delivery.Progress
import delivery.RouteTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The route steps that the jobs call as functions, run from their suspend-lambda classes.

internal suspend fun DeliveryViewModel.loadRouteContinuation(accepted: AcceptOrderResult): Pair<RouteTracker, Progress?> =
    inPlace(LoadRouteContinuation(accepted, this, null))

/**
 * The class takes the arguments in a different order from this function; keep both matched when
 * editing.
 */
internal suspend fun DeliveryViewModel.activateDeliveryContinuation(event: RouteUpdatedEvent, progress: Progress?, points: List<LatLng>,
    eta: Int, routeTracker: RouteTracker): Unit = inPlace(ActivateDeliveryContinuation(this, routeTracker, event, progress, points, eta, null))

internal suspend fun DeliveryViewModel.updateDriverLocationContinuation(progress: Progress): Unit =
    inPlace(UpdateDriverLocationContinuation(this, progress, null))

/** Runs a suspend-lambda class (a Function2 of scope and continuation) in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> inPlace(block: Function2<*, *, *>): T = coroutineScope(block as suspend CoroutineScope.() -> T)
