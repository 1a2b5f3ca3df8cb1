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
fun MandatoryUpdateGate(message: PendingPayload) {
    Surface(Modifier.fillMaxSize()) {
        UpdateScreenRoute(message.payload, isPostponed = false, onPostpone = {})
    }
}

/** The app's [content], under the optional update's prompt until the driver picks "Luego". */
@Composable
fun AppUiQualifier(optionalUpdateMessage: PendingPayload?, content: @Composable () -> Unit) {
    content()
    var postponed by remember(optionalUpdateMessage) { mutableStateOf(false) }
    if (optionalUpdateMessage != null && !postponed) {
        UpdateScreenRoute(optionalUpdateMessage.payload, isPostponed = true, onPostpone = { postponed = true })
    }
}
