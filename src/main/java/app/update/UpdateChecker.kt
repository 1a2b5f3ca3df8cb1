package app.update

import app.update.data.UpdateSource
import com.tortania.tracking.BuildConfig

/**
 * Compares the installed version with the latest release: below the minimum supported version, or
 * below a release marked as forced, the update is mandatory; below the latest release, optional.
 */
class UpdateChecker(private val source: UpdateSource) {
    suspend operator fun invoke(): Result<UpdateResult> =
        source.fetchConfig().map { info ->
            val installedVersionCode = BuildConfig.VERSION_CODE
            when {
                installedVersionCode < info.minSupportedVersionCode -> UpdateResult.MandatoryUpdate(info)
                installedVersionCode >= info.latestVersionCode -> UpdateResult.NoUpdate
                info.forceUpdate -> UpdateResult.MandatoryUpdate(info)
                else -> UpdateResult.OptionalUpdate(info)
            }
        }
}
