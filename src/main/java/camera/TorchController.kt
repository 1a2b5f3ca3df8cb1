package camera

import androidx.lifecycle.MutableLiveData
import compat.CameraCharacteristicsProvider
import completion.TorchCallback
import flash.FlashAvailability

class TorchController(
  val camera: CameraControl,
  characteristics: CameraCharacteristicsProvider
) {

  /**
   * Evaluated once at construction.
   */
  val hasFlash = FlashAvailability.isAvailable(CameraFlashSupplier(characteristics, 1))
  /**
   * 0 means off and 1 means on.
   */
  val torchState = MutableLiveData(0)

  var torchOn = false
  var pendingCallback: TorchCallback? = null
  var cameraActive = false

  init {
    camera.addStateListener(CameraStateListener(this))
  }

  fun enableTorch(callback: TorchCallback?, enable: Boolean) {
    if (!hasFlash) {
      callback?.onError(IllegalStateException("No flash unit"))
      return
    }

    // Reports state 0 without touching torchOn or the camera.
    if (!cameraActive) {
      if (kotlin.jvm.internal.k_2.C()) {
        torchState.setValue(0)
      } else {
        torchState.postValue(0)
      }
      callback?.onError(com.google.android.gms.common.e_2("Camera is not active."))
      return
    }

    torchOn = enable
    camera.setTorch(enable)
    val state = if (enable) 1 else 0
    // setValue updates at once, while postValue defers delivery to the main thread.
    if (kotlin.jvm.internal.k_2.C()) {
      torchState.setValue(state)
    } else {
      torchState.postValue(state)
    }

    // The superseded callback receives an error before it is replaced.
    pendingCallback?.onError(com.google.android.gms.common.e_2("There is a new enableTorch being set"))
    pendingCallback = callback
  }

}
