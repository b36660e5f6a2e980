package obfuscated

import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a coroutine body; it suspends for as long as the events flow is collected.
 */
internal class CommunicationSettingsCollector(
    private val viewModel: CommunicationSettingsViewModel,
    private val state: ContentState,
) : suspend (CoroutineScope) -> Unit {

    // Collects the view model's events until the coroutine is cancelled
    override suspend fun invoke(scope: CoroutineScope) {
        // Each event is handled by a wrapper that writes into the shared content state.
        viewModel.events.collect(ContentStateWrapper(state = state))
    }

}
