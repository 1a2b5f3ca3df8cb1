/*
 * Runs the app once under AppRunner against a server already running at backend.url. It waits for
 * the start spinner to go, then prints the whole semantics tree of the screen to standard output.
 * The companion points telemetry at the same URL before the runner starts the app, and the test's
 * hosts module routes the app's HTTP clients there.
 */
package launcher

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.tortania.tracking.AppRunner
import com.tortania.tracking.Backend
import com.tortania.tracking.app.ComposeActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app against the running backend stand-in (the setting backend.url) and prints what the
 * screen shows. Android's part only: the manifest's Application after its content providers, then
 * ComposeActivity launched. Not a test: README names the command.
 */
@RunWith(AppRunner::class)
// a phone's screen with real text measurement, as the scan tests use (the gallery button is below 470 dp)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class AppLauncher {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun launch() {
        // Loaded after the app has started; the URL is backend.url, or Backend's default on
        // localhost when the property is unset.
        loadKoinModules(Backend().hosts())
        ActivityScenario.launch(ComposeActivity::class.java).use {
            val spinner = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
            // Allows up to 20 s for the start's session check. If no spinner is ever shown, the
            // wait ends at once.
            compose.waitUntil(20_000) { compose.onAllNodes(spinner).fetchSemanticsNodes().isEmpty() }
            // Int.MAX_VALUE prints the tree to every depth.
            println(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
        }
    }

    companion object {
        /** The collector is the stand-in too (the setting telemetry.url, read when the app starts). */
        @JvmStatic @BeforeClass fun collector() {
            // A fresh Backend is used only to read the same URL, including its default when
            // backend.url is unset.
            System.setProperty("telemetry.url", Backend().url)
        }
    }
}
