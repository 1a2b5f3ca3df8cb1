package app.ui.compose

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Waits until [view] is attached, then ties its composition to the view tree's lifecycle, stores
 * that disposer in [disposer] and stops listening. [kind] is the merged listener's selector; 0 is
 * the only one used.
 */
internal class AttachStateListener(
    private val view: AbstractComposeView,
    private val disposer: Ref.ObjectRef<() -> Unit>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        val owner = checkNotNull(view.findViewTreeLifecycleOwner()) {
            "View tree for $view has no ViewTreeLifecycleOwner"
        }
        disposer.element = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner.lifecycle).installFor(view)
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
