/*
 * Turns server JSON messages for new orders, cancellations and route changes into OrderEvent
 * objects published on one shared flow, and acknowledges new orders and route updates over the
 * socket held by SocketClient. handleNewOrder feeds dispatchOrder, which traces, deduplicates and
 * emits a NewOrder, then calls sendOrderReceivedAck only for WEBSOCKET deliveries.
 * handleOrderCancelled feeds cancelOrder, and handleRouteUpdatedMessage validates input and feeds
 * handleRouteUpdated. New-order ids and cancellation ids each have their own window of the last 50
 * ids: a set for lookup plus a queue that records age order. The constructor creates the flow and
 * starts a background collector.
 */
package app.orders2;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import app.core.OrderScreenKt;
import kotlinx.coroutines.CoroutineScopeKt;

import android.util.Log;

import okhttp3.WebSocket;

import io.opentelemetry.api.GlobalOpenTelemetry;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.SpanContext;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.context.Context;

import java.util.LinkedHashSet;

import app.delivery.ui.TracerSupplier;

import kotlin.Pair;
import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.ArrayDeque;

import socket.SocketClient;

import kotlinx.coroutines.CoroutineScope;

// ---------------------------------------------------------------------------
// OrderAckManager
//
// Patrón ACK: al recibir un pedido por WebSocket lo confirmamos al server
// enviando { "type": "ORDER_RECEIVED_ACK", "orderId": "xxx" }.
//
// Deduplicación: el LinkedHashSet retiene los últimos 50 IDs de orden recibidos.
// Si una orden llega por WebSocket y por push, la segunda se ignora.
// ---------------------------------------------------------------------------
public final class OrderAckManager {
    /**
     * Its socket field is read on every acknowledgement; when it is null the ack is logged as
     * sent=false and dropped, with no retry.
     */
    public final SocketClient client;
    public final SharedFlow eventSender;

    // ── OTel ─────────────────────────────────────────────────────────────────
    public final Lazy tracer = kotlin.LazyKt.lazy(new TracerSupplier(6));

    // ── Deduplicación ─────────────────────────────────────────────────────────
    // LinkedHashSet + cola manual para capar a 50 entradas
    public final LinkedHashSet receivedOrderIds = new LinkedHashSet();

    /**
     * Holds the same ids as receivedOrderIds in arrival order, with the oldest at the head. Once
     * the size passes 50, the head is evicted from both. Example: after ids 1..51 arrive, 1 is
     * forgotten, and a later copy of order 1 is dispatched again.
     */
    public final ArrayDeque receivedOrderQueue = new ArrayDeque();

    // SharedFlow de eventos hacia la UI
    public final MutableSharedFlow eventFlow;
    /**
     * Cancellation window kept apart from the received-order one, so cancelling an order neither
     * blocks nor frees its id for dispatchOrder.
     */
    public final LinkedHashSet cancelledOrderIds = new LinkedHashSet();
    public final ArrayDeque cancelledOrderQueue = new ArrayDeque();

    public final void handleOrderCancelled(JSONObject data) {
        // Expects {"data": {"orderId": ..., "reason": ...}}; without the nested object nothing is
        // emitted.
        JSONObject orderData = data.optJSONObject("data");
        if (orderData == null) {
            Log.w("OrderAckManager", "ORDER_CANCELLED missing 'data' — ignored");
            return;
        }
        String orderId = orderData.optString("orderId");
        // optString yields "" for a missing key, so isBlank rejects both an absent id and a
        // whitespace-only one.
        if (kotlin.text.StringsKt.isBlank(orderId)) {
            Log.w("OrderAckManager", "ORDER_CANCELLED missing orderId — ignored");
            return;
        }
        // The Spanish default applies only when the key is absent; an explicit empty reason passes
        // through unchanged.
        String reason = orderData.optString("reason", "Orden cancelada por el operador");
        kotlin.jvm.internal.Intrinsics.checkNotNull(reason);
        cancelOrder(orderId, reason);
    }

    public final void cancelOrder(String orderId, String reason) {
        // An id already in the window is dropped, so a repeated cancellation emits only one
        // OrderCancelled while that id remains among the last 50.
        if (cancelledOrderIds.contains(orderId)) {
            Log.d("OrderAckManager", "Duplicate cancellation for order " + orderId + " — ignored");
            return;
        }
        cancelledOrderIds.add(orderId);
        cancelledOrderQueue.addLast(orderId);
        // Trims after adding: the 51st distinct id raises the size to 51 and evicts the oldest
        // from both structures, keeping at most 50.
        if (cancelledOrderQueue.size() > 50) {
            cancelledOrderIds.remove(cancelledOrderQueue.removeFirst());
        }
        Log.d("OrderAckManager", "Order " + orderId + " cancelled — reason: " + reason);
        // The id is recorded before emitting, so if this event is later pushed out of the flow's
        // buffer, a resent cancellation is still treated as a duplicate.
        eventFlow.tryEmit(new OrderCancelled(orderId, reason));
    }


    public OrderAckManager(SocketClient client) {
        this.client = client;

        // SupervisorJob keeps one failed child from cancelling the whole scope, and the IO
        // dispatcher runs the collector off the main thread.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

        // Buffer 4: si la UI no recolecta, descarta el más viejo.
        eventFlow = SharedFlowKt.MutableSharedFlow(1, /* replay */
                4, /* extraBufferCapacity */
                kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
        // Consumers subscribe through this read-only view. A new subscriber first receives the
        // most recent event, and a slow one can fall behind by up to 1 replay + 4 extra = 5 events
        // before the oldest is discarded.
        eventSender = kotlinx.coroutines.flow.FlowKt.asSharedFlow(eventFlow);

        // Colector en background.
        OrderScreenKt.startCoroutine(scope, null, 0, new OrderAckCollector(this, null), 3);
    }

    // ── recibir pedido al instante ───
    public final void handleNewOrder(JSONObject data) {
        // The message shape is {"data": {...}}, with orderId as a number.
        JSONObject orderData = data.optJSONObject("data");
        if (orderData == null) {
            Log.w("OrderAckManager", "NEW_ORDER_AVAILABLE missing 'data' — ignored");
            return;
        }
        // optInt returns -1 for a missing or non-numeric id, and -1 is the rejection marker.
        // {"orderId": 42} and {"orderId": "42"} both give "42", while "A1" or a real -1 is
        // ignored.
        int orderIdInt = orderData.optInt("orderId", -1);
        Integer orderId = orderIdInt != -1 ? Integer.valueOf(orderIdInt) : null;
        String orderIdStr = orderId != null ? orderId.toString() : null;
        if (orderIdStr == null) {
            Log.w("OrderAckManager", "NEW_ORDER_AVAILABLE missing orderId — ignored");
            return;
        }
        String encodedPolyline = orderData.optString("encodedPolyline");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encodedPolyline, "optString(...)");

        // Absent strings arrive as "" and absent coordinates as 0.0; passing WEBSOCKET as the
        // source makes dispatchOrder send ORDER_RECEIVED_ACK.
        dispatchOrder(orderIdStr, orderData.optString("orderCode"), orderData.optString("clientName"), orderData.optString("distance"), orderData.optDouble("pickupLat", 0.0d), orderData.optDouble("pickupLng", 0.0d), orderData.optString("pickupAddress"), orderData.optDouble("destLat", 0.0d), orderData.optDouble("destLng", 0.0d), orderData.optString("destAddress"), orderData.optString("status"), encodedPolyline, DeliverySource.WEBSOCKET);
    }

    /**
     * Emits to the UI first and then acks with routeId and version only. There is no deduplication
     * here, so every update is both emitted and acknowledged.
     */
    public final void handleRouteUpdated(RouteUpdatedEvent event) {
        try {
            String orderId = event.orderId;
            String reason = event.reason;
            int version = event.version;
            Log.d("OrderAckManager", "Route updated order=" + orderId + " reason=" + reason + " v" + version);

            // 1. Emitir a la UI
            eventFlow.tryEmit(new RouteUpdated(event));

            // 2. ACK de vuelta al server
            JSONObject ack = new JSONObject();
            ack.put("type", "ROUTE_UPDATED_ACK");
            String routeId = event.routeId;
            ack.put("routeId", routeId);
            ack.put("version", version);
            String ackText = ack.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ackText, "toString(...)");
            // Read once into a local so the null check and the send use the same reference.
            WebSocket sender = client.socket;
            // A null socket logs sent=false and sends nothing.
            Log.d("OrderAckManager", "ROUTE_UPDATED_ACK routeId=" + routeId + " v" + version + " → sent=" + (sender != null ? Boolean.valueOf(sender.send(ackText)) : false));
        } catch (JSONException e) {
            // The checked JSONException leaves unwrapped through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    public final void handleRouteUpdatedMessage(JSONObject msg) {
        // Checks run in the order data, orderId, encodedPolyline; if any is missing or blank, the
        // message is dropped with a warning and no ack is sent.
        JSONObject data = msg.optJSONObject("data");
        if (data == null) {
            Log.w("OrderAckManager", "ROUTE_UPDATED missing 'data' — ignored");
            return;
        }
        String orderId = data.optString("orderId");
        if (kotlin.text.StringsKt.isBlank(orderId)) {
            Log.w("OrderAckManager", "ROUTE_UPDATED missing orderId — ignored");
            return;
        }
        String encodedPolyline = data.optString("encodedPolyline");
        if (kotlin.text.StringsKt.isBlank(encodedPolyline)) {
            Log.w("OrderAckManager", "ROUTE_UPDATED missing encodedPolyline — ignored");
            return;
        }
        String routeId = data.optString("routeId");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(routeId, "optString(...)");
        // The remaining fields are optional: absent numbers become 0 and absent strings "", so a
        // message without a version is acked as v0.
        int version = data.optInt("version", 0);
        int distanceMeters = data.optInt("distanceMeters", 0);
        int durationSeconds = data.optInt("durationSeconds", 0);
        String etaAt = data.optString("etaAt");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etaAt, "optString(...)");
        String reason = data.optString("reason");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reason, "optString(...)");
        handleRouteUpdated(new RouteUpdatedEvent(orderId, routeId, version, encodedPolyline, distanceMeters, durationSeconds, etaAt, reason));
    }

    // ── despacho de pedidos con deduplicación ───
    public final void dispatchOrder(String orderId, String orderCode, String clientName, String distance, double pickupLat, double pickupLng, String pickupAddress, double destLat, double destLng, String destAddress, String status, String encodedPolyline, DeliverySource deliverySource) {

        // ── OTel: span hijo del contexto actual ────────
        Object tracer = this.tracer.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tracer, "getValue(...)");
        // No explicit parent is set, so the span's parent is whatever context is current on the
        // calling thread.
        SpanBuilder spanBuilder = ((Tracer) tracer).spanBuilder("order.received").setAttribute("order.id", orderId).setAttribute("delivery.source", deliverySource.name());
        // The span starts before the duplicate check, so duplicates also get a span, tagged
        // order.deduped. The finally block ends it on every path, including the early return and
        // exceptions.
        Span span = spanBuilder.startSpan();
        try {
            if (receivedOrderIds.contains(orderId)) {
                Log.d("OrderAckManager", "Duplicate order " + orderId + " via " + deliverySource + " — ignored");
                span.setAttribute("order.deduped", true);
                return;
            }
            // Same add-then-trim window as cancelOrder: only the 50 newest ids are remembered, and
            // an id counts as seen even if its emission is later dropped.
            receivedOrderIds.add(orderId);
            receivedOrderQueue.addLast(orderId);
            if (receivedOrderQueue.size() > 50) {
                receivedOrderIds.remove(receivedOrderQueue.removeFirst());
            }

            // Propagar traceparent hacia la UI dentro de NewOrder
            SpanContext spanContext = span.getSpanContext();
            String traceparent = "";
            // An invalid context, as a no-op tracer produces, leaves traceparent as "".
            if (!spanContext.isValid()) {
                spanContext = null;
            }
            if (spanContext != null) {
                // W3C format with version 00 and flags fixed at 01. A 32-hex trace id and a 16-hex
                // span id give a 55-character value.
                traceparent = "00-" + spanContext.getTraceId() + "-" + spanContext.getSpanId() + "-01";
            }
            NewOrder newOrder = new NewOrder(orderId, orderCode, clientName, distance, pickupLat, pickupLng, pickupAddress, destLat, destLng, destAddress, status, encodedPolyline, deliverySource, traceparent);

            // tryEmit does not suspend; its boolean result is recorded on the span as
            // order.dispatched_to_ui.
            boolean dispatched = this.eventFlow.tryEmit(newOrder);
            span.setAttribute("order.dispatched_to_ui", dispatched);
            Log.d("OrderAckManager", "Order " + orderId + " dispatched via " + deliverySource);
            // PUSH deliveries are traced and emitted but never acknowledged over the socket.
            if (deliverySource == DeliverySource.WEBSOCKET) {
                sendOrderReceivedAck(orderId);
            }
        } finally {
            span.end();
        }
    }

    /**
     * Builds {"type":"ORDER_RECEIVED_ACK","orderId":"..."} with the id as a string. A null socket
     * or a false return from WebSocket.send both log sent=false, and the ack is not retried.
     */
    public final void sendOrderReceivedAck(String orderId) {
        try {
            JSONObject ack = new JSONObject();
            ack.put("type", "ORDER_RECEIVED_ACK");
            ack.put("orderId", orderId);

            String ackText = ack.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ackText, "toString(...)");
            WebSocket sender = client.socket;
            Boolean sent = sender != null ? Boolean.valueOf(sender.send(ackText)) : false;
            Log.d("OrderAckManager", "ACK order " + orderId + " → sent=" + sent);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Wraps the value in a one-entry map under "traceparent" and lets the globally registered
     * text-map propagator read it through TraceContextGetter, on top of Context.current(). If
     * there is no registered propagator or no valid value, nothing is taken from it and the
     * current context is returned as it was.
     */
    public static Context extractContext(String traceparent) {
        Context extracted = GlobalOpenTelemetry.get().getPropagators().getTextMapPropagator().extract(Context.current(), OrderScreenKt.toSingletonMap(new Pair("traceparent", traceparent)), TraceContextGetter.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extracted, "extract(...)");
        return extracted;
    }

    // Relanza la excepción original sin envolverla en otra
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the checked exception is thrown as is,
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the branch ends.
        throw (T) thrown;
    }
}
