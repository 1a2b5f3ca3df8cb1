package app.ui.compose

import androidx.lifecycle.LifecycleOwner
import callbacks.UnitCallback
import common.SharedStrategy
import compat.ComposeErrors
import kotlin.jvm.internal.Ref
import viewtree.ViewStrategy
import viewtree.ViewTrees

/**
 * Ties the disposal of a host view's composition to the lifecycle of its view tree.
 */
class DisposeStrategy : ViewStrategy, CompositionStrategy, SharedStrategy {

    /**
     * Returns a callback that ends whatever this strategy set up for the view; it must be invoked
     * to release it.
     */
    override fun createDisposer(view: HostView): UnitCallback {
        if (view.isAttachedToWindow) {
            // An attached view without a lifecycle owner is a setup error, so this throws instead
            // of returning a disposer that does nothing.
            val owner: LifecycleOwner = ViewTrees.findLifecycleOwner(view)
                ?: throw IllegalStateException(
                    "View tree for $view has no ViewTreeLifecycleOwner"
                )
            return ComposeErrors.bindToLifecycle(view, owner.lifecycle)
        } else {
            // Not attached yet: wait for attachment; the disposer unregisters the listener.
            val ref = Ref.ObjectRef<UnitCallback>()
            val listener = AttachStateListener(view, ref, 0)
            view.addOnAttachStateChangeListener(listener)
            ref.element =
                UnitCallback {
                    view.removeOnAttachStateChangeListener(listener)
                }
            // Reads ref.element at call time, so it runs whatever callback is stored there then,
            // not the one stored now.
            return UnitCallback { ref.element.invoke() }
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
