/*
 * Chooses when a compose view's composition is disposed, returning the disposer that Compose calls
 * later. An attached view delegates to DisposeOnLifecycleDestroyed with its view tree's lifecycle.
 * An unattached view gets an AttachStateListener that shares a Ref holding the current disposer.
 * The three companion instances are fixed shared strategies.
 */
package app.ui.compose

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Ties the disposal of a host view's composition to the lifecycle of its view tree.
 */
class DisposeStrategy : ViewCompositionStrategy {

    override fun installFor(view: AbstractComposeView): () -> Unit {
        if (view.isAttachedToWindow) {
            // An attached view without a ViewTreeLifecycleOwner fails at install time instead of
            // never disposing.
            val owner: LifecycleOwner = view.findViewTreeLifecycleOwner()
                ?: throw IllegalStateException(
                    "View tree for $view has no ViewTreeLifecycleOwner"
                )
            return ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner.lifecycle).installFor(view)
        } else {
            // Not attached yet: wait for attachment; the disposer unregisters the listener.
            val ref = Ref.ObjectRef<() -> Unit>()
            val listener = AttachStateListener(view, ref, 0)
            view.addOnAttachStateChangeListener(listener)
            ref.element =
                {
                    view.removeOnAttachStateChangeListener(listener)
                }
            // Reads ref.element when disposal runs rather than capturing it now, so whatever
            // disposer the Ref holds at that moment is invoked.
            return { ref.element.invoke() }
        }
    }

    companion object {
        @JvmField
        val disposeOnDetached: DisposeStrategy = DisposeStrategy()

        @JvmField
        val disposeOnLifecycleDestroyed: DisposeStrategy = DisposeStrategy()

        @JvmField
        val disposeNever: NeverDisposeStrategy = NeverDisposeStrategy()
    }
}
