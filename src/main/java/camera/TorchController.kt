package camera

import androidx.camera.camera2.compat.workaround.isFlashAvailable
import androidx.camera.camera2.impl.CameraProperties
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.lifecycle.MutableLiveData

class TorchController(
  val camera: CameraControl,
  characteristics: CameraProperties
) {

  /**
   * Evaluated once at construction.
   */
  val hasFlash = characteristics.isFlashAvailable()
  /**
   * 0 means off and 1 means on.
   */
  val torchState = MutableLiveData(0)

  var torchOn = false
  var pendingCallback: Completer<Void>? = null
  var cameraActive = false

  fun enableTorch(callback: Completer<Void>?, enable: Boolean) {
    if (!hasFlash) {
      callback?.setException(IllegalStateException("No flash unit"))
      return
    }

    // Reports state 0 without touching torchOn or the camera.
    if (!cameraActive) {
      if (Threads.isMainThread()) {
        torchState.setValue(0)
      } else {
        torchState.postValue(0)
      }
      callback?.setException(CameraControl.OperationCanceledException("Camera is not active."))
      return
    }

    torchOn = enable
    Futures.addCallback(camera.enableTorch(enable), TorchEnabledCallback(this), CameraXExecutors.directExecutor())
    val state = if (enable) 1 else 0
    // setValue updates at once, while postValue defers delivery to the main thread.
    if (Threads.isMainThread()) {
      torchState.setValue(state)
    } else {
      torchState.postValue(state)
    }

    // The superseded callback receives an error before it is replaced.
    pendingCallback?.setException(CameraControl.OperationCanceledException("There is a new enableTorch being set"))
    pendingCallback = callback
  }

}
