/*
 * Switches the camera torch through CameraControl and mirrors the requested state in torchState.
 * enableTorch fails the caller's Completer when there is no flash or when cameraActive is false,
 * which is its initial value. Otherwise it records torchOn, starts the camera call and publishes
 * the expected state before the camera replies. Only one Completer waits in pendingCallback, and
 * each accepted request fails the previous one.
 */
package camera

import androidx.camera.camera2.compat.workaround.isFlashAvailable
import androidx.camera.camera2.impl.CameraProperties
import androidx.camera.core.CameraControl
import androidx.camera.core.TorchState
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.lifecycle.MutableLiveData

class TorchController(
  val camera: CameraControl,
  characteristics: CameraProperties
) {

  val hasFlash = characteristics.isFlashAvailable()
  /**
   * TorchState.OFF or TorchState.ON.
   */
  val torchState = MutableLiveData(TorchState.OFF)

  var torchOn = false
  var pendingCallback: Completer<Void>? = null
  var cameraActive = false

  fun enableTorch(callback: Completer<Void>?, enable: Boolean) {
    if (!hasFlash) {
      callback?.setException(IllegalStateException("No flash unit"))
      return
    }

    // Reports TorchState.OFF without touching torchOn or the camera.
    if (!cameraActive) {
      // LiveData allows setValue only on the main thread; other threads must use postValue, which
      // delivers the value later.
      if (Threads.isMainThread()) {
        torchState.setValue(TorchState.OFF)
      } else {
        torchState.postValue(TorchState.OFF)
      }
      callback?.setException(CameraControl.OperationCanceledException("Camera is not active."))
      return
    }

    torchOn = enable
    Futures.addCallback(camera.enableTorch(enable), TorchEnabledCallback(this), CameraXExecutors.directExecutor())
    val state = if (enable) TorchState.ON else TorchState.OFF
    if (Threads.isMainThread()) {
      torchState.setValue(state)
    } else {
      torchState.postValue(state)
    }

    // Cancels the older waiting request before storing the new one; a null callback just empties
    // the slot.
    pendingCallback?.setException(CameraControl.OperationCanceledException("There is a new enableTorch being set"))
    pendingCallback = callback
  }

}
