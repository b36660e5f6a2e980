package obfuscated

import kotlinx.coroutines.flow.Flow

/**
 * A dialog the dashboard may show; visibleFlow says whether its icon is to be shown.
 */
interface DashboardDialog {
    fun visibleFlow(): Flow<Boolean>
}
