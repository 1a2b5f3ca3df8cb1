/*
 * One function type serves two unrelated callbacks, told apart by kind. Kind 0 handles a tap at an
 * offset in a text field, and kind 1 pops a navigation back stack entry. Each secondary
 * constructor puts its arguments into the shared generic slots, and invoke casts them back, so the
 * type in each slot depends on kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import kotlin.jvm.internal.Ref
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal class TextFieldGestureHandler private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val flag: Boolean,
    private val third: Any,
    private val fourth: Any
) : (Any?) -> Unit {

    /**
     * Kind 0 slots: first is the state, second the focus requester, flag is readOnly, third the
     * selection manager, fourth the offset mapping.
     */
    internal constructor(
        state: LegacyTextFieldState,
        focusRequester: FocusRequester,
        readOnly: Boolean,
        manager: TextFieldSelectionManager,
        offsetMapping: OffsetMapping
    ) : this(0, state, focusRequester, readOnly, manager, offsetMapping)

    /**
     * Kind 1 slots: first and second are the two flags set on a pop, flag is saveState, and third
     * is the controller.
     */
    internal constructor(
        popped: Ref.BooleanRef,
        receivedPop: Ref.BooleanRef,
        navigationController: NavHostController,
        saveState: Boolean,
        savedState: ArrayDeque<*>
    ) : this(1, popped, receivedPop, saveState, navigationController, savedState)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Tap on the text field
                val offset = arg as Offset
                val state = first as LegacyTextFieldState
                val focusRequester = second as FocusRequester
                val readOnly = flag
                // An unfocused field asks for focus; a focused, editable one shows the keyboard
                // again.
                if (!state.hasFocus) {
                    focusRequester.requestFocus()
                } else if (!readOnly) {
                    state.keyboardController?.show()
                }
                if (state.hasFocus) {
                    // Outside selection mode, the tap places a collapsed cursor at the tapped
                    // position. In selection mode, it clears the selection at that point instead.
                    if (state.handleState != HandleState.Selection) {
                        val layoutResult = state.layoutResult
                        if (layoutResult != null) {
                            // The layout gives an offset in the displayed text, which the mapping
                            // turns back into an offset in the stored text; with an identity
                            // mapping both are equal.
                            val offsetInText = (fourth as OffsetMapping).transformedToOriginal(
                                layoutResult.getOffsetForPosition(offset, true)
                            )
                            val newValue = state.processor.toTextFieldValue()
                                .copy(selection = TextRange(offsetInText, offsetInText))
                            state.onValueChange.invoke(newValue)
                            // An empty field does not switch to the Cursor handle state.
                            if (state.textDelegate.text.text.isNotEmpty()) {
                                state.handleState = HandleState.Cursor
                            }
                        }
                    } else {
                        (third as TextFieldSelectionManager).deselect(offset)
                    }
                }
            }
            else -> {
                // Pop of a back stack entry
                val entry = arg as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as Ref.BooleanRef).element = true
                (third as NavHostController).popBackStack(entry.destination.id, true, flag)
            }
        }
    }
}
