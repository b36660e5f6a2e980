package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.main.mars.Status

/**
 * Determines whether the "Unlock SIM card" button should be shown.
 * Only shown for BLOCKED contracts that have an unlock link.
 */
internal object UnlockSimCardButtonFilter : (String?, Status?) -> Boolean {
    /**
     * Both conditions are required, so a blocked contract without a link shows no button.
     */
    override fun invoke(unlockLink: String?, status: Status?): Boolean =
        unlockLink != null && status == Status.BLOCKED
}
