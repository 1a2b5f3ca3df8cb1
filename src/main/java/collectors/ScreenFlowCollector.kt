package collectors

import androidx.navigation.NavController
import app.compose.ui.NavConfigurator
import com.tortania.tracking.app.ComposeActivity
import kotlinx.coroutines.flow.FlowCollector

/** Takes [navController] to each route of the nav events, clearing the back stack (NavConfigurator case 0). */
class ScreenFlowCollector(activity: ComposeActivity, kind: Int, private val navController: NavController) : FlowCollector<String> {
    override suspend fun emit(value: String) = navController.navigate(value) { NavConfigurator(0)(this) }
}
