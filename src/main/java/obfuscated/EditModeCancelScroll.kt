/*
 * Suspends while emitting a ScrollToTop event into the view model's scroll event flow.
 */
package obfuscated

private suspend fun CommunicationSettingsViewModel.emitScrollToTop() {
    _scrollEvents.emit(CommunicationSettingsViewModel.Event.ScrollToTop)
}
