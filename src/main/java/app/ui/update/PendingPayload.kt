package app.ui.update

import app.update.data.UpdateInfo

/** An update that the UI must offer: behind the gate when mandatory, as the prompt otherwise. */
data class PendingPayload(val payload: UpdateInfo, val isMandatory: Boolean)
