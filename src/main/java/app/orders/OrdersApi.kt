/*
 * Each method wraps its arguments in a request block and passes it to io, which runs it on
 * Dispatchers.IO through withContext; the caller suspends until the block returns its Result. All
 * calls share the one OkHttpClient given at construction. Kotlin gives functions that return
 * Result a hashed JVM name, and each JvmName keeps the plain name that Java callers such as
 * FetchOrderDetailContinuation use.
 */
package app.orders

import delivery.AcceptOrderResult
import delivery.AssignedOrder
import delivery.DeliveryPayload
import delivery.DriverStatus
import delivery.RouteData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * The orders and driver-status REST calls. Each one runs its request block (the *Action classes,
 * FetchOrderDetail, FetchRoutePreview, RejectOrder, UpdateDriverStatus) on the IO dispatcher and
 * returns its Result; an HTTP error or an exception comes back as a failure.
 */
class OrdersApi(@JvmField val client: OkHttpClient) {

    @JvmName("fetchAssignedOrders")
    suspend fun fetchAssignedOrders(token: String): Result<List<AssignedOrder>> =
        io(FetchAssignedOrdersAction(token, this, null))

    @JvmName("fetchOrderDetail")
    suspend fun fetchOrderDetail(orderId: String, token: String): Result<AssignedOrder> =
        io(FetchOrderDetail(orderId, token, this, null))

    /**
     * Argument order differs. acceptOrder, markArrived and confirmDelivery take the id and token
     * before the position, while reportFailedDelivery and rejectOrder take the position first.
     * Swapped Strings or Doubles would still compile.
     */
    @JvmName("acceptOrder")
    suspend fun acceptOrder(orderId: String, token: String, latitude: Double?, longitude: Double?): Result<AcceptOrderResult> =
        io(AcceptOrderAction(orderId, token, this, latitude, longitude, null))

    @JvmName("markArrived")
    suspend fun markArrived(orderId: String, token: String, latitude: Double?, longitude: Double?): Result<Unit> =
        io(MarkArrivedAction(orderId, token, this, latitude, longitude, null))

    /**
     * products may be null and goes to DeliverOrderAction as it is.
     */
    @JvmName("confirmDelivery")
    suspend fun confirmDelivery(orderId: String, token: String, latitude: Double?, longitude: Double?, products: List<DeliveryPayload>?): Result<Unit> =
        io(DeliverOrderAction(orderId, token, this, latitude, longitude, products, null))

    @JvmName("reportFailedDelivery")
    suspend fun reportFailedDelivery(latitude: Double?, longitude: Double?, orderId: String, token: String, reason: String, detail: String): Result<Unit> =
        io(FailOrderAction(this, latitude, longitude, orderId, token, reason, detail, null))

    @JvmName("rejectOrder")
    suspend fun rejectOrder(latitude: Double?, longitude: Double?, orderId: String, token: String, reason: String, detail: String): Result<Unit> =
        io(RejectOrder(this, latitude, longitude, orderId, token, reason, detail, null))

    /**
     * Here the position is non-null, so a preview needs a known fix.
     */
    @JvmName("fetchRoutePreview")
    suspend fun fetchRoutePreview(orderId: String, token: String, latitude: Double, longitude: Double): Result<RouteData> =
        io(FetchRoutePreview(orderId, latitude, longitude, token, this, null))

    @JvmName("updateDriverStatus")
    suspend fun updateDriverStatus(driverId: String, status: DriverStatus, token: String, latitude: Double?, longitude: Double?): Result<Unit> =
        io(UpdateDriverStatus(token, this, driverId, status, latitude, longitude, null))

    /**
     * T is whatever the block returns; each method declares it as its Result type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> io(block: Function2<*, *, *>): T =
        withContext(Dispatchers.IO, block as suspend CoroutineScope.() -> T)
}

/** Boxes a result value as the request blocks return it (Java cannot call Result's box-impl). */
fun boxResult(value: Any?): Any = Result.success(value)
