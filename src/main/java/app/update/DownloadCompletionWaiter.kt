package app.update

import android.content.BroadcastReceiver
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/** Runs when the download's flow closes: stops polling the status and unregisters the receiver. */
class DownloadCompletionWaiter(
    private val statusQueryJob: Job,
    scope: ProducerScope<*>,
    private val installer: ApkInstaller,
    private val receiver: BroadcastReceiver,
) : () -> Unit {
    override fun invoke() {
        statusQueryJob.cancel()
        installer.context.unregisterReceiver(receiver)
    }
}
