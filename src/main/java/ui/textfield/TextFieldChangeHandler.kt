package ui.textfield

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import input.endInputSession
import input.startInputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import selection.TextFieldSelectionManager

/**
 * Focus callback: starts or ends the input session, scrolls the selection end into view and clears
 * the selection on focus loss.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class TextFieldChangeHandler internal constructor(
    private val state: TextFieldState,
    private val textInputService: TextInputService?,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val value: TextFieldValue,
    private val imeOptions: ImeOptions,
    private val offsetMapping: OffsetMapping,
    private val manager: TextFieldSelectionManager,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Acts only when focus actually changes, so repeated events with the same state do
        // nothing.
        if (state.hasFocus != focusState.isFocused) {
            state.hasFocus = focusState.isFocused
            if (textInputService != null) {
                // A focused field that is disabled or read-only gets no session; endInputSession
                // runs instead.
                if (state.hasFocus && enabled && !readOnly) {
                    startInputSession(textInputService, state, value, imeOptions, offsetMapping)
                } else {
                    endInputSession(state)
                }
                if (focusState.isFocused) {
                    val layoutResult = state.layoutResult
                    // Before the first layout there is nothing to scroll to.
                    if (layoutResult != null) {
                        coroutineScope.launch {
                            bringSelectionEndIntoView(bringIntoViewRequester, value, state, layoutResult, offsetMapping)
                        }
                    }
                }
            }
            // The selection is cleared even when there is no text input service.
            if (!focusState.isFocused) {
                manager.deselect(null)
            }
        }
    }
}
