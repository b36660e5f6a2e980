/*
 * Updates formState through a DisplayStateUpdater built from this view and hasFinished.
 */
package obfuscated

private suspend fun FormView.toggleViewCreated(hasFinished: Boolean) {
    formState.update(DisplayStateUpdater(this, hasFinished))
}
