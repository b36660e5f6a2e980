package obfuscated

/** Passes the readiness flag through unchanged. */
internal class IsReadySuspendLambda : suspend (Boolean) -> Boolean {
    /**
     * Identity mapping, so the flow yields exactly the readiness values it receives.
     */
    override suspend fun invoke(isReady: Boolean): Boolean = isReady
}
