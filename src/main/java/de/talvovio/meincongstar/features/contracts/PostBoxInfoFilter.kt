package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.main.mars.Status

/**
 * Decides whether postbox information is displayed.
 * Postbox info is shown for contracts whose status is NOT administrable.
 */
internal object PostBoxInfoFilter : (Status?) -> Boolean {
    /**
     * A null status counts as not administrable, so postbox info is shown when the status is
     * unknown.
     */
    override fun invoke(status: Status?): Boolean =
        status?.isAdministrable != true
}
