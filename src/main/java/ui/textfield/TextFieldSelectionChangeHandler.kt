/*
 * Applies a requested selection change to a text field. It converts offsets from the displayed
 * text when needed and switches selection mode to match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

@Suppress("NAME_SHADOWING")
internal class TextFieldSelectionChangeHandler internal constructor(
    private val offsetMapping: OffsetMapping,
    private val enabled: Boolean,
    private val value: TextFieldValue,
    private val manager: TextFieldSelectionManager,
    private val state: LegacyTextFieldState
) : (Int, Int, Boolean) -> Boolean {
    override fun invoke(start: Int, end: Int, relativeToOriginalText: Boolean): Boolean {
        // Offsets are mapped back to the stored text before any check, so the equality and bounds
        // tests below compare positions in the stored text.
        val start = if (relativeToOriginalText) start else offsetMapping.transformedToOriginal(start)
        val end = if (relativeToOriginalText) end else offsetMapping.transformedToOriginal(end)

        if (!enabled) return false
        if (start == value.selection.start && end == value.selection.end) return false

        // Example with an identity mapping: for text "abcd", a displayed range of 1..3 is a real
        // selection and enters selection mode. A range of 2..2, or any range given in stored-text
        // offsets, exits it. A range past the length, such as 1..5, also exits and returns false.
        if (minOf(start, end) >= 0 && maxOf(start, end) <= value.annotatedString.text.length) {
            if (!relativeToOriginalText && start != end) {
                manager.enterSelectionMode(true)
            } else {
                manager.exitSelectionMode()
            }
            state.onValueChange.invoke(TextFieldValue(value.annotatedString, TextRange(start, end), null))
            return true
        }

        manager.exitSelectionMode()
        return false
    }
}
