/*
 * Runs one text field edit action, chosen by an integer code, on a selection manager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

internal class TextFieldActionRunner(
    private val manager: TextFieldSelectionManager,
    private val action: Int
) : () -> Any {
    /**
     * Codes 0 to 3 return true from runMenuAction. Every other code, including negatives, runs a
     * toolbar action and returns Unit.
     */
    override fun invoke(): Any = when (action) {
        0, 1, 2, 3 -> runMenuAction()
        else -> {
            runToolbarAction()
            Unit
        }
    }

    private fun runMenuAction(): Boolean {
        // Only codes 0 to 3 reach here, so the else case is code 3, paste.
        when (action) {
            0 -> manager.cut()
            1 -> manager.enterSelectionMode(true)
            2 -> manager.copy(true)
            else -> manager.paste()
        }
        return true
    }

    private fun runToolbarAction() {
        // Codes 4, 5 and 6 copy, paste or cut and then hide the toolbar. Any other code selects
        // all and leaves the toolbar as it is.
        when (action) {
            4 -> {
                manager.copy(true)
                manager.hideSelectionToolbar()
            }
            5 -> {
                manager.paste()
                manager.hideSelectionToolbar()
            }
            6 -> {
                manager.cut()
                manager.hideSelectionToolbar()
            }
            else -> {
                // Selects the whole text: for "abc" the selection is 0..3.
                manager.selectAll()
            }
        }
    }
}
