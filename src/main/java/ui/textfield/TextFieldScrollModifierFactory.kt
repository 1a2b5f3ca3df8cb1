/*
 * Builds a modifier that lets a text field's scroller position respond to scroll gestures in its
 * own orientation, keeping the stored offset between zero and its maximum.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@OptIn(ExperimentalFoundationApi::class)
internal class TextFieldScrollModifierFactory internal constructor(
    private val scrollerPosition: TextFieldScrollerPosition,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource?
) {
    internal fun create(): Modifier = Modifier.composed {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // Horizontal scrolling runs the other way in right-to-left layouts
        val reverseDirection = scrollerPosition.orientation == Orientation.Vertical || !isRtl
        val scrollableState = rememberScrollableState { delta ->
            val newOffset = (scrollerPosition.offset + delta).coerceIn(0f, scrollerPosition.maximum)
            val consumedDelta = newOffset - scrollerPosition.offset
            scrollerPosition.offset = newOffset
            consumedDelta
        }
        // Remembered on the inner state and the position, so recomposition keeps the same wrapper
        // unless either changes.
        val wrappedScrollableState = remember(scrollableState, scrollerPosition) {
            WrappedScrollableState(scrollableState, scrollerPosition)
        }
        Modifier.scrollable(
            state = wrappedScrollableState,
            orientation = scrollerPosition.orientation,
            overscrollEffect = null,
            enabled = enabled && scrollerPosition.maximum != 0f,
            reverseDirection = reverseDirection,
            flingBehavior = null,
            interactionSource = interactionSource
        )
    }
}
