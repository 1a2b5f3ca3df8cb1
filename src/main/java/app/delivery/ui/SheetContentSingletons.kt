package app.delivery.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed pieces of the reason sheet. */
object SheetContentSingletons {
    /** Placeholder of the detail field. */
    @JvmField
    val FIELD_LABEL: @Composable () -> Unit = { Text("Escribe un comentario") }

    /** Label of the cancel button. */
    @JvmField
    val SECONDARY_BUTTON_CONTENT: @Composable RowScope.() -> Unit = { Text("Cancelar") }
}
