package de.talvovio.meincongstar.core.ui

import kotlinx.coroutines.flow.FlowCollector
import obfuscated.ForcedUpdateInfo

/**
 * Reacts to a forced update demanded by the backend: the user is logged out and sent home.
 */
class ForcedUpdateHandler(private val viewModel: MainActivityViewModel) : FlowCollector<ForcedUpdateInfo?> {
    override suspend fun emit(value: ForcedUpdateInfo?) {
        if (value != null) viewModel.handleForcedUpdate()
    }
}
