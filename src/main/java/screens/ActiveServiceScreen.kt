/*
 * One composable draws the delivery screen as a bottom-sheet scaffold over the map, with a modal
 * sheet on top for the selected order. The scaffold's sheet, drag handle and body, and the modal's
 * content, all come from lambda classes given the UI state, the hidden flag and the view model.
 * currentComposer hands each of them the running composer. The scaffold state is remembered across
 * recompositions. The effect keyed on previewOrderId steps the sheet back each time a new preview
 * appears.
 */
package screens

import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.delivery.DeliveryActionCallback
import app.delivery.DeliveryViewModel
import app.delivery.PlaceholderLambda
import app.delivery.SheetContentLambda
import app.delivery.SheetScaffoldLambda
import app.delivery2.DeliveryActiveServiceUiState

object ActiveServiceScreen {
    /**
     * The delivery screen's content: the map with the active order under a bottom sheet with the
     * assigned orders, and the selected order's offer in a modal sheet. [hidden] leaves the map
     * alone.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun ActiveServiceContent(uiState: DeliveryActiveServiceUiState, hidden: Boolean, viewModel: DeliveryViewModel) {
        val scaffoldState = rememberBottomSheetScaffoldState()
        // A dismissed offer leaves its route preview on the map: the sheet steps back so that the preview's card can restore it.
        LaunchedEffect(uiState.previewOrderId) { if (uiState.previewOrderId != null) scaffoldState.bottomSheetState.partialExpand() }
        // When hidden, the peek height is 0, so the sheet shows nothing at rest.
        BottomSheetScaffold(
            scaffoldState = scaffoldState,
            sheetContent = { SheetScaffoldLambda(hidden, uiState, viewModel).invoke(this, currentComposer, 0) },
            sheetPeekHeight = if (hidden) 0.dp else 280.dp,
            sheetDragHandle = { PlaceholderLambda(hidden).invoke(currentComposer, 0) },
        ) { padding -> SheetScaffoldLambda(uiState, hidden, viewModel).invoke(padding, currentComposer, 0) }
        // Copied to a local so that the null check smart-casts it for the cache lookup below.
        val selectedOrderId = uiState.selectedOrderId
        if (selectedOrderId != null && !hidden) {
            // The sheet stays composed while selectedOrderId is non-null. Dismissing it therefore
            // only has an effect through the state that DeliveryActionCallback changes.
            ModalBottomSheet(onDismissRequest = DeliveryActionCallback(viewModel, 0) as () -> Unit) {
                SheetContentLambda(uiState, uiState.detailCache[selectedOrderId], viewModel, 0).invoke(this, currentComposer, 0)
            }
        }
    }
}
