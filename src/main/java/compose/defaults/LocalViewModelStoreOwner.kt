package compose.defaults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

internal object LocalViewModelStoreOwner {

    /**
     * Defaults to null instead of failing, so a missing provider falls through to the view tree
     * lookup below.
     */
    val LocalProvider = compositionLocalOf<ViewModelStoreOwner?>(defaultFactory = EmptyValueProvider)

    // Falls back to the owner attached to the current view when none is provided
    @Composable
    fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
        // Still null when neither the local nor the view tree has an owner.
        return LocalProvider.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
    }

}
