/*
 * Keeps one shared set of the service actions on offer, in a companion object so callers read it
 * without creating an instance.
 */
package de.talvovio.meincongstar.features.helpandservice.service

import java.util.EnumSet

class AvailableServiceActions {
    companion object {
        /**
         * An EnumSet iterates in the enum's declaration order, not in the order listed here.
         */
        val availableActions = EnumSet.of(
            ServiceViewModel.NextActionWrapper.HELP,
            ServiceViewModel.NextActionWrapper.ASK_SOPHIE,
            ServiceViewModel.NextActionWrapper.CHAT,
            ServiceViewModel.NextActionWrapper.SUPPORT_FORUM,
            ServiceViewModel.NextActionWrapper.FEEDBACK,
            ServiceViewModel.NextActionWrapper.RECOMMEND,
            ServiceViewModel.NextActionWrapper.LEGAL
        )
    }
}
