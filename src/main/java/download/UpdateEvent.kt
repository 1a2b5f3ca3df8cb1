/*
 * A sealed set of download outcomes, so a when over it needs no else branch: progress, the
 * finished file, a failure message, or nothing yet.
 */
package download

import java.io.File

/** What the APK download reports to the update screen. */
sealed class UpdateEvent

class ProgressEvent(@JvmField val percent: Int) : UpdateEvent()

class ReadyEvent(@JvmField val file: File) : UpdateEvent()

class ErrorEvent(@JvmField val message: String) : UpdateEvent()

object NoneEvent : UpdateEvent()
