package obfuscated

import de.talvovio.libs.navigation.NavController
import kotlinx.coroutines.flow.Flow

/**
 * A dialog the dashboard may show; visibleFlow says whether its icon is to be shown.
 */
interface DashboardDialog {
    fun visibleFlow(): Flow<Boolean>

    /** Shows the dialog over the dashboard. */
    fun show(navController: NavController)
}
