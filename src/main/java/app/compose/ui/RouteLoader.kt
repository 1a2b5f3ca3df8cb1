/*
 * Resolves the start route, then checks for an app update, and stores the result in pendingUpdate
 * before choosing startRoute.
 */
package app.compose.ui

import com.tortania.tracking.app.ComposeActivity

/**
 * Ejecuta la carga de datos necesarios antes de mostrar rutas principales.
 */
internal class RouteLoader(
    private val activity: ComposeActivity,
) {
    suspend fun load() {
        val start = activity.resolveStartDestination()
        val updateCheck = activity.checkForAppUpdate()
        activity.pendingUpdate.value = updateCheck

        val current = activity.pendingUpdate.value
        // Any non-null update result, mandatory or not, sends the app to "app_update"; only a null
        // result keeps the resolved start route.
        val nextDestination = if (current != null && current.isMandatory || activity.pendingUpdate.value != null) {
            "app_update"
        } else {
            start
        }

        activity.startRoute.value = nextDestination
    }
}
