/*
 * Delegates every scroll call to the wrapped state but takes the two can-scroll flags from the
 * field's scroller position, whose internal members the file-level suppression lets this code
 * read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.textfield

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

/** The field's scroll state, which can scroll on only while the position is short of its ends. */
internal class WrappedScrollableState(
    state: ScrollableState,
    position: TextFieldScrollerPosition
) : ScrollableState by state {
    /**
     * derivedStateOf recomputes only when offset or maximum changes, so readers are notified only
     * when the flag flips; with offset 0 and maximum 0 both flags are false.
     */
    override val canScrollForward by derivedStateOf { position.offset < position.maximum }
    override val canScrollBackward by derivedStateOf { position.offset > 0f }
}
