/*
 * Composes the active order: a Material Card whose content is PaymentCard, which is handed every
 * order field, the callbacks and two remembered flags. After the card, while the report flag is
 * true, it composes the reason sheet from showConfirmDialog. actionButton is a 48 dp high Material
 * Button that shows ButtonLabel.
 */
@file:JvmName("OrderSummaryLayout")

package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.delivery.ui.ButtonLabel
import app.delivery.ui.FlagSetterAction
import app.delivery.ui.PaymentCard
import app.delivery.ui.ReportOrSelectCallback
import delivery.OrderStatus
import app.ui.theme.ThemeSpacing

/**
 * The active order's card (PaymentCard: client, payment, details, the action for its status and
 * "Reportar problema"), and the reason sheet that reports a failed delivery.
 */
@Composable
fun render(
    clientName: String,
    clientRating: Float,
    totalAmount: String,
    paymentMethod: String,
    deliveryAddress: String,
    products: List<*>,
    orderStatus: OrderStatus,
    onArrivedClick: () -> Unit,
    onConfirmDeliveryClick: () -> Unit,
    onReportSubmit: (String, String) -> Unit,
    onProductValueChanged: (String, Int, String) -> Unit,
    actionsEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Both flags start false and live in this call's slots. PaymentCard receives them, and the
    // report flag decides below whether the sheet is composed.
    val expanded = remember { mutableStateOf(false) }
    val showReportDialog = remember { mutableStateOf(false) }
    val spacing = ThemeSpacing.current(currentComposer)
    Card(modifier) {
        PaymentCard(spacing, orderStatus, actionsEnabled, onArrivedClick, onConfirmDeliveryClick, totalAmount, clientName, paymentMethod,
            expanded, clientRating, products, deliveryAddress, onProductValueChanged, showReportDialog).invoke(this, currentComposer, 0)
    }
    if (showReportDialog.value) {
        // The sheet's confirm goes to ReportOrSelectCallback with onReportSubmit and the flag, and
        // its dismiss goes to FlagSetterAction on the flag; "Reportar" replaces the default
        // confirm label.
        showConfirmDialog(ReportOrSelectCallback(onReportSubmit, showReportDialog, 0) as (String, String) -> Unit,
            FlagSetterAction(showReportDialog, 0) as () -> Unit, "Reportar problema", "Reportar")
    }
}

/** A full-width action of the card in [color]; while not [enabled] it shows a spinner. */
@Composable
@JvmName("actionButton")
fun actionButton(label: String, color: Color, enabled: Boolean, onClick: () -> Unit) {
    // Only the container colour is overridden, so the disabled colours stay Material's defaults.
    Button(onClick, Modifier.fillMaxWidth().height(48.dp), enabled = enabled, shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(containerColor = color)) {
        ButtonLabel(label, !enabled).invoke(this, currentComposer, 0)
    }
}
