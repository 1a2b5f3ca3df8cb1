package push

/** A push shown as a system notification, handed on to the app's UI. */
data class NotificationPayload(val data: Map<String, String>, val title: String, val body: String)
