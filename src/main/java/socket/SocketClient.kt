/*
 * Wraps an OkHttp WebSocket in a cold flow. Each collection opens its own connection and sends
 * each text frame into the flow. A close or a failure ends the flow. The open socket is also kept
 * in a volatile field so other threads can send on it, and that field is cleared when the flow
 * ends.
 */
package socket

import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The driver's order-events WebSocket. Collecting [messages] opens it with the driver id and the
 * token and hands on each text message until the server closes it or the collector stops;
 * [socket] is the socket that the ACKs go out on while it is open.
 */
class SocketClient(private val client: OkHttpClient, private val driverId: String, private val token: String) {
    @JvmField @Volatile var socket: WebSocket? = null

    /**
     * Every collector opens a separate socket, and socket holds the most recent one.
     */
    val messages: Flow<String> = callbackFlow {
        val request = Request.Builder().url("wss://api.tracking.example/ws/drivers/$driverId")
            .header("Authorization", "Bearer $token").build()
        val opened = client.newWebSocket(request, object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                // trySend does not suspend OkHttp's reader thread.
                trySend(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // A close from the server ends the flow normally, which runs awaitClose.
                channel.close()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.w("SocketClient", "WebSocket failed: ${t.message}")
                // A failure also ends the flow normally rather than with an exception, so
                // collectors see completion either way.
                channel.close()
            }
        })
        // Set as soon as the connection is started, before the handshake completes.
        socket = opened
        awaitClose {
            // Cleared first, so senders get null rather than a closing socket; code 1000 is a
            // normal closure.
            socket = null
            opened.close(1000, null)
        }
    }
}
