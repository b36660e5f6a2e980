/*
 * A deep-link opener built with "/dashboard" and "dashboard"; after the base class parses
 * parameters, it refreshes the eSIM repository.
 */
package de.talvovio.meincongstar.features

import android.net.Uri
import android.os.Bundle
import de.talvovio.meincongstar.core.deeplink.opener.DeepLinkOpener
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.esim.ESimRepository
import obfuscated.Injector

class DashboardDeepLinkOpener : DeepLinkOpener(
    "/dashboard",
    "dashboard"
) {

    override suspend fun parseParameters(uri: Uri, deepLinkBundle: Bundle) {
        super.parseParameters(uri, deepLinkBundle)

        val selectedContractRepository: SelectedContractRepository = Injector.current.instance()
        val eSimRepository: ESimRepository = Injector.current.instance()
        // It uses the selected contract's system data as stored at parse time.
        eSimRepository.update(selectedContractRepository.systemDataStore.get())
    }
}
