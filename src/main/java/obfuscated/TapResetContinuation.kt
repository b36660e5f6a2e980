package obfuscated

internal class TapResetContinuation(
        private val resetJob: XZ3,
        private val block: suspend Fw1.() -> Unit,
    ) : suspend (Fw1) -> Unit {

    override suspend fun invoke(scope: Fw1) {
        if (wa1.b) {
            // Wait for the reset job to finish before running the block.
            resetJob.p()
        }
        // The block always receives the same scope, whether or not wa1.b holds.
        block(scope)
    }
}
