/*
 * Two composables put the update screen ahead of the app. The mandatory gate shows only
 * UpdateScreenRoute, with postponing turned off. The optional prompt always composes the app
 * content and then adds the postponable screen after it until the driver postpones it.
 */
package com.tortania.tracking.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.update.PendingPayload
import app.update.ui.UpdateScreenRoute

/** A mandatory update: the update screen alone, with no way past it but updating. */
@Composable
fun MandatoryUpdateGate(update: PendingPayload) {
    Surface(Modifier.fillMaxSize()) {
        UpdateScreenRoute(update.payload, canPostpone = false, onPostpone = {})
    }
}

/** The app's [content], under the optional update's prompt until the driver picks "Luego". */
@Composable
fun OptionalUpdatePrompt(optionalUpdate: PendingPayload?, content: @Composable () -> Unit) {
    content()
    // Keyed on optionalUpdate, so a different pending update starts unpostponed and is shown again
    // even after an earlier one was postponed. Postponing lasts only while this composable stays
    // in the composition.
    var postponed by remember(optionalUpdate) { mutableStateOf(false) }
    if (optionalUpdate != null && !postponed) {
        UpdateScreenRoute(optionalUpdate.payload, canPostpone = true, onPostpone = { postponed = true })
    }
}
