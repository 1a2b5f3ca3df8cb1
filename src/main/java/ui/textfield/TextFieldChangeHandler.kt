/*
 * Reacts to focus changes of a text field. When an enabled, editable field gains focus, it opens
 * an input session with the platform text input service; in every other case it closes any open
 * session. On gaining focus it also scrolls the selection end into view, and on losing focus it
 * clears the selection. The session opens with the value and IME options held since the handler
 * was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.bringSelectionEndIntoView
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

@OptIn(ExperimentalFoundationApi::class)
internal class TextFieldChangeHandler internal constructor(
    private val state: LegacyTextFieldState,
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
        // Only a real change is acted on; a repeated event with the same focus leaves the session
        // and selection untouched.
        if (state.hasFocus != focusState.isFocused) {
            state.hasFocus = focusState.isFocused
            if (textInputService != null) {
                // This reads the hasFocus value just assigned above. A focused field that is
                // read-only or disabled takes the else branch, which ends any session left from
                // before.
                if (state.hasFocus && enabled && !readOnly) {
                    state.inputSession = TextFieldDelegate.onFocus(textInputService, value, state.processor, imeOptions, state.onValueChange, state.onImeActionPerformed)
                } else {
                    state.inputSession?.let { TextFieldDelegate.onBlur(it, state.processor, state.onValueChange) }
                    state.inputSession = null
                }
                // Scrolling only happens when a layout result already exists; without one, gaining
                // focus does not scroll.
                if (focusState.isFocused) {
                    val layoutResult = state.layoutResult
                    if (layoutResult != null) {
                        coroutineScope.launch {
                            bringIntoViewRequester.bringSelectionEndIntoView(value, state.textDelegate, layoutResult.value, offsetMapping)
                        }
                    }
                }
            }
            // This runs even with no text input service, so losing focus always clears the
            // selection.
            if (!focusState.isFocused) {
                manager.deselect(null)
            }
        }
    }
}
