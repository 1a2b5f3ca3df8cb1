package app.tordatro.scan

import adapters.ListenerAdapter
import android.content.Context
import android.net.Uri
import app.dispatch.SwitchingCallback
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.IOException

// The jobs that ScanViewModel and its lambdas launch on the view model's scope.

/** Logs in with the scanned code: SuccessState, or the error shown until ScanCoroutine clears it. */
class DecodeCoroutine(private val vm: ScanViewModel, private val rawValue: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loginWithQr.execute(rawValue)
            .onSuccess { vm.state.value = SuccessState.INSTANCE }
            .onFailure {
                vm.state.value = ErrorState(it.message ?: "Error al iniciar sesión")
                ScanCoroutine(vm).invoke(scope)
            }
    }
}

/** Reads the picked image and scans it: the first code to SwitchLambda 0, a failure to SwitchingCallback. */
class LoadImageCoroutine(private val context: Context, private val uri: Uri, private val vm: ScanViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val onFailure = SwitchingCallback(0, vm)
        try {
            val image = withContext(Dispatchers.IO) { InputImage.fromFilePath(context, uri) }
            BarcodeScanning.getClient().process(image)
                .addOnSuccessListener(ListenerAdapter(7, SwitchLambda(0, vm)))
                .addOnFailureListener(onFailure)
        } catch (e: IOException) {
            onFailure.onFailure(e)
        }
    }
}

/** After an error: the message stays for a short snackbar's 4 s, then the screen is idle and takes a new code. */
class ScanCoroutine(private val vm: ScanViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val error = vm.state.value
        delay(4_000)
        if (vm.state.compareAndSet(error, IdleState.INSTANCE)) vm.scanned = false
    }
}
