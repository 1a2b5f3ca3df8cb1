package app.ui.compose

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/** Sets nothing up: the host view's composition is never disposed by this strategy. */
class NeverDisposeStrategy : ViewCompositionStrategy {
    override fun installFor(view: AbstractComposeView): () -> Unit = {}
}
