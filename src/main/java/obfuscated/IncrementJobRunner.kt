/*
 * Suspends for 500 ms when delayProgress is set, then runs the increment block.
 */
package obfuscated

private suspend fun IncrementJobRunner(delayProgress: Boolean, incrementBlock: () -> Unit) {
    if (delayProgress) {
        CoroutineDelay.delay(timeMillis = 500)
    }
    incrementBlock()
}
