/*
 * Builds a Compose screen that reads a QR code either live from the back camera or from an image
 * the user picks, and sends what it finds to ScanViewModel. MainScreen collects the view model's
 * state, which drives a loading scrim over the preview, an error snackbar and the onLoginSuccess
 * callback. MainScreen also keeps the camera permission flag. Only once that flag is true does it
 * compose CameraScanner, whose PreviewView hands off to bindCamera to attach the preview and frame
 * analysis to the lifecycle owner. ScanLineOverlay animates over the preview area, and the
 * top-level colors are shared by MainScreen, PermissionRequest and ScanLineOverlay.
 */
@file:JvmName("ScanScreen")

package app.tordatro.scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import com.google.mlkit.vision.barcode.BarcodeScanning
import org.koin.androidx.compose.koinViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Palette used by the composables below: brandBlue and brandTeal make the background gradient,
 * accentColor and surfaceColor the logo tile, highlightColor the scan line, shadow and spinner,
 * and errorColor fills the image button.
 */
val brandBlue = Color(0xFF060917)
val brandTeal = Color(0xFF0D1338)
val accentColor = Color(0xFF5B70E8)
val surfaceColor = Color(0xFF3A52D4)
val highlightColor = Color(0xFF4F6CF5)
val errorColor = Color(0xFF1A2575)
val textColor = Color.White
/**
 * These three are white at 0.6, 0.3 and 0.2 alpha and are used for secondary text, the footer and
 * the divider lines.
 */
val subtleTextColor = textColor.copy(alpha = 0.6f)
val dimTextColor = textColor.copy(alpha = 0.3f)
val hintTextColor = textColor.copy(alpha = 0.2f)

/**
 * Shows the camera preview and reports decoded codes through onResult. The composable owns the
 * analysis executor, and the camera itself is tied to the current lifecycle owner.
 */
@Composable
fun CameraScanner(modifier: Modifier = Modifier, onResult: (String) -> Unit) {
    val ctx = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // A single thread keeps frame analysis sequential. The executor is remembered for this
    // composition and shut down when the composable leaves it.
    val executor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(Unit) { onDispose { executor.shutdown() } }

    // The factory runs once, when the view is created, so the owner and onResult captured here
    // stay in use even if later recompositions pass a new lambda.
    AndroidView(
        factory = { viewContext ->
            PreviewView(viewContext).also { view -> bindCamera(view, owner, executor, onResult) }
        },
        modifier = modifier
    )
}

// Binds the preview and the frame analysis to the back camera for the owner's lifetime; each frame
// goes through QrImageAnalyzer, which hands the first code found to onResult on the main thread.
fun bindCamera(view: PreviewView, owner: LifecycleOwner, executor: ExecutorService, onResult: (String) -> Unit) {
    // The provider is obtained asynchronously, and the listener runs on the main executor because
    // CameraX expects bindToLifecycle on the main thread.
    val providerFuture = ProcessCameraProvider.getInstance(view.context)
    providerFuture.addListener({
        val preview = Preview.Builder().build().also { it.surfaceProvider = view.surfaceProvider }
        // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy replace one another
        // and are never queued, so a slow decode skips frames instead of falling behind.
        val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(executor, QrImageAnalyzer(BarcodeScanning.getClient(), onResult))
        try {
            providerFuture.get().run {
                // The provider is process-wide, so clearing earlier bindings first keeps use cases
                // from a previous bind from staying attached alongside the new ones.
                unbindAll()
                bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }
        } catch (e: Exception) {
            // A failed bind is only logged and no state changes, so the preview area just stays
            // empty.
            Log.e("ScanScreen", "Camera binding failed", e)
        }
    }, ContextCompat.getMainExecutor(view.context))
}

/**
 * Fallback shown in the preview area while the camera permission is missing; what the button does
 * is left to the caller.
 */
@Composable
fun PermissionRequest(modifier: Modifier = Modifier, onRequest: () -> Unit) {
    Column(modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Text("Permiso de cámara requerido", color = textColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text("Para escanear el QR de tu fotocheck, activa el permiso de cámara.", color = subtleTextColor, fontSize = 13.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        TextButton(onClick = onRequest) { Text("Permitir") }
    }
}

@Composable
fun MainScreen(onLoginSuccess: () -> Unit, vm: ScanViewModel = koinViewModel()) {
    // Each emission from stateFlow recomposes the screen and restarts the effect keyed on it
    // below.
    val stateValue by vm.stateFlow.collectAsState()
    val ctx = LocalContext.current

    // This starts false on every composition entry and only becomes true through the checks below
    // or the launcher result.
    var permissionGranted by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The result is written either way, so a denial sets the flag back to false.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionGranted = granted
    }
    // GetContent gives null when the picker is dismissed, so cancelling does nothing; a chosen uri
    // goes to MultiCaptureLambda along with vm and ctx.
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) MultiCaptureLambda(vm, 0, ctx).invoke(uri)
    }

    // Ask for the camera permission once when the screen opens
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    // Checked again on each resume, so a permission granted in the system settings starts the camera.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) permissionGranted = true
    }

    // Keyed on the state, so each new state cancels the previous run. An error snackbar still
    // waiting in showSnackbar is cancelled when the state moves on.
    LaunchedEffect(stateValue) {
        when (val current = stateValue) {
            is SuccessState -> onLoginSuccess()
            is ErrorState -> snackbarHostState.showSnackbar(current.message)
            else -> Unit
        }
    }

    // The outer Box lets the SnackbarHost at its end sit over the bottom of the column.
    Box(modifier = Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(brandBlue, brandTeal)))) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 28.dp).padding(top = 56.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Brush.linearGradient(listOf(accentColor, surfaceColor))),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.LocationOn, contentDescription = null, modifier = Modifier.size(40.dp), tint = textColor)
            }
            Spacer(Modifier.height(20.dp))
            Text("TordaTro", color = textColor, fontSize = 28.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.sp)
            Spacer(Modifier.height(4.dp))
            Text("Sistemas de Distribución", color = subtleTextColor, fontSize = 14.sp, letterSpacing = 0.3.sp)
            Spacer(Modifier.height(36.dp))

            // Welcome
            Text("Escanea tu fotocheck", color = textColor, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(6.dp))
            Text("Para iniciar tu jornada laboral", color = subtleTextColor, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))

            // Camera preview area
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .shadow(
                        elevation = 24.dp,
                        shape = RoundedCornerShape(20.dp),
                        ambientColor = highlightColor.copy(alpha = 0.25f),
                        spotColor = highlightColor.copy(alpha = 0.25f)
                    )
                    .clip(RoundedCornerShape(20.dp))
                    .background(Color(0xFF0A0D1E))
            ) {
                // Only the image button below checks LoadingState; camera results keep reaching
                // submitRawValue while a request is loading.
                if (permissionGranted) {
                    CameraScanner(Modifier.fillMaxSize(), onResult = { code -> vm.submitRawValue(code) })
                } else {
                    // Instead of requesting again, this opens the app's details page in system
                    // settings. The ON_RESUME check above turns the camera on when the user
                    // returns with the permission granted.
                    PermissionRequest(Modifier.fillMaxSize(), onRequest = {
                        ctx.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
                        )
                    })
                }
                // Drawn after the camera or the permission message, so the scan line and label sit
                // on top of either.
                ScanLineOverlay(Modifier.fillMaxSize())

                // Declared last in the Box, so the translucent scrim and spinner cover the preview
                // and the overlay while loading.
                if (stateValue is LoadingState) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f)),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = highlightColor)
                    }
                }
            }
            Spacer(Modifier.height(28.dp))

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                HorizontalDivider(Modifier.weight(1f), color = hintTextColor)
                Text("  Ó  ", color = subtleTextColor, fontSize = 12.sp, letterSpacing = 1.sp)
                HorizontalDivider(Modifier.weight(1f), color = hintTextColor)
            }
            Spacer(Modifier.height(20.dp))

            Button(
                onClick = { imageLauncher.launch("image/*") },
                modifier = Modifier.fillMaxWidth().height(54.dp),
                enabled = stateValue !is LoadingState,
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = errorColor, contentColor = textColor)
            ) {
                Text("Cargar imagen del QR")
            }
            Spacer(Modifier.height(24.dp))

            // Watermark
            Text(
                buildAnnotatedString {
                    append("TORDATRO BY ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold, letterSpacing = 2.sp)) {
                        append("ACMESOFT")
                    }
                },
                color = dimTextColor,
                fontSize = 10.sp,
                letterSpacing = 1.5.sp,
                textAlign = TextAlign.Center
            )
        }

        // Shows the messages that the state effect posts for ErrorState.
        SnackbarHost(
            snackbarHostState,
            Modifier.align(Alignment.BottomCenter),
            snackbar = { data -> Snackbar(snackbarData = data) }
        )
    }
}

/**
 * Draws a horizontal line that sweeps the area and a fixed label near the bottom. Both are emitted
 * into the caller's layout, so it relies on being placed inside a Box, as MainScreen does.
 */
@Composable
fun ScanLineOverlay(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "scan")
    // scanLine goes 0 to 1 in 2200 ms and back, so a full down-and-up sweep takes 4400 ms.
    // scanAlpha goes 0.5 to 1 in 1100 ms, so the line fades in and out twice per downward pass.
    val scanLine by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 2200, easing = LinearEasing), RepeatMode.Reverse),
        label = "scanLine"
    )
    val scanAlpha by transition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1100, easing = LinearEasing), RepeatMode.Reverse),
        label = "scanAlpha"
    )

    // Moving scan line across the preview
    Canvas(modifier) {
        // For example, with a 400 px tall area and scanLine at 0.25, the line is drawn at y = 100
        // px, across the full width, 2 dp thick.
        val y = size.height * scanLine
        drawLine(
            color = highlightColor.copy(alpha = scanAlpha),
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = 2.dp.toPx()
        )
    }

    // This Box fills its parent rather than using the modifier parameter, and it places the label
    // 18 dp above the bottom edge.
    Box(Modifier.fillMaxSize().padding(bottom = 18.dp), contentAlignment = Alignment.BottomCenter) {
        Text("ENFOCA EL CÓDIGO QR", color = subtleTextColor, fontSize = 10.sp, fontWeight = FontWeight.Medium, letterSpacing = 2.sp)
    }
}
