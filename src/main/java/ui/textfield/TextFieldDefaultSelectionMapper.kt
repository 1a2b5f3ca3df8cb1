/*
 * Turns a scroller position into a saveable list for state restoration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.saveable.SaverScope

/**
 * Saves the scroll offset and whether the scroll orientation is vertical.
 */
internal object TextFieldDefaultSelectionMapper : (SaverScope, TextFieldScrollerPosition) -> List<Any> {
    override fun invoke(scope: SaverScope, position: TextFieldScrollerPosition): List<Any> {
        // The order is fixed, offset first and then the vertical flag, so restoring must read the
        // entries in that order.
        return listOf(position.offset, position.orientation == Orientation.Vertical)
    }
}
