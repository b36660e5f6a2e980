package obfuscated

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.tracking.trackCustomEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * An in-app message of the dialog queue: shown by triggering its in-app automation, the custom
 * event [name], on the app's custom event handlers (Airship).
 */
open class AppMessageDialog(val name: String) : DashboardDialog {
    override fun visibleFlow(): Flow<Boolean> = flowOf(false)

    override fun show(navController: NavController) {
        trackCustomEvent(name)
    }
}
