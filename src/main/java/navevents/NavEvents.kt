/*
 * One process-wide flow of route strings without replay, so a route emitted while nothing collects
 * is lost.
 */
package navevents

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide navigation requests: each is a route that the shown screens go to. */
object NavEvents {
    val events = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
