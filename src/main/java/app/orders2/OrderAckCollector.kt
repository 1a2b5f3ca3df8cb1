package app.orders2

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Hands each message of the manager's socket to the manager by its type, for as long as the socket is open. */
class OrderAckCollector(private val manager: OrderAckManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.client.messages.collect { text ->
            val message = JSONObject(text)
            when (message.optString("type")) {
                "NEW_ORDER_AVAILABLE" -> manager.handleNewOrder(message)
                "ORDER_CANCELLED" -> manager.handleOrderCancelled(message)
                "ROUTE_UPDATED" -> manager.handleRouteUpdatedMessage(message)
            }
        }
    }
}
