package camera

import androidx.camera.core.impl.utils.futures.FutureCallback

/**
 * Hears when the camera has applied a torch request and completes the controller's pending
 * callback; a request superseded by a newer one fails and leaves the newer callback pending.
 */
internal class TorchEnabledCallback(private val controller: TorchController) : FutureCallback<Void?> {
  override fun onSuccess(result: Void?) {
    controller.pendingCallback?.set(null)
    controller.pendingCallback = null
  }

  override fun onFailure(t: Throwable) {}
}
