/*
 * Logs the user out and, once logout returns, fires the forced-update event.
 */
package obfuscated

private suspend fun MainActivityViewModel.handleForcedUpdate() {
    authRepository.logout()
    EventTrigger.fire(forcedUpdateEvent)
}
