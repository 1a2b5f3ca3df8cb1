/*
 * Inserts pasted text into an editable text field. It goes through the input session when one is
 * open and otherwise edits the held value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

internal class TextFieldPasteHandler(
    private val readOnly: Boolean,
    private val enabled: Boolean,
    private val state: LegacyTextFieldState,
    private val value: TextFieldValue
) : (AnnotatedString) -> Boolean {
    override fun invoke(text: AnnotatedString): Boolean {
        if (readOnly || !enabled) return false
        val onValueChange = state.onValueChange
        val session = state.inputSession

        if (session != null) {
            // Any composing region is finished before the text is committed, and cursor position 1
            // puts the cursor right after the inserted text.
            val newValue = state.processor.apply(listOf(FinishComposingTextCommand(), CommitTextCommand(text, 1)))
            session.updateState(null, newValue)
            onValueChange(newValue)
        } else {
            // No input session: replace the selection and put the cursor after the inserted text
            val start = value.selection.start
            val end = value.selection.end
            val newText = value.text.replaceRange(start, end, text)
            // Example: value "hello" with selection 1..3 and pasted "XY" gives "hXYlo" with the
            // cursor at 3. The result is a plain String, so styles on the pasted text are not
            // kept.
            val cursor = text.text.length + start
            onValueChange(TextFieldValue(newText, TextRange(cursor, cursor)))
        }

        return true
    }
}
