package obfuscated

import android.net.Uri
import android.os.Bundle
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository

/**
 * Deep link handler for the dashboard screen.
 */
class DashboardDeepLinkHandler : PathDeepLinkHandler("/dashboard", "dashboard") {

    /**
     * Runs the base extraction first, so the repository update below happens only after it returns
     * without throwing.
     */
    override suspend fun extractQueryParams(uri: Uri, bundle: Bundle) {
        super.extractQueryParams(uri, bundle)
        // Each repository is looked up by its type in the application container.
        val contractRepo: SelectedContractRepository = ComponentContainer.instance.get()
        val eSimRepo: ESimRepository = ComponentContainer.instance.get()
        // Runs only after both repositories are obtained.
        eSimRepo.update(contractRepo.selection.current())
    }
}
