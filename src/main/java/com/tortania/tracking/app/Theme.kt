package com.tortania.tracking.app

import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import device.DeviceInfo
import org.koin.compose.koinInject

/** The app's dark palette, in the login screen's blues. */
val DarkColorScheme = darkColorScheme(
    primary = Color(0xFF4F6CF5),
    secondary = Color(0xFF5B70E8),
    background = Color(0xFF060917),
    surface = Color(0xFF0D1338),
)

val Typography = Typography()

/** The app's [content]; each push that FCMService hands on (DeviceInfo.notifications) also shows as a toast. */
@Composable
fun PushNotificationToasts(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val deviceInfo = koinInject<DeviceInfo>()
    LaunchedEffect(deviceInfo) {
        deviceInfo.notifications.collect { Toast.makeText(context, "${it.title}\n${it.body}", Toast.LENGTH_LONG).show() }
    }
    content()
}

/** ComposeActivity's theme, as its content (ComposeContentLambda) wraps it. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = PushNotificationToasts { MaterialTheme(DarkColorScheme, typography = Typography, content = content) }
