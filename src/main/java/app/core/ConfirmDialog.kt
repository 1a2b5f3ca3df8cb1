/*
 * Composes a Material 3 modal bottom sheet whose body is RejectOrderSheet, given the theme
 * spacing, the labels, both callbacks and two remembered states. Dismissing the sheet calls
 * onDismiss.
 */
package app.core

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.delivery.ui.RejectOrderSheet
import delivery.RejectReason
import app.ui.theme.ThemeSpacing

/**
 * The reason sheet (RejectOrderSheet in a modal bottom sheet): [onConfirm] gets the chosen reason
 * and the detail; the choice and the detail live while the sheet is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmDialog(onConfirm: (String, String) -> Unit, onDismiss: () -> Unit, title: String, confirmLabel: String = "Confirmar") {
    // The reason starts null and the detail starts empty. Both are remembered here, so they reset
    // whenever the caller stops composing this sheet and shows it again.
    val selectedReason = remember { mutableStateOf<RejectReason?>(null) }
    val detail = remember { mutableStateOf("") }
    val spacing = ThemeSpacing.current(currentComposer)
    ModalBottomSheet(onDismissRequest = onDismiss) {
        RejectOrderSheet(spacing, title, onConfirm, onDismiss, selectedReason, detail, confirmLabel).invoke(this, currentComposer, 0)
    }
}
