package app.update

import app.update.data.UpdateInfo

/** What the update check found. */
sealed class UpdateResult {
    data class MandatoryUpdate(val payload: UpdateInfo) : UpdateResult()

    data class OptionalUpdate(val payload: UpdateInfo) : UpdateResult()

    data object NoUpdate : UpdateResult()
}
